package uyl.cn.kyduser.activity.guide

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.UserHelpBean
import uyl.cn.kyduser.bean.UserHelpResultBean

/**
 * 帮助中心 (help centre), opened from the drawer menu: the questions of site/get_help under their
 * group's name; a tap on a question shows or hides its answer and, when it has one, its video link.
 */
class UserGuideActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_user_guide

    override fun initView() {
        setTitleWithBack("帮助中心")
        postData("site/get_help", null, object : DialogCallback<ResponseBean<List<UserHelpResultBean>>>(this) {
            override fun onSuccess(response: ResponseBean<List<UserHelpResultBean>>) {
                if (response.code != 100) {
                    ToastUtils.showToast(response.msg)
                    return
                }
                val list = findViewById<LinearLayout>(R.id.llHelp)
                for (group in response.data) {
                    val name = layoutInflater.inflate(R.layout.item_help_group, list, false) as TextView
                    name.text = group.type_name
                    list.addView(name)
                    for (help in group.list) list.addView(question(list, help))
                }
            }
        })
    }

    private fun question(parent: ViewGroup, help: UserHelpBean): View {
        val row = layoutInflater.inflate(R.layout.item_help, parent, false)
        val title = row.findViewById<TextView>(R.id.tvHelpTitle)
        val content = row.findViewById<TextView>(R.id.tvHelpContent)
        val video = row.findViewById<View>(R.id.tvHelpVideo)
        title.text = help.title
        content.text = help.content
        title.setOnClickListener {
            content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (help.video.isNotEmpty()) video.visibility = content.visibility
        }
        video.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(help.video), "video/*"))
        }
        return row
    }
}
