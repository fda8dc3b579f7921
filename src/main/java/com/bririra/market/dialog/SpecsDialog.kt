/*
 * Shows a goods item's specification groups in a centered popup, each group rendered as a grid of
 * tags from which the user picks exactly one. The selection lives in the data itself: each group's
 * childSelet holds the chosen index, and each tag's isSelect flag drives its styling in
 * TagSpecsAdapter. Every tap refreshes the "已选：" summary through checkPrice. Confirming copies the
 * chosen tag of every group into seletctSpecs and hands the item to the callback given to
 * setResult. Both the confirm and close controls then dismiss the popup.
 */
package com.bririra.market.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ClickUtils
import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.view.nestfulllistview.NestFullGridView
import com.ralrarel.view.nestfulllistview.NestFullViewAdapter
import com.ralrarel.view.nestfulllistview.NestFullViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.bririra.market.R
import com.bririra.market.bean.GoodsItemBean
import com.bririra.market.bean.GoodsSpecsItem
import com.bririra.market.bean.SpecsTagItemBean
import com.bririra.market.view.MaxHeightRecyclerView

class SpecsDialog(context: Context, var item: GoodsItemBean?) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.m_dialog_specs
    }

    /**
     * Binds one row per specification group and builds a fresh TagSpecsAdapter over that group's
     * tag list each time the row is bound.
     */
    var adapter: BaseAdapter<GoodsSpecsItem> = object : BaseAdapter<GoodsSpecsItem>(R.layout.m_item_specs) {
        override fun convert(helper: IViewHolder, item: GoodsSpecsItem?) {
            item?.let {
                helper.setText(R.id.tvName,it.name)
                val nestFullGridView = helper.getView<NestFullGridView>(R.id.nestFullGridView)
                val list = it.list
                val mAdatper = TagSpecsAdapter(list)
                nestFullGridView.setAdapter(mAdatper)
                nestFullGridView.setOnItemClickListener(object : NestFullGridView.OnGirdItemClickListener{
                    override fun onItemClick(parent: NestFullGridView?, view: View?, position: Int) {
                        // Clears every tag in this group, then marks the tapped one, so at most
                        // one tag per group is selected; e.g. tapping position 2 of [S, M, L]
                        // leaves only L flagged and sets childSelet to 2.
                        for (bean in list) {
                            bean.isSelect = false
                        }
                        item.list[position].isSelect = true
                        item.childSelet = position
                        // Redraws the grid so the tag colours match the new flags, then rebuilds
                        // the summary text.
                        nestFullGridView.updateUI()

                        checkPrice()
                    }

                    override fun onLongItemClick(parent: NestFullGridView?, view: View?, position: Int) {

                    }
                })
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        adapter.bindToRecyclerView(findViewById<MaxHeightRecyclerView>(R.id.recyclerView))
        //默认选择第一个
        item?.goods_spec?.let {
            for (specsItem in it) {
                // Only groups still at index 0 get their first tag flagged, so the highlighted tag
                // agrees with the default childSelet; a non-empty list is required before
                // indexing.
                if (specsItem.childSelet == 0){
                    if (specsItem.list.isNotEmpty()){
                        specsItem.list[0].isSelect = true
                    }
                }
            }
        }
        item?.let {
            adapter.setNewData(it.goods_spec)
            findViewById<TextView>(R.id.tvGoodsName).text = it.name
            findViewById<TextView>(R.id.tvPrice).text = it.price
        }

        // One debounced handler serves both the close icon and the add layout; only the add layout
        // runs the result logic, and both dismiss.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                findViewById<ImageView>(R.id.iv_close),
                findViewById<QMUIRoundLinearLayout>(R.id.layoutAdd)
            )
        ) { v: View? ->
            if (v == findViewById<QMUIRoundLinearLayout>(R.id.layoutAdd)) {
                // Skips the callback when setResult was never called, since reading an unset
                // lateinit property throws.
                if (this::resultMethod.isInitialized) {
                    val list = ArrayList<SpecsTagItemBean>()
                    item?.goods_spec?.let {
                        for (specsItem in it) {
                            // Takes the tag at each group's childSelet, in group order, so every
                            // group's list must contain that index.
                            list.add(specsItem.list[specsItem.childSelet])
                        }
                    }
                    item?.seletctSpecs = list
                    resultMethod(item!!)
                }
            }
            dismiss()
        }

        // Builds the initial summary only after the default selections above have been applied.
        checkPrice()
    }

    /**
     * Joins the name of each group's selected tag after the prefix, ending each with ";"; e.g.
     * selections Red and L give "已选：Red;L;".
     */
    fun checkPrice(){
        var text = "已选："
        item?.goods_spec?.let {
            for (specsItem in it) {
                text = text + specsItem.list[specsItem.childSelet].name + ";"
            }
        }
        findViewById<TextView>(R.id.tvSpecs).text = text
    }

    /**
     * Set through setResult before the popup is shown; receives the same item instance with
     * seletctSpecs filled in.
     */
    lateinit var resultMethod: (GoodsItemBean)->Unit

    fun setResult(result: (GoodsItemBean) -> Unit) {
        resultMethod = result
    }


    /**
     * Renders one group's tags as round buttons whose colours reflect each tag's isSelect flag.
     */
    class TagSpecsAdapter(var list: List<SpecsTagItemBean>) : NestFullViewAdapter<SpecsTagItemBean>(R.layout.m_item_tag_specs, list){
        override fun onBind(pos: Int, t: SpecsTagItemBean?, holder: NestFullViewHolder) {
            t?.run {
                val qmuiRoundButton = holder.getView<QMUIRoundButton>(R.id.btTag)
                setBgColorForQMUIRB(qmuiRoundButton,isSelect)
                qmuiRoundButton.text = name
            }
        }

        /**
         * Expects the button's background to be a QMUIRoundButtonDrawable, otherwise the cast
         * throws; sets the stroke, fill and text colours to one fixed set for selected tags and
         * another for unselected ones.
         */
        fun setBgColorForQMUIRB(qmuiRoundButton: QMUIRoundButton, isSeletc: Boolean) {
            val qmuiRoundButtonDrawable = qmuiRoundButton.background as QMUIRoundButtonDrawable
            if (isSeletc) {
                qmuiRoundButtonDrawable.setStrokeColors(ColorStateList.valueOf(
                    Color.parseColor("#89b929")
                ))
                qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#f3f8e9")))
                qmuiRoundButton.setTextColor(Color.parseColor("#89b929"))
            } else {
                qmuiRoundButtonDrawable.setStrokeColors(ColorStateList.valueOf(
                    Color.parseColor(
                        "#eeeeee"
                    )
                ))
                qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#ffffff")))
                qmuiRoundButton.setTextColor(Color.parseColor("#333333"))
            }
        }
    }

}
