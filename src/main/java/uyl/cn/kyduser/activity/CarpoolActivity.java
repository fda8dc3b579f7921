/*
 * Shows a paged list of open carpool orders near the current position, and lets the user join one,
 * play its voice note, or start a new carpool by recording a voice note. getOrderList fetches a
 * page into mDatalist. The adapter is built on that list, so handleResult only edits it and then
 * notifies. Tapping a row, joining and creating an order all end in OrderUtils.jumpTochat. A
 * recorded file is uploaded first, then passed to createCarpool with type 3. One MediaPlayer
 * serves every row's playback, each row's isCheck flag drives its playing animation, and the
 * player is released in onDestroy.
 */
package uyl.cn.kyduser.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chat.view.RecordVoiceImage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.gson.factory.GsonFactory;
import com.jinzhi.baidumap.PositionLogic;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.SimpleResponse;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.callbck.StringCallbackDialog;
import com.ralrarel.utils.DensityUtils;
import com.ralrarel.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bririra.commondata.Constants;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.network.exception.ApiException;
import com.bririra.network.observer.SilentObserver;
import com.bririra.order.utils.GuideRecordUtil;
import com.bririra.order.utils.OrderUtils;
import com.bririra.web.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import uyl.cn.kyduser.bean.CarpoolOrderBean;
import uyl.cn.kyduser.bean.OrderSubmitResultBean;
import com.ralrarel.bean.ResponseBean;

public class CarpoolActivity extends BaseActivity implements RecordVoiceImage.IRecordVoice {
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(uyl.cn.kyduser.R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(uyl.cn.kyduser.R.id.btnAudio)
    RecordVoiceImage btnAudio;

    private OrderListAdapter mAdapter;
    View mEmptyView;

    /**
     * Backing list shared with mAdapter; every change here must be followed by a notify call for
     * the list to redraw.
     */
    private List<CarpoolOrderBean> mDatalist = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Refresh resets it, and handleResult advances it only
     * after a full page of 10 arrives.
     */
    private int page = 1;

    /**
     * One player is reused for all voice notes; initVoice resets it before each new source, so
     * starting another note drops the one already loaded.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onDestroy() {
        // Release runs before super so the player's native resources are freed whenever the screen
        // is destroyed; the player must not be used after this.
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return uyl.cn.kyduser.R.layout.activity_carpool;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleWithBack("拼车大厅");
        mAdapter = new OrderListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);

        // The adapter's own load-more is turned off when the rows don't fill the screen; paging
        // here is driven by the refresh layout's listeners.
        mAdapter.disableLoadMoreIfNotFullPage(mRecycler);
        // Inflated without a parent; the adapter shows it only while the list is empty.
        mEmptyView = LayoutInflater.from(this).inflate(uyl.cn.kyduser.R.layout.view_list_nodata, null, false);
        mAdapter.setEmptyView(mEmptyView);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(uyl.cn.kyduser.R.id.tvEmpty);
        tvEmpty.setText("当前暂无可加入拼车订单，可自己发起拼车哦~");
        // Pull-to-refresh restarts at page 1 so that handleResult clears the old rows; load-more
        // keeps the current page number.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getOrderList();
        });

        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            getOrderList();
        });

        btnAudio.SetIRecordVoiceListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A row tap opens the chat for that order; position indexes mDatalist, which is the
            // adapter's own data.
            OrderUtils.jumpTochat(this,mDatalist.get(position).getOrder_id());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarpoolOrderBean bean = mDatalist.get(position);
            // Child clicks arrive only for views registered with addOnClickListener in convert,
            // that is the join button and the voice icon.
            switch (view.getId()) {
                case uyl.cn.kyduser.R.id.tvJoin:
                    Log.e("点击子节点", "点击加入拼车");
                    joinCarpool(bean.getOrder_id());
                    break;
                case uyl.cn.kyduser.R.id.ivVoice:
                    downVoice(bean.getAudio(), bean.getOrder_id());
                    break;
            }
        });
        //获取拼车列表
        getOrderList();
    }

    /**
     * Posts position, area and paging to the order list endpoint, with 10 rows per page. Both
     * branches end the refresh and load-more spinners. Code 100 means success and passes the rows
     * on; any other code shows the server message and leaves the list as it was.
     */
    private void getOrderList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("lng", String.valueOf(PositionLogic.getInstance().getLng()));
        map.put("lat", String.valueOf(PositionLogic.getInstance().getLat()));
        map.put("aid", PositionLogic.getInstance().getAreaCode());
        map.put("area", PositionLogic.getInstance().getAreaName());
        map.put("page", page + "");
        map.put("pagesize", "10");
        postData("orderx/get_new_order_list", map, new DialogCallback<ResponseBean<List<CarpoolOrderBean>>>(this) {
            @Override
            public void onSuccess(ResponseBean<List<CarpoolOrderBean>> response) {
                if (response.code == 100) {
                    mRefresh.finishLoadMore();
                    mRefresh.finishRefresh();
                    handleResult(response.data);
                } else {
                    mRefresh.finishLoadMore();
                    mRefresh.finishRefresh();
                    ToastUtils.showToast(response.msg);
                }
            }
        });
    }

