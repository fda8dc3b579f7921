/*
 * Lists in-progress orders by name, one per row, with a divider under every row but the last.
 */
package uyl.cn.kyduser.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.OrderProcessDataBean;

public class OrderingAdapter extends BaseQuickAdapter<OrderProcessDataBean, BaseViewHolder> {

    public OrderingAdapter(List<OrderProcessDataBean> orderProcessList) {
        super(R.layout.item_dialog_ordering, orderProcessList);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderProcessDataBean item) {
        String orderId = item.getOrder_id();
        String orderName = "";
        // A WYJ marker in the order id takes priority over the type: such orders are named 违约金订单
        // whatever their type.
        if (orderId.contains("WYJ")){
            orderName = "违约金订单";
        }else {
            // Types 1 to 4 map to names; any other type leaves the name empty.
            switch (item.getType()) {
                case 1://出租车
                    orderName = "出租车订单";
                    break;
                case 2://代个驾
                    orderName = "代个驾订单";
                    break;
                case 3://拼个车
                    orderName = "拼个车订单";
                    break;
                case 4://跑腿
                    orderName = "跑腿订单";
                    break;
            }
        }
        holder.setText(R.id.tvType, orderName);
        Log.i("OrderingAdapter",orderId);

        View topLine = holder.getView(R.id.vLine);
        // indexOf finds the first equal item, and that index is compared with size minus one; with
        // three items only index 2 hides its line.
        topLine.setVisibility(mData.indexOf(item) == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }

}
