/*
 * Hosts the discovery screen: a tab bar and a ViewPager with one fragment per title. Each fragment
 * is built through the "/find/FindFragment" route with type 1 and its tab index as category_id.
 * Tab taps move the pager and page changes move the tab, and both start at the pos extra. Each
 * onResume asks the view model for the unread count, and stateLiveData shows the reminder dot when
 * that count is positive. EventBus events update the city label and show or hide the add button.
 */
package com.bririra.find.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ralrarel.adapter.BaseFmtAdapter
import com.ralrarel.base.YLActivity
import com.ralrarel.event.NoServiceEvent
import com.qmuiteam.qmui.kotlin.onClick
import com.bririra.commondata.bean.AreaChangeEvent
import com.bririra.commondata.bean.TabEntity
import com.bririra.commondata.utils.UserUtils
import com.bririra.find.R
import com.bririra.find.databinding.FActivityFindMainBinding
import com.bririra.find.viewmodel.FindDetails2Viewmodel
import com.bririra.network.livedata.StateObserve
import org.greenrobot.eventbus.Subscribe

@Route(path = "/find/FindMainActivity")
public class FindMainActivity : YLActivity<FindDetails2Viewmodel, FActivityFindMainBinding>() {

    /**
     * titles, selets and normals are read by the same index, so they must keep equal length and
     * order; tab i pairs title i with the icons selets[i] and normals[i].
     */
    var titles: List<String> = listOf("全部", "线圈", "头条", "景点")
    /**
     * Filled once inside initViewPager and then handed to the tab layout.
     */
    var tabs: ArrayList<CustomTabEntity> = arrayListOf()
    var selets: List<Int> = listOf(
        R.mipmap.find_ic_greenall,
        R.mipmap.find_ic_greenxq,
        R.mipmap.list_ic_news,
        R.mipmap.list_ic_scenicspot
    )
    var normals: List<Int> = listOf(
        R.mipmap.find_ic_graynall,
        R.mipmap.find_ic_grayxq,
        R.mipmap.find_ic_graynews,
        R.mipmap.find_ic_grayscenicspot
    )

    /**
     * Index of the tab and page to open first; 0 opens "全部".
     */
    @Autowired
    @JvmField
    var pos: Int = 0

    override fun useEventBus(): Boolean = true

    override fun initView() {
        binding.leftBar.onClick {
            finish()
        }

        binding.centerText.text = "发现"
        // Prefers circle_aname and falls back to aname when it is null or empty; with no user data
        // the label gets null.
        binding.rightText.text =
            if (UserUtils.getUserData()?.circle_aname.isNullOrEmpty()) UserUtils.getUserData()?.aname else UserUtils.getUserData()?.circle_aname
        // Tabs and the pager adapter must be set up before pos is applied below.
        initViewPager()

        binding.tablayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewpager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        binding.tablayout.currentTab = pos
        binding.viewpager.currentItem = pos

        viewModel.stateLiveData.observe(this, object : StateObserve<Int>() {
            override fun onSuccess(data: Int) {
                // Zero or negative hides the dot, and any positive count shows it.
                if (data <= 0) {
                    binding.ivRemindXianquan.visibility = View.GONE
                } else {
                    binding.ivRemindXianquan.visibility = View.VISIBLE
                }
            }
        })

        // One debounced handler covers three views and chooses its action by which view was
        // clicked.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.ivAdd, binding.layoutMine, binding.rightText)) { view ->
            when (view) {
                binding.ivAdd -> navigation("/find/XianQuanPublishActivity")
                binding.layoutMine -> navigation("/find/MyFindActivity")
                binding.rightText -> ARouter.getInstance()
                    .build("/app/ChangeCityActivity")
                    .withInt("fromType", 1)
                    .navigation()
            }
        }
    }

    private fun initViewPager() {
        var fragmentList = arrayListOf<Fragment>()
        // This local pos shadows the field, and it becomes category_id, so tab 1 ("线圈") gets
        // category_id 1.
        for ((pos, value) in titles.withIndex()) {
            tabs.add(TabEntity(value, selets[pos], normals[pos]))
            fragmentList.add(
                ARouter.getInstance()
                    .build("/find/FindFragment")
                    .withInt("type", 1)
                    .withInt("category_id", pos)
                    .navigation() as Fragment
            )
        }

        binding.tablayout.setTabData(tabs)
        var bfa: BaseFmtAdapter = BaseFmtAdapter(supportFragmentManager, fragmentList, null)
        binding.viewpager.adapter = bfa
        // With four pages, a limit of 4 keeps every fragment alive while switching tabs.
        binding.viewpager.offscreenPageLimit = 4
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.tablayout.setCurrentTab(position)
                // Slide-back is enabled only while the first page is showing.
                enableSlideBack(position == 0)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the unread dot is refreshed after returning from other screens.
        requestUnreadXianquan()
    }

    @Subscribe
    fun onAreaChange(event: AreaChangeEvent) {
        // Only type 1 changes the label, the same value passed as fromType when opening city
        // selection.
        if (event.type == 1) {
            binding.rightText.text = event.getaName()
        }
    }

    /**
     * 请求未读线圈
     */
    private fun requestUnreadXianquan() {
        viewModel.getMineFindNum()
    }

    /**
     * 通知类别中，如果当前没有服务则不显示，有则显示
     */
    @Subscribe
    fun hiddenAddBtn(event: NoServiceEvent) {
        // A true show flag displays the add button, and false removes it from the layout.
        if (event.show) {
            binding.ivAdd.visibility = View.VISIBLE
        } else {
            binding.ivAdd.visibility = View.GONE
        }

    }

}
