/*
 * Shows the user's own posts in a two-column staggered grid, with pull-to-refresh, a long-press
 * delete mode, a delete confirmation dialog and like toggling. The list request goes through the
 * adapter, which owns the items. Deletes and likes go through the view model. The field selectPos
 * is shared by the long-press listener, the touch dispatcher and the delete observer: it marks the
 * one row currently showing its delete control. EventBus events change like state in place or
 * reload the whole list.
 */
package com.bririra.find.activity

import android.annotation.SuppressLint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrarel.base.YLActivity
import com.ralrarel.databinding.LbToolbarBinding
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.onClick
import com.bririra.commondata.utils.UserUtils
import com.bririra.find.R
import com.bririra.find.adapter.FindListAdapter
import com.bririra.find.bean.LikeEvent
import com.bririra.find.bean.XianquanRefrshEvent
import com.bririra.find.databinding.FActivityMyFindBinding
import com.bririra.find.utils.jumpFindDetails
import com.bririra.find.view.FindLineDecoration
import com.bririra.find.viewmodel.FindDetails2Viewmodel
import com.bririra.network.livedata.StateObserve
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.Method

@Route(path = "/find/MyFindActivity")
class MyFindActivity : YLActivity<FindDetails2Viewmodel, FActivityMyFindBinding>() {

    private lateinit var navigationBar: LbToolbarBinding

    /**
     * A single adapter instance serves as both the item store and the request issuer, and every
     * handler below reads rows from it by position.
     */
    var adapter = FindListAdapter(R.layout.f_item_find_list)

    override fun initView() {
        navigationBar = binding.navigationBar
        setTitleWithBack("我的线圈")
        navigationBar.rightImg.setImageResource(R.mipmap.xq_ic_camera)
        navigationBar.rightImg.visibility = View.VISIBLE
        navigationBar.rightImg.setOnClickListener {
            navigation("/find/XianQuanPublishActivity")
        }

        // The list is set up and the adapter attached before the first request is posted.
        initRv()
        getData()
        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh(binding.refreshLayout)
        }

        // The success value is the deleted row's position. Clearing selectPos first stops
        // dispatchTouchEvent from later resetting a row that no longer exists.
        viewModel.deleteLive.observe(this, object : StateObserve<Int>() {
            override fun onSuccess(data: Int) {
                selectPos = -1
                adapter.remove(data)
            }
        })
    }


    /**
     * Fixed request parameters, reused unchanged when a refresh event arrives.
     */
    fun getData(){
        val map = mutableMapOf<String, Any?>()
        map["type"] = 2
        map["user"] = UserUtils.getUserType()
        map["category_id"] = 1
        adapter.postData("county_circle/circleList",map)
    }


    @SuppressLint("PrivateApi")
    fun initRv(){
        binding.recyclerView.addItemDecoration(FindLineDecoration())
        // With gap handling turned off, the layout manager no longer repairs column gaps by
        // itself, so the scroll listener below triggers the check instead.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply { gapStrategy=StaggeredGridLayoutManager.GAP_HANDLING_NONE }
        binding.recyclerView.itemAnimator = null
        // The private method is looked up once here. getDeclaredMethod throws
        // NoSuchMethodException if the layout manager class lacks it.
        val checkForGaps: Method = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps") // 通过反射获取反射的方法
        checkForGaps.isAccessible = true
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll callback; the Boolean result is not used.
                checkForGaps.invoke(recyclerView.layoutManager) as Boolean
            }
        })
        adapter.bindToRecyclerView(binding.recyclerView)
        // Returning true consumes the long press so it is not also handled as a click.
        adapter.setOnItemLongClickListener { _, _, position ->

            val item = adapter.getItem(position)!!
            item.setShowDelte(true)
            adapter.notifyItemChanged(position)
            selectPos = position
            true
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)!!
            jumpFindDetails(item,1,position)
        }
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            when(view.id){
                 R.id.iv_del->{
                     deletePosition(position)
                 }
                 R.id.layoutDelete->{
                     val item = adapter.getItem(position)!!
                     item.setShowDelte(false)
                     baseAdapter.notifyItemChanged(position)
                 }
                 // 点赞
                 R.id.ivIsZAN->{ // 点赞
                     val item = adapter.getItem(position)
                     if (item != null) {
                         viewModel.circleLike(item.id.toString(),position,-1,1)

                     }
                 }
            }
        }
    }


    fun deletePosition(position:Int)
    {
        XPopup.Builder(this)
            .asConfirm("提示", "确定删除该条线圈吗?") {
                // 删除
                val item = adapter.getItem(position)
                viewModel.deleteCircle(item?.id.toString(),position)
            }
            .show()
    }



    /**
     * -1 means no row is in delete mode.
     */
    var selectPos = -1

    /**
     * On a press while a row shows its delete control, a touch inside the delete icon passes
     * through so it can be clicked. Any other touch hides the control, clears selectPos and is
     * consumed. For example, with selectPos = 3, tapping another card only resets row 3 and does
     * not open that card.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (selectPos>=0&&ev!=null&&ev.action==MotionEvent.ACTION_DOWN)
        {
            val deletView = adapter.getViewByPosition(selectPos,R.id.iv_del)
            if (deletView!=null && calcViewScreenLocation(deletView).contains(ev.rawX, ev.rawY))
            {
                return super.dispatchTouchEvent(ev)
            }
            val item = adapter.getItem(selectPos)!!
            item.setShowDelte(false)
            adapter.notifyItemChanged(selectPos)
            selectPos = -1
            return true
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Produces screen coordinates to match rawX and rawY. For example, location (100, 400) with a
     * 60×60 view gives RectF(100, 400, 160, 460).
     */
    fun calcViewScreenLocation(view: View): RectF {
        val location  = IntArray(2)
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location)
        return RectF(
            location[0].toFloat(), location[1].toFloat(), (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat())
    }


    @Subscribe
    fun onAreaChange(event : LikeEvent)
    {

        // Only events with mine == 1 are handled here. Like state is toggled locally: like_num
        // goes up or down by one to match the new u_is_like.
        if (event.mine==1)
        {
            val item = adapter.getItem(event.postion)
            if (item != null) {
                if(item.u_is_like==0)
                {
                    item.u_is_like = 1
                    item.like_num++
                }else{
                    item.u_is_like = 0
                    item.like_num--
                }
            }
            // Runs even when no item exists at that position.
            adapter.notifyItemChanged(event.postion)
        }
    }

    @Subscribe
    fun addNew(event : XianquanRefrshEvent)
    {
        getData()
    }

    override fun useEventBus()=  true

    fun setTitleWithBack(name:String){
        navigationBar.centerText.text = name
        navigationBar.centerText.visibility = View.VISIBLE
        navigationBar.leftImg.visibility = View.VISIBLE
        navigationBar.leftBar.onClick { finish() }
    }

}
