/*
 * Screen for applying to cancel the account. It sets the title and highlighted intro text, then
 * handles debounced clicks on the confirm button and the agreement link. Confirm posts to
 * user/cancel only when the agreement box is ticked, and a successful response opens a dialog
 * whose button signs the user out.
 */
package uyl.cn.kyduser.activity.userInfo

import com.alibaba.android.arouter.facade.annotation.Route

import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.base.BaseActivity
import com.ralrarel.dialog.IAlertDialog
import com.rxjava.rxlife.lifeOnMain
import com.bririra.network.exception.ApiException
import com.bririra.network.observer.DialogObserver
import rxhttp.wrapper.param.RxHttp
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R

/**
 * 注销
 */
@Route(path = "/app/LogOffActivity")
class LogOffActivity: BaseActivity() {
    override fun initView() {
        super.initView()
        setTitle("申请注销账号")
        setIvBack()
        findViewById<TextView>(R.id.tv_top_info).text = Html.fromHtml("为保证您的账号安全，在您提交<font color=#89b929>注销申请</font>生效前，需同时满足以下条件：")
        // Both views share one global debounce, so rapid taps on either are collapsed. The when
        // matches the clicked view by identity against fresh findViewById lookups.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(findViewById<TextView>(R.id.btn_confirm),findViewById<TextView>(R.id.tvAgreement))){
            when(it){
                findViewById<Button>(R.id.btn_confirm)->{
                    // Without the tick, a toast asks the user to read the notice and the lambda
                    // returns before any request is sent.
                    if(!findViewById<CheckBox>(R.id.cbAgreement).isChecked){
                        ToastUtils.showShort("请阅读并同意《示例出行平台注销账号须知》")
                        return@applyGlobalDebouncing
                    }
                    logOffRequest()
                }
                findViewById<TextView>(R.id.tvAgreement)->{
                    ARouter.getInstance().build("/Web/WebActivity")
                        .withString("title", "详情")
                        .withString("url", "https://api.example/user/login/about?table=13")
                        .navigation(this)
                }
            }
        }
    }

    /**
     * lifeOnMain ties the subscription to this activity's lifecycle and delivers results on the
     * main thread. The observer receives the activity, and failures go through its onError.
     */
    fun logOffRequest(){
          RxHttp.postForm("user/cancel")
              .asResponse(Any::class.java)
              .lifeOnMain(this)
              .subscribe(object :DialogObserver<Any>(this){
                  override fun onNext(t: Any) {
                     //注销成功
                      successDialog()
                  }
                  override fun onError(e: ApiException) {
                      super.onError(e)
                  }
              })
    }

    private fun successDialog(){
        IAlertDialog(this,
            IAlertDialog.LayoutStyle.DEFAULT_SINGLE,
            Gravity.CENTER).apply {
            setTitle("提 示")
            setMessage("注销账号成功，欢迎您再次使用示例出行！")
            setPositiveMsg("确  认")
            // Sign-out happens only when the user confirms this dialog, not as soon as the request
            // succeeds.
            setPositiveOnClickListener { _, _ ->
                App.getInstance().signOut(true)
            }
            show()
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_log_off
}
