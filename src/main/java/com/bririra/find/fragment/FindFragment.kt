/*
 * Shows a two-column staggered feed of posts filtered by type, category and area id, and keeps it
 * in sync with events from elsewhere in the app. initView reads the arguments, wires the list and
 * the refresh/load-more callbacks, then loads the first page. getData runs the view model's
 * suspending requests in lifecycleScope, and either replaces or appends the adapter data. EventBus
 * is registered in initView and unregistered in onDestroyView; between those calls, refresh,
 * area-change and like events update the list. A long press opens a feedback popup placed by the
 * screen quadrant of the pressed image.
 */
package com.bririra.find.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrarel.base.YLFragment
import com.ralrarel.bean.Lcee
import com.ralrarel.event.NoServiceEvent
import com.lxj.xpopup.XPopup
import com.bririra.commondata.bean.AreaChangeEvent
import com.bririra.commondata.utils.UserUtils
import com.bririra.find.R
import com.bririra.find.adapter.FindListAdapter
import com.bririra.find.bean.FindListItemBean
import com.bririra.find.bean.LikeEvent
import com.bririra.find.bean.XianquanRefrshEvent
import com.bririra.find.databinding.FFragmentFindListBinding
import com.bririra.find.dialog.LongTipDailog
import com.bririra.find.utils.jumpFindDetails
import com.bririra.find.view.FindLineDecoration
import com.bririra.find.viewmodel.FindListViewModel
import com.bririra.network.livedata.StateObserve
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.Method

@Route(path = "/find/FindFragment")
class FindFragment : YLFragment<FindListViewModel, FFragmentFindListBinding>() {

    /**
     * Shared by the list setup, the loaders, the event handlers and the deleteLive observer, so
     * all of them change the same rows.
     */
    var adapter: FindListAdapter = FindListAdapter(R.layout.f_item_find_list)
    var type: Int = 1
    var category_id: Int = 1
    /**
     * Set once when the fragment is built: circle_aid when it is non-empty, otherwise aid. A type
     * 1 AreaChangeEvent replaces it later, and the request includes it only when it is non-null.
     */
    var aid: Any? =
        if (UserUtils.getUserData()?.circle_aid.isNullOrEmpty()) UserUtils.getUserData()?.aid else UserUtils.getUserData()?.circle_aid

    override fun initView() {
        // The !! throws only when the fragment has no arguments bundle; a missing key reads as 0,
        // not as the defaults above.
        type = arguments?.getInt("type")!!
        category_id = arguments?.getInt("category_id")!!
        initRv()
        binding.smartRefresh.setOnRefreshListener {
            getData(true)
        }

        binding.smartRefresh.setOnLoadMoreListener {
            getData(false)
        }

        adapter.setListener {
            getData(true)
        }

        // The first page loads here, after type and category_id are read, so the request carries
        // the filters from the arguments.
        getData(true)

        EventBus.getDefault().register(this)

        // The posted value is an adapter position, and that row is removed.
        viewModel.deleteLive.observe(viewLifecycleOwner, object : StateObserve<Int>() {
            override fun onSuccess(data: Int) {
                adapter.remove(data)
            }
        })

        quickSetting(binding.smartRefresh, adapter)
    }

