/*
 * Shows one store's page: a title bar, a content area, a settle bar and tabbed pages, filled from
 * the details fetched for storeId. storeId and storeType must already hold their route values when
 * initView runs, because they go straight into the tab pager and the first details request.
 * getData asks the view model for details, and the observers fill the views when results arrive:
 * the details observer fills the header and content, the collect observer sets the title icon, and
 * the coupon observer marks the coupon as claimed. Taps on four controls are debounced and
 * dispatched by which view was hit, and an upward swipe on the settle bar opens chat.
 */
package com.bririra.market

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.LocalActivityManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.VibrateUtils
import com.ralrarel.base.YLAcitvity
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bririra.market.bean.CollectStatus
import com.bririra.market.bean.ShopDetailsBean
import com.bririra.market.bean.ShowSDBLEvent
import com.bririra.market.dialog.BusyDialog
import com.bririra.market.view.main.MerchantContentLayout
import com.bririra.market.view.main.MerchantPageLayout
import com.bririra.market.view.main.MerchantSettleLayout
import com.bririra.market.view.main.MerchantTitleLayout
import com.bririra.market.viewmodel.MarketViewmodle
import com.bririra.network.livedata.StateObserve
import org.greenrobot.eventbus.EventBus

@Route(path = "/market/MarketActivity")
class MarketActivity : YLAcitvity<MarketViewmodle>() {
    @JvmField
    var storeId = "0"
    @JvmField
    var storeType = 1;
    /**
     * Null until the first details response; a settle-bar tap before then posts nothing.
     */
    var storeDetails: ShopDetailsBean? = null

    override fun getLayoutId(): Int {
        return R.layout.m_activity_market
    }

