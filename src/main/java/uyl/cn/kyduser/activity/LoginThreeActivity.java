/*
 * Binds a phone number to a third-party account, using the id, class, name and headimg extras from
 * the launching Intent. The user asks for an SMS code; a 60-second countdown runs only after the
 * server reports success. Pressing the login button posts the bind request: class "5" goes to
 * login/aliLogin, any other class goes to login/ThirdLand. When that request succeeds, the token
 * is stored and user info is fetched and stored. Only then is MainActivity opened on a fresh task
 * and the app's chat client started.
 */
package uyl.cn.kyduser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.ResponseBean;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.callbck.StringCallbackDialog;
import com.ralrarel.utils.GsonUtils;
import com.ralrarel.utils.StatusBarUtil2;
import com.ralrarel.utils.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import uyl.cn.kyduser.App;
import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.BaseBean;
import uyl.cn.kyduser.bean.LoginData;
import uyl.cn.kyduser.utils.NetworkManager;
import uyl.cn.kyduser.view.PhoneEditText;

public class LoginThreeActivity extends BaseActivity {

    public static final int RESULT_THREEACTIVITY = 102;

    @BindView(R.id.etLoginPhone)
    PhoneEditText etPhone;
    @BindView(R.id.ivLoginPhoneClear)
    ImageView ivPhoneClear;

    @BindView(R.id.etLoginVerify)
    EditText etVerify;
    @BindView(R.id.tvLoginVerify)
    TextView tvVerify;

    @BindView(R.id.rl_others)
    LinearLayout rlOthers;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Created by initWatcher(), which is why initView() calls initWatcher() before registering it
     * on etPhone.
     */
    private TextWatcher phone_watcher;
    /**
     * Both are read again from the input fields at the start of every onClick, so getSMS() and the
     * login calls always see the current text.
     */
    private String phone, code;

    /**
     * Intent extras that are passed unchanged into the bind request; loginClass also decides which
     * endpoint is used.
     */
    private String id;
    private String loginClass;
    private String name;
    private String headimg;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The row of other login options is hidden because this screen reuses the normal login
        // layout.
        rlOthers.setVisibility(View.GONE);
        setTitleWithBack("第三方账号绑定");
        id = getIntent().getStringExtra("id");
        loginClass = getIntent().getStringExtra("class");
        name = getIntent().getStringExtra("name");
        headimg = getIntent().getStringExtra("headimg");

        initWatcher();
        etPhone.addTextChangedListener(phone_watcher);
        etPhone.setHint("请输入手机号");

