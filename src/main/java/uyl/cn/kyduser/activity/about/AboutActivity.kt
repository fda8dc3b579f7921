/*
 * Shows the app version and the map approval number, underlines three text links and hides the
 * update row until a version check reports a newer version. Taps are routed by view id: web pages
 * open through one ARouter route with title and url extras, feedback opens its own activity,
 * log-off goes through another route, and the update row repeats the version check. The same check
 * runs once from initView with download off and again on each tap with download on.
 */
package uyl.cn.kyduser.activity.about

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrarel.base.BaseActivity
import com.ralrarel.utils.AppUtils
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.quavovo.update.UpdateUtils

import uyl.cn.kyduser.R

class AboutActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setTitleWithBack("关于我们")
        findViewById<TextView>(R.id.tv_version).text = "" + AppUtils.getVersionName(this)
        // Plain assignment replaces every existing paint flag, leaving only underline and
        // anti-aliasing on these three labels.
        findViewById<TextView>(R.id.tvAbout0).paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
        findViewById<TextView>(R.id.tvAbout1).paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
        findViewById<TextView>(R.id.tv_logoff).paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
        addOnClickListeners(R.id.aboutus_layout,R.id.feedback_layout,R.id.menu_aboutus_product_layout,R.id.update_toupdate_layout,R.id.tv_xieyi,R.id.tv_yinsi,R.id.tv_logoff,R.id.tvPhone)
        // The update row starts hidden, so it only appears once the check below reports a newer
        // version.
        findViewById<LinearLayout>(R.id.linUpdate).visibility = View.GONE
        getversion(false)
        findViewById<TextView>(R.id.tv_map_info).text="审图号：" + UserUtils.mapContentApprovalNumber
    }

    override fun getLayoutId() = R.layout.activity_about

    override fun onClick(v: View?) {
        super.onClick(v)
        // Ids not listed here fall through and do nothing beyond the base handling above.
        when (v!!.id) {
            R.id.aboutus_layout -> {
                // All web pages share the "/Web/WebActivity" route; they differ only in the title
                // extra and the table value in the url.
                ARouter.getInstance().build("/Web/WebActivity").withString("title", "关于我们")
                        .withString("url", "https://usersapi.app.example/user/login/about?table=7")
                        .navigation(this)
            }
            R.id.feedback_layout ->{
                startActivity(Intent(this, FeedbackActivity::class.java))
            }
            R.id.menu_aboutus_product_layout -> {
                ARouter.getInstance().build("/Web/WebActivity").withString("title", "产品简介")
                        .withString("url", "https://usersapi.app.example/user/login/about?table=6")
                        .navigation(this)
            }
            R.id.tv_xieyi -> {
                // The service agreement url appends the stored user's aid, so this page depends on
                // saved user info.
                var bean = UserUtils.getUserInfo(UserInfoResultBean::class.java)
                ARouter.getInstance().build("/Web/WebActivity")
                    .withString("title", "服务协议")
                    .withString("url",  "https://usersapi.app.example/user/login/about?table=3&aid="+bean.aid)
                    .navigation(this)
            }
            R.id.tv_yinsi -> {
                ARouter.getInstance().build("/Web/WebActivity")
                    .withString("title", "隐私政策")
                    .withString("url",  "https://usersapi.app.example/user/login/about?table=4")
                    .navigation(this)
            }
            R.id.tv_logoff -> {
                ARouter.getInstance().build("/app/LogOffActivity")
                    .navigation(this)
            }
            R.id.update_toupdate_layout -> {
                // A tap repeats the check with download set to true for both flags, where the
                // initial check in initView passed false.
                getversion(true)
            }
        }
    }
    /**
     * The callback toggles three views in opposite ways: true shows the update row with its alert
     * text and hides tv_new; false hides the row and the alert and shows tv_new.
     */
    private fun getversion( download:Boolean) {
        UpdateUtils.checkUpdate(this@AboutActivity, "site/get_version", "1", download, download) { succ ->
            if (succ) { //有新版本
                findViewById<LinearLayout>(R.id.linUpdate).visibility = View.VISIBLE
                findViewById<TextView>(R.id.update_textalert).text ="点击更新"
                findViewById<TextView>(R.id.update_textalert).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_new).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.linUpdate).visibility = View.GONE
                findViewById<TextView>(R.id.update_textalert).visibility = View.GONE
                findViewById<TextView>(R.id.tv_new).visibility = View.VISIBLE
            }
        }
    }
}
