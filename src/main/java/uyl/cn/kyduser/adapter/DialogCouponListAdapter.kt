/*
 * Binds coupon rows in a dialog list. A row whose id is "0" shows only the coupon_use_no view, and
 * any other row shows the amount, minimum spend and expiry date.
 */
package uyl.cn.kyduser.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.OrderPayMsgResultBeanDiscount

class DialogCouponListAdapter: BaseQuickAdapter<OrderPayMsgResultBeanDiscount, BaseViewHolder>(R.layout.item_dialog_coupon) {
    override fun convert(helper: BaseViewHolder, item: OrderPayMsgResultBeanDiscount?) {
        item!!
        if(TextUtils.equals(item.id, "0")){
            helper.getView<View>(R.id.coupon_use_no).visibility = View.VISIBLE
            helper.getView<View>(R.id.coupon_use).visibility = View.GONE
        }else{
            helper.getView<View>(R.id.coupon_use_no).visibility = View.GONE
            helper.getView<View>(R.id.coupon_use).visibility = View.VISIBLE
            helper.setText(R.id.minus_money, item.minus_money)
            helper.setText(R.id.min_amount, "满${item.min_amount}使用")
            // end_time is parsed as epoch milliseconds, so "0" formats as 1970-01-01 in UTC. A
            // non-numeric value throws NumberFormatException.
            helper.setText(R.id.end_time, "有效期至：${convertToTime(item.end_time.toLong())}")
        }

    }

    fun convertToTime(time: Long): String {
        // The formatter uses the device's default time zone and locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date(time))
    }
}
