/*
 * Shows one message category as a paged list: the server returns messages in groups, and the
 * activity flattens them into a single list for a RecyclerView. initView reads the category
 * ("type") and the title from the launching Intent, then sets up the adapter, the click routing
 * and pull-to-refresh/load-more before requesting page 1. getMessage_List posts the page request,
 * and handleResult merges the reply into mDataList and mTimeList, which the adapter reads when
 * binding rows. Tapping a row navigates according to the category, and for an unread row it also
 * reports the message as read and refreshes the app's red dot.
 */
package uyl.cn.kyduser.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bririra.act.R;
import com.bririra.order.utils.OrderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uyl.cn.kyduser.App;
import uyl.cn.kyduser.activity.about.AboutActivity;
import uyl.cn.kyduser.activity.wallet.WalletActivity;
import uyl.cn.kyduser.bean.MessageCategoryBean;
import uyl.cn.kyduser.bean.MessageCategoryListBean;
import com.ralrarel.bean.ResponseBean;

/**
 * 消息列表
 */
public class MessageCategoryActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * One adapter instance for the screen; the read-marking callback and handleResult both notify
     * it after changing row data.
     */
    private MessageListAdapter mAdapter;
    private String mType;
    /**
     * Holds the index in mDataList where each server group starts, and only rows at these indices
     * show their time. It is cleared together with mDataList whenever page 1 loads.
     */
    private List<Integer> mTimeList=new ArrayList<>();
    /**
     * Flattened messages from every loaded page. This same list is handed to the adapter in its
     * constructor, so click positions index straight into it.
     */
    private List<MessageCategoryBean> mDataList=new ArrayList<>();
    /**
     * Next page to request. onRefresh resets it to 1, and handleResult advances it only after a
     * full reply.
     */
    private int pageNumber=1;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private String mTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The type extra chooses both the click routing below and the list request's type
        // parameter; equals is called on it, so the launching Intent must supply it.
        mType = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");
        setTitleWithBack(mTitle);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MessageListAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("点击","");
                // position indexes mDataList directly, the list backing the adapter.
                MessageCategoryBean  messageCategoryBean=mDataList.get(position);
                // Category 1 routes on each message's own type, and categories 2 to 5 route by
                // category alone; any other category only does the read marking below.
                if(mType.equals("1")){
                    switch (messageCategoryBean.getType()){
                        // Type 1 opens the about screen. Types 2 and 7 open the find detail page
                        // with category_id 1, while types 8 and 9 open the article page with
                        // category_id 2 and 3, each keyed by the message's circle id.
                        case 1:
                            startActivity(new Intent(MessageCategoryActivity.this, AboutActivity.class));
                            break;
                        case 2:
                        case 7:
                            ARouter.getInstance().build("/find/FindDetailsActivity").withString("id", mDataList.get(position).getCircle_id()).withString("category_id", "1").navigation();
                            break;
                        case 8:
                            ARouter.getInstance().build("/find/ArticalActivity").withString("id", mDataList.get(position).getCircle_id()).withString("category_id", "2").navigation();
                            break;
                        case 9:
                            ARouter.getInstance().build("/find/ArticalActivity").withString("id", mDataList.get(position).getCircle_id()).withString("category_id", "3").navigation();
                            break;
                        case 11:
                            // Type 11 always opens a server information page built from a fixed
                            // address plus type=11 and the message id, ignoring any link on the
                            // message.
                            String url1="https://service.example/user/login/information?type=11&id="+messageCategoryBean.getId();
                            ARouter.getInstance().build("/Web/WebActivity")
                                    .withString("title", "详情")
                                    .withString("url", url1)
                                    .navigation(MessageCategoryActivity.this);
                            break;
                        default:
                            // Other types prefer the message's link_url; if the link is empty or
                            // null, they fall back to the information page keyed by id alone.
                            if(!TextUtils.isEmpty(messageCategoryBean.getLink_url())){
                                ARouter.getInstance().build("/Web/WebActivity")
                                        .withString("title", "详情")
                                        .withString("url", messageCategoryBean.getLink_url())
                                        .navigation(MessageCategoryActivity.this);
                            }else {
                                String url="https://service.example/user/login/information?id="+messageCategoryBean.getId();
                                ARouter.getInstance().build("/Web/WebActivity")
                                        .withString("title", "详情")
                                        .withString("url", url)
                                        .navigation(MessageCategoryActivity.this);
                            }
                            break;
                    }
                }else if(mType.equals("2")){
                    MessageCategoryActivity.this.startActivity(new Intent(MessageCategoryActivity.this, WalletActivity.class));
                }else if(mType.equals("3")){
                    MessageCategoryActivity.this.startActivity(new Intent(MessageCategoryActivity.this, WalletActivity.class));
                }else if(mType.equals("4")){
                    // Categories 4 and 5 open a chat using the message's extend_id.
                    OrderUtils.jumpTochat(MessageCategoryActivity.this,messageCategoryBean.getExtend_id());
                }else if(mType.equals("5")){
                    OrderUtils.jumpTochat(MessageCategoryActivity.this,messageCategoryBean.getExtend_id());
                }

                // Read marking runs after navigation starts and applies to every category, but
                // only to rows whose is_read is 0.
                if(messageCategoryBean.is_read() == 0){
                    //标记已阅读
                    HashMap<String,String> map=new HashMap<>();
                    map.put("message_id",""+messageCategoryBean.getId());
                    map.put("type",""+messageCategoryBean.getType());
                    // Category 1 reports to orderx/message_read, and every other category reports
                    // to orderx/read_message.
                    postData(mType.equals("1")?"orderx/message_read":"orderx/read_message", map, new DialogCallback<ResponseBean<String>>(MessageCategoryActivity.this) {
                        @Override
                        public void onSuccess(ResponseBean<String> stringResponseBean) {
                            // Only code 100 counts as success. The row is then flipped to read
                            // locally and redrawn, so its unread dot hides without reloading the
                            // list.
                            if (stringResponseBean.code==100){
                                messageCategoryBean.set_read(1);
                                mAdapter.notifyItemChanged(position);
                                //刷新红点
                                App.getInstance().freshRedDot();
                            }
                        }
                    });
                }
            }
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current pageNumber, which handleResult has already
                // advanced past the last full reply.
                getMessage_List();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page 1 makes handleResult clear both lists before adding the fresh
                // reply.
                pageNumber=1;
                getMessage_List();
            }
        });
        getMessage_List();
    }

    /**
     * 获取消息列表
     */
    private void getMessage_List() {
        // Asks for fixed pages of 10, for example type 1, page 2, pagesize 10.
        HashMap<String,String> stringStringMap=new HashMap<>();
        stringStringMap.put("type",mType);
        stringStringMap.put("page",""+pageNumber);
        stringStringMap.put("pagesize","10");
        postData("orderx/message_list", stringStringMap, new DialogCallback<ResponseBean<List<MessageCategoryListBean>>>(this) {
            @Override
            public void onSuccess(ResponseBean<List<MessageCategoryListBean>> listResponseBean) {
                // Either indicator may be running, depending on which gesture started the request,
                // so both are stopped.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                handleResult(listResponseBean.data);
            }

            @Override
            public void onError(String msg) {
                // pageNumber is left unchanged on failure, so the next pull repeats the same page.
                super.onError(msg);
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        });
    }

    private void handleResult(List<MessageCategoryListBean> data) {
        // Page 1 replaces the list instead of appending to it.
        if (pageNumber==1){
            mTimeList.clear();
            mDataList.clear();
        }
        // A null data field disables load-more. The adapter is still notified, so a page 1 that
        // was just cleared shows as empty.
        if(data==null){
            //全部加载结束
            mRefresh.setEnableLoadMore(false);
            mAdapter.notifyDataSetChanged();
            return ;
        }
        for(int i=0;i<data.size();i++){
            // The list size is recorded before each group's messages are appended, which marks
            // where that group's first row lands. For example, groups of 3 and 2 messages give
            // mTimeList [0, 3] and five rows.
            mTimeList.add(mDataList.size());
            mDataList.addAll(data.get(i).getList());
        }
        mAdapter.notifyDataSetChanged();
        //全部加载结束
        if (data.size()<10){
            mRefresh.setEnableLoadMore(false);
        }else {
            pageNumber=pageNumber+1;
            mRefresh.setEnableLoadMore(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return uyl.cn.kyduser.R.layout.activity_message_category;
    }

    /**
     * Binds one row per message from mDataList and takes each row's time visibility from
     * mTimeList.
     */
    private class MessageListAdapter extends BaseQuickAdapter<MessageCategoryBean, BaseViewHolder> {

        public MessageListAdapter() {
            super(uyl.cn.kyduser.R.layout.item_message_category,mDataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageCategoryBean item) {
            //消息标题
            helper.setText(uyl.cn.kyduser.R.id.tv_title,item.getTitle());
            //消息内容
            helper.setText(uyl.cn.kyduser.R.id.tv_brief,item.getBrief());
            TextView textView= (TextView) helper.getView(uyl.cn.kyduser.R.id.tv_time);
            //是否需要显示时间控件
            boolean isShowTime=mTimeList.contains(mDataList.indexOf(item));
            if(isShowTime){
                textView.setVisibility(View.VISIBLE);
                //消息时间
                textView.setText(item.getCreate_time1());
            }else {
                // GONE rather than INVISIBLE, so rows inside a group reserve no space for a time.
                // Both branches set visibility because row views are reused.
                helper.getView(uyl.cn.kyduser.R.id.tv_time).setVisibility(View.GONE);
            }
            //未读状态
            helper.setVisible(R.id.view_not_read,item.is_read()==0?true:false);
        }
    }
}