        // RxBinding's textChanges emits each field's current text on subscribe, so combineLatest
        // sets the button state at once: it stays disabled until both fields are non-empty.
        Observable.combineLatest(RxTextView.textChanges(etPhone), RxTextView.textChanges(etVerify),
                (phonr, name) -> ObjectUtils.isNotEmpty(phonr) && ObjectUtils.isNotEmpty(name))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        btnLogin.setEnabled(aBoolean);
                    }
                });
    }

    @OnClick({R.id.btnLogin, R.id.tvLoginVerify, R.id.ivLoginPhoneClear})
    @Override
    public void onClick(View v) {
        // Every space is removed, so input shown as "123 4567 8901" counts as 11 characters and
        // passes the length check.
        phone = etPhone.getText().toString().trim().replace(" ", "");
        code = etVerify.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ivLoginPhoneClear:
                etPhone.setText("");
                etVerify.setText("");
                break;
            case R.id.tvLoginVerify:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // Only the length is checked; any 11-character string is accepted as a phone
                // number.
                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                getSMS();
                break;
            case R.id.btnLogin:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // Class "5" is the only value sent to login/aliLogin; every other value, null
                // included, takes login/ThirdLand.
                if ("5".equals(loginClass)) {
                    postLogigThirdLand2(phone,code,id,loginClass,name,headimg);
                }
                else {
                    postLogigThirdLand(phone,code,id,loginClass,name,headimg);
                }
                break;
        }
    }

    private void initWatcher() {
        phone_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the layout does not
                // shift while typing.
                if (s.toString().length() > 0) {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneClear.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    /**
     * Sets dark status-bar icons, a white navigation bar on API 21 and above, and finally the
     * primary status-bar colour.
     */
    @Override
    public void setStatusBar() {
        super.setStatusBar();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        }
        StatusBarUtil2.setStatusBarColor(this, R.color.colorPrimary);
    }

    /**
     * 获取验证码
     */
    private void getSMS() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        postData("login/index", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // Code 100 is the success value; the countdown starts only then, but the server
                // message is shown in every case.
                if (responseBean.code == 100) {
                    time();
                }
                ToastUtils.showToast(responseBean.msg);
            }
        });
    }

    //验证码倒计时开始
    CountdownThread countdownThread;

    /**
     * isRun stops a second timer from starting while one is running; onFinish clears it so a new
     * request can restart the countdown.
     */
    public void time() {
        if (!isRun) {
            // 60 000 ms in total with 1 000 ms ticks, so the label counts down from about 59s.
            countdownThread = new CountdownThread(60 * 1000, 1000);
            countdownThread.start();
            isRun = true;
        }
    }

    boolean isRun = false;

    class CountdownThread extends CountDownTimer {
        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程
        @Override
        public void onTick(long l) {
            // l is the remaining time in milliseconds, so 42 300 becomes "42s" through integer
            // division.
            tvVerify.setText(l / 1000 + "s");
            tvVerify.setBackgroundResource(R.drawable.shape_panel_radius5dp_colorc0c0c0);
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            tvVerify.setText("重新获取验证码");
            tvVerify.setBackgroundResource(R.drawable.shape_panel_radius5dp_color89b929);
            // Clearing the flag here is what lets time() start a new countdown.
            isRun = false;
        }
    }

    /**
     * 登录
     */
    public void postLogigThirdLand(String phone, String loginCode,String id,String loginClass,String name,String headimg) {

        // type is always "2"; every other value comes from the caller.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", loginCode);
        map.put("id", id);
        map.put("type", "2");
        map.put("class", loginClass);
        map.put("name", name);
        map.put("headimg", headimg);

        postData("login/ThirdLand", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(String s) {
                BaseBean baseBean = GsonUtils.gsonIntance().gsonToBean(s, BaseBean.class);
                if (baseBean.getCode() == 100) {
                    // The body is parsed twice: once as BaseBean to read the code, then as
                    // LoginData to get the token, which UserUtils stores before getUserInfo()
                    // needs an authenticated request.
                    LoginData bean = GsonUtils.gsonIntance().gsonToBean(s, LoginData.class);
                    UserUtils.login(bean.getData().getToken());
                    NetworkManager.postLog(phone, true);
                    getUserInfo();

                }
                ToastUtils.showToast(baseBean.getMsg());
            }
        });
    }

    /**
     *支付宝快捷登录
     */
    public void postLogigThirdLand2(String phone, String loginCode,String id,String loginClass,String name,String headimg) {

        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", loginCode);
        map.put("id", id);
        // This endpoint gets the same id twice, as both id and ali_id.
        map.put("ali_id", id);
        map.put("type", "2");
        map.put("class", loginClass);
        map.put("name", name);
        map.put("headimg", headimg);

        postData("login/aliLogin", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(String s) {
                BaseBean baseBean = GsonUtils.gsonIntance().gsonToBean(s, BaseBean.class);
                if (baseBean.getCode() == 100) {
                    LoginData bean = GsonUtils.gsonIntance().gsonToBean(s, LoginData.class);
                    UserUtils.login(bean.getData().getToken());
                    NetworkManager.postLog(phone, true);
                    getUserInfo();

                }
                ToastUtils.showToast(baseBean.getMsg());
            }
        });
    }

    private void getUserInfo() {
        // Sent with no parameters; getUserInfo() is called only after UserUtils.login has stored
        // the token.
        this.postData("user/userInfo", null, new DialogCallback<ResponseBean<UserInfoResultBean>>(this) {
            @Override
            public void onSuccess(ResponseBean<UserInfoResultBean> responseBean) {
                if (responseBean.code == 100) {
                    UserUtils.setUserInfo(responseBean.data);
                    // The next screen opens only after the user info has been saved, so
                    // MainActivity can read it.
                    loginEMClient();
                } else {
                    ToastUtils.showToast(responseBean.msg);
                }

            }
        });
    }

    /**
     * Hides the keyboard and starts MainActivity with NEW_TASK|CLEAR_TASK, which removes this
     * screen and any earlier login screens from the back stack. It then starts the chat client,
     * showing a toast only when that fails.
     */
    public void loginEMClient() {
        KeyboardUtils.hideSoftInput(this);

        Intent intent = new Intent(LoginThreeActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        App.getInstance().startEMClient((b) -> {
            if (!b) {
                com.blankj.utilcode.util.ToastUtils.showShort("环信登录失败");
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled so that onTick/onFinish do not touch tvVerify after the activity
        // is gone.
        if (countdownThread != null) {
            countdownThread.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
