/*
 * A LinearLayout that inflates a tab strip over a ViewPager and fills the pager with three store
 * pages: goods, comments and details. initTabViewpager must run first, because it builds the tabs
 * and then the fragments and adapter. After that, tab clicks move the pager and page changes move
 * the tab, so the two stay in sync. canScrollVerts reads whichever page is current and reports
 * whether its list can still scroll.
 */
package com.bririra.market.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ralrarel.adapter.BaseFmtAdapter
import com.bririra.commondata.bean.TabEntity
import com.bririra.market.R
import kotlinx.android.synthetic.main.m_main_content.view.*

class MerchantPageLayout constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val mFragmentList: MutableList<Fragment> = ArrayList()
    var vpAdapter: BaseFmtAdapter? = null

    //底部结算
    var laySettle: MerchantSettleLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.m_main_content,this)
    }

    // Returns whether the current page's scrollable view can scroll in direction type (negative is
    // up, positive is down). It needs vpAdapter, so call it only after initTabViewpager, and every
    // page must implement ScrollableViewProvider. A RecyclerView that can scroll up, cannot scroll
    // down, and has item 0 fully visible returns false whatever type is.
    fun canScrollVerts(type: Int): Boolean {
        val fragment = vpAdapter?.getItem(vp_main.currentItem) as ScrollableViewProvider
        val scrollableView: View = fragment.getScrollableView()
        if (scrollableView is RecyclerView) {
            val rv = scrollableView as RecyclerView
            if (scrollableView.canScrollVertically(-1)) {
                val lmm: LinearLayoutManager = rv.layoutManager as LinearLayoutManager
                // An empty list reports false here without checking type.
                if (lmm.itemCount == 0) {
                    return false
                }
                // At the bottom edge: only block when the first item is also fully visible
                if (!rv.canScrollVertically(1)) {
                    lmm.findLastCompletelyVisibleItemPosition()
                    if (lmm.findFirstCompletelyVisibleItemPosition() == 0) {
                        return false
                    }
                }
            }
        }
        return scrollableView.canScrollVertically(type)
    }

    private fun initFragment(storeId: String,storeType: Int) {
        // Each page is looked up by route path and gets the same storeId and storeType arguments.
        val market = ARouter.getInstance().build("/market/StoreGoodsFragment").withString("storeId",storeId).withInt("storeType",storeType).navigation() as Fragment
        val order = ARouter.getInstance().build("/market/StoreCommentFragment").withString("storeId",storeId).withInt("storeType",storeType).navigation() as Fragment
        val mine = ARouter.getInstance().build("/market/StoreDetailsFragment").withString("storeId",storeId).withInt("storeType",storeType).navigation() as Fragment
        mFragmentList.add(market)
        mFragmentList.add(order)
        mFragmentList.add(mine)

        // The context must be an AppCompatActivity, because its support fragment manager hosts the
        // pages.
        vpAdapter = BaseFmtAdapter((context as AppCompatActivity).supportFragmentManager, arrayListOf(market, order, mine), null)
        vp_main.setAdapter(vpAdapter)
        // A limit of 3 covers all three pages, so none is destroyed while the user switches tabs.
        vp_main.offscreenPageLimit = 3

        vp_main.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                tablayout.currentTab = position
                // The settle bar is told every page change, but it is shown only on page 0, the
                // goods page.
                laySettle?.setPagePosition(position)
                if(position == 0){
                    laySettle?.visibility = View.VISIBLE
                }else{
                    laySettle?.visibility = View.GONE
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })

    }

    fun initTabViewpager(storeId: String,storeType: Int) {
        // The titles line up by index with the market, comment and details fragments added in
        // initFragment.
        val mTitles = listOf("货架","评价","商家")
        val mTabEntities = ArrayList<CustomTabEntity>()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }

        tablayout.setTabData(mTabEntities)
        tablayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vp_main.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Tabs are set before the pager gets its adapter, so the page listener has a populated
        // tablayout to update.
        initFragment(storeId,storeType)

    }

}
