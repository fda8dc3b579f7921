/*
 * Edits the user's sex. The caller passes a title, a field type and the current value in the
 * intent, and the radio buttons preselect that value. The confirm button posts the type and the
 * chosen code to "/user/updateUserInfo". curParam holds the pending choice: it is set from the
 * intent and then by the group's change listener, while param keeps the starting value so that an
 * unchanged choice closes the screen without a request.
 */
package uyl.cn.kyduser.activity.userInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.SimpleResponse;
import com.ralrarel.callbck.StringCallbackDialog;
import com.ralrarel.utils.ToastUtils;

import java.util.HashMap;

import uyl.cn.kyduser.R;

public class SexSetActivity extends BaseActivity {

    @BindView(R.id.rb_nan)
    RadioButton  rbAddSex1;
    @BindView(R.id.rb_nv)
    RadioButton  rbAddSex2;
    @BindView(R.id.rgAdd)
    RadioGroup   rgAdd;
    private String title;
    private String type;
    private String param;
    private String curParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setIntent();
        rgAdd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int           radioButtonId = group.getCheckedRadioButtonId();
                // The checked id is reread from the group and the button's label is mapped to a
                // code: "男士" gives "1", "女士" gives "2", and any other label clears the choice so
                // that onClick will ask for one.
                RadioButton   b             = (RadioButton) findViewById(radioButtonId);
                final String  text          = b.getText().toString();
                if (text.equals("男士")) {
                    curParam = "1";
                } else if (text.equals("女士")) {
                    curParam = "2";
                } else {
                    curParam = "";
                }
            }
        });
    }

    public void setIntent() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        param = getIntent().getStringExtra("param");
        setTitleWithBack(title);
        if (param == null) {
            return;
        }
        curParam = param;
        // Only "1" checks the first button; any other value, for example "2" or "0", checks the
        // second.
        if (param.equals("1")) {
            rbAddSex1.setChecked(true);
            rbAddSex2.setChecked(false);
        } else {
            rbAddSex1.setChecked(false);
            rbAddSex2.setChecked(true);
        }
    }

    @OnClick(R.id.button)
    public void onClick() {
        // Order matters: the unchanged check comes first, so opening with "2" and confirming "2"
        // closes with a success toast and sends nothing.
        if (param != null && param.equals(curParam)) {
            ToastUtils.showToast("修改信息成功");
            finish();
            return;
        }
        if (TextUtils.isEmpty(curParam)) {
            ToastUtils.showToast("请选择性别");
            return;
        }
        updateUserInfo();
    }

    public void updateUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("param", curParam);
        postData("/user/updateUserInfo", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(String data) {
                SimpleResponse simpleResponse = GsonFactory.getSingletonGson().fromJson(data, SimpleResponse.class);
                // The screen closes only on code 100, but the server's message is shown either
                // way.
                if (simpleResponse.code == 100) {
                    finish();
                }
                ToastUtils.showToast(simpleResponse.msg);
            }
        });
    }
}
