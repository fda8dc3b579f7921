/*
 * Shows one row per system message category and opens a category screen on tap. Rows are fetched
 * from orderx/messageList, and each non-null category in the response becomes one row in a fixed
 * order. Marking all as read calls a second endpoint and reloads on success, and returning from a
 * category screen also reloads. On vivo devices only, a toggle row flips a stored
 * personalised-push preference and relabels itself.
 */
package uyl.cn.kyduser.activity.message

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.bririra.commondata.utils.UserUtils
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.adapter.MessageListAdapter
import uyl.cn.kyduser.bean.MessageBean
import uyl.cn.kyduser.bean.MessageListBean

/**
 * The activity is the adapter's item click listener, wired up in initRecyclerView.
 */
class MessageListActivity :BaseActivity(), BaseQuickAdapter.OnItemClickListener {


    lateinit var adapter: MessageListAdapter
    override fun getLayoutId(): Int =R.layout.activity_message_list
    override fun initView(savedInstanceState: Bundle?) {
        setTitleWithBack("系统消息")
        right.text="全部已读"
        right.setOnClickListener {
            setMessageAllRead()
        }
        initRecyclerView();
        getDataList()

        // The personalised-push row is shown and wired only on vivo devices and is hidden on every
        // other device.
        if (RomUtils.isVivo()){
            findViewById<LinearLayout>(R.id.c_individuation).visibility= View.VISIBLE
            updateIndividuation()
            // Reloads the list before the stored flag is flipped, then shows a toast and relabels
            // the toggle to match the new value.
            findViewById<TextView>(R.id.individuation).onClick {
                if (UserUtils.getIndividuation()){
                    getDataList()
                    UserUtils.setIndividuation(false)
                    ToastUtils.showToast("已关闭个性化推送")
                }else{
                    getDataList()
                    UserUtils.setIndividuation(true)
                    ToastUtils.showToast("已开启个性化推送")
                }
                updateIndividuation()
            }

        }else{
            findViewById<LinearLayout>(R.id.c_individuation).visibility= View.GONE
        }

    }

    fun initRecyclerView(){
        adapter = MessageListAdapter();
        val layoutManager = LinearLayoutManager(this);
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager;
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter;
        // Inflated without a parent and set as the adapter's empty view, shown when no category
        // comes back.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.view_list_nodata, null, false)
        adapter.emptyView = emptyView;
        adapter.disableLoadMoreIfNotFullPage(findViewById<RecyclerView>(R.id.recyclerView));
        // Both pull-to-refresh and load-more are disabled, so reloads only come from explicit
        // getDataList calls.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false);
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false);
        adapter.onItemClickListener = this;
    }

    fun getDataList(){
        val map = HashMap<String, String>();
        // Posts an empty parameter map; the dialog callback hands the response data to
        // setListData.
        postData("orderx/messageList", map, object : com.ralrarel.callbck.DialogCallback<ResponseBean<MessageListBean>>(this) {
            override fun onSuccess(response: ResponseBean<MessageListBean>) {
                  setListData(response.data)
            }
        })
    }

    private fun setMessageAllRead() {
        val map = HashMap<String, String>();
        postData("orderx/message_all_read", map, object : com.ralrarel.callbck.DialogCallback<SimpleResponse>(this) {
            override fun onSuccess(response: SimpleResponse) {
                // Only code 100 triggers a reload and a red-dot refresh; any other code just shows
                // the server message.
                if (response.code == 100){
                    ToastUtils.showToast(response.msg)
                    getDataList()
                    App.getInstance().freshRedDot();
                }else{
                    ToastUtils.showToast(response.msg)
                }
            }
        })
    }

    /**
     * Adds rows in the order system, loose, coupon, order, complaint, skipping nulls, so a
     * response with only coupon and order yields two rows in that order.
     */
    fun setListData(messageListBean: MessageListBean){
        val list = arrayListOf<MessageBean>()
        messageListBean.system?.apply{
            list.add(this);
        }
        messageListBean.loose?.apply{
            list.add(this);
        }


        messageListBean.coupon?.apply{
            list.add(this);
        }
        messageListBean.order?.apply{
            list.add(this);
        }

        messageListBean.complaint?.apply{
            list.add(this);
        }

        val newData=list
        // Replaces the old rows instead of appending, then marks the layout as having no more
        // data.
        adapter.data.clear()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        adapter.data.addAll(newData);
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads after any returning activity, ignoring request and result codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getDataList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter!=null){
            if (adapter!!.data!=null){
                val bean = adapter!!.data[position] as MessageBean
                // Marks the row read locally and redraws it before opening the category, without a
                // server call here.
                bean.is_read = 1
                adapter!!.notifyItemChanged(position)
                val intent = Intent(this,MessageCategoryActivity::class.java)
                intent.putExtra("type",bean.type)
                intent.putExtra("title",bean.name)
                // Passes the category type and name to the category screen; request code 100 is
                // not checked on return.
                startActivityForResult(intent,100)
                Log.e("点击了消息",bean.name)
            }
        }
    }


    /**
     * The label names the action the next tap will perform, not the current state.
     */
    fun updateIndividuation(){
        if (UserUtils.getIndividuation()){
            findViewById<TextView>(R.id.individuation).text="关闭个性化推送"
        }else{
            findViewById<TextView>(R.id.individuation).text="开启个性化推送"
        }
    }
}
