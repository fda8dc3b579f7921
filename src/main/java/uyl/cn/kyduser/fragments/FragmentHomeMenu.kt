/*
 * Drives a side-drawer menu. One click listener serves every menu row and sends each row id to an
 * activity, while logout first asks for confirmation. On first visibility it draws the header from
 * stored user data. On every visibility it refetches that data from the server, stores it, starts
 * the chat client and redraws the header. Opening the drawer runs a chain of one-time guide tips,
 * and each tip is recorded as done before it is shown.
 */
package uyl.cn.kyduser.fragments

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.base.BaseLazyFragment
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.dialog.TipsDialog
import com.rxjava.rxlife.lifeOnMain
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.network.exception.ApiException
import com.bririra.network.observer.SilentObserver
import com.bririra.order.utils.GuideRecordUtil

import java.util.Date

import rxhttp.wrapper.param.RxHttp

import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.CustomerServiceCenterActivity
import uyl.cn.kyduser.activity.LoginActivity
import uyl.cn.kyduser.activity.MainActivity
import uyl.cn.kyduser.activity.NotifySetActivity
import uyl.cn.kyduser.activity.social.XianQuanShareActivity
import uyl.cn.kyduser.activity.about.AboutActivity
import uyl.cn.kyduser.activity.address.AddressListActivity
import uyl.cn.kyduser.activity.authentication.ChooseRegionActivity
import uyl.cn.kyduser.activity.chat.MyOrderListActivity
import uyl.cn.kyduser.activity.collect.CollectActivity
import uyl.cn.kyduser.activity.guide.UserGuideActivity
import uyl.cn.kyduser.activity.message.MessageListActivity
import uyl.cn.kyduser.activity.security.SecurityCenterActivity
import uyl.cn.kyduser.activity.userInfo.UseSetActivity
import uyl.cn.kyduser.activity.wallet.WalletActivity

/**
 * 侧滑菜单
 */
open class FragmentHomeMenu : BaseLazyFragment(), View.OnClickListener {
    /**
     * Time of the last accepted click, in milliseconds; onClick drops any click within 1000 ms of
     * it, across all menu rows.
     */
    private var lastClickTime: Long = 0

    override fun getLayoutId() = R.layout.activity_home_menu

    /**
     * An id registered here needs a matching branch in onClick; otherwise a click on it only
     * updates lastClickTime.
     */
    override fun initView() {//点击事件监听
        addOnClickListeners(
            R.id.menu_wallet,
            R.id.menu_collect,
            R.id.menu_address_layout,
            R.id.menu_aboutus_layout,
            R.id.rl_menuHelp,
            R.id.menu_msglist_layout,
            R.id.menu_choose_region,
            R.id.rl_menuSetting,
            R.id.menu_orderlist,
            R.id.menu_safe,
            R.id.btn_menuLogout,
            R.id.menu_notify,
            R.id.menu_share
        )
    }

    override fun onClick(v: View?) {
        // Example: a tap at 5000 after one accepted at 4300 is ignored (700 < 1000) and does not
        // reset the timestamp, so a tap at 5300 passes.
        if (Date().time - lastClickTime < 1000) {
            return
        }
        lastClickTime = Date().time
        when (v!!.id) {
            R.id.menu_address_layout -> {//地址列表
                startActivity(
                    Intent(activity, AddressListActivity::class.java)
                        .putExtra("tag", 1)
                        .putExtra("position", 0)
                )
            }
            R.id.menu_orderlist -> {//个人订单列表
                startActivity(Intent(activity, MyOrderListActivity::class.java))
            }
            R.id.menu_wallet -> {//我的钱包
                startActivity(Intent(activity, WalletActivity::class.java))
            }
            R.id.menu_collect -> {//收藏
                startActivity(Intent(activity, CollectActivity::class.java))
            }
            R.id.menu_msglist_layout -> {//站内信消息列表
                startActivity(Intent(activity, MessageListActivity::class.java))
            }
            R.id.menu_aboutus_layout -> {//关于我们
                startActivity(Intent(activity, AboutActivity::class.java))
            }
            R.id.rl_menuHelp -> //帮助中心
                startActivity(Intent(activity, UserGuideActivity::class.java))
            R.id.rl_menuSetting -> //客服中心
                startActivity(Intent(activity, CustomerServiceCenterActivity::class.java))
            R.id.menu_choose_region -> {//城市列表
                startActivity(Intent(activity, ChooseRegionActivity::class.java))
            }
            R.id.menu_notify -> startActivity(Intent(activity, NotifySetActivity::class.java))
            R.id.menu_share -> startActivity(Intent(activity, XianQuanShareActivity::class.java))
            R.id.menu_safe -> {//安全中心
                startActivity(Intent(activity, SecurityCenterActivity::class.java))
            }
            // Nothing happens until the positive button is pressed. Then the drawer is closed, the
            // session is signed out and login opens. The host must be a MainActivity, or the cast
            // throws.
            R.id.btn_menuLogout -> //退出
                IAlertDialog(requireContext(), Gravity.CENTER)
                    .setTitle("提示")
                    .setMessage("是否退出登录？")
                    .setPositiveMsg("退出")
                    .setNegativeMsg("取消")
                    .setPositiveOnClickListener { _, _ ->
                        (activity as MainActivity).closeDrawers()
                        App.getInstance().signOut()
                        startActivity(
                            Intent(
                                activity,
                                LoginActivity::class.java
                            )
                        )
                    }.show()
        }
    }


