/*
 * Shows region names as selectable chips, with one selected position drawn green and the rest
 * grey. Callers set a click listener and call changeSelected. Row clicks report the layout
 * position, and the adapter itself never changes the selection.
 */
package uyl.cn.kyduser.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.RegionResultBean;
import uyl.cn.kyduser.utils.MyOnItemClickListener;

public class RegionsAdapter extends BaseQuickAdapter<RegionResultBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is selected before any call.
     */
    private int mSelect = 0;

    public RegionsAdapter() {
        super(R.layout.item_address_type);
    }

    public void setmOnItemClickListener(MyOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private MyOnItemClickListener mOnItemClickListener;

    public void changeSelected(int positon) {
        // Redraws only when the position actually changes.
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, RegionResultBean item) {
        // Without a listener, row clicks are not wired; a listener set later applies only to rows
        // bound after it.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        TextView title = holder.getView(R.id.tvItemAddressType);
        title.setText(item.getName());

        if (mSelect == holder.getLayoutPosition()) {
            title.setTextColor(Color.rgb(250, 250, 250));
            title.setBackgroundResource(R.drawable.shape_green_bg);
        } else {
            title.setTextColor(Color.rgb(120, 120, 120));
            title.setBackgroundResource(R.drawable.shape_gray_bg);
        }

    }

}
