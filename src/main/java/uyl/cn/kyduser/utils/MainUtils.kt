/*
 * Top-level helpers for the main module: a dialog listing orders that opens the chat for the
 * tapped one, a login gate that can prompt the user to go to LoginActivity, and a
 * digit-to-Chinese-numeral converter.
 */
package uyl.cn.kyduser.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrarel.dialog.IAlertDialog
import com.bririra.commondata.utils.UserUtils
import com.bririra.order.utils.OrderUtils

import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.LoginActivity
import uyl.cn.kyduser.adapter.OrderingAdapter
import uyl.cn.kyduser.bean.OrderProcessDataBean

/**
 * 这个工具只是用于主模块下的工具类，不会有其他影响
 */
fun showOrderingDialog(title: String, orderList: List<OrderProcessDataBean>, context: Context) {
    val dialog = AlertDialog.Builder(context).create()
    // A transparent window background lets only the inflated layout's own background show.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    val inflate = View.inflate(context, R.layout.dialog_ordering, null)
    dialog.setView(inflate)
    // Showing the dialog before filling its views is fine because the views are looked up on the
    // inflated layout, not through the dialog.
    dialog.show()
    val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
    tvTitle.text = title
    val rvOrderList = inflate.findViewById<RecyclerView>(R.id.rvOrderList)
    rvOrderList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    val orderingAdapter = OrderingAdapter(orderList)
    rvOrderList.adapter = orderingAdapter
    orderingAdapter.setOnItemClickListener { _, _, position ->
        OrderUtils.jumpTochat(
            context,
            if (TextUtils.isEmpty(orderList[position].order_order_id)) orderList[position].order_id else orderList[position].order_order_id
        )
        dialog.dismiss()
    }
    val ivClose = inflate.findViewById<ImageView>(R.id.ivClose)
    ivClose.setOnClickListener { dialog.dismiss() }
}

/**
 * Returns the login state. When logged out and showTips is true, it also shows the prompt, but it
 * still returns false right away and does not wait for the user to log in.
 */
fun checkLoginStatus(showTips: Boolean, context: Context): Boolean {
    if (!UserUtils.isLogin()) {
        if (showTips) {
            val dialog = IAlertDialog(context, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
            dialog.setTitle("提示")
            dialog.setMessageGravity(Gravity.CENTER)
            dialog.setMessage("您好，检测到您当前未进行账号登录，请您先登录！")
            dialog.setPositiveSpanned("<font color='#89B92A'>去登录</font>")
            dialog.setNagativeSpanned("取消")
            dialog.setPositiveOnClickListener { _, _ ->
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
            dialog.show()
        }
        return false
    }
    return true
}

/**
 * Digits 0 to 9 map to Chinese numerals, with 2 given as the "两" form used before measure words.
 * Any other value, such as 12 or -1, comes back as its decimal digits, for example "12".
 */
fun TooltoCh(num: Int): String {
    when (num) {
        0 -> return "零"
        1 -> return "一"
        2 -> return "两"
        3 -> return "三"
        4 -> return "四"
        5 -> return "五"
        6 -> return "六"
        7 -> return "七"
        8 -> return "八"
        9 -> return "九"
        else -> return "" + num
    }
}
