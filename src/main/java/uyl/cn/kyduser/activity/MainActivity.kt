package uyl.cn.kyduser.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.SPStaticUtils
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.order.bean.BaseTransferBean
import com.bririra.order.utils.MessageUtil
import com.jinzhi.baidumap.PositionLogic
import com.lxj.xpopup.XPopup
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.utils.ToastUtils
import chat.view.RecordVoiceImage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uyl.cn.kyduser.App
import uyl.cn.kyduser.ModuleType
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.viewmodel.HomeViewmodel
import uyl.cn.kyduser.bean.AroundCarListResultBean
import uyl.cn.kyduser.dialog.MeetDialog
import uyl.cn.kyduser.event.TipsEvent
import uyl.cn.kyduser.fragments.Consignment
import uyl.cn.kyduser.fragments.FragmentHomeMenu
import uyl.cn.kyduser.service.GetLocationService
import uyl.cn.kyduser.utils.checkBottomClick
import uyl.cn.kyduser.utils.checkLoginStatus
import uyl.cn.kyduser.utils.checkfistVoice
import uyl.cn.kyduser.utils.showTips1
import uyl.cn.kyduser.view.MainBottomView
import java.io.File

/**
 * The home screen: the map, the drawer menu and the bottom sheet of order types. Taxi and errand
 * ("帮我买") orders are spoken: hold the mic, the recording is uploaded and the order created; the
 * store and food tabs put the nearby stores on the map.
 */
@Route(path = "/APP/MainActivity")
class MainActivity : BaseMapActivity<HomeViewmodel>() {
    /** The errand kind of the errands tab: 1 buy for me (the voice order), 2 pick up and deliver. */
    var paotuiType = 1
    private var storeworkerList: ArrayList<AroundCarListResultBean>? = null
    private var footworkerList: ArrayList<AroundCarListResultBean>? = null
    private val menuFragment = FragmentHomeMenu()
    private val drawer get() = findViewById<DrawerLayout>(R.id.drawerLayout)
    private val bottom get() = findViewById<MainBottomView>(R.id.ll_bottom_sheet)

