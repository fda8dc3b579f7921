/*
 * Shows the user's wallet entries, each labelled by how long it has left. initView sets up the
 * list, then getMyWallet fetches the entries. It keeps those with positive remaining seconds and
 * records each one's absolute deadline on the elapsed-time clock. convert reads those deadlines to
 * run per-row countdown timers during the last day, and a finished timer removes its row. Running
 * timers are kept in mTimers so onDestroy can cancel them.
 */
package uyl.cn.kyduser.activity.wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.ResponseBean;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bririra.act.R;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uyl.cn.kyduser.bean.MyWalletBean;
import uyl.cn.kyduser.utils.DateUtil;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private UserInfoResultBean userInfo;
    List<MyWalletBean> mDataList = new ArrayList<>();
    private WalletListAdapter mAdapter;
    /**
     * Maps each loaded entry to the elapsedRealtime millisecond at which it expires, so a rebound
     * row resumes its countdown rather than restarting from ex_time.
     */
    private final Map<MyWalletBean, Long> mDeadlines = new HashMap<>();
    /**
     * Timers for bound rows; onDestroy cancels whatever is left so none fire after the screen is
     * gone.
     */
    private final List<CountDownTimer> mTimers = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (CountDownTimer timer : mTimers) {
            timer.cancel();
        }
        mTimers.clear();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleWithBack("我的钱包");
        userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WalletListAdapter(mDataList);
        recycler.setAdapter(mAdapter);

        // Only taps on the rule area open the rule page, using that row's rule URL.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == uyl.cn.kyduser.R.id.llRule) {
                ARouter.getInstance().build("/Web/WebActivity")
                        .withString("title", "活动规则")
                        .withString("url", mDataList.get(position).getRule_content_url())
                        .navigation(this);
            }
        });

        View layoutEmpty = getLayoutInflater().inflate(uyl.cn.kyduser.R.layout.layout_empty_message, null, false);
        ((TextView) layoutEmpty.findViewById(uyl.cn.kyduser.R.id.tvEmpty)).setText("暂无可用零钱呢，快去下单试试手气吧~");
        mAdapter.setEmptyView(layoutEmpty);

        getMyWallet();
    }

    private void getMyWallet() {
        postData("user/my_wallet", null, new DialogCallback<ResponseBean<List<MyWalletBean>>>(this) {
            @Override
            public void onSuccess(ResponseBean<List<MyWalletBean>> dataEntity) {
                // Any code other than 100 only shows the server message and leaves the list
                // unchanged.
                if (dataEntity.code == 100) {
                    mDataList.clear();
                    mDeadlines.clear();
                    if (dataEntity.data != null && dataEntity.data.size() > 0) {
                        for (int i = 0; i < dataEntity.data.size(); i++) {
                            // Entries with ex_time of zero or less are dropped. For ex_time 90
                            // loaded at elapsedRealtime 5,000,000, the deadline is 5,000,000 + 90
                            // × 1000 = 5,090,000 ms.
                            if (dataEntity.data.get(i).getEx_time() > 0) {
                                mDataList.add(dataEntity.data.get(i));
                                mDeadlines.put(dataEntity.data.get(i), SystemClock.elapsedRealtime() + dataEntity.data.get(i).getEx_time() * 1000L);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(dataEntity.msg);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return uyl.cn.kyduser.R.layout.activity_wallet_new;
    }

    private class WalletListAdapter extends BaseQuickAdapter<MyWalletBean, BaseViewHolder> {
        public WalletListAdapter(List<MyWalletBean> list) {
            super(uyl.cn.kyduser.R.layout.item_wallet_new, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyWalletBean item) {
            helper.setText(uyl.cn.kyduser.R.id.tvName, item.getName());
            helper.setText(uyl.cn.kyduser.R.id.tvMoney, item.getPrice());
            helper.addOnClickListener(uyl.cn.kyduser.R.id.llRule);

            // A recycled row may still carry the timer of the item it showed before; cancelling it
            // stops that timer from writing into this row.
            CountDownTimer mCountDown = (CountDownTimer) helper.itemView.getTag();
            if (mCountDown != null) {
                mCountDown.cancel();
                mTimers.remove(mCountDown);
            }
			// ex_time is in seconds. Over three days shows the claim and end dates, and over one
			// day shows whole days left (200000 / 86400 = 2). Over zero runs a live countdown, and
			// anything else shows expired.
			if (item.getEx_time() > 86400 * 3) {
                helper.setText(uyl.cn.kyduser.R.id.tvTips, DateUtil.getDateToString(Long.decode(item.getCreate_time()), "MM月dd日") + "领取，"
                        + DateUtil.getDateToString(Long.decode(item.getEnd_time()), "MM月dd日") + "到期");
            } else if (item.getEx_time() > 86400) {
                helper.setText(uyl.cn.kyduser.R.id.tvTips, DateUtil.getDateToString(Long.decode(item.getCreate_time()), "MM月dd日") + "领取，还有" + item.getEx_time() / 86400 + "天过期啦！");
            } else if (item.getEx_time() > 0) {
                Long deadline = mDeadlines.get(item);
                // Using the stored deadline counts time spent off screen: a deadline of 5,090,000
                // at now 5,030,000 leaves 60,000 ms. Without a stored deadline it falls back to
                // ex_time in ms, and the floor of 1 keeps the timer length positive.
                long remaining = deadline != null ? deadline - SystemClock.elapsedRealtime() : item.getEx_time() * 1000L;
                CountDownTimer countDownTimer = new CountDownTimer(Math.max(remaining, 1), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The cast applies before dividing, which fits in an int because this
                        // branch covers at most a day. For example, 3,723,000 ms is 3723 s, shown
                        // as 01:02:03.
                        int totalSeconds = (int) millisUntilFinished / 1000;

                        int hours = totalSeconds / 3600;
                        int minutes = totalSeconds % 3600 / 60;
                        int seconds = totalSeconds % 60;

                        String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        helper.setText(uyl.cn.kyduser.R.id.tvTips, DateUtil.getDateToString(Long.decode(item.getCreate_time()), "MM月dd日") + "领取，还有(" + time + ")过期啦！");
                    }

                    @Override
                    public void onFinish() {
                        // Removes the item by its index so only that row animates out; the index
                        // check skips the notification when the item is already gone.
                        mTimers.remove(this);
                        int index = mAdapter.mData.indexOf(item);
                        mAdapter.mData.remove(item);
                        if (index >= 0) {
                            mAdapter.notifyItemRemoved(index);
                        }
                    }
                }.start();
                // The tag lets the next bind of this view find and cancel this timer.
                helper.itemView.setTag(countDownTimer);
                mTimers.add(countDownTimer);
            } else {
                helper.setText(uyl.cn.kyduser.R.id.tvTips, DateUtil.getDateToString(Long.decode(item.getCreate_time()), "MM月dd日") + "领取，已过期啦！");
            }
        }

    }

}
