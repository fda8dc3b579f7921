package uyl.cn.kyduser.activity

import com.ralrarel.base.BaseActivity
import uyl.cn.kyduser.R

/**
 * 客服中心 (customer service), opened from the drawer menu; for now only its title bar.
 */
class CustomerServiceCenterActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.lb_toolbar

    override fun initView() = setTitleWithBack("客服中心")
}