    /**
     * 处理返回结果
     *
     * @param list
     */
    private void handleResult(List<CarpoolOrderBean> list) {

        // The first page replaces the list: old rows are cleared and load-more is re-armed before
        // the new rows are judged.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDatalist.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null list means there is nothing more to load; on page 1 the list stays empty and the
        // empty view shows.
        if (list == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }

        // Fewer rows than the page size of 10 marks the last page. Example: the first call gets 10
        // rows, so page becomes 2; the next gets 4, which are appended, load-more is turned off
        // and page stays 2.
        if (list.size() < 10) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        mDatalist.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加入拼车
     */
    private void joinCarpool(String order_id) {
        // The phone number comes from the stored user profile. Success opens the order's chat, and
        // failure shows the server message.
        UserInfoResultBean userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", userInfo.getPhone());
        map.put("order_id", order_id);
        postData("orderx/carpool", map, new DialogCallback<ResponseBean<String>>(this) {
            @Override
            public void onSuccess(ResponseBean<String> response) {
                if (response.code == 100) {
                    OrderUtils.jumpTochat(CarpoolActivity.this, order_id);
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        });
    }


    /**
     * Creates a carpool order at the current position, with the user's name and phone as the
     * pickup contact, and attaches the uploaded voice note and its length. The reply is parsed
     * twice from the same string: first as SimpleResponse for the code and message, then as
     * OrderSubmitResultBean for the order id and number passed to the chat.
     */
    private void createCarpool(int type, String audio, int voiceDuration) {
        HashMap<String, String> map = new HashMap<>();
        map.put("province", PositionLogic.getInstance().getProvinceName());
        map.put("city", PositionLogic.getInstance().getCityName());
        map.put("area", PositionLogic.getInstance().getAreaName());
        map.put("type", "" + type);
        map.put("place_lat", PositionLogic.getInstance().getLat() + "");
        map.put("place_lng", PositionLogic.getInstance().getLng() + "");
        map.put("place_address", PositionLogic.getInstance().getAddress());

        UserInfoResultBean userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        map.put("place_name", userInfo.getName());
        map.put("place_phone", userInfo.getPhone());
        map.put("audio", audio);
        map.put("audio_length", voiceDuration + "");

        //创建拼车订单
        postData("order/insert_order", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(String s) {
                SimpleResponse simpleResponse = GsonFactory.getSingletonGson().fromJson(s, SimpleResponse.class);
                if (simpleResponse.code == 100) {
                    GuideRecordUtil.CheckCompletedOrder();
                    OrderSubmitResultBean bean = GsonFactory.getSingletonGson().fromJson(s, OrderSubmitResultBean.class);
                    // Code 100 without data is still treated as a failure.
                    if (bean.getData() != null) {
                        OrderUtils.jumpTochat(CarpoolActivity.this, bean.getData().getOrder_id(), bean.getData().getNumber() + "");
                    } else {
                        ToastUtils.showToast("创建订单失败，请稍后重试!");
                    }
                } else {
                    ToastUtils.showToast(simpleResponse.msg);
                }
            }
        });
    }


    /**
     * 下载语音
     *
     * @param audio_url
     */
    private void downVoice(String audio_url, String order_id) {
        // Downloads into the voice cache folder on external storage, and the observer receives the
        // saved file's path. RxLife ties the request to this activity and delivers results on the
        // main thread.
        String targetPath = Environment.getExternalStorageDirectory().getPath() + Constants.VOICE_CACHE_DIR;
        RxHttp.get(audio_url)
                .asDownload(targetPath) //设置存储路径
                .as(RxLife.asOnMain(this))
                .subscribe(new SilentObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        File file = new File(s);
                        initVoice(file.getAbsolutePath(), order_id);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 初始化播放器
     *
     * @param path
     */
    private void initVoice(String path, String order_id) {

        // reset returns the player to idle, which setDataSource needs if the player held an
        // earlier note.
        mediaPlayer.reset();

        // prepare is synchronous; an IOException is reported to the user, leaving nothing loaded to play.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast("语音播放失败");
            return;
        }

        // When this callback runs, only the row whose order id matches is checked, so the adapter
        // animates that row alone.
        mediaPlayer.setOnPreparedListener(mp -> {
            for (int i = 0; i < mDatalist.size(); i++) {
                if (TextUtils.equals(mDatalist.get(i).getOrder_id(), order_id)) {
                    mDatalist.get(i).setCheck(true);
                } else {
                    mDatalist.get(i).setCheck(false);
                }
                mAdapter.notifyDataSetChanged();
                mediaPlayer.start();
            }
        });
        //监听回调
        mediaPlayer.setOnCompletionListener(mp -> {
            for (int i = 0; i < mDatalist.size(); i++) {
                mDatalist.get(i).setCheck(false);
            }
            mAdapter.notifyDataSetChanged();
            mediaPlayer.reset();
        });
    }

    /*------------语音录制--------------------*/
    @Override
    public void onFinishedRecord(File recordFileSave, int voiceDuration) {
        // If the file is missing, the user is prompted to check permissions and nothing is
        // uploaded.
        if (!recordFileSave.exists()) {
            ToastUtils.showToast("录制语音失败，请检查权限");
            return;
        }
        // The upload runs first; its data is the stored audio reference that createCarpool sends
        // with the new order, as type 3.
        postUploadYLYFile(recordFileSave, new DialogCallback<ResponseBean<String>>(CarpoolActivity.this) {
            @Override
            public void onSuccess(ResponseBean<String> bean) {
                if (bean.code == 100) {
                    createCarpool(3, bean.data, voiceDuration);
                } else {
                    ToastUtils.showToast(bean.msg);
                }
            }
        });
    }

    @Override
    public boolean canRecordVoice(RecordVoiceImage recordVoiceImage) {

        // Recording is always allowed; no check runs before the button starts.
        return true;
    }

    /**
     * Binds one order row: avatars, id, time, addresses, seats still needed, price, status and
     * voice icon. It reads the row's isCheck flag, which the player callbacks set.
     */
    public class OrderListAdapter extends BaseQuickAdapter<CarpoolOrderBean, BaseViewHolder> {

        /**
         * Holds the animation of the last row that started playing, so binding that row as
         * unchecked stops it.
         */
        private AnimationDrawable voicePlayAnimation = new AnimationDrawable();

        public OrderListAdapter() {
            super(uyl.cn.kyduser.R.layout.item_carpool, mDatalist);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarpoolOrderBean item) {
            // Each row holds its own horizontal list of participant images, and a new inner
            // adapter is set on every bind.
            RecyclerView recyclerHead = helper.getView(R.id.recyclerView);
            recyclerHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerHead.setAdapter(new BaseQuickAdapter(uyl.cn.kyduser.R.layout.item_carpool_head, item.getImage()) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                    // A negative right margin of 10 dp makes each avatar overlap the next one.
                    layoutParams.setMargins(0, 0, DensityUtils.dip2px(mContext, 10) * -1, 0);

                    helper.itemView.requestLayout();

                    RequestOptions options = new RequestOptions();
                    options.placeholder(uyl.cn.kyduser.R.drawable.ic_default_head);
                    Glide.with(mContext).load(item).apply(options).into((ImageView) helper.getView(uyl.cn.kyduser.R.id.civHead));
                }
            });

            helper.setText(uyl.cn.kyduser.R.id.tvOrderId, item.getOrder_id());
            helper.setText(uyl.cn.kyduser.R.id.tvTime, item.getCreate_time());
            helper.setText(uyl.cn.kyduser.R.id.place_address, item.getPlace_address());
            helper.setText(uyl.cn.kyduser.R.id.target_address, item.getTarget_address());
            helper.setText(uyl.cn.kyduser.R.id.tvDesc, String.format("还差%d人，快加入吧!", Integer.valueOf(item.getNum())));

            // is_consult 0 shows a fixed price; any other value hides the price block.
            if (item.getIs_consult() == 0) {
                helper.setVisible(uyl.cn.kyduser.R.id.llPrice, true);
                helper.setText(uyl.cn.kyduser.R.id.tvPrice, item.getOrder_price());
            } else {
                helper.setVisible(uyl.cn.kyduser.R.id.llPrice, false);
            }

            // Status 1 or 2 reads as waiting for a driver, in grey; every other value reads as
            // accepted, in green.
            if (item.getStatus() == 1 || item.getStatus() == 2) {
                helper.setText(uyl.cn.kyduser.R.id.tvStatus, "等待司机接单中...");
                helper.setTextColor(uyl.cn.kyduser.R.id.tvStatus, mContext.getResources().getColor(uyl.cn.kyduser.R.color.color_c0c0c0));
            } else {
                helper.setText(uyl.cn.kyduser.R.id.tvStatus, "司机已接单");
                helper.setTextColor(uyl.cn.kyduser.R.id.tvStatus, mContext.getResources().getColor(uyl.cn.kyduser.R.color.color_89b92a));
            }

            helper.addOnClickListener(uyl.cn.kyduser.R.id.tvJoin);
            helper.addOnClickListener(uyl.cn.kyduser.R.id.ivVoice);

            ImageView imageView = helper.getView(uyl.cn.kyduser.R.id.ivVoice);
            // A checked row gets the animation drawable, which is stored in voicePlayAnimation and
            // started. An unchecked row stops that animation only if its view still shows that
            // same drawable, since views are recycled, and then swaps in the still icon.
            if (item.isCheck()) {
                imageView.setImageResource(uyl.cn.kyduser.R.drawable.animation_voice_play);
                voicePlayAnimation = (AnimationDrawable) imageView.getDrawable();
                voicePlayAnimation.start();
            } else {
                if (imageView.getDrawable() == voicePlayAnimation) {
                    voicePlayAnimation.stop();
                }
                imageView.setImageResource(uyl.cn.kyduser.R.drawable.ic_voice_ordernew1);
            }
        }
    }
}
