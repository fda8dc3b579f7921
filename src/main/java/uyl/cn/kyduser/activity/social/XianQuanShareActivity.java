/*
 * Lets the user post a text message to the "orderx/coil" endpoint, optionally tied to a carpool
 * order passed in the intent under "order". initView reads that order and the cached user info and
 * fills a summary card, which is hidden when no order was given. The publish button then sends the
 * user's aid, the order id (or an empty string) and the trimmed text. The screen closes only when
 * the server answers with code 100.
 */
package uyl.cn.kyduser.activity.social;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.ToastUtils;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.order.bean.OrderDetails;

import java.util.HashMap;

import uyl.cn.kyduser.R;
import com.ralrarel.bean.ResponseBean;

public class XianQuanShareActivity extends BaseActivity {

    @BindView(R.id.clCarpool)
    ConstraintLayout clCarpool;
    @BindView(R.id.etPublish)
    EditText etPublish;
    @BindView(R.id.tvTitle)
    TextView  tvTitle;
    @BindView(R.id.tvAddress)
    TextView  tvAddress;
    @BindView(R.id.tvTime)
    TextView  tvTime;
    @BindView(R.id.tvPrice)
    TextView  tvPrice;
    UserInfoResultBean userInfo;
    OrderDetails       orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xianquan_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderInfo = (OrderDetails) getIntent().getSerializableExtra("order");
        setTitleWithBack("发布线圈");
        userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        if (orderInfo != null) {
            clCarpool.setVisibility(View.VISIBLE);
            // Seats left = 4 − count − riders + 1; for example, count "1" with two entries in
            // user_list gives 4 − 1 − 2 + 1 = 2. Integer.valueOf throws NumberFormatException if
            // count is not a number.
            tvTitle.setText("还差" + (4 - Integer.valueOf(orderInfo.getCount()) - orderInfo.getUser_list().size() + 1) + "人发车，尽快加入吧~");
            tvAddress.setText(orderInfo.getPlace_address() + "-" + orderInfo.getTarget_address());
            tvTime.setText(orderInfo.getSchedule_time());
            tvPrice.setText(orderInfo.getOrder_price() + "元/人");
        } else {
            clCarpool.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.butPublish)
    public void onClick() {
        String content = etPublish.getText().toString().trim();
        // aid is turned into a string by concatenation. With no order, order_id is still sent, as
        // an empty string rather than being left out.
        shareCarpool(userInfo.getAid() + "", orderInfo == null ? "" : orderInfo.getId(), content);
    }


    /**
     * 发布线圈
     *
     * @param content 发布内容
     */
    private void shareCarpool(String aid, String orderId, String content) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("aid", aid);
        map.put("order_id", orderId);
        map.put("content", content);
        postData("orderx/coil", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(ResponseBean bean) {
                if (bean.code == 100) {
                    ToastUtils.showToast(bean.msg);
                    finish();
                } else {
                    ToastUtils.showToast(bean.msg);
                }

            }
        });
    }

}
