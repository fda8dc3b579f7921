/*
 * Lists comment tags as clickable text chips, each drawn from a CommentTapBean. A tag whose getT()
 * is 1 gets the green background with white text, and any other value gets the gray style. Clicks
 * pass through NoDoubleClickListener to the listener set by the caller, which may be absent.
 */
package uyl.cn.kyduser.activity.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.adapter.BaseAdapter;
import uyl.cn.kyduser.adapter.ViewHolder;
import uyl.cn.kyduser.bean.content.czc.CommentTapBean;
import uyl.cn.kyduser.utils.NoDoubleClickListener;
import uyl.cn.kyduser.utils.OnItemClickListener;

@Deprecated
public class TalkEvaAdapter extends BaseAdapter<CommentTapBean> {

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TalkEvaAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_eva;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {

        TextView tvItemChatEva = holder.getView(R.id.tvItemChatEva);
        tvItemChatEva.setText(mDataList.get(position).getValue());

        // Both branches set the background and the text color, so a recycled holder never keeps
        // the other state's style.
        if(mDataList.get(position).getT() == 1){
            tvItemChatEva.setBackgroundResource(R.drawable.shape_green_real);
            tvItemChatEva.setTextColor(mContext.getColor(R.color.white));
        }else{
            tvItemChatEva.setBackgroundResource(R.drawable.shape_gray_real);
            tvItemChatEva.setTextColor(mContext.getColor(R.color.color_c0c0c0));
        }

        // position is captured when the row is bound; if rows move without a rebind, the reported
        // position is stale.
        tvItemChatEva.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clicks are dropped until setOnItemClickListener is called.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }
}
