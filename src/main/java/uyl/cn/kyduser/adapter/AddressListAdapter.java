/*
 * Renders saved addresses, each with the full address text, a contact line, a coloured type tag
 * and a default marker, and switches every row between edit and delete mode. Callers set the click
 * listener and call setEditStatus. Delete and edit taps report the row's layout position to that
 * listener.
 */
package uyl.cn.kyduser.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririra.commondata.bean.AddressListResultBean;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.utils.AddressOnItemClickListener;

/**
 * 常用地址——列表适配器
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListResultBean, BaseViewHolder> {
    private final Context mContext;
    private boolean isEdit;//是否是编辑状态
    private AddressOnItemClickListener addressOnItemClickListener;

    public void setAddressOnItemClickListener(AddressOnItemClickListener addressOnItemClickListener) {
        this.addressOnItemClickListener = addressOnItemClickListener;
    }

    /**
     * Redraws every row because the flag changes the icons on all of them.
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public AddressListAdapter(Context context) {
        super(R.layout.item_address_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListResultBean item) {
        // Exactly one of the two icons is visible: delete in edit mode, edit otherwise.
        holder.getView(R.id.iv_delete).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_edit).setVisibility(!isEdit ? View.VISIBLE : View.GONE);

        // Area, address and detail are joined with no separator.
        holder.setText(R.id.tv_address, item.getArea() + item.getAddress() + item.getAddress_detail());
        // Sex 1 shows 先生; any other value shows 女士.
        holder.setText(R.id.tv_person, item.getName() + " " + (item.getSex() == 1 ? "先生" : "女士") + "  " + item.getPhone());

        TextView tag = holder.getView(R.id.tv_tag);
        tag.setText(item.getAddress_name());
        // Address types 1 to 4 each get their own background and matching text colour; any other
        // type gets the default style.
        switch (item.getAddress_type()) {
            case 1:
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_panel_radius2dp_33ffab18));
                tag.setTextColor(0xFFffab18);
                break;
            case 2:
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_panel_radius2dp_3389b929));
                tag.setTextColor(0xFF89b929);
                break;
            case 3:
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_panel_radius2dp_33ff6565));
                tag.setTextColor(0xFFff6565);
                break;
            case 4:
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_panel_radius2dp_3373c9ff));
                tag.setTextColor(0xFF73c9ff);
                break;
            default:
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_panel_radius2dp_33c0c0c0));
                tag.setTextColor(0xFFc0c0c0);
                break;
        }

        // INVISIBLE rather than GONE keeps the marker's space whether or not the address is the
        // default.
        holder.getView(R.id.tv_default).setVisibility(item.getDef() == 1 ? View.VISIBLE : View.INVISIBLE);

        // Listeners are set on every bind and read the position at click time, so a recycled row
        // reports its current item.
        holder.getView(R.id.iv_delete).setOnClickListener(view -> {
            addressOnItemClickListener.onClickDel(view, holder.getLayoutPosition());
        });
        holder.getView(R.id.iv_edit).setOnClickListener(view -> {
            addressOnItemClickListener.onClickEdit(view, holder.getLayoutPosition());
        });
    }
}
