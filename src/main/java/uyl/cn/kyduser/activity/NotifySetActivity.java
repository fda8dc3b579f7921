/*
 * Shows two checkboxes for ring and vibration notifications, set from the user info stored locally
 * (1 means on). Each tap sends the changed setting's name and its new value "1" or "0" to
 * /user/updateUserInfo, and the server's message is shown as a toast.
 */
package uyl.cn.kyduser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.SimpleResponse;
import com.ralrarel.callbck.StringCallbackDialog;
import com.ralrarel.utils.ToastUtils;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;

import java.util.HashMap;

import uyl.cn.kyduser.R;

public class NotifySetActivity extends BaseActivity {


    @BindView(R.id.cbRing)
    CheckBox cbRing;
    @BindView(R.id.cbShake)
    CheckBox cbShake;


    /**
     * Set by onClick just before updateUserInfo() reads them, so each request carries only the
     * setting that was just tapped.
     */
    private String type;
    private String param;

    @Override
    protected void initView(Bundle savedInstanceState) {


        ButterKnife.bind(this);
        setTitleWithBack("通知设置");
        UserInfoResultBean bean = UserUtils.getUserInfo(UserInfoResultBean.class);
        Log.e("ssssss","ring = "+bean.is_ring()+"  shake = "+bean.is_shake());
        // Only the value 1 checks the box; 0 or any other number leaves it unchecked.
        if (bean.is_ring() == 1){
            cbRing.setChecked(true);
        }
        else {
            cbRing.setChecked(false);
        }

        if (bean.is_shake() == 1){
            cbShake.setChecked(true);
        }
        else {
            cbShake.setChecked(false);
        }


    }

    @OnClick({R.id.cbRing, R.id.cbShake})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbRing:
                type = "is_ring";
                // A CheckBox toggles before its click listener runs, so isChecked() already holds
                // the new state being sent.
                if (cbRing.isChecked()){
                    param = "1";
                }
                else {
                    param = "0";
                }
                updateUserInfo();
                break;
            case R.id.cbShake:
                type = "is_shake";
                if (cbShake.isChecked()){
                    param = "1";
                }
                else {
                    param = "0";
                }
                updateUserInfo();
                break;

        }
    }

    public void updateUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("param", param);
        postData("/user/updateUserInfo", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(String s) {
                // Only the message is used; the toast appears whatever the code is.
                SimpleResponse response = GsonFactory.getSingletonGson().fromJson(s, SimpleResponse.class);
                final int code = response.code;
                ToastUtils.showToast(response.msg);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notifyset;
    }
}