    override fun initView(savedInstanceState: Bundle?) {
        setIvBack()
        initTouch()

        // The content layout and the page layout are both given the same settle layout instance.
        findViewById<MerchantContentLayout>(R.id.layContent)
            .setLaySettle(findViewById<MerchantSettleLayout>(R.id.laySettle))

        findViewById<MerchantPageLayout>(R.id.layout_main)
            .laySettle = findViewById<MerchantSettleLayout>(R.id.laySettle)
        // Reads storeId and storeType here, so they must be set before initView.
        findViewById<MerchantPageLayout>(R.id.layout_main).initTabViewpager(storeId, storeType)

        viewModel.detailsLive.observe(this, object : StateObserve<ShopDetailsBean>() {
            override fun onSuccess(data: ShopDetailsBean) {
                storeDetails = data
                setDetailsData(data)
            }
        })

        viewModel.collectStatusStateLiveData.observe(this, object : StateObserve<CollectStatus>() {
            override fun onSuccess(data: CollectStatus) {
                findViewById<MerchantTitleLayout>(R.id.layTitle).setCollectionStatus(data.status == 1)
            }
        })

        viewModel.counponLive.observe(this, object : StateObserve<String>() {
            override fun onSuccess(data: String) {
               setHaveCouponStatus()
            }
        })

        // All four views share one debounce, so a quick second tap on any of them is dropped; the
        // when below finds the tapped view by looking each id up again and comparing it.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                findViewById<MerchantSettleLayout>(R.id.laySettle).findViewById(R.id.layoutSDBL),
                findViewById<MerchantContentLayout>(R.id.layContent).findViewById(R.id.btjoin),
                findViewById<MerchantContentLayout>(R.id.layContent).findViewById(R.id.tvGetCount),
                findViewById<MerchantTitleLayout>(R.id.layTitle).findViewById(R.id.right_img),
            ),

        ) { view ->
            when (view) {
                // Sends the loaded details so whoever shows that panel has the store data.
                findViewById<MerchantSettleLayout>(R.id.laySettle).findViewById<FrameLayout>(R.id.layoutSDBL) -> {
                    if (storeDetails != null)
                        EventBus.getDefault().post(ShowSDBLEvent(storeDetails!!))
                }
                findViewById<MerchantContentLayout>(R.id.layContent).findViewById<QMUIRoundButton>(R.id.btjoin) -> {
                    //流量转化
                    jumActvity("/activity/ChangeActivity")
                }
                findViewById<MerchantTitleLayout>(R.id.layTitle).findViewById<ImageView>(R.id.right_img) -> {
                    //收藏
                    viewModel.collectionStore(storeType.toString(), storeId)
                }
                findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tvGetCount) -> {
                    //领取卡券
                    viewModel.getCoupon("")
                }
            }

        }

        getData()
    }

    /**
     * Super is not called, so this activity writes nothing into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }

    fun getData() {
        viewModel.getDetails(storeId)
    }

    /**
     * The text "0" hides the cart badge and any other text shows it; the text is set in both
     * cases.
     */
    fun setCarText(text: String) {
        if (text == "0") {
            findViewById<MerchantSettleLayout>(R.id.laySettle).findViewById<QMUIRoundButton>(R.id.btCarNum)
                .visibility = View.GONE
        } else {
            findViewById<MerchantSettleLayout>(R.id.laySettle).findViewById<QMUIRoundButton>(R.id.btCarNum)
                .visibility = View.VISIBLE
        }
        findViewById<MerchantSettleLayout>(R.id.laySettle).findViewById<QMUIRoundButton>(R.id.btCarNum).text =
            text
    }

    /**
     * Turns the coupon button into a disabled "claimed" state with new colours and background;
     * nothing in this class turns it back.
     */
    fun setHaveCouponStatus(){
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tvGetCount)
            .setEnabled(false)
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tvGetCount).text =
            "已领"
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tvGetCount)
            .setTextColor(Color.parseColor("#ff4e00"))
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<QMUIFontFitTextView>(R.id.tvFullMoney)
            .setTextColor(Color.parseColor("#ff4e00"))
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<LinearLayout>(R.id.layoutFull)
            .setBackgroundResource(R.mipmap.shop_ic_received)
    }

    fun setDetailsData(data: ShopDetailsBean) {
        // Runs on every details success, so each reload with is_busy equal to 1 opens another busy
        // dialog.
        if(1 == data.info.is_busy) showBusy()
        findViewById<MerchantTitleLayout>(R.id.layTitle).findViewById<TextView>(R.id.center_text)
            .setText(data.info.name)
        // The collection icon is first set from details; a later collectStatus result replaces it.
        findViewById<MerchantTitleLayout>(R.id.layTitle).setCollectionStatus(1 == data.info.is_collection)
        findViewById<MerchantContentLayout>(R.id.layContent).setImageUrl(data.info.headimg)
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tv_shop_name).text =
            data.info.name
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tvSocre).text =
            data.info.scope
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tvSale).text =
            "月售" + data.info.sale_count
        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tvTime).text =
            data.info.to_me_time.toString()

        findViewById<MerchantContentLayout>(R.id.layContent).findViewById<TextView>(R.id.tvStartPrice).text =
            "起送¥" + data.info.start_amount
        findViewById<MerchantContentLayout>(R.id.layContent)
            .setTagData(data.info.jingying_range)
        findViewById<MerchantContentLayout>(R.id.layContent).setData(data)
    }

    /**
     * y1 is kept from the down event and compared at the up event; y1 - y2 above 30 px means the
     * finger moved up, e.g. down at 200 and up at 160 gives 40, which opens chat.
     */
    fun initTouch() {
        var y1 = 0f
        var y2 = 0f
        findViewById<MerchantSettleLayout>(R.id.laySettle).setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                y1 = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                y2 = event.y
                // 上滑超过一定距离时打开聊天
                if (y1 - y2 > 30) {
                    // A 50 ms buzz confirms the swipe before chat opens.
                    VibrateUtils.vibrate(50);
                    jumpChat()

                }
            }
            // Returning true claims the down event, without which the up event would not reach
            // this listener.
            true
        }
    }

    fun jumpChat() {
        // Chat enters with the bottom animation, and 0 means no exit animation for this page.
        ARouter.getInstance().build("/app/ChatActivity2")
            .withTransition(R.anim.m_chat_bottom, 0).navigation(this)
    }

    fun showBusy() {
        XPopup.Builder(this)
            .asCustom(
                BusyDialog(this)
            ).show()

    }


    override fun translucentFull(): Boolean {
        return true
    }

    override fun setStatusBar() {
        // Light mode is set first, then kept or switched to dark by blackTopbarFont.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        if (blackTopbarFont) {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        }


        // 设置虚拟键背景颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#ffffff")
        }

    }


    /**
     * Class.forName throws ClassNotFoundException when the chat class cannot be found, which is
     * why the method declares it.
     */
    @Throws(ClassNotFoundException::class)
    fun initBottom(savedInstanceState: Bundle?) {
        // 建立内嵌加载容器
        var localActivityManager = LocalActivityManager(this, true)
        localActivityManager.dispatchCreate(savedInstanceState)


        //建立意图对象，并指定加载的目标，也就是第二个Activity，需要先建立对应的类对象
        var c1 = Class.forName("uyl.cn.kyduser.activity.chat.ChatActivity")
        val localIntent1 = Intent(this, c1)
        // 调用当前管理器将第二个Activity转换为View对象
        val contentView: View = localActivityManager.startActivity("market_chat",
            localIntent1).decorView
        localActivityManager.dispatchCreate(savedInstanceState)
    }




}
