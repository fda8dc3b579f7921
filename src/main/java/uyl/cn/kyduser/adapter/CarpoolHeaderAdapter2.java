/*
 * Shows each carpool member's avatar, with a default head image if loading fails, plus the
 * member's name and a confirmation status. A member with is_fride 0 gets the marker icon and a
 * green 已确认 label. Any other value hides the icon and shows 未确认 in grey.
 */
package uyl.cn.kyduser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.bean.OrderDetails;

import java.util.List;

import uyl.cn.kyduser.R;

public class CarpoolHeaderAdapter2 extends BaseQuickAdapter<OrderDetails.OrderUserListBean, BaseViewHolder> {

    public CarpoolHeaderAdapter2(List<OrderDetails.OrderUserListBean> list) {
        super(R.layout.item_sfc_header_member2, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails.OrderUserListBean item) {
        QMUIRadiusImageView qivItemPushHead = helper.getView(R.id.qivItemPushHead);
        ImageView ivItemPushUser = helper.getView(R.id.ivItemPushUser);

        Glide.with(mContext).load(item.getHeadimg()).apply(new RequestOptions().error(R.drawable.ic_default_head)).into(qivItemPushHead);
        // 姓名
        helper.setText(R.id.tvName, item.getName());
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // The icon, the label text and its colour all follow this one flag, so they change
        // together.
        if (item.getIs_fride() == 0) {
            ivItemPushUser.setVisibility(View.VISIBLE);
            tvStatus.setText("已确认");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            ivItemPushUser.setVisibility(View.GONE);
            tvStatus.setText("未确认");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_999));
        }

    }

}
