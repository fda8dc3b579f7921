/*
 * Shows a store's comments in a list filtered by four tabs. initData asks the view model for the
 * per-tab counts and loads the list for the current type. initView binds the adapter, wires the
 * tab clicks and rewrites the tab labels when the counts arrive. Tapping a tab stores its child
 * index in cType, reloads through getData and restyles every tab so that only the tapped one is
 * filled.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import com.blankj.utilcode.util.SizeUtils
import com.ralrarel.base.LazyFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.bririra.market.R
import com.bririra.market.adapter.StoreCommentAdapter
import com.bririra.market.bean.CommontNums
import com.bririra.market.view.main.ScrollableViewProvider
import com.bririra.market.viewmodel.MarketViewmodle
import com.bririra.network.livedata.StateObserve
import kotlinx.android.synthetic.main.m_fragment_store_comment.*

@Route(path = "/market/StoreCommentFragment")
class StoreCommentFragment : LazyFragment<MarketViewmodle>(),ScrollableViewProvider {
    // @JvmField makes this a plain field so the route injector can assign it directly; "0" remains
    // if no argument is given.
    @JvmField
    var storeId = "0"
    var adapter = StoreCommentAdapter()
    override fun getLayoutId()  = R.layout.m_fragment_store_comment

    override fun initData() {
        viewModel.getCommontNums(storeId)
        getData()
    }

    override fun initView() {
        // With no item animator, changes to the list are applied without animation.
        recyclerView.itemAnimator = null
        adapter.bindToRecyclerView(recyclerView)
        initType()
        // The labels assume that the first four children of layoutType are, in order, all, with
        // images, good and bad, matching the index that becomes cType.
        viewModel.commontNumsStateLiveData.observe(this,object :StateObserve<CommontNums>(){
            override fun onSuccess(data: CommontNums) {
                getTabItem(0).text = "全部(${data.total_number})"
                getTabItem(1).text = "有图(${data.images_number})"
                getTabItem(2).text = "好评(${data.good_number})"
                getTabItem(3).text = "差评(${data.bad_number})"
            }
        })
    }

    // Throws if there is no child at pos or if that child is not a QMUIRoundButton.
    fun getTabItem(pos:Int) :QMUIRoundButton{
       return layoutType.getChildAt(pos) as QMUIRoundButton
    }


    fun getData(){
        // Sends the store id and the tab index; tapping the third tab, for example, sends type 2.
        adapter.postData("store/storeEvaluate", mutableMapOf("id" to storeId,"type" to cType))
    }

    fun initType(){
        layoutType.forEach {button->
            button as QMUIRoundButton
            button.setOnClickListener {
                seleteType(button)
            }
        }
    }

    // Starts at 0, the first tab, which is the type used by the first load in initData.
    var cType = 0

    // Highlights the tapped tab and reloads the comments for its type
    fun seleteType(btn: QMUIRoundButton){
        layoutType.forEachIndexed { index, button ->
            button as QMUIRoundButton
            if(button == btn){
                // Assigned before getData so the request carries the new type.
                this.cType = index
                getData()
                setBgColorForQMUIRB(button,true)
            }else{
                setBgColorForQMUIRB(button,false)
            }
        }
    }

    // Selected: primary fill, no stroke and white text. Unselected: white fill with a 1dp primary
    // stroke and primary text. The button's background must be a QMUIRoundButtonDrawable.
    fun setBgColorForQMUIRB(
        qmuiRoundButton: QMUIRoundButton,
        isSeletc:Boolean
    ) {
        val drawable = qmuiRoundButton.background as QMUIRoundButtonDrawable
        val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
        if (isSeletc) {
            drawable.setStrokeData(0, colorStateList)
            drawable.setBgData(colorStateList)
            qmuiRoundButton.setTextColor(resources.getColor(R.color.white))
        } else {
            drawable.setStrokeData(SizeUtils.dp2px(1f), colorStateList)
            val white = ColorStateList.valueOf(resources.getColor(R.color.white))
            qmuiRoundButton.setTextColor(resources.getColor(R.color.colorPrimary))
            drawable.setBgData(white)
        }
    }

    override fun getScrollableView(): View = recyclerView


}
