/*
 * Builds a screen with rows of flippable cards, a header strip and a name list, and switches
 * between two layout groups. initView must run first: it assigns navigationBar, which
 * setTitleWithBack reads, then builds the card rows and applies the current mode through
 * checkLayout. It then fills headerList and personAdapter with ten blank entries and asks the view
 * model for details. The details button flips isChoujiang and calls checkLayout again, so that one
 * flag alone decides which layouts are visible.
 */
package com.bririra.act.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jzp.rotate3d.Rotate3D
import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.base.YLActivity
import com.ralrarel.databinding.LbToolbarBinding
import com.ralrarel.view.nestfulllistview.NestFullViewAdapter
import com.ralrarel.view.nestfulllistview.NestFullViewHolder
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.onClick
import com.bririra.act.R
import com.bririra.act.databinding.AActivityChangeBinding
import com.bririra.act.dialog.HelpSuccessDilog
import com.bririra.act.viewmodel.ChangeViewmodel

@Route(path = "/activity/ChangeActivity")
class ChangeActivity : YLActivity<ChangeViewmodel, AActivityChangeBinding>() {
    private lateinit var navigationBar: LbToolbarBinding
    var headerList = arrayListOf<String>()
    private var isChoujiang=true
    /**
     * headAdapter captures headerList while it is being built, so headerList must stay declared
     * above it; otherwise the adapter would receive null.
     */
    var headAdapter = object : NestFullViewAdapter<String>(R.layout.a_item_header, headerList) {
        override fun onBind(pos: Int, t: String, holder: NestFullViewHolder) {
        }
    }
    var personAdapter = object : BaseAdapter<String>(R.layout.a_item_helper){
        override fun convert(helper: IViewHolder, item: String) {
            helper.setText(R.id.tvName, item)
        }

    }
    override fun initView() {
        navigationBar = binding.navigationBar
        setTitleWithBack("零钱助力")
        val list= arrayListOf<List<String>>()
        // Each pass adds rows of three, two, three and four cards, so eight rows are built in all.
        repeat(2){
            list.add(listOf("","",""))
            list.add(listOf("",""))
            list.add(listOf("","",""))
            list.add(listOf("","","",""))
        }
        createCard(list)
        checkLayout()
        repeat(10){
            headerList.add("")
            personAdapter.addData("")
        }
        binding.nestFull.setAdapter(headAdapter)
        personAdapter.bindToRecyclerView(binding.recyclerView)
        ClickUtils.applyGlobalDebouncing(binding.btDetails) {
            //活动详情
            if(it==binding.btDetails){
                isChoujiang=!isChoujiang
                checkLayout()
            }
        }
        viewModel.getAcDetails("12")
    }
    fun showSuccess(){
        var dilog= HelpSuccessDilog(this){
            this.finish()
        }
        XPopup.Builder(this)
            .asCustom(dilog)
            .show()
    }
    /**
     * When the flag is true, only layoutChoujiang is visible; when it is false, layoutZhuli and
     * layoutBtag are visible instead.
     */
    private fun checkLayout(){
        if(isChoujiang){
            binding.layoutChoujiang.visibility=View.VISIBLE
            binding.layoutZhuli.visibility=View.GONE
            binding.layoutBtag.visibility=View.GONE
        }else{
            binding.layoutChoujiang.visibility=View.GONE
            binding.layoutZhuli.visibility=View.VISIBLE
            binding.layoutBtag.visibility=View.VISIBLE
        }
    }
    /**
     * Each inner list becomes one horizontal row, and the row's size sets how many cards it holds
     * and how far the row is inset.
     */
    private fun createCard(list:List<List<String>>){
        list.forEachIndexed{index, card->
            val count=card.size
            // Rows with fewer cards get wider side margins, so the cards keep a similar width; any
            // size other than 2, 3 or 4 gets no margin.
            val margin=when(count){
                2->{
                    SizeUtils.dp2px(80f)
                }
                3->{
                    SizeUtils.dp2px(26f)
                }
                4->{
                    SizeUtils.dp2px(6f)
                }
                else->{
                    0
                }
            }
            // At density 3, 26dp is 78px, so a three-card row on a 1080px-wide screen gives (1080
            // - 156) / 3 = 308px per card.
            val w=(ScreenUtils.getScreenWidth()-margin*2)/count
            val layout= LinearLayout(this)
            val params=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin= SizeUtils.dp2px(8f)
            params.leftMargin=margin
            params.rightMargin=margin
            layout.layoutParams=params
            // The card position i starts at 1 and is passed to onCardClick together with the row
            // index.
            for(i in 1..count){
                // The view is inflated with no parent, so it gets no layout params from the
                // parent; they are set explicitly on the next lines.
                val itemView= LayoutInflater.from(this).inflate(R.layout.a_item_card,null)
                val params=LinearLayout.LayoutParams(w,ViewGroup.LayoutParams.WRAP_CONTENT)
                itemView.layoutParams=params
                layout.addView(itemView)
                itemView.setOnClickListener {
                    onCardClick(index,i,itemView)
                }
            }
            binding.layoutCard.addView(layout)
        }
    }
    /**
     * Rotates the tapped card in 3D, switching between its ivCard view and its layoutReal view.
     */
    private fun onCardClick(index: Int,i:Int,itemview:View){
        Rotate3D.Builder(this)
            .setParentView(itemview)
            .setPositiveView(itemview.findViewById(R.id.ivCard))
            .setNegativeView(itemview.findViewById(R.id.layoutReal))
            .create()
            .transform()
    }
    fun setTitleWithBack(name: String) {
        navigationBar.centerText.text = name
        navigationBar.centerText.visibility = View.VISIBLE
        navigationBar.leftImg.visibility = View.VISIBLE
        navigationBar.leftBar.onClick { finish() }
    }
}
