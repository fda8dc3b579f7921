/*
 * Shows a full-screen launch page that, on first run, makes the user accept a service agreement
 * and privacy notice before anything else starts, then counts down to the main screen. showService
 * either shows the consent dialog or goes straight on, and both routes record AMap privacy consent
 * before viewInit starts analytics, location, the ad request and, for logged-in users, a profile
 * refresh. time runs a countdown on the skip button. Both the countdown's completion and a tap on
 * that button call changeActivity, which disposes mCompositeDisposable and opens MainActivity.
 */
package uyl.cn.kyduser.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bradaria.hjcdriver.bean.ADResultBean
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.JsonCallbackNoBindContext
import com.ralrarel.utils.AppUtils
import com.ralrarel.utils.DensityUtils
import com.ralrarel.utils.SpUtils
import com.mob.MobSDK
import com.rxjava.rxlife.lifeOnMain
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.network.exception.ApiException
import com.bririra.network.observer.SilentObserver
import com.bririra.umeng.UmHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.utils.LocationHelp
import uyl.cn.kyduser.utils.SpannableDialog
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // When the activity is not the task root and was started by a launcher MAIN intent, the
        // app already has a running task, so finishing here returns the user to it instead of
        // showing the splash again; super.onCreate is still called because Android requires it
        // before returning.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    super.onCreate(savedInstanceState)
                    return
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun translucentFull(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If onCreate already called finish in the relaunch case, nothing else is set up here, so
        // the dialog and timers never start on a closing activity.
        if (isFinishing) return
        showService(savedInstanceState)
        val layoutParams = findViewById<TextView>(R.id.tv_skip).layoutParams as FrameLayout.LayoutParams
        // The layout is full-screen and translucent, so the skip button is pushed 20dp below the
        // status bar; without the status bar height it would sit underneath it.
        layoutParams.topMargin = DensityUtils.dip2px(this, 20f)+BarUtils.getStatusBarHeight()
    }

    private fun showService(savedInstanceState: Bundle?) {
        // Only the presence of the "showService" key is checked, not its value, and the dialog
        // appears only when the key is absent.
        val isFirst = SpUtils.getInstance().contains("showService")
        if (!isFirst) {
            val app_name = AppUtils.getAppName(this)
            val userService ="《用户服务协议》"
            val privacyPolicy ="《隐私声明》"
            val tags = listOf(userService,privacyPolicy)
            // The app name fills the first two %s and the two bracketed titles fill the rest; the
            // titles are passed again as tags so they become clickable, and the click listener
            // opens table=3 for the service title and table=4 for any other tag.
            val content = String.format(
                "感谢您下载%s！\n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的产品前，请您务必审慎阅读、充分理解%s%s、%s各条款，我们会按照上述政策收集、存储、保护和使用您的个人信息。\n基于您的明示授权，我们会在必要范围内获取您的地理位置(为您提供个性化服务体验)、设备信息(以保障账户安全)、 相机(为了使用拍照功能)等权限或信息，您有权拒绝授权。更多详情敬请参阅上述条款。\n如您同意，请点击“同意”开始接受我们的服务。",
                app_name,
                app_name,
                userService,
                privacyPolicy)


            SpannableDialog(this).setTitle("服务协议和隐私政策").setMessage(content,tags)
                .setPositive("同意")
                .setNegative("暂不使用").setMessageClickListener { tag ->
                    if (TextUtils.equals(tag, userService)) {
                        ARouter.getInstance()
                            .build("/Web/WebActivity")
                            .withString("title", "服务协议")
                            .withString(
                                "url",
                                "https://usersapi.example/user/login/about?table=3"
                            )
                            .navigation(this)
                    } else {
                        ARouter.getInstance()
                            .build("/Web/WebActivity")
                            .withString("title", "隐私政策")
                            .withString(
                                "url",
                                "https://usersapi.example/user/login/about?table=4"
                            )
                            .navigation(this)
                    }
                }.setPositiveOnClickListener { dialog, which ->
                    //记录 不再提示
                    SpUtils.getInstance().put("showService", "1")
                    // Accepting stores the key so the dialog is skipped on later launches, reports
                    // the grant to MobSDK, and sets AMap consent before viewInit can start
                    // location; refusing kills the process.
                    MobSDK.submitPolicyGrantResult(true, null)
                    AMapLocationClient.updatePrivacyShow(this, true, true);
                    AMapLocationClient.updatePrivacyAgree(this, true);
                    viewInit(savedInstanceState)
                }.setNegativeOnClickListener { dialog, which ->
                    android.os.Process.killProcess(android.os.Process.myPid())
                }.show()
        } else {
            // Without the dialog, AMap consent is still set again on every launch before location
            // is used.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            viewInit(savedInstanceState)
        }
    }

    private fun viewInit(savedInstanceState: Bundle?) {
        UmHelper.initUmeng(this)
        // Logged-out users get an ad request with an empty aid, location starts without being
        // awaited, and the countdown begins at once. Logged-in users trigger a profile refresh and
        // get ads only when a stored aid exists, and the countdown waits for the location callback
        // when location is enabled.
        if (!UserUtils.isLogin()) {
            getAds("")
            if (LocationHelp.getInstance().isLocationEnabled(this)) {
                LocationHelp.getInstance().startLocation(this, false) {

                }
            }
            time(5)
        } else {
            val userInfo = UserUtils.getUserInfo(UserInfoResultBean::class.java)
            getUserInfoData()
            // aid comes from the cached user info, not from getUserInfoData's response, which
            // arrives asynchronously.
            val aid = userInfo?.aid?.toString()
            if (!aid.isNullOrEmpty()) {
                getAds(aid)
            }
            if (LocationHelp.getInstance().isLocationEnabled(this)) {
                LocationHelp.getInstance().startLocation(this, false) {
                    time(5)
                }
            } else {
                time(5)
            }
        }
    }

    private fun changeActivity() {
        // Both a skip tap and the end of the countdown can reach this method. Disabling the button
        // blocks repeat taps, and disposing mCompositeDisposable stops the interval. CLEAR_TOP
        // together with SINGLE_TOP makes an existing MainActivity instance come to the front
        // instead of a new one being stacked.
        findViewById<TextView>(R.id.tv_skip)?.isEnabled = false
        mCompositeDisposable?.dispose()
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun time(time: Long) {
        // For time=5, interval emits 0,1,2,… one second apart, which are mapped to 5,4,3,2,1,0;
        // take(6) ends after the label shows "0 跳过", about six seconds after start, and then
        // doOnComplete navigates. Until the first tick, the label keeps its layout text.
        addDisposable(
            Observable.interval(1, TimeUnit.SECONDS)
                .map { aLong -> time - aLong }
                .take(time + 1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { changeActivity() }

                .subscribe { aLong ->
                    findViewById<TextView>(R.id.tv_skip)?.let {
                        it.text = aLong.toString() + " 跳过"
                    }
                }
        )

        findViewById<TextView>(R.id.tv_skip).setOnClickListener(View.OnClickListener {
            changeActivity()
        })

    }


    private fun getUserInfoData() {
        RxHttp.postForm("user/userInfo")
            .asResponse(UserInfoResultBean::class.java)
            .lifeOnMain(this)
            .subscribe(object :
                SilentObserver<UserInfoResultBean>() {
                override fun onNext(t: UserInfoResultBean) {
                    UserUtils.setUserInfo(t)
                }

                // Only code -1 signs the user out and shows the message; any other error gets only
                // SilentObserver's own handling.
                override fun onError(apiException: ApiException) {
                    super.onError(apiException)
                    if (apiException.code == -1) {
                        App.getInstance().signOut()
                        ToastUtils.showShort(apiException.message)
                    }
                }
            })
    }

    private fun getAds(aid: String) {
        val params = HashMap<String, String>()
        params["type"] = "1"
        params["send_type"] = "3"
        params["aid"] = aid

        postData(
            "site/get_ads",
            params,
            object : JsonCallbackNoBindContext<ResponseBean<List<ADResultBean?>?>>() {
                override fun onSuccess(response: ResponseBean<List<ADResultBean?>?>) {
                    // Code 100 with a non-empty list counts as success; only the first entry is
                    // used, and a null first entry leaves the placeholder in place.
                    if (response.code == 100 && response.data != null && response.data!!.isNotEmpty()) {
                        val adResultBean = response.data!![0] ?: return

                        Glide.with(applicationContext).load(adResultBean.picture)
                               .apply(RequestOptions().placeholder(R.drawable.start_page))
                               .into(findViewById<ImageView>(R.id.ad_image))
                        val url = adResultBean.url
                        // Only URLs starting with "http" make the image clickable. A tap opens the
                        // link through ACTION_VIEW and disposes mCompositeDisposable, the same
                        // container that changeActivity disposes.
                        if (url.startsWith("http")) {
                            findViewById<ImageView>(R.id.ad_image).setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adResultBean.url))
                                startActivity(intent)
                                mCompositeDisposable.dispose()
                            }
                        }

                    }
                }
            })
    }
}