    override fun getLayoutId() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.mapView)
        super.initView(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(R.id.fl_menu, menuFragment).replace(R.id.fl_consignment, Consignment()).commit()
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = menuFragment.onDrawerOpened()
        })
        findViewById<View>(R.id.iv_menu).setOnClickListener {
            if (checkLoginStatus(true, this)) drawer.openDrawer(GravityCompat.START)
        }
        findViewById<View>(R.id.tv_city).setOnClickListener { startActivityForResult(Intent(this, ChooseCityActivity::class.java), 1) }
        findViewById<View>(R.id.tv_carpool).setOnClickListener {
            if (checkLoginStatus(true, this) && switchOn(ModuleType.SFC)) startActivity(Intent(this, CarpoolActivity::class.java))
        }
        findViewById<View>(R.id.tv_find).setOnClickListener {
            ARouter.getInstance().build("/find/FindMainActivity").navigation(this)
        }
        bottom.onTypeSelected = { type ->
            findViewById<View>(R.id.fl_guide_audio).visibility = if (type == 1 || type == 2) View.GONE else View.VISIBLE
            checkBottomClick(type, bottom, findViewById(R.id.fl_guide_audio))
            if (type == 1 && switchOn(ModuleType.Shangchao)) loadStores(1)
            if (type == 2) loadStores(2)
            if (type != 1 && type != 2) map?.clear()
        }
        map?.setOnMarkerClickListener { marker ->
            XPopup.Builder(this).asCustom(MeetDialog(this, marker.getObject() as AroundCarListResultBean)).show()
            true
        }
        findViewById<RecordVoiceImage>(R.id.iv_record_voice).SetIRecordVoiceListener(object : RecordVoiceImage.IRecordVoice {
            override fun canRecordVoice(button: RecordVoiceImage) = checkLoginStatus(true, this@MainActivity) &&
                    switchOn(if (bottom.orderType == 3) ModuleType.PaoTui else ModuleType.CZC) &&
                    !requestVoicePermissions(this@MainActivity)

            override fun onFinishedRecord(file: File, seconds: Int) =
                postUploadYLYFile(file, VoiceFileCallback(this@MainActivity, seconds))
        })
        if (UserUtils.isLogin()) {
            App.getInstance().signIn()
            startService(Intent(this, GetLocationService::class.java))
        } else {
            App.getInstance().requestModuleSwitch(false, null)
        }
        if (!SPStaticUtils.getBoolean("tipDache", false)) {
            findViewById<View>(R.id.fl_guide_audio).post {
                showTips1(bottom.getTagItem(0), findViewById(R.id.fl_guide_audio), findViewById(R.id.tv_find))
            }
        } else {
            checkfistVoice()
        }
    }

    fun closeDrawers() = drawer.closeDrawers()

    /** The district picked in ChooseCityActivity (result 1, "city") is shown in the title bar. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 1) findViewById<TextView>(R.id.tv_city).text = data?.getStringExtra("city")
    }

    /** The module's switch (user/is_switch) for the area; when off its message is shown. */
    private fun switchOn(type: ModuleType): Boolean {
        val switch = App.getInstance().checkModuleSwitch(type)
        if (switch.code != 1) ToastUtils.showToast(switch.msg)
        return switch.code == 1
    }

    /** Voice taxi order at the current position. */
    fun createOrder(type: Int, audioUrl: String, duration: Int) {
        postData("order/insert_order", orderParams(audioUrl, duration).apply { put("type", "$type") },
            CreateOrderStringCallback(this))
    }

    /** Voice errand order ("帮我买") at the current position. */
    fun createOrder(audioUrl: String, duration: Int) {
        postData("legwork/insert_order_legwork", orderParams(audioUrl, duration).apply {
            put("type", "4")
            put("errand_type", "$paotuiType")
        }, BuyOrderCallback(this))
    }

    private fun orderParams(audioUrl: String, duration: Int): HashMap<String, String> {
        val p = PositionLogic.getInstance()
        val user = UserUtils.getUserInfo(UserInfoResultBean::class.java)
        return hashMapOf(
            "province" to p.provinceName, "city" to p.cityName, "area" to p.areaName,
            "place_lat" to "${p.lat}", "place_lng" to "${p.lng}", "place_address" to p.address,
            "place_name" to user.name, "place_phone" to user.phone,
            "audio" to audioUrl, "audio_length" to "$duration"
        )
    }

    /** The stores (1) or restaurants (2) around the current position. */
    private fun loadStores(type: Int) {
        postData("store/around_list",
            hashMapOf("type" to "$type", "lat" to "${UserUtils.lat}", "lng" to "${UserUtils.lng}"),
            StoreWorkersCallback(type, this))
    }

    fun setStoreworkerList(list: ArrayList<AroundCarListResultBean>?) {
        storeworkerList = list
    }

    fun setFootworkerList(list: ArrayList<AroundCarListResultBean>?) {
        footworkerList = list
    }

    fun addStoreMarkers() = addMarkers(storeworkerList, 1)

    fun addFoodMarkers() = addMarkers(footworkerList, 2)

    private fun addMarkers(list: List<AroundCarListResultBean>?, storeType: Int) {
        map?.clear()
        list?.forEach {
            it.storeType = storeType
            map?.addMarker(MarkerOptions().position(LatLng(it.lat.toDouble(), it.lng.toDouble()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.default_img_shop)))?.setObject(it)
        }
    }

    /** The account is banned (order reply 201). */
    fun showBlackAlert(msg: String) = showForceDialog("提示", msg)

    fun showForceDialog(title: String, msg: String) {
        IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT_SINGLE, Gravity.CENTER)
            .setTitle(title).setMessage(msg).setPositiveMsg("知道了").show()
    }

    /** The home guide is over: the menu's guide comes next. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTipsEvent(event: TipsEvent) = drawer.openDrawer(GravityCompat.START)

    /** A new chat message arrived over IM: shown as a banner while the home screen is in front. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessage(bean: BaseTransferBean) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) MessageUtil.getInstance().ShowMessage(this, bean)
    }
}
