package uyl.cn.kyduser.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
 * The third-party row opens LoginThreeActivity.
 */
class LoginActivity : BaseActivity() {
    private val phone get() = findViewById<EditText>(R.id.etLoginPhone).text.toString().replace(" ", "")

    override fun getLayoutId() = R.layout.activity_login

    override fun initView() {
        setTitle("手机号登录")
        findViewById<View>(R.id.ivLoginPhoneClear).setOnClickListener {
            findViewById<EditText>(R.id.etLoginPhone).setText("")
        }
        findViewById<TextView>(R.id.tvLoginVerify).setOnClickListener {
            if (phone.length != 11) {
                ToastUtils.showToast("请输入正确的手机号")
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
        findViewById<View>(R.id.rl_others).setOnClickListener {
            startActivity(Intent(this, LoginThreeActivity::class.java))
        }
    }

    private fun login() {
        val code = findViewById<EditText>(R.id.etLoginVerify).text.toString().trim()
        val error = if (phone.length != 11) "请输入正确的手机号" else if (code.isEmpty()) "请输入验证码" else null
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
        object : CountDownTimer(60_000, 1000) {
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
