package uyl.cn.kyduser.activity.guide

import com.ralrarel.base.BaseActivity
import uyl.cn.kyduser.R

/**
 * 帮助中心 (help centre), opened from the drawer menu; for now only its title bar.
 */
class UserGuideActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.lb_toolbar

    override fun initView() = setTitleWithBack("帮助中心")
}
