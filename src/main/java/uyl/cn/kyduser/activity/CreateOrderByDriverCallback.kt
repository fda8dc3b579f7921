/*
 * Handles a raw JSON order response in two passes: it first reads only the shared code and message
 * into BaseBean, then on code 100 reparses the same string as the submit payload. Success records
 * guide progress, marks the location helper as holding an order, opens the order chat and, one
 * second later, posts a position event. Codes 104, 201 and 601 each get their own dialog, and
 * other codes toast the message.
 */
package uyl.cn.kyduser.activity

import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.ralrarel.callbck.StringCallbackDialog
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.event.SendPositionEvent
import com.ralrarel.utils.GsonUtils
import com.ralrarel.utils.ToastUtils
import com.bririra.order.utils.GuideRecordUtil
import com.bririra.order.utils.OrderUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.StringReader
import uyl.cn.kyduser.bean.BaseBean
import uyl.cn.kyduser.bean.OrderSubmitBean
import uyl.cn.kyduser.utils.LocationHelp

class CreateOrderByDriverCallback(activity: MainActivity) : StringCallbackDialog(activity) {
    /**
     * Kept as a field because the constructor parameter is not a property, and the result handlers
     * still need the activity.
     */
    private val myactivity: MainActivity = activity

    override fun onSuccess(response: String) {

        val baseBean = GsonUtils.gsonIntance().gsonToBean(response, BaseBean::class.java)

        when (baseBean.code) {
            100 -> {
                run {
                    GuideRecordUtil.CheckCompletedOrder()
                    val bean = GsonUtils.fromJsonObject(StringReader(response), OrderSubmitBean::class.java)
                    LocationHelp.getInstance().haveOrder(true)
                    OrderUtils.jumpTochat(myactivity, (bean.data as OrderSubmitBean).order_id)
                    //创建订单上传订单位置
                    myactivity.lifecycleScope.launch {
                        delay(1000)
                        EventBus.getDefault().post(SendPositionEvent())
                    }
                }
            }
            // Code 104 shows a centered single-button notice instead of a toast.
            104 -> {
                IAlertDialog(myactivity,
                        IAlertDialog.LayoutStyle.DEFAULT_SINGLE,
                        Gravity.CENTER)
                        .setTitle("提示")
                        .setMessage("您好，当前出租车距您过远，请使用下方麦克风进行语音叫车！")
                        .setPositiveMsg("知道啦")
                        .show()
            }
            201 -> {
                myactivity.showBlackAlert(baseBean.msg)
            }
            601 -> {
                myactivity.showForceDialog("下单失败",baseBean.msg)
            }
            else -> {
                ToastUtils.showToast(baseBean.msg)
            }
        }
    }


}
