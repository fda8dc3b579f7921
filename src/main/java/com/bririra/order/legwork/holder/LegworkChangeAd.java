/*
 * Renders a change-of-delivery-address message as an old and a new contact block. Each block is an
 * address line plus a line made of the name, a title chosen by sex, and the phone passed through
 * StringUtils.separatePhone. onBind reads the nested user_address data into the four text views
 * that initView looks up.
 */
package com.bririra.order.legwork.holder;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.ralrarel.utils.StringUtils;
import com.bririra.order.R;
import com.bririra.order.bean.ChangeDeliveryAddressBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LegworkChangeAd extends CustomViewHolder<ChangeDeliveryAddressBean> {


    private TextView tvOldAdress;
    private TextView tvOldPersonPhone;
    private TextView tvNewAdress;
    private TextView tvNewPersonPhone;

    public LegworkChangeAd(View view, Object viewModel) {
        super(view, viewModel);
    }


    @Override
    public void onBind(ItemMessage<ChangeDeliveryAddressBean> message) {
        super.onBind(message);
        ChangeDeliveryAddressBean bean=message.customData;
        // Any exception in the lookup chain, such as a null customData, user_address, old or new
        // entry, is logged. All four views are then cleared, including any filled before the
        // failure.
        try {
            tvOldAdress.setText(bean.getUser_address().getOld().getAddress());
            // Sex 1 yields 先生 and any other value, 0 or 2 alike, yields 女士. A name, sex 1 and a
            // phone give the name, " 先生 ", then the formatted phone.
            tvOldPersonPhone.setText(bean.getUser_address().getOld().getName() + " " +
                    (bean.getUser_address().getOld().getSex() == 1 ? "先生" : "女士") + " " +
                    StringUtils.separatePhone(bean.getUser_address().getOld().getPhone()));

            tvNewAdress.setText(bean.getUser_address().getNewX().getAddress());
            tvNewPersonPhone.setText(bean.getUser_address().getNewX().getName() + " " +
                    (bean.getUser_address().getNewX().getSex() == 1 ? "先生" : "女士") + " " +
                    StringUtils.separatePhone(bean.getUser_address().getNewX().getPhone()));

        }catch (Exception e){
            LogUtils.e(e);
            tvOldAdress.setText("");
            tvOldPersonPhone.setText("");

            tvNewAdress.setText("");
            tvNewPersonPhone.setText("");

        }

    }

    @Override
    public void initView(View itemView) {

        tvOldAdress=itemView.findViewById(R.id.tvOldAdress);
        tvOldPersonPhone=itemView.findViewById(R.id.tvOldPersonPhone);
        tvNewAdress=itemView.findViewById(R.id.tvNewAdress);
        tvNewPersonPhone=itemView.findViewById(R.id.tvNewPersonPhone);


    }
}
