/*
 * Hosts two tabbed child fragments in one container. Each child is created on its first selection,
 * and after that it is only shown or hidden, never replaced, so its state survives tab switches.
 * initView builds the tab entries from the titles, wires the tab listener and shows the starting
 * tab. setFragment hides every existing child and then adds or shows the one for the index, all in
 * one transaction. currentTabPosition is shared by the listener and the initial selection, so
 * tapping the current tab again does nothing.
 */
package uyl.cn.kyduser.fragments

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ralrarel.base.BaseViewModel
import com.ralrarel.base.LazyFragment
import com.bririra.commondata.bean.TabEntity

import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.paotui.fragment.BuyForMeSecond1Fragment
import uyl.cn.kyduser.activity.paotui.fragment.PickUpThingFragment

/**
 * 帮我送
 */
class Consignment : LazyFragment<BaseViewModel>() {
    /**
     * Null until tab 0 is first chosen; after that it holds the same instance so later switches
     * reuse it.
     */
    var mBuyForMeFragment: BuyForMeSecond1Fragment? = null//帮我买
    var mPickUpThingFragment //帮取送
        : PickUpThingFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_consignment
    }

    override fun initData() {

    }

    /**
     * The array order sets the tab indices: index 0 maps to mBuyForMeFragment and index 1 to
     * mPickUpThingFragment in setFragment.
     */
    val mTitles = arrayOf("帮我买", "取送件")
    val mTabEntities = ArrayList<CustomTabEntity>()
    var currentTabPosition = 0
    override fun initView() {
        val length = mTitles.size
        for (i in 0 until length) {
            mTabEntities.add(TabEntity(mTitles[i], 0, 0))
        }
        requireView().findViewById<CommonTabLayout>(R.id.tablayoutType).setTabData(mTabEntities)
        requireView().findViewById<CommonTabLayout>(R.id.tablayoutType).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // This guard skips the transaction when the selected tab is already the one
                // showing.
                if (position == currentTabPosition) {
                    return
                }
                currentTabPosition = position
                setFragment(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        /*默认选中当前标签*/
        setFragment(currentTabPosition)
        // Moves the tab indicator to match the fragment that setFragment just showed.
        requireView().findViewById<CommonTabLayout>(R.id.tablayoutType).setCurrentTab(currentTabPosition)
    }

    /**
     * Example: the first switch from 0 to 1 hides the buy fragment, adds a new pick-up fragment
     * and commits. Switching back hides both fragments and shows the existing buy fragment. An
     * index outside 0..1 hides every child and shows none.
     */
    private fun setFragment(dex: Int) {
        val transaction = childFragmentManager.beginTransaction()

        // Hiding both children before showing one keeps only a single child visible in fl_content.
        if (mBuyForMeFragment != null)
            transaction.hide(mBuyForMeFragment!!)
        if (mPickUpThingFragment != null)
            transaction.hide(mPickUpThingFragment!!)
        when (dex) {
            0 -> {
                if (null == mBuyForMeFragment) {
                    mBuyForMeFragment = BuyForMeSecond1Fragment.newInstance()
                    transaction.add(R.id.fl_content, mBuyForMeFragment!!)
                } else {
                    transaction.show(mBuyForMeFragment!!)
                }
            }
            1 -> {
                if (null == mPickUpThingFragment) {
                    mPickUpThingFragment = PickUpThingFragment.newInstance()
                    transaction.add(R.id.fl_content, mPickUpThingFragment!!)
                } else {
                    transaction.show(mPickUpThingFragment!!)
                }
            }
        }
        transaction.commit()
    }
}
