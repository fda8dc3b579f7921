/*
 * Groups an order's payment details, the user's money balance as text, and a list of discount
 * entries.
 */
package uyl.cn.kyduser.bean

import java.util.ArrayList

data class PayMsgBean(var order: OrderPayMsgResultBean, var user_money : String , var discount_list: ArrayList<OrderPayMsgResultBeanDiscount>)
