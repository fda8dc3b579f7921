package uyl.cn.kyduser.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.alipay.sdk.app.AuthTask
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.LoginResultBean

/**
 * Sign-in with the phone and an SMS code: login/index sends the code, login/login gives the token.
 * The third-party row signs in to WeChat, QQ, Weibo (ShareSDK) or Alipay (class "5") and hands the
 * account to LoginThreeActivity, which binds it to a phone.
 */
class LoginActivity : BaseActivity() {
    private val phone get() = findViewById<EditText>(R.id.etLoginPhone).text.toString().replace(" ", "")

    private var timer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_login

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun initView() {
        setTitle("手机号登录")
        findViewById<View>(R.id.ivLoginPhoneClear).setOnClickListener {
            findViewById<EditText>(R.id.etLoginPhone).setText("")
        }
        findViewById<TextView>(R.id.tvLoginVerify).setOnClickListener {
            val error = phoneError()
            if (error != null) {
                ToastUtils.showToast(error)
                return@setOnClickListener
            }
            postData("login/index", hashMapOf("phone" to phone), object : DialogCallback<ResponseBean<Any>>(this) {
                override fun onSuccess(response: ResponseBean<Any>) {
                    if (response.code == 100) countdown()
                    ToastUtils.showToast(response.msg)
                }
            })
        }
        findViewById<TextView>(R.id.btnLogin).setOnClickListener { login() }
        findViewById<View>(R.id.tvLoginWechat).setOnClickListener { platformLogin(Wechat.NAME, "1") }
        findViewById<View>(R.id.tvLoginQQ).setOnClickListener { platformLogin(QQ.NAME, "2") }
        findViewById<View>(R.id.tvLoginWeibo).setOnClickListener { platformLogin(SinaWeibo.NAME, "3") }
        findViewById<View>(R.id.tvLoginAlipay).setOnClickListener { alipayLogin() }
    }

    private fun phoneError() = if (phone.isEmpty()) "请输入手机号" else if (phone.length != 11) "请输入正确的手机号" else null

    /** The platform's account (ShareSDK answers on its own thread) goes to LoginThreeActivity to be bound. */
    private fun platformLogin(name: String, loginClass: String) {
        val platform = ShareSDK.getPlatform(name)
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(p: Platform, action: Int, res: HashMap<String, Any>) = runOnUiThread {
                bind(p.db.userId, loginClass, p.db.userName, p.db.userIcon)
            }

            override fun onError(p: Platform, action: Int, t: Throwable) = runOnUiThread { ToastUtils.showToast("授权失败") }

            override fun onCancel(p: Platform, action: Int) = runOnUiThread { ToastUtils.showToast("已取消授权") }
        })
        platform.showUser(null)
    }

    /** Alipay authorizes with the string the server signs, off the main thread; "9000" gives the user_id. */
    private fun alipayLogin() {
        postData("login/aliAuthInfo", null, object : DialogCallback<ResponseBean<String>>(this) {
            override fun onSuccess(response: ResponseBean<String>) {
                if (response.code != 100) {
                    ToastUtils.showToast(response.msg)
                    return
                }
                Thread {
                    val result = AuthTask(this@LoginActivity).authV2(response.data, true)
                    runOnUiThread {
                        if (result["resultStatus"] != "9000") {
                            ToastUtils.showToast("已取消授权")
                            return@runOnUiThread
                        }
                        val fields = result["result"]!!.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
                        bind(fields["user_id"], "5", "", "")
                    }
                }.start()
            }
        })
    }

    private fun bind(id: String?, loginClass: String, name: String?, headimg: String?) {
        startActivity(Intent(this, LoginThreeActivity::class.java).putExtra("id", id).putExtra("class", loginClass)
            .putExtra("name", name).putExtra("headimg", headimg))
    }

    private fun login() {
        val code = findViewById<EditText>(R.id.etLoginVerify).text.toString().trim()
        val error = phoneError() ?: if (code.isEmpty()) "请输入验证码" else null
        if (error != null) {
            ToastUtils.showToast(error)
            return
        }
        postData("login/login", hashMapOf("phone" to phone, "code" to code),
            object : DialogCallback<ResponseBean<LoginResultBean>>(this) {
                override fun onSuccess(response: ResponseBean<LoginResultBean>) {
                    if (response.code != 100) {
                        ToastUtils.showToast(response.msg)
                        return
                    }
                    UserUtils.login(response.data.token)
                    getUserInfo()
                }
            })
    }

    private fun getUserInfo() {
        postData("user/userInfo", null, object : DialogCallback<ResponseBean<UserInfoResultBean>>(this) {
            override fun onSuccess(response: ResponseBean<UserInfoResultBean>) {
                if (response.code != 100) {
                    ToastUtils.showToast(response.msg)
                    return
                }
                UserUtils.setUserInfo(response.data)
                startActivity(Intent(this@LoginActivity, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                App.getInstance().startEMClient { if (!it) ToastUtils.showToast("环信登录失败") }
            }
        })
    }

    private fun countdown() {
        val tv = findViewById<TextView>(R.id.tvLoginVerify)
        tv.isEnabled = false
        timer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(left: Long) {
                tv.text = "${left / 1000}s"
            }

            override fun onFinish() {
                tv.text = "重新获取验证码"
                tv.isEnabled = true
            }
        }.start()
    }
}
