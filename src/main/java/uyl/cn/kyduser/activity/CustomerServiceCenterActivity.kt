package uyl.cn.kyduser.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.activity.LMMessage
import chat.activity.MsgType
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrarel.base.BaseActivity
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.common.ImgBigActivity
import uyl.cn.kyduser.bean.content.FixTalkBean
import uyl.cn.kyduser.bean.content.TalkHistoryResultBean
import uyl.cn.kyduser.utils.DateUtil

/**
 * 客服中心 (customer service), opened from the drawer menu: the user's talk with customer service
 * (user/service_history, each record made a message by FixTalkBean: the user's on the right, the
 * service's on the left, the time over a message 5 minutes or more after the one before) and the
 * hotline, dialled once the module switches (user/is_switch) give its number.
 */
class CustomerServiceCenterActivity : BaseActivity() {
    private val adapter = object : BaseQuickAdapter<LMMessage, BaseViewHolder>(R.layout.item_service_talk, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: LMMessage) {
            helper.getView<View>(R.id.llTalk).layoutDirection =
                if (item.talkBean!!.direction == 1) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            helper.setGone(R.id.tvTalkTime, item.isShowTime)
                .setText(R.id.tvTalkTime, DateUtil.getDateToString(item.sentTime.toLong(), "MM月dd日 HH:mm"))
                .setGone(R.id.tvTalkText, item.msgType != MsgType.IMAGE)
                .setText(R.id.tvTalkText, item.showText)
                .setGone(R.id.ivTalkImage, item.msgType == MsgType.IMAGE)
            displayImage(item.fromHeadUrl, R.drawable.icon_talk_head_defalut, helper.getView(R.id.ivTalkHead))
            if (item.msgType != MsgType.IMAGE) return
            displayImage(item.url, helper.getView<ImageView>(R.id.ivTalkImage))
            helper.getView<View>(R.id.ivTalkImage).setOnClickListener {
                startActivity(Intent(this@CustomerServiceCenterActivity, ImgBigActivity::class.java)
                    .putStringArrayListExtra("img", arrayListOf(item.url)).putExtra("index", 0))
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_customer_service

    override fun initView() {
        setTitleWithBack("客服中心")
        findViewById<RecyclerView>(R.id.rvService).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<View>(R.id.tvServiceHotline).setOnClickListener {
            App.getInstance().requestModuleSwitch(true) { PhoneUtils.dial(App.getInstance().get95128Phone()) }
        }
        postData("user/service_history", null, object : DialogCallback<TalkHistoryResultBean>(this) {
            override fun onSuccess(response: TalkHistoryResultBean) {
                if (response.code != 100) {
                    ToastUtils.showToast(response.msg)
                    return
                }
                var last = 0L
                adapter.setNewData(response.data.map {
                    val time = it.create_time.toLong()
                    FixTalkBean().fixMessage(it, time - last >= 300).also { last = time }
                })
            }
        })
    }
}
