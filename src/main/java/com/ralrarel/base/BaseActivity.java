/*
 * Base class for the app's screens. onCreate locks portrait and reads screen metrics. It then
 * wraps the subclass layout from getLayoutId inside a shared frame, styles the status bar,
 * registers with EventBus, and only then calls the two initView hooks. Subclasses also get helpers
 * for the title bar, image loading, the keyboard, permission prompts and form-POST requests;
 * request results reach a Callback on the main thread, and the requests end when the activity is
 * destroyed. Two EventBus subscribers show a top snackbar while the chat connection is down and
 * close screens on a stack-clearing event. onDestroy releases disposables, the EventBus
 * registration and the view bindings.
 */
package com.ralrarel.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidadvance.topsnackbar.TSnackbar;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.EMClient;
import com.ralrarel.R;
import com.ralrarel.callbck.BitmapCallback;
import com.ralrarel.callbck.Callback;
import com.ralrarel.event.ClearActivtyStackEvent;
import com.ralrarel.utils.IAlertBaseDialog;
import com.ralrarel.utils.StatusBarUtil2;
import com.ralrarel.view.LoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rxjava.rxlife.RxLife;
import com.bririra.network.exception.ApiException;
import com.bririra.network.observer.SilentObserver;
import com.bririra.ylmm.push.bean.HYConnectChangeEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rxhttp.wrapper.param.RxHttp;

public abstract class BaseActivity extends QMUIActivity implements View.OnClickListener {
    protected FrameLayout rootContent;
    /**
     * Created on the first addDisposable call, so it stays null until something is added.
     * onDestroy clears it through clearDisposable.
     */
    public CompositeDisposable mCompositeDisposable;
    public LoadingDialog loadingDialog;
    /**
     * 50dp converted to pixels, e.g. a density of 3.0 gives 150.
     */
    protected int mAvatarSize;
    protected float mDensity;
    protected int mDensityDpi;
    protected int mHeight;
    /**
     * Scale relative to a 720x1280 reference, taking the smaller axis so content fits both ways:
     * 1080x2340 gives min(1.5, 1.828) = 1.5.
     */
    protected float mRatio;
    protected int mWidth;
    /**
     * Read by setStatusBar during onCreate, so a subclass must set it in a field initializer for
     * it to take effect. True selects light mode, which gives dark status bar icons.
     */
    public boolean blackTopbarFont = true;
    private IAlertBaseDialog iAlertBaseDialog = null;
    private View mView;
    /**
     * Comes from binding the inflated subclass layout and is released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The base frame must contain R.id.content, because setBaseContentView looks it up to host
        // the subclass layout.
        setContentView(R.layout.lb_activity_base_content);
        // Fills ARouter @Autowired fields from the launching intent before initView can read them.
        ARouter.getInstance().inject(this);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.mDensity = displayMetrics.density;
        this.mDensityDpi = displayMetrics.densityDpi;
        this.mWidth = displayMetrics.widthPixels;
        this.mHeight = displayMetrics.heightPixels;
        this.mRatio = Math.min((mWidth / 720f), (mHeight / 1280f));
        this.mAvatarSize = (int) (50.0f * this.mDensity);
        // Must follow setContentView, since the content container only exists once the base frame
        // is set.
        setBaseContentView(getLayoutId());
        // Binding the activity after inflation lets annotated views come from both the base frame
        // and the subclass layout.
        ButterKnife.bind(this);
        setStatusBar();
        // Runs after setStatusBar, so a subclass that returns true has its translucent status bar
        // applied last.
        if (translucentFull()) {
            QMUIStatusBarHelper.translucent(this);
        }
        setImmersionBar();
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both hooks run only after views are bound and events registered; the Bundle variant runs
        // first, so either can be overridden.
        initView(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Portrait is set again on each resume in case something changed the requested orientation
        // while the screen was away.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Holds the most recently created top snackbar, so a later reconnect event can dismiss it.
     */
    TSnackbar snackbar;

