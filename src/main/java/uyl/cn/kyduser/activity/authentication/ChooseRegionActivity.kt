/*
 * Lets the user choose a province, city and area and confirms the choice with the server at
 * "user/confirmArea". The three choices live in pbean, cbean and abean, which are filled from
 * stored user info at start, from RegionActivity results in onActivityResult, or by
 * getProvinceData. Changing a higher level clears the lower ones and chains getProvinceData
 * downward so each lower level defaults to the first region returned. A successful confirm updates
 * the stored user info, returns the price to the caller, posts ChangeJiaxiangEvent and finishes.
 * While no province is stored, isFirst blocks leaving the screen.
 */
package uyl.cn.kyduser.activity.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.utils.ToastUtils
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import org.greenrobot.eventbus.EventBus
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.ChangeJiaxiangEvent
import uyl.cn.kyduser.bean.ConfirmAreaBean
import uyl.cn.kyduser.bean.RegionResultBean

class ChooseRegionActivity : BaseActivity() {
    /**
     * pbean, cbean and abean hold the chosen province, city and area; null means that level has no
     * choice yet.
     */
    var pbean: RegionResultBean? = null
    var cbean: RegionResultBean? = null
    var abean: RegionResultBean? = null
    /**
     * True only when stored user info has no province name; it decides the title style and whether
     * back navigation is blocked.
     */
    var isFirst: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.activity_chooseregion
    }

    override fun initView(savedInstanceState: Bundle?) {
        addOnClickListeners(
            R.id.rl_province,
            R.id.rl_city,
            R.id.rl_area,
            R.id.btn_confirm,
            R.id.tv_where
        )
        intent.getBooleanExtra("force", false)
        val userBean = UserUtils.getUserInfo(UserInfoResultBean::class.java)
        // Only pname is checked, so city and area are restored from the stored values even if
        // those are empty.
        if (userBean != null && !TextUtils.isEmpty(userBean.pname)) {
            pbean = RegionResultBean(userBean.pid, userBean.pname, "")
            cbean = RegionResultBean(userBean.cid, userBean.cname, "")
            abean = RegionResultBean(userBean.aid, userBean.aname, "")
            findViewById<TextView>(R.id.tv_province).text = pbean!!.name
            findViewById<TextView>(R.id.tv_city).text = cbean!!.name
            findViewById<TextView>(R.id.tv_area).text = abean!!.name
            isFirst = false
        } else {
            isFirst = true
        }
        // isFirst was set on both branches above, so the non-null assertion holds here.
        if (isFirst!!) {
            setTitle("选择城市")
            setIvBack()
        } else {
            setTitleWithBack("选择城市")
        }
    }

    /**
     * Replaces the base back behaviour: tapping the left bar only shows a toast, so a first-time
     * user cannot leave without choosing a region.
     */
    override fun setIvBack() {
        if (findViewById<View>(R.id.left_img) != null) {
            findViewById<View>(R.id.left_img).visibility = View.VISIBLE
            findViewById<View>(R.id.left_bar).setOnClickListener { v -> ToastUtils.showToast("请先完善城市信息哦") }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Request codes 100, 101 and 102 stand for province, city and area and must match the
        // cases in onActivityResult.
        when (v!!.id) {
            R.id.rl_province -> {
                val i_p = Intent(this, RegionActivity::class.java)
                i_p.putExtra("type", "p")
                startActivityForResult(i_p, 100)
            }
            R.id.rl_city -> {
                val i_c = Intent(this, RegionActivity::class.java)
                // The city picker is gated on the province label's text and sends pbean's id as
                // the parent to list cities under.
                val t_p = findViewById<TextView>(R.id.tv_province).text.toString()
                if (t_p.length == 0) {
                    ToastUtils.showToast("请先选择所在省份")
                    return
                }
                i_c.putExtra("type", "c")
                i_c.putExtra("id", "" + pbean!!.id)
                startActivityForResult(i_c, 101)
            }
            R.id.rl_area -> {
                val t_c = findViewById<TextView>(R.id.tv_city).text.toString()
                // The area picker needs both a city label and a cbean, since cbean's id is the
                // parent sent to RegionActivity.
                if (t_c.length == 0 || cbean == null) {
                    ToastUtils.showToast("请先选择所在市区")
                    return
                }
                val i_a = Intent(this, RegionActivity::class.java)
                i_a.putExtra("type", "a")
                i_a.putExtra("id", "" + cbean!!.id)
                startActivityForResult(i_a, 102)
            }
            R.id.tv_where -> { //未找到城市点击
                // The positive button opens an external web page through ACTION_VIEW; the negative
                // button only closes the dialog.
                val dialog = IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
                dialog.setTitle("提示")
                dialog.setMessageGravity(Gravity.CENTER)
                dialog.setMessage("未找到城市是因为当地还未开通运营\n您可立即前往申请运营哦")
                dialog.setPositiveSpanned("<font color='#89B92A'>我要运营</font>")
                dialog.setNagativeSpanned("取消")
                dialog.setPositiveOnClickListener { dialog, which -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/franchise"))) }
                dialog.show()
            }
            R.id.btn_confirm -> toSubmit()
            else -> {
            }
        }
    }

    private fun toSubmit() {
        // All three levels are required before anything is sent; the ids go to the server as
        // strings.
        if (pbean == null || cbean == null || abean == null) {
            ToastUtils.showToast("请先完善城市信息哦")
            return
        }
        val parmas = HashMap<String, String>()
        if (pbean != null) parmas["pid"] = "" + pbean!!.id
        if (cbean != null) parmas["cid"] = "" + cbean!!.id
        if (abean != null) parmas["aid"] = "" + abean!!.id

        postData("user/confirmArea", parmas, object : DialogCallback<ResponseBean<ConfirmAreaBean>>(this) {
            override fun onSuccess(response: ResponseBean<ConfirmAreaBean>) {
                ToastUtils.showToast("" + response.msg)
                // The server message is toasted for every response, but only code 100 applies the
                // change.
                if (response.code == 100) {
                    // Copies the confirmed region into the stored user info and saves it, so a
                    // later initView restores this choice.
                    val bean = UserUtils.getUserInfo(UserInfoResultBean::class.java)
                    if (null != pbean) {
                        bean?.pid = pbean!!.id
                        bean?.pname = pbean!!.name
                    }
                    if (null != cbean) {
                        bean?.cid = cbean!!.id
                        bean?.cname = cbean!!.name
                    }
                    if (null != abean) {
                        bean?.aid = abean!!.id
                        bean?.aname = abean!!.name
                    }
                    if (bean != null) UserUtils.setUserInfo(bean)
                    App.getInstance().requestModuleSwitch(false, null)
                    val intent = Intent()
                    // The caller receives the price from the response together with RESULT_OK.
                    intent.putExtra("price", response.data.price)
                    setResult(Activity.RESULT_OK, intent)
                    EventBus.getDefault().post(ChangeJiaxiangEvent())
                    finish()
                }
            }
        })
    }

    /**
     * Loads the regions of one level ("p", "c" or "a") under an optional parent id. For "p" and
     * "c" an existing choice is kept, otherwise the first entry is taken, and the next level is
     * then requested. For example, picking the province with id 5 clears cbean and abean and calls
     * getProvinceData("c", "5"). The first city returned becomes cbean, and then
     * getProvinceData("a", cbean.id) sets abean.
     */
    fun getProvinceData(type: String, id: String?) {
        val parmas = HashMap<String, String>()
        parmas["type"] = type
        if (id != null) {
            parmas["id"] = id
        }
        postData("site/getRegion", parmas, object : DialogCallback<ResponseBean<List<RegionResultBean>>>(
            this
        ) {
            override fun onSuccess(response: ResponseBean<List<RegionResultBean>>) {
                when (type) {
                    "p" -> {
                        if (pbean == null) pbean = response.data.get(0)
                        findViewById<TextView>(R.id.tv_province).text = pbean!!.name
                        getProvinceData("c", "" + pbean!!.id)
                    }
                    "c" -> {
                        if (cbean == null) cbean = response.data.get(0)
                        findViewById<TextView>(R.id.tv_city).text = cbean!!.name
                        getProvinceData("a", "" + cbean!!.id)
                    }
                    "a" -> {
                        // Unlike the province and city cases, the area is always replaced by the
                        // first entry returned.
                        abean = response.data.get(0)
                        findViewById<TextView>(R.id.tv_area).text = abean!!.name
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent is ignored, so the current choice stays as it was; resultCode is not
        // checked.
        if (null != data) {
            val bean = data.getSerializableExtra("bean") as RegionResultBean
            when (requestCode) {
                100 -> {
                    pbean = bean
                    // Clearing the lower levels first makes the null checks in getProvinceData
                    // take fresh defaults instead of keeping a city from the old province.
                    cbean = null
                    abean = null
                    findViewById<TextView>(R.id.tv_province).text = bean.name
                    getProvinceData("c", "" + bean.id)
                }
                101 -> {
                    cbean = bean
                    abean = null
                    findViewById<TextView>(R.id.tv_city).text = bean.name
                    getProvinceData("a", "" + bean.id)
                }
                102 -> {
                    abean = bean
                    findViewById<TextView>(R.id.tv_area).text = abean!!.name
                }
            }
        }
    }

    override fun doOnBackPressed() {
        // While isFirst is true, back only shows a toast; otherwise the base handling runs.
        if (isFirst!!) ToastUtils.showToast("请先完善城市信息哦") else super.doOnBackPressed()
    }
}
