/*
 * Shows one red packet's details. The packet comes either as a serialized Intent extra or, when
 * that extra is absent, is fetched from order/red_details by the pay_id extra. initView() renders
 * the sender's avatar, description and title, then branches on getReceive(): 1 shows the
 * waiting-for-driver text, any other value shows the driver's avatar, name, receive time and
 * amount.
 */
package uyl.cn.kyduser.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.ralrarel.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.rxjava.rxlife.RxLife;
import com.bririra.network.observer.BaseObserver;

import rxhttp.wrapper.param.RxHttp;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.RedPacketDetailsBean;
import uyl.cn.kyduser.utils.DateUtil;

/**
 * ARouter route path under which this screen is opened.
 */
@Route(path = "/app/RedPacketDetialActivity")
public class RedPacketDetialActivity extends BaseActivity {

    @BindView(R.id.qivHead)
    QMUIRadiusImageView qivHead;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llDriver)
    LinearLayout llDriver;
    @BindView(R.id.qivDriver)
    QMUIRadiusImageView qivDriver;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    private RedPacketDetailsBean mRedPacket;
    private String pay_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so they are already set if the base class's
        // creation calls initView().
        mRedPacket = (RedPacketDetailsBean) getIntent().getSerializableExtra("red_packet");
        pay_id = getIntent().getStringExtra("pay_id");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        findViewById(R.id.left_bar).setOnClickListener(view -> finish());
        // The status bar is coloured here through ImmersionBar, which is why setStatusBar() is
        // left empty.
        ImmersionBar.with(this)
                .statusBarColor("#FF5A5A")
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
    }
    @Override
    public void setStatusBar() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpacket_detial;
    }

    /**
     * 按支付id获取红包详情
     */
    public void getActiveRedPacket(String pay_id) {
        // The response is parsed as RedPacketDetailsBean; RxLife.asOnMain delivers it on the main
        // thread and ties the request to this activity's lifecycle.
        RxHttp.postForm("order/red_details")
                .add("pay_id",pay_id)
                .asResponse(RedPacketDetailsBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new BaseObserver<RedPacketDetailsBean>() {
                    @Override
                    public void onNext(RedPacketDetailsBean redPacketDetailsBean) {
                        mRedPacket = redPacketDetailsBean;
                        // mRedPacket is now non-null, so this second initView() call renders
                        // instead of fetching again.
                        initView();
                    }
                });
    }



    @Override
    public void initView() {
        // When no packet was passed, the screen fetches one by pay_id and stays empty until the
        // response arrives.
        if (mRedPacket==null){
            getActiveRedPacket(pay_id);
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_default_head);
        Glide.with(this).load(mRedPacket.getUser_headimg()).apply(options).into(qivHead);
        tvDesc.setText(String.format("来自尾号%s的对话红包",mRedPacket.getPhone()));
        tvTitle.setText(mRedPacket.getTitle());
        // Receive value 1 is the not-yet-received case, so the driver row is hidden and the time
        // is cleared.
        if (mRedPacket.getReceive()==1){
            llDriver.setVisibility(View.GONE);
            tvTips.setText(String.format("对话红包的金额%s元，等待司机领取",mRedPacket.getPrice()));
            tvTime.setText("");
        }else {
            llDriver.setVisibility(View.VISIBLE);
            tvTips.setText("司机已领取红包");
            // getReceive_time is turned into text such as "2020/01/02 13:04:05" by DateUtil with
            // the given pattern.
            tvTime.setText(DateUtil.getDateToString(mRedPacket.getReceive_time(),"yyyy/MM/dd HH:mm:ss"));
            Glide.with(this).load(mRedPacket.getDriver_headimg()).apply(new RequestOptions().placeholder(R.drawable.ic_default_head)).into(qivDriver);
            tvDriver.setText(mRedPacket.getDriver_name());
            tvMoney.setText(mRedPacket.getPrice() + "元");
        }
    }

}