    /**
     * Whether the chat client is connected is read live from EMClient; the event only supplies the
     * message text. With the default thread mode this runs on the posting thread, so the event
     * must be posted from the main thread for the view work below.
     */
    @Subscribe
    public void onConnectChange(HYConnectChangeEvent event) {
        if (EMClient.getInstance().isConnected()) {
            SnackbarUtils.dismiss();
            if (snackbar != null) {
                snackbar.dismiss();
            }
        } else {
            snackbar = TSnackbar.make(getWindow().getDecorView(), event.getMessage(), TSnackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.WHITE);
            View snackbarView = snackbar.getView();
            // The casts expect the snackbar view to carry FrameLayout params and its text to carry
            // LinearLayout params. The bar is forced to 130dp tall.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(130);
            snackbarView.setBackgroundColor(getResources().getColor(R.color.green));
            TextView textView = snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params1.gravity = Gravity.CENTER_VERTICAL;
            params1.topMargin = 15;
            // The action button sits at the bottom while the text is centred vertically with a
            // 15px top margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) snackbarView.findViewById(R.id.snackbar_action).getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            // The action only dismisses; the bar is indefinite, so it stays until tapped or until
            // a connected event arrives.
            snackbar.setAction("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
        }
    }

    /**
     * Returns true except on the two device models that QMUIDeviceHelper recognises here.
     */
    public static boolean supportTransclentStatusBar6() {
        return !(QMUIDeviceHelper.isZUKZ1() || QMUIDeviceHelper.isZTKC2016());
    }


    /**
     * 子类必须复写该方法
     */
    protected abstract int getLayoutId();


    /**
     * The layout is inflated with no parent, so its root layout params are dropped and set again
     * explicitly to fill the container. Each call adds another child to the container and replaces
     * the stored unbinder.
     */
    public void setBaseContentView(int id) {
        FrameLayout content = findViewById(R.id.content);
        mView = LayoutInflater.from(this).inflate(id, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(params);

        content.addView(mView);
        unbinder = ButterKnife.bind(mView);
    }

    /**
     * True for a screen whose layout draws under a see-through status bar.
     */
    protected boolean translucentFull() {
        return false;
    }

    /**
     * 支持重写
     */
    protected void initView(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    /**
     * Does nothing when the layout has no center_text view. The string concatenation turns a null
     * title into the text "null".
     */
    protected void setTitle(String title) {
        if (findViewById(R.id.center_text) != null) {
            TextView tv = (TextView) findViewById(R.id.center_text);
            tv.setVisibility(View.VISIBLE);
            tv.setText("" + title);
        }
    }

    /**
     * Reveals the right-hand text view and returns it, or returns null when the layout lacks it,
     * so callers must check for null.
     */
    protected TextView getRight() {
        if (findViewById(R.id.right_text) != null) {
            TextView tv = (TextView) findViewById(R.id.right_text);
            tv.setVisibility(View.VISIBLE);
            return tv;
        }
        return null;
    }

    protected ImageView getRightIMG() {
        if (findViewById(R.id.right_img) != null) {
            ImageView iv = (ImageView) findViewById(R.id.right_img);
            iv.setVisibility(View.VISIBLE);
            return iv;
        }
        return null;
    }

    /**
     * The back arrow is shown, and clicks are taken on the wider left_bar container; this expects
     * left_bar to exist whenever left_img does.
     */
    protected void setTitleWithBack(String title) {
        setTitle(title);
        if (findViewById(R.id.left_img) != null) {
            findViewById(R.id.left_img).setVisibility(View.VISIBLE);
            findViewById(R.id.left_bar).setOnClickListener((view) -> {
                        onClickBackToFinish();
                    }
            );
        }
    }

    /**
     * Same back wiring as setTitleWithBack but leaves the title alone.
     */
    protected void setIvBack() {
        if (findViewById(R.id.left_img) != null) {
            findViewById(R.id.left_img).setVisibility(View.VISIBLE);
            findViewById(R.id.left_bar).setOnClickListener((view) -> {
                        onClickBackToFinish();
                    }
            );
        }
    }

    /**
     * Hook for the back control; by default it finishes the screen, and subclasses can override it
     * to intercept.
     */
    protected void onClickBackToFinish() {
        finish();
    }

    //====================单个控件点击========================
    @Override
    public void onClick(View v) {

    }

    /**
     * Loading through the application context ties the Glide request to the app's lifecycle rather
     * than this activity's. A grey placeholder shows until the image arrives.
     */
    public void displayImage(String url, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_gray_rubbish);
        Glide.with(getApplicationContext()).load(url).apply(options).into(iv);
    }

    public void displayImage(File url, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_gray_rubbish);
        Glide.with(getApplicationContext()).load(url).apply(options).into(iv);
    }

    public void displayImage(Integer id, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_gray_rubbish);
        Glide.with(getApplicationContext()).load(id).apply(options).into(iv);
    }

