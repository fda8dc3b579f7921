/*
 * Binds lottery prize rows. Each row shows its prize and tab text, or, when no prize is set, a
 * draw button whose clicks reach the adapter's child-click listener.
 */
package uyl.cn.kyduser.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.CheckChouJiangBean

class ChouJiangListAdapter :
    BaseQuickAdapter<CheckChouJiangBean, BaseViewHolder>(R.layout.item_luckly){
    override fun convert(helper: BaseViewHolder, item: CheckChouJiangBean?) {
        // The id becomes a string tag on the row background, and a null item gives "null".
        helper.getView<View>(R.id.ll_jiangpin_bg).tag = item?.id.toString()
        helper.setText(R.id.jiangpin_title,"${item?.prize}")
        helper.setText(R.id.jiangpin_context,"${item?.tab}")
        // Visibility is reset on every bind before the checks below, because row views are
        // recycled.
        helper.getView<View>(R.id.choujiang_btn).visibility = View.GONE
        helper.getView<View>(R.id.jiangpin_context).visibility = View.VISIBLE
        if(TextUtils.isEmpty(item?.tab)){
            helper.getView<View>(R.id.jiangpin_context).visibility = View.GONE
        }

        if(TextUtils.isEmpty(item?.prize)){
            helper.getView<View>(R.id.jiangpin_context).visibility = View.GONE
            helper.getView<View>(R.id.choujiang_btn).visibility = View.VISIBLE
            helper.addOnClickListener(R.id.choujiang_btn)
        }
        // random() picks from six values: 3, 4 or 5 turns the title red, and 0, 1 or 2 turns it
        // green. The colour may change each time the row is rebound.
        if ((0..5).random() > 2) {
            helper.getView<TextView>(R.id.jiangpin_title).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.ps_paint_red
                )
            )
        } else {
            helper.getView<TextView>(R.id.jiangpin_title).setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.green
                )
            )
        }
    }
}
