/*
 * Lets the user send a red packet tied to an order and pay for it with WeChat Pay or Alipay.
 * initView reads the order id, push id and an optional preset amount from the intent. A submit
 * click checks the amount and posts the packet to order/active_red_envelope, which returns a pay
 * id. That pay id goes to order/order_discounts_price with type 1 or 2, and the reply starts the
 * matching payment SDK. The Alipay result comes back on a worker thread and passes through
 * mHandler to the main thread, where success posts a PaySuccessEvent; handleEvent then closes the
 * screen whenever such an event is delivered to it.
 */
package uyl.cn.kyduser.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bririra.pay_module.entity.PaySuccessEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.PayResult;
import uyl.cn.kyduser.bean.SubmitRedPacketBean;
import uyl.cn.kyduser.bean.WXPayBean;
import com.ralrarel.bean.ResponseBean;

@Route(path = "/app/RedPacketSendActivity")
public class RedPacketSendActivity extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches before trying the Alipay launch again.
     */
    private static final int REQ_PERMISSION_PHONE_STATE = 0x112;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.rbWeChat)
    RadioButton rbWeChat;
    @BindView(R.id.rbAlibaba)
    RadioButton rbAlibaba;

    //红包所属订单id
    private String mOrderId="";
    //推送id
    private String mPushId="";
    //红包的初始金额
    private String mPrice="";
    //红包的文案
    private String mTitle="";
    /**
     * Created in initView, so it is null until then; payWX_Order and startWXPay depend on it being
     * set.
     */
    private IWXAPI iwxapi = null;
    /**
     * Holds the last Alipay order string from the server, so a permission grant can start the same
     * payment again.
     */
    private String alipay_info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpacket_send;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is missing, which replaces the empty-string
        // defaults, and those nulls then go to the server in payRedPacket.
        mOrderId = intent.getStringExtra("order_id");
        mPushId = intent.getStringExtra("push_id");
        mPrice = intent.getStringExtra("price");
        setTitle("对话红包");

        TextView right = getRight();
        right.setText("取消发送");
        right.setOnClickListener(v -> {
            finish();
        });
        //金额还未输入
        if(TextUtils.isEmpty(mPrice)){
            // With no preset amount, the user types both the amount and the message.
            etPrice.setEnabled(true);
            etTitle.setEnabled(true);
        }
        //金额已经输入完毕
        else{
            // With a preset amount, both fields are locked. The fixed message is filled in so that
            // the submit check takes it as mTitle.
            etPrice.setText(mPrice);
            etPrice.setEnabled(false);
            etTitle.setText("对话红包，司机可领取");
            etTitle.setEnabled(false);
        }
    }
    @Override
    @OnClick(value={
            R.id.tvSubmit
    })
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvSubmit:
                // Checks run in order: the amount must be non-empty, then it must parse, then it
                // must be above zero. The first failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToastUtils.showToast("请输入红包金额");
                    return;
                }
                try {
                    // Locale.US keeps the decimal separator as a dot whatever the device locale,
                    // and the value is rounded to two places. For example "5" becomes "5.00" and
                    // "3.456" becomes "3.46". Text that is not a number throws here.
                    mPrice = String.format(Locale.US, "%.2f",Float.valueOf(etPrice.getText().toString()));
                }catch (Exception e){
                    ToastUtils.showToast("请输入正确格式的红包金额");
                    return;
                }
                // The text has already parsed as a Float, so this parse succeeds too. "0" passes
                // the format step as "0.00" but is rejected here.
                if (Double.valueOf(etPrice.getText().toString())<=0) {
                    ToastUtils.showToast("请输入红包金额");
                    return;
                }
                if(TextUtils.isEmpty(etTitle.getText().toString())){
                    // An empty message falls back to the hint text shown in the field.
                    mTitle = etTitle.getHint().toString();
                }else{
                    mTitle = etTitle.getText().toString();
                }
                payRedPacket();
                break;
        }
    }


    //==========权限申请结果回调===============//
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant retries the Alipay launch with the stored order string. A denial only shows a
        // toast.
        if (requestCode == REQ_PERMISSION_PHONE_STATE) {
            // 权限被用户同意。
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (TextUtils.isEmpty(alipay_info)) {
                    ToastUtils.showToast("支付信息为空，请重试");
                    return;
                }else{
                    setAliPay(alipay_info);
                }
            } else {
                // Permission Denied
                ToastUtils.showToast("你拒绝了权限申请，可能无法进行支付哟！");
            }
        }
    }

    //支付宝支付结果处理
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, which is the code setAliPay sends.
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                // Status "9000" counts as paid and posts PaySuccessEvent, "6001" is a user cancel,
                // and any other status shows a failure toast.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.e("bangzhu", "支付成功 = " + payResult);
                    //支付成功
                    EventBus.getDefault().post(new PaySuccessEvent());
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showToast("支付取消");
                } else {
                    Log.e("bangzhu", "支付失败 = " + payResult);
                    ToastUtils.showToast("支付失败");
                }
            }
        }
    };


    /**
     * 支付--发红包（微信和支付宝）
     */
    private void payRedPacket() {
        // mPrice has already been normalized to two decimals in onClick, and mTitle is either the
        // typed text or the hint.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id",mOrderId);
        paramsMap.put("title",mTitle);
        paramsMap.put("price",mPrice);
        paramsMap.put("push_id",mPushId);
        postData("order/active_red_envelope",paramsMap,new DialogCallback<ResponseBean<SubmitRedPacketBean>>(RedPacketSendActivity.this) {
            @Override
            public void onSuccess(ResponseBean<SubmitRedPacketBean> responseBean) {
                // In every server reply here, code 100 means success. Any other code shows the
                // server's msg and stops the flow.
                if (responseBean.code==100) {
                    // WeChat is used only when its radio button is checked. In every other case,
                    // including when neither button is checked, payment goes through Alipay.
                    if (rbWeChat.isChecked()) {
                        payWX_Order(responseBean.data.getPay_id());
                    }
                    else{
                        payAli_Order(responseBean.data.getPay_id());
                    }
                }else{
                    ToastUtils.showToast(responseBean.msg);
                }
            }
        });
    }

    private void payWX_Order(String order_id) {
        // The installation check runs before any request, so no payment parameters are fetched
        // when WeChat cannot open them.
        if(!iwxapi.isWXAppInstalled()){
            ToastUtils.showToast("您的手机尚未安装微信");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // Both payment methods use the same endpoint. Type "1" returns a WXPayBean with WeChat's
        // signed fields, while type "2" (in payAli_Order) returns a plain Alipay order string.
        map.put("type", "1");
        postData("order/order_discounts_price", map, new DialogCallback<ResponseBean<WXPayBean>>(RedPacketSendActivity.this) {
            @Override
            public void onSuccess(ResponseBean<WXPayBean> responseBean) {
                if (responseBean.code == 100) {
                    startWXPay(responseBean.data);
                } else {
                    ToastUtils.showToast(responseBean.msg);
                }
            }
        });
    }

    private void startWXPay(WXPayBean data) {
        //微信支付吊起接口
        PayReq req = new PayReq();
        // The signed fields come from the server unchanged, and packageValue is the fixed constant
        // the WeChat SDK expects for app payments. sendReq only hands the request to the WeChat
        // app and returns, so this method gives no payment result.
        req.appId  = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = data.getSign();
        iwxapi.sendReq(req);
    }

    private void payAli_Order(String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("type", "2");
        postData("order/order_discounts_price", map, new DialogCallback<ResponseBean<String>>(RedPacketSendActivity.this) {
            @Override
            public void onSuccess(ResponseBean<String> responseBean) {
                if (responseBean.code == 100) {
                    sucessAlipay(responseBean.data);
                } else {
                    ToastUtils.showToast(responseBean.msg);
                }
            }
        });
    }


    void sucessAlipay(String info) {
        // The order string is stored before the launch so onRequestPermissionsResult can start it
        // again later.
        alipay_info = info;
        setAliPay(alipay_info);
    }

    /**
     * 调起支付宝进行支付
     *
     * @param orderInfo 支付宝订单信息
     */
    public void setAliPay(String orderInfo) {
        Log.e("zzdd", "info = $orderInfo");
        // payV2 blocks until the Alipay screen finishes, so it runs on a new thread. Its result is
        // posted to mHandler so the status check and toasts run on the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(RedPacketSendActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信和支付宝支付成功的回调
     * @param event 支付成功后的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PaySuccessEvent event) {
        // Closing the screen on the event covers any payment that ends in a PaySuccessEvent,
        // including the Alipay success posted by mHandler.
        finish();
    }
}
