/*
 * Shows the user's orders as a paged list under three status tabs, opens an order's chat on tap
 * and offers deletion on long press. Tab changes, the filter popup, pull-to-refresh, load-more and
 * a reused launch all set the shared orderType, orderFilter and page fields, then call
 * getDataList. getDataList posts those fields to order/get_order_list, and setListData replaces or
 * extends the adapter rows and advances page. A long press on an order with status 2 or at least
 * 10 confirms and then posts to order/order_del.
 */
package uyl.cn.kyduser.activity.chat

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.CenterAlertUtil
import com.ralrarel.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.bririra.commondata.bean.TabEntity
import com.bririra.order.utils.OrderUtils

import java.util.Timer
import java.util.TimerTask

import uyl.cn.kyduser.R
import uyl.cn.kyduser.adapter.MyOrderListAdapter
import uyl.cn.kyduser.adapter.StroeChatAdapter
import uyl.cn.kyduser.bean.MyOrderResultBean

class MyOrderListActivity : BaseActivity(), OnTabSelectListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Order-kind filter chosen in the popup: 0 means no filter and leaves order_type out of the
     * request; rows set 1, 3, 4, 5, 6 or 7.
     */
    private var orderFilter = 0
    /**
     * Index of the selected status tab (0 to 2), sent as "type"; the starting value comes from the
     * "orderType" intent extra.
     */
    private var orderType = 0
    var index = 0

    /**
     * Next page to request, counted from 1; reset to 1 before any fresh load and incremented by
     * setListData after each successful response.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_myorderlist
    }

    override fun onTabReselect(position: Int) {
    }

    /**
     * Reads the starting tab, wires the filter popup to the title's right button, builds the tabs
     * and list, then loads page 1.
     */
    override fun initView(savedInstanceState: Bundle?) {
        orderType = intent.getIntExtra("orderType", 0)
        setTitleWithBack("闪电对话")
        right.text = "筛选"
        right.setOnClickListener {
            // A new popup is built on each click, so its highlighted row always matches the
            // current orderFilter.
            val dialog = Dialog(this@MyOrderListActivity, R.style.dialog_social)
            val view1 = View.inflate(
                this@MyOrderListActivity,
                R.layout.dialog_order_type, null
            )
            // Clearing the dim flag keeps the list behind the popup fully visible.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.setContentView(view1)
            dialog.show()
            // With TOP|RIGHT gravity, x is an inset from the right edge (10dp) and y from the top,
            // so the popup's top lands 3dp above the button's top on screen.
            dialog.window?.setGravity(Gravity.TOP or Gravity.RIGHT)
            val location = IntArray(2)
            right.getLocationOnScreen(location)
            val params = dialog.window?.attributes
            params?.x = resources.getDimension(R.dimen.dp10).toInt()
            params?.y = location[1] - resources.getDimension(R.dimen.dp3).toInt()
            params?.dimAmount = 0f
            dialog.window?.attributes = params

            // Each row is green only when orderFilter equals its code; there is no row for 2, so
            // the codes skip it.
            view1.findViewById<TextView>(R.id.tv_Total)
                .setTextColor(
                    resources.getColor(
                        if (orderFilter == 0) R.color.color_89b929 else
                            R.color.color_333
                    )
                )
            view1.findViewById<TextView>(R.id.tv_ChuZuChe)
                .setTextColor(
                    resources.getColor(
                        if (orderFilter == 1) R.color.color_89b929 else
                            R.color.color_333
                    )
                )
            view1.findViewById<TextView>(R.id.tv_PinGeChe)
                .setTextColor(
                    resources.getColor(
                        if (orderFilter == 3) R.color.color_89b929 else
                            R.color.color_333
                    )
                )
            view1.findViewById<TextView>(R.id.tv_DaiMai)
                .setTextColor(
                    resources.getColor(
                        if (orderFilter == 4) R.color.color_89b929 else
                            R.color.color_333
                    )
                )
            view1.findViewById<TextView>(R.id.tv_QuSong)
                .setTextColor(
                    resources.getColor(
                        if (orderFilter == 5) R.color.color_89b929 else
                            R.color.color_333
                    )
                )
            view1.findViewById<TextView>(R.id.tv_store)
                .setTextColor(
                    resources.getColor(
                        if (orderFilter == 6) R.color.color_89b929 else
                            R.color.color_333
                    )
                )
            view1.findViewById<TextView>(R.id.tv_food)
                .setTextColor(
                    resources.getColor(
                        if (orderFilter == 7) R.color.color_89b929 else
                            R.color.color_333
                    )
                )

            // Every row sets its code and resets page to 1 so setListData clears the old rows
            // before the filtered ones arrive, then closes the popup.
            view1.findViewById<LinearLayout>(R.id.ll_Total).setOnClickListener {
                orderFilter = 0
                page = 1
                getDataList()
                dialog.dismiss()
            }
            view1.findViewById<LinearLayout>(R.id.ll_ChuZuChe).setOnClickListener {
                orderFilter = 1
                page = 1
                getDataList()
                dialog.dismiss()
            }

            view1.findViewById<LinearLayout>(R.id.ll_PinGeChe).setOnClickListener {
                orderFilter = 3
                page = 1
                getDataList()
                dialog.dismiss()
            }

            view1.findViewById<LinearLayout>(R.id.ll_DaiMai).setOnClickListener {
                orderFilter = 4
                page = 1
                getDataList()
                dialog.dismiss()
            }

            view1.findViewById<LinearLayout>(R.id.ll_QuSong).setOnClickListener {
                orderFilter = 5
                page = 1
                getDataList()
                dialog.dismiss()
            }

            view1.findViewById<LinearLayout>(R.id.ll_store).setOnClickListener {
                orderFilter = 6
                page = 1
                getDataList()
                dialog.dismiss()
            }

            view1.findViewById<LinearLayout>(R.id.ll_food).setOnClickListener {
                orderFilter = 7
                page = 1
                getDataList()
                dialog.dismiss()
            }

        }
        right.visibility = View.GONE

        // Tab positions 0, 1 and 2 become orderType directly in onTabSelect.
        val mTitles = arrayOf("全部", "进行中", "已完成")
        for (ele in mTitles) {
            mTabEntities.add(
                TabEntity(
                    ele, 0,
                    0
                )
            )
        }
        findViewById<CommonTabLayout>(R.id.tl_6).setTabData(mTabEntities)
        findViewById<CommonTabLayout>(R.id.tl_6).setOnTabSelectListener(this)
        initRecyclerView()
        findViewById<CommonTabLayout>(R.id.tl_6).currentTab = orderType

        // Loads the first page for the tab taken from the intent.
        page = 1
        getDataList()
    }

    /**
     * When the running activity is reused, takes the tab from the new intent and reloads page 1;
     * with a null intent it keeps the current tab but still reloads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            orderType = intent.getIntExtra("orderType", 0)
            findViewById<CommonTabLayout>(R.id.tl_6).currentTab = orderType
        }
        page = 1
        getDataList()
    }

    /**
     * Positions 0 to 2 set orderType, put the order adapter back and reload from page 1; position
     * 3 shows the chat adapter and skips loading.
     */
    override fun onTabSelect(position: Int) {
        page = 1
        when (position) {
            0 -> {
                orderType = 0
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            }
            1 -> {
                orderType = 1
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            }
            2 -> {
                orderType = 2
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            }
            3 -> {
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter2
            }
        }
        if (position != 3)
            getDataList()
    }

    /**
     * Filled once in initView and handed to the tab layout.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()

    /**
     * Must run before any getDataList result arrives, because setListData uses the lateinit
     * adapter created here.
     */
    fun initRecyclerView() {
        adapter = MyOrderListAdapter()
        adapter2 = StroeChatAdapter()
        val linearLayoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val inflater = LayoutInflater.from(this)
        // inflate a layout
        mEmptyView = inflater.inflate(R.layout.layout_empty, null, false)
        val view = mEmptyView?.findViewById<TextView>(R.id.tv_empty_data)
        view?.text = "订单没数据，赶紧下单去~"
        mEmptyView?.setBackgroundColor(Color.WHITE)
        adapter.emptyView = mEmptyView
        adapter.disableLoadMoreIfNotFullPage(findViewById<RecyclerView>(R.id.recyclerView))
        adapter.onItemClickListener = this
        adapter.onItemLongClickListener = this
        // Refresh starts over at page 1.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            page = 1
            getDataList()
        }
        // Load-more leaves page as setListData last advanced it, so it fetches the following page.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {

            this.getDataList()

        }

        // placeholder rows for the chat tab
        for (i in 0..9) {
            adapter2.addData("")
        }
    }

    /**
     * Casts the tapped row to MyOrderResultBean and opens the chat for its order_id; both branches
     * make the same call, so orderType does not change the result.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        adapter?.let {
            val bean = it?.getData()?.get(position) as MyOrderResultBean
            if (orderType == 0) {
                OrderUtils.jumpTochat(this, bean.order_id)
            } else {
                OrderUtils.jumpTochat(this, bean.order_id)
            }
        }
    }

    var mEmptyView: View? = null
    lateinit var adapter: MyOrderListAdapter
    lateinit var adapter2: StroeChatAdapter

    /**
     * Only orders with status 2 or status 10 and above get the delete dialog; for example, status
     * 5 returns false, while status 12 shows the dialog and returns true, consuming the press.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        if (adapter == null) {
            return false
        }
        val bean = adapter?.getData()?.get(position) as (MyOrderResultBean)
        if (bean.status == 2 || bean.status >= 10) {
            val dialog = AlertDialog.Builder(this).create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val view1 = View.inflate(
                this,
                R.layout.dialog_delete_order, null
            )
            dialog?.setView(view1)
            CenterAlertUtil.show(dialog!!, this)
            // The buttons are looked up on the dialog after it has been shown, once its content
            // view is installed.
            dialog.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
                dialog?.dismiss()
            }
            // Deletion is sent only after the user confirms; the dialog closes right away without
            // waiting for the response.
            dialog.findViewById<TextView>(R.id.tvDelete)?.setOnClickListener {
                delOrderItem(bean)
                dialog?.dismiss()
            }
            return true
        }
        // Returns false when no delete is offered, so the long press is not reported as handled.
        return false
    }

    /**
     * Shows a confirmation after a successful delete.
     */
    fun showDeleteSuccess() {
        val dialog = AlertDialog.Builder(this).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view1 = View.inflate(
            this,
            R.layout.dialog_delete_order_success, null
        )
        dialog?.setView(view1)
        dialog.show()
        // The dialog cannot be dismissed by the user. It closes itself after 1000 ms.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        view1.postDelayed({
            dialog?.dismiss()
        }, 1000)
    }

    /**
     * Posts the row's id and t_type; on code 100 it removes that bean from the adapter list and
     * redraws, otherwise it shows the server's msg. page is not changed here.
     */
    fun delOrderItem(orderBean: MyOrderResultBean) {
        val map = HashMap<String, String>()
        map["id"] = orderBean.id.toString()
        map["t_type"] = orderBean.t_type
        postData("order/order_del", map, object : DialogCallback<SimpleResponse>(this) {

            override fun onSuccess(response: SimpleResponse) {
                if (response.code == 100) {
                    adapter.getData().remove(orderBean)
                    adapter.notifyDataSetChanged()
                    showDeleteSuccess()
                } else {
                    ToastUtils.showToast(response.msg)
                }
            }
        })
    }

    /**
     * Builds the list request from orderType, page and orderFilter with a fixed page size of 10,
     * and passes the data of a successful response to setListData.
     */
    fun getDataList() {
        val map = HashMap<String, String>()
        map["type"] = orderType.toString()
        map["page"] = page.toString()
        map["pagesize"] = "10"
        if (orderFilter != 0) {
            map["order_type"] = orderFilter.toString()
        }
        postData("order/get_order_list", map, object :
            DialogCallback<ResponseBean<List<MyOrderResultBean>>>(this) {

            override fun onSuccess(response: ResponseBean<List<MyOrderResultBean>>) {
                setListData(response.data)
            }
        })
    }

    /**
     * On page 1 it first clears the rows. Null or empty data marks the list as having no more
     * data; otherwise the rows are appended. Both refresh and load-more indicators are then
     * finished and page is advanced. Example: a first load with page 1 clears the list, adds 10
     * rows and sets page to 2. If page 3 comes back empty, no more data is flagged and page still
     * becomes 4.
     */
    internal fun setListData(list: List<MyOrderResultBean>?) {
        if (page == 1) {
            adapter.getData().clear()
        }
        if (list == null || list.isEmpty()) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
        } else {
            adapter.getData().addAll(list)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        adapter.notifyDataSetChanged()
        page++
    }
}