    /**
     * Drawing the stored user data first fills the header right away, before the server request
     * returns.
     */
    override fun onFirstUserVisible() {
        updateUI()
        getUserMenuData()
    }

    /**
     * Later visibilities only refetch; the header is redrawn in onNext once the data arrives.
     */
    override fun onUserVisible() {
        getUserMenuData()
    }
    /**
     * 调用个人中心接口
     */
    private fun getUserMenuData() {
        // For a logged-out user no request is made, and the header keeps whatever it last showed.
        if (!UserUtils.isLogin()) return
        // lifeOnMain delivers the callbacks on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxHttp.postForm("user/userInfo")
            .asResponse(UserInfoResultBean::class.java)
            .lifeOnMain(this)
            .subscribe(object : SilentObserver<UserInfoResultBean>() {
                // Order matters: the user info is stored first because updateUI reads it back
                // through UserUtils.getUserData.
                override fun onNext(userBean: UserInfoResultBean) {
                    UserUtils.setUserInfo(userBean)
                    App.getInstance().startEMClient { }
                    updateUI()
                }
                override fun onError(apiException: ApiException) {
                    super.onError(apiException)
                    // Only code -1 forces a sign-out and a toast of the server message; other
                    // errors get only the SilentObserver handling.
                    if (apiException.code==-1){
                        App.getInstance().signOut(true)
                        ToastUtils.showShort(apiException.message)
                    }
                }
            })
    }
    /**
     * 根据本地用户信息更新UI
     */
    fun updateUI() {
        // With no stored user, no header view is changed or wired.
        val userData = UserUtils.getUserData() ?: return//用户信息为空直接返回
        requireView().findViewById<LinearLayout>(R.id.ll_userpanel).setOnClickListener {
            startActivity(Intent(baseActivity, UseSetActivity::class.java))
        }//用户模块
        displayImage(
            userData.headimg,
            R.drawable.ic_default_head,
            requireView().findViewById<ImageView>(R.id.qiv_userHead)
        )//用户头像
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the not-set
        // label.
        requireView().findViewById<TextView>(R.id.tv_userName).text = if (TextUtils.isEmpty(userData.name)) "未设置" else userData.name
        requireView().findViewById<TextView>(R.id.tv_userPhone).text = userData.phone//手机号
        //行政区域+认证模块
        if (!TextUtils.isEmpty(userData.uuid)) {
            // Only status 1 counts as verified; any other value shows the unverified text and
            // hides the icon.
            if (userData.status==1){
                requireView().findViewById<TextView>(R.id.tv_homeAddress).text = "当前城市：" + userData.aname//城市名
                requireView().findViewById<TextView>(R.id.tv_homeState).text="已认证"//认证文字
                requireView().findViewById<ImageView>(R.id.ivState).visibility = View.VISIBLE//认证图标
            }else{
                requireView().findViewById<TextView>(R.id.tv_homeAddress).text = "当前城市认证未认证"
                requireView().findViewById<TextView>(R.id.tv_homeState).text="未认证"//认证文字
                requireView().findViewById<ImageView>(R.id.ivState).visibility = View.GONE//认证图标
            }
        }
    }

    /**
     * Starts the guide chain; it is open so that subclasses can override it.
     */
    open fun onDrawerOpened() {
        showTip_02()
    }
    /**
     * 第二步引导提示
     */
    private fun showTip_02() {
        // Step 2 is marked finished before its tip shows, so the tip appears at most once. When
        // step 2 is already done, the code goes straight to the order-list tip.
        if (!GuideRecordUtil.GetFinished(2)) {
            GuideRecordUtil.SetFinished(2)//记录第二步
            // Posting to the anchor delays the dialog until the anchor view has been laid out and
            // can be positioned against.
            requireView().findViewById<TextView>(R.id.tvMain1).post {
                TipsDialog(context)
                    .addContentView(View.inflate(context, R.layout.dialog_tips_02, null))
                    .setAnchorView(requireView().findViewById<TextView>(R.id.tvMain1))
                    .setOffsetX(-resources.getDimension(R.dimen.dp15).toInt())
                    .setGravity(4)
                    .setDismissListener { showTip_03() }
                    .show()
            }
        } else {
            showTip_03()
        }
    }
    /**
     * 订单提示
     */
    private fun showTip_03() {
        // This step is recorded under key 4, and its empty dismiss listener ends the chain.
        if (!GuideRecordUtil.GetFinished(4)) {
            GuideRecordUtil.SetFinished(4)//记录第4步
            requireView().findViewById<TextView>(R.id.tvMenuOrderList).post {
                TipsDialog(context)
                    .addContentView(View.inflate(context, R.layout.dialog_tips_03, null))
                    .setOffsetY(resources.getDimension(R.dimen.dp10).toInt())
                    .setAnchorView(requireView().findViewById<TextView>(R.id.tvMenuOrderList))
                    .setGravity(2)
                    .setDismissListener {}
                    .show()
            }
        }
    }
}
