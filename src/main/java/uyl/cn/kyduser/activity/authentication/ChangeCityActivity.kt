/*
 * Lets the user pick a province, city and area and saves them as the region for a category chosen
 * by fromType. initView prefills the three levels from stored user info, preferring the saved
 * circle region for type 1. Each pick opens RegionActivity for a result; a new pick clears the
 * lower levels, and getProvinceData then fills them in turn from the server, province to city to
 * area. Submitting posts the three ids to an endpoint picked by fromType, and on code 100 it
 * writes the area back into stored user info, posts an AreaChangeEvent and closes.
 */
package uyl.cn.kyduser.activity.authentication

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.ralrarel.base.BaseActivity
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.bean.ResponseBean
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.utils.ToastUtils
import com.bririra.commondata.bean.AreaChangeEvent
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.ConfirmAreaBean
import uyl.cn.kyduser.bean.RegionResultBean

@Route(path = "/app/ChangeCityActivity")
class ChangeCityActivity : BaseActivity() {
    /**
     * Each level stays null until it is prefilled or picked, and picking a higher level resets the
     * levels below it to null.
     */
    var pbean: RegionResultBean? = null
    var cbean: RegionResultBean? = null
    var abean: RegionResultBean? = null
    @JvmField
    var fromType: Int = 1 // 1 圈子(county_circle)，2 shop_type 1，其他 shop_type 2
    /**
     * Set true only when no stored user info exists.
     */
    var isFirst: Boolean? = false
    override fun initView(savedInstanceState: Bundle?) {
        addOnClickListeners(
            R.id.rl_province,
            R.id.rl_city,
            R.id.rl_area,
            R.id.btn_submit,
            R.id.tv_where
        )
        var force = intent.getBooleanExtra("force", false)
        var userInfoBean= UserUtils.getUserInfo(UserInfoResultBean::class.java)
        // Type 1 prefers the stored circle region, once there is one (its ids are text; empty
        // until a circle area is saved).
        if (fromType == 1&&userInfoBean!=null&&userInfoBean.circle_aid.isNotEmpty()) {
            pbean =
                RegionResultBean(userInfoBean.circle_pid.toInt(), userInfoBean.circle_pname, "")
            cbean =
                RegionResultBean(userInfoBean.circle_cid.toInt(), userInfoBean.circle_cname, "")
            abean =
                RegionResultBean(userInfoBean.circle_aid.toInt(), userInfoBean.circle_aname, "")
        }
        // These fallbacks only fill levels still null. For type 1 with a stored circle region, all
        // three are already set.
        if (pbean == null && userInfoBean != null) {
            pbean =
                RegionResultBean(userInfoBean.pid, userInfoBean.pname, "")
        }
        if (cbean == null && userInfoBean != null) {
            cbean =
                RegionResultBean(userInfoBean.cid, userInfoBean.cname, "")
        }
        if (abean == null && userInfoBean != null) {
            abean =
                RegionResultBean(userInfoBean.aid, userInfoBean.aname, "")
        }
        // Each bean is non-null here, because the fallbacks above fill any missing level whenever
        // user info exists.
        if(userInfoBean!=null){
            findViewById<TextView>(R.id.tv_province).text = pbean!!.name
            findViewById<TextView>(R.id.tv_city).text = cbean!!.name
            findViewById<TextView>(R.id.tv_area).text = abean!!.name
            isFirst=false
        }else{
            isFirst=true
        }
        setTitleWithBack("选择地区")
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.rl_province -> {
                // Request codes 100, 101 and 102 match province, city and area in
                // onActivityResult, with type letters p, c and a.
                var i = Intent(this, RegionActivity::class.java)
                i.putExtra("type", "p")
                startActivityForResult(i, 100)
            }
            R.id.rl_city -> {
                // The guard checks the label text, not the bean, so a prefilled or fetched
                // province label is enough to open the city list.
                if (findViewById<TextView>(R.id.tv_province).text.length == 0) {
                    ToastUtils.showToast("请先选择所在省份")
                    return
                }
                var i = Intent(this, RegionActivity::class.java)
                i.putExtra("type", "c")
                // The city and area pickers receive the parent level's id as a string.
                i.putExtra("id", pbean!!.id.toString())
                startActivityForResult(i, 101)
            }
            R.id.rl_area -> {
                if (findViewById<TextView>(R.id.tv_city).text.length == 0) {
                    ToastUtils.showToast("请先选择所在市区")
                    return
                }
                var i = Intent(this, RegionActivity::class.java)
                i.putExtra("type", "a")
                i.putExtra("id", cbean!!.id.toString())
                startActivityForResult(i, 102)
            }
            R.id.btn_submit -> {
                toSubmit()
            }
            R.id.tv_where -> {
                //未找到城市
                val dialog = IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
                dialog.setTitle("提示")
                dialog.setMessageGravity(Gravity.CENTER)
                dialog.setMessage("未找到城市是因为当地还未开通运营\n您可立即前往申请运营哦")
                dialog.setPositiveSpanned("<font color='#89B92A'>我要运营</font>")
                dialog.setNagativeSpanned("取消")
                // The positive button opens the operator application page in an external viewer
                // via ACTION_VIEW.
                dialog.setPositiveOnClickListener { dialog, which ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://app.example/franchise")
                        )
                    )
                }
                dialog.show()
            }
        }
    }

    private fun toSubmit() {
        // All three levels must be set; with any one missing, nothing is sent.
        if (pbean == null || cbean == null || abean == null) {
            ToastUtils.showToast("请先完善城市信息哦")
            return
        }
        var params = HashMap<String, String>()

        pbean?.let {
            params.put("pid", it.id.toString())
        }
        cbean?.let {
            params.put("cid", it.id.toString())
        }
        abean?.let {

            params.put("aid", it.id.toString())
        }
        var url = "store/userAreaSave"
        // fromType 1 posts to the circle endpoint with no shop_type. Type 2 posts to the store
        // endpoint with shop_type 1, and any other value, for example 3, posts there with
        // shop_type 2.
        if (fromType == 1) {
            url = "county_circle/userAreaSave"
        } else if (fromType == 2) {
            params.put("shop_type", "1")
        } else {
            params.put("shop_type", "2")
        }
        postData(url, params, object : DialogCallback<ResponseBean<ConfirmAreaBean>>(this) {
            override fun onSuccess(response: ResponseBean<ConfirmAreaBean>) {
                // The message is shown for every response, but only code 100 saves and closes;
                // other codes leave the screen open.
                ToastUtils.showToast("" + response.msg)
                if(response.code==100){
                    abean?.let { aBean ->
                        var userInfo = UserUtils.getUserData()
                        userInfo?.let {
                            // Type 1 stores the ids and names of all three levels in the circle
                            // fields. Type 2 stores only the area, in the shop fields, and any
                            // other type stores only the area in the meal fields.
                            if(fromType == 1){
                                it.circle_aid = "${abean?.id}"
                                it.circle_cid = "${cbean?.id}"
                                it.circle_pid = "${pbean?.id}"
                                it.circle_aname = abean!!.name
                                it.circle_cname = cbean!!.name
                                it.circle_pname = pbean!!.name
                            }else if(fromType == 2){
                                it.shop_aid = aBean.id.toString()
                                it.shop_aname=aBean.name
                            }else{
                                it.meal_aid = aBean.id.toString()
                                it.meal_aname=aBean.name
                            }
                            // The user info is saved before the event is posted, so stored data
                            // already holds the new area when the event goes out.
                            UserUtils.setUserInfo(it)
                        }
                        EventBus.getDefault().post(AreaChangeEvent(fromType, aBean.id, aBean.name))
                    }
                    finish()

                }
            }
        })

    }

    /**
     * Fetches the regions of one level under the given parent id, then on success chains into the
     * next level, so one call with "p" walks down to area.
     */
    fun getProvinceData(type: String, id: String?) {
        val params = HashMap<String, String>()
        params["type"] = type
        if (id != null)
            params["id"] = id
        postData("site/getRegion", params, object :
            DialogCallback<ResponseBean<MutableList<RegionResultBean>>>(this@ChangeCityActivity) {
            override fun onSuccess(response: ResponseBean<MutableList<RegionResultBean>>) {

                when (type) {
                    "p" -> {
                        // Province and city keep an existing choice, while area always takes the
                        // first returned entry. After picking a province, for example, cbean and
                        // abean are null, so the first city returned is taken, then the first area
                        // of that city.
                        if (pbean == null) {
                            pbean = response.data.get(0)
                        }
                        findViewById<TextView>(R.id.tv_province).text = pbean!!.name
                        getProvinceData("c", pbean!!.id.toString())
                    }
                    "c" -> {
                        if (cbean == null) {
                            cbean = response.data.get(0)
                        }
                        findViewById<TextView>(R.id.tv_city).text = cbean!!.name
                        getProvinceData("a", cbean!!.id.toString())
                    }
                    "a" -> {
                        abean = response.data.get(0)
                        findViewById<TextView>(R.id.tv_area).text = abean!!.name
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the presence of data decides whether a result is applied; a return with no Intent
        // changes nothing.
        if (data != null) {
            // RegionActivity hands back the chosen region in the "bean" extra.
            val bean = data.getSerializableExtra("bean") as RegionResultBean
            when (requestCode) {
                100 -> {
                    pbean = bean
                    // Clearing the lower levels lets getProvinceData replace them with the first
                    // city and area under the new province.
                    cbean = null
                    abean = null
                    findViewById<TextView>(R.id.tv_province).text = pbean!!.name
                    getProvinceData("c", pbean!!.id.toString())
                }
                101 -> {
                    cbean = bean
                    // A new city keeps the province but clears the area, which the "a" fetch then
                    // refills.
                    abean = null
                    findViewById<TextView>(R.id.tv_city).text = cbean!!.name
                    getProvinceData("a", cbean!!.id.toString())
                }
                102 -> {
                    abean = bean
                    findViewById<TextView>(R.id.tv_area).text = abean!!.name
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_chooseregion
}