    /**
     * 初始化rv列表
     */
    fun initRv() {
        val recyclerView: RecyclerView = binding.recyclerView
        //给列表设置间隔线
        recyclerView.addItemDecoration(FindLineDecoration())
        val layoutManger = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Gap handling is turned off, and the scroll listener below calls the private checkForGaps
        // method instead. getDeclaredMethod throws NoSuchMethodException if
        // StaggeredGridLayoutManager has no method of that name.
        layoutManger.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.layoutManager = layoutManger
        //关闭item动画
        recyclerView.itemAnimator = null
        //通过反射获取瀑布流的 checkForGaps 方法
        val checkForGaps: Method =
            StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        checkForGaps.isAccessible = true
        //监听recyclerView滑动，滑动时重新检查间隙
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll callback; the Boolean result is cast and then dropped.
                checkForGaps.invoke(recyclerView.layoutManager) as Boolean
            }
        })

        adapter.bindToRecyclerView(recyclerView)
        adapter.onItemLongClickListener =
            BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
                val tv = view.findViewById<View>(R.id.image)
                // The popup is anchored to the row's R.id.image child, not the whole row;
                // returning true consumes the long press.
                showTipDialog(tv, this@FindFragment.adapter.getItem(position), position)
                true
            }

        adapter.setOnItemClickListener { adapter, view, position ->
            jumpFindDetails(
                this@FindFragment.adapter.getItem(position),
                position = position
            )
        }


        // A child click sends the post's id, position and category to circleLike, with 0 as the
        // last argument.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FindListItemBean?
            item?.let {
                viewModel.circleLike(it.id.toString(), position, it.category_id, 0)
            }
        }
    }

    /**
     * 获取列表数据
     */
    fun getData(refresh: Boolean) {
        // LinkedHashMap keeps the parameters in the order they are put.
        val param = LinkedHashMap<String, Any>()
        param["type"] = type
        param["category_id"] = category_id
        param["user"] = UserUtils.getUserType()
        aid?.let { param["aid"] = it }

        // Tied to the fragment lifecycle. Refresh replaces the list with postData's result, while
        // load-more appends requestMore's result, which is called without these parameters.
        lifecycleScope.launch {
            if (!refresh) {
                val response = viewModel.requestMore()
                adapter.addData(response)
            } else {
                val data = viewModel.postData(param)
                adapter.setNewData(data)
            }
        }
    }

    @Subscribe
    fun addNew(event: XianquanRefrshEvent) {
        getData(true)
    }

    //显示长按反馈弹窗
    private fun showTipDialog(view: View, item: FindListItemBean?, pos: Int) {
        var showTop = true
        var showRight = true

        // 获取view在窗口中的坐标
        val location = IntArray(2)
        try {
            view.getLocationInWindow(location)
        } catch (e: NullPointerException) {
            return
        }

        // 定义 offset偏移量
        var xOffset = 0
        var yOffset = 0

        // 获取屏幕宽高
        val screenWidth = ScreenUtils.getAppScreenWidth()
        val screenHeight = ScreenUtils.getAppScreenHeight()

        // 位于对话框左边偏移量
        xOffset += SizeUtils.dp2px(30f)

        // 位于右边显示对话框
        if (location[0] + view.width / 2 > screenWidth / 2) {
            // 位于左侧显示对话框
            showRight = false
            // 更新 x坐标
            xOffset = screenWidth - xOffset - SizeUtils.dp2px(200f)
        }

        // 位于下方显示
        if (location[1] + view.height / 2 > screenHeight / 2) {
            // 位于上方显示
            showTop = false
            // 更新 y坐标
            yOffset = location[1] + view.height / 2 - SizeUtils.dp2px(172f) + SizeUtils.dp2px(8f)
        } else {
            // 位于下方显示
            yOffset = location[1] + view.height / 2 - SizeUtils.dp2px(8f)
        }

        // Passes the computed flags, so the dialog is built for the side it opens on.
        val tipDialog = LongTipDailog(requireContext(), showTop, showRight)
        tipDialog.setOnBtClickListener { state ->
            viewModel.circleFeedback(item?.id.toString(), state.toString(), pos)
        }

        XPopup.Builder(context).offsetX(xOffset).offsetY(yOffset)
            .asCustom(tipDialog)
            .show()
    }

    @Subscribe
    fun onAreaChange(event: AreaChangeEvent) {
        // Only type 1 events switch the area; the new aid triggers a full reload.
        if (event.type == 1) {
            aid = event.aid
            getData(true)
        }
    }

    /**
     * An event whose position holds the same post in this list (same category) toggles that row.
     * Otherwise every item whose id matches is toggled. u_is_like flips between 0 and 1, and
     * like_num moves by one each way.
     */
    @Subscribe
    fun onAreaChange(event: LikeEvent) {
        // The fast path needs both the same category and the same post id at the given position.
        // If either fails, the slower scan below runs.
        if (event.catageType == category_id && adapter.getItem(event.postion)?.id == event.id) {
            val item = adapter.getItem(event.postion)
            item?.let {
                if (it.u_is_like == 0) {
                    it.u_is_like = 1
                    it.like_num++
                } else {
                    it.u_is_like = 0
                    it.like_num--
                }
            }
            adapter.notifyItemChanged(event.postion)
        } else {
            // Every row whose id, as a string, equals the event id is toggled and redrawn, so
            // duplicate posts all flip.
            adapter.data.forEachIndexed { pos, bean ->
                if (bean.id.toString() == event.id) {
                    bean?.let {
                        if (it.u_is_like == 0) {
                            it.u_is_like = 1
                            it.like_num++
                        } else {
                            it.u_is_like = 0
                            it.like_num--
                        }
                    }
                    adapter.notifyItemChanged(pos)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in initView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun doOnUIChanged(item: Lcee) {
        super.doOnUIChanged(item)

        // A 401 error posts NoServiceEvent(false); any other error posts NoServiceEvent(true);
        // other statuses post nothing.
        if (item.status == Lcee.RequestStatus.Error) {
            if (item.error.code == 401) {
                EventBus.getDefault().post(NoServiceEvent(false))
            } else {
                EventBus.getDefault().post(NoServiceEvent(true))
            }
        }
    }
}
