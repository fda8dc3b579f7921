package uyl.cn.kyduser.activity.chat

import android.os.Bundle
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.DriverEvaluationBean

/**
 * A taxi driver's page (extras "driver_id": the driver's phone, "driver_name", "car_number"): picture,
 * name, plate, and the score users gave the driver (order/driver_evaluation).
 */
@Route(path = "/app/DriverInfoActivity")
open class DriverInfoActivity : BaseActivity() {
    /** The line under the name. */
    open val info: String? get() = intent.getStringExtra("car_number")
    open val pageTitle = "司机信息"

    override fun getLayoutId() = R.layout.activity_driver_info

    override fun initView(savedInstanceState: Bundle?) {
        setTitleWithBack(pageTitle)
        findViewById<TextView>(R.id.tvName).text = intent.getStringExtra("driver_name")
        findViewById<TextView>(R.id.tvInfo).text = info
        val map = hashMapOf("driver_id" to (intent.getStringExtra("driver_id") ?: ""))
        postData("order/driver_evaluation", map, object : DialogCallback<ResponseBean<DriverEvaluationBean>>(this) {
            override fun onSuccess(response: ResponseBean<DriverEvaluationBean>) {
                val bean = response.data
                if (response.code != 100 || bean == null) {
                    ToastUtils.showToast(response.msg)
                    return
                }
                displayImage(bean.headimg, R.drawable.ic_default_head, findViewById<ImageView>(R.id.ivHead))
                findViewById<RatingBar>(R.id.ratingBar).rating = bean.star.toFloat()
                findViewById<TextView>(R.id.tvScore).text = String.format("%.1f分", bean.star)
                findViewById<TextView>(R.id.tvOrders).text = "完成${bean.order_total}单 · ${bean.num}人评价"
            }
        })
    }
}

/** A runner's page (extras "driver_id": the runner's phone, "driver_name", "driver_company"): as a driver's, with the company. */
@Route(path = "/app/LegworkInfoActivity")
class LegworkInfoActivity : DriverInfoActivity() {
    override val info: String? get() = intent.getStringExtra("driver_company")
    override val pageTitle = "跑腿信息"
}