    /**
     * Same as the other overloads but with a caller-chosen placeholder resource.
     */
    public void displayImage(String url, int icon_def, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options.placeholder(icon_def);
        Glide.with(getApplicationContext()).load(url).apply(options).into(iv);
    }

    /**
     * A null array and ids missing from the layout are skipped. Every found view sends clicks to
     * this activity's onClick, which subclasses override.
     */
    public void addOnClickListeners(int... viewIds) {
        if (viewIds != null) {
            for (int viewId : viewIds) {
                if (findViewById(viewId) != null) {
                    findViewById(viewId).setOnClickListener(this);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending work is cleared and events unregistered before bindings are released, so no late
        // callback reaches unbound views.
        clearDisposable();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();

    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public void openSoftKeyboard(EditText mEditText) {
        // The field is made focusable and focused first because showSoftInput acts on the focused
        // view. A null field is ignored.
        if (mEditText != null) {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, 0);
        }
    }

    /**
     * Empty hook called in onCreate after the status bar and translucency are set up.
     */
    public void setImmersionBar() {

    }

    /**
     * 隐藏软键盘的方法
     */
    public void hideSoftInput() {
        // Hides the keyboard only when the input method is active and some view has focus with a
        // window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                TextView tv = new TextView(this);
                tv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            case MotionEvent.ACTION_UP:
                                break;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * blackTopbarFont chooses between light mode (dark icons) and dark mode. The navigation bar
     * colour is set only on API 21+, where that call exists, and the status bar is painted white
     * last.
     */
    public void setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (blackTopbarFont) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            //虚拟键盘背景
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        }
        StatusBarUtil2.setStatusBarColor(this, R.color.white);
    }

    /**
     * Creates the composite on first use. Because onDestroy uses clear rather than dispose, the
     * composite can still accept additions afterwards.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * The params are copied into a fresh map, so null sends an empty form. onStart fires on
     * subscribe and the raw String response goes to convertResponse and then onSuccess. An
     * exception from either, including one thrown inside onSuccess, becomes onError with its
     * message, as does an ApiException. onFinish runs after success, error or cancellation. RxLife
     * delivers on the main thread and ends the request when the activity is destroyed.
     */
    public <T> void postData(String url, HashMap<String, String> params, Callback<T> callback) {
        HashMap<String, String> allParams = new HashMap<>();
        if (params != null) {
            allParams.putAll(params);
        }
        RxHttp.postForm(url)
                .addAll(allParams)
                .asClass(String.class)
                .doOnSubscribe(disposable -> callback.onStart())//请求开始，一般在主线程执行，如此操作可实现弹出加载dialog
                .doFinally(() -> callback.onFinish())//请求完成，一般在主线程执行，如此操作可实现关闭加载dialog
                .as(RxLife.asOnMain(this))//发送事件与接收事件都在主线程中执行，并绑定请求周期，在activity页面销毁时关闭请求
                .subscribe(new SilentObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        try {
                            T result = callback.convertResponse(data);
                            callback.onSuccess(result);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            callback.onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * Sends every file under the single multipart field "file[]" to a relative path, and follows
     * the same callback flow as postData.
     */
    public <T> void postDataWithFile(List<File> fileList, Callback<T> callback) {
        RxHttp.postForm("user/uploadFiles")
                .addFiles("file[]", fileList)
                .asClass(String.class)
                .doOnSubscribe(disposable -> callback.onStart())//请求开始，一般在主线程执行，如此操作可实现弹出加载dialog
                .doFinally(() -> callback.onFinish())//请求完成，一般在主线程执行，如此操作可实现关闭加载dialog
                .as(RxLife.asOnMain(this))//发送事件与接收事件都在主线程中执行，并绑定请求周期，在activity页面销毁时关闭请求
                .subscribe(new SilentObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        try {
                            T result = callback.convertResponse(data);
                            callback.onSuccess(result);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            callback.onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e.getMessage());
                    }
                });
    }

    /**
     * Uploads one file under the field "file", using the file's own name as the part filename.
     */
    public <T> void postUploadYLYFile(File file, Callback<T> callback) {
        RxHttp.postForm("user/uploadFile")
                .addFile("file", file, file.getName()) // ===>上传文件
                .asClass(String.class)
                .doOnSubscribe(disposable -> callback.onStart())//请求开始，一般在主线程执行，如此操作可实现弹出加载dialog
                .doFinally(() -> callback.onFinish())//请求完成，一般在主线程执行，如此操作可实现关闭加载dialog
                .as(RxLife.asOnMain(this))//发送事件与接收事件都在主线程中执行，并绑定请求周期，在activity页面销毁时关闭请求
                .subscribe(new SilentObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        try {
                            T result = callback.convertResponse(data);
                            callback.onSuccess(result);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            callback.onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * Adds the file first and then every entry of the raw map as form fields; the callback flow
     * matches postData.
     */
    public <T> void postUploadYLYNewFile(File file, HashMap map, Callback<T> callback) {
        RxHttp.postForm("site/new_push_and_insert")
                .addFile("file", file, file.getName()) // ===>上传文件
                .addAll(map)
                .asClass(String.class)
                .doOnSubscribe(disposable -> callback.onStart())//请求开始，一般在主线程执行，如此操作可实现弹出加载dialog
                .doFinally(() -> callback.onFinish())//请求完成，一般在主线程执行，如此操作可实现关闭加载dialog
                .as(RxLife.asOnMain(this))//发送事件与接收事件都在主线程中执行，并绑定请求周期，在activity页面销毁时关闭请求
                .subscribe(new SilentObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        try {
                            T result = callback.convertResponse(data);
                            callback.onSuccess(result);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            callback.onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e.getMessage());
                    }
                });
    }

    /**
     * 获取静态地图
     */
    public void getMapImage(String location, BitmapCallback callback) {
        RxHttp.get("https://restapi.amap.com/v3/staticmap")
                .add("location", location)
                .add("zoom", 14)
                .add("size", "300*200")  //图片大小
                .add("markers", "mid,,A:" + location) //标记位置
                .add("key", "YOUR_AMAP_KEY")
                .asBitmap()
                .as(RxLife.asOnMain(this))
                .subscribe(callback::onSuccess, throwable -> callback.onError(throwable.getMessage()));
    }

    /**
     * Every live base screen whose class name differs from event.className finishes, so posting
     * one class name leaves only screens of that class.
     */
    @Subscribe
    public void onEventMainThread(ClearActivtyStackEvent event) {
        if (!getClass().getName().equals(event.className)) {
            finish();
        }
    }

    /**
     * Sets the swipe-back start offset to 100dp, using the application's static context, which is
     * set once BaseApplication.onCreate has run.
     */
    @Override
    protected int backViewInitOffset() {
        return QMUIDisplayHelper.dp2px(BaseApplication.getContext(), 100);
    }

    /**
     * 获取定位，语音权限
     *
     * @param context
     * @return
     */
    public boolean requestVoicePermissions(Context context) {
        // If all five permissions are already granted, the method returns false and shows nothing.
        // Otherwise it shows an explanation dialog and returns true at once, before the user
        // answers. A grant needs no follow-up, while a denial opens a notice through
        // requestPerFailed. The context argument is used only to build the dialog.
        List<String> notAllowedList = XXPermissions.getDenied(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
                , Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.RECORD_AUDIO);
        if (notAllowedList.size() == 0) return false;
        new XPopup.Builder(context)
                .asConfirm("提示信息", getResources().getString(R.string.app_name) + "需要定位语音和文件存储权限，才可以使用语音叫单功能", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        XXPermissions.with(BaseActivity.this)
                                .permission(notAllowedList)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        OnPermissionCallback.super.onDenied(permissions, never);
                                        requestPerFailed(getResources().getString(R.string.app_name) + "需要语音和文件存储权限，请到设置开启权限允许");
                                    }
                                });
                    }
                })
                .show();

        return true;
    }


    /**
     * Builds a new single-button notice on each call and keeps only the latest in the field.
     */
    public void requestPerFailed(String message) {
        iAlertBaseDialog = new IAlertBaseDialog(this, IAlertBaseDialog.LayoutStyle.THEME_WHITE_TITLE_SINGLEBUTTON, Gravity.CENTER);
        iAlertBaseDialog.setMessage(message);
        iAlertBaseDialog.setPositiveMsg("确定");
        iAlertBaseDialog.show();
    }

    /**
     * 隐藏ProgressDialog
     */
    public void hideProgressDialog() {
        if (LoadingDialog.getInstance(this) != null) {
            LoadingDialog.getInstance(this);
            LoadingDialog.dismisDialog();
        }
    }
}
