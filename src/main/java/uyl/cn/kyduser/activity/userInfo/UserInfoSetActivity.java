/*
 * Generic single-field editor. The intent's "title", "type" and "param" extras set the screen
 * title, the server field name and the starting text. The confirm button posts the type and the
 * new value to "/user/updateUserInfo". A code-100 reply closes the screen, and the server's
 * message is shown either way.
 */
package uyl.cn.kyduser.activity.userInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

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

public class UserInfoSetActivity extends BaseActivity {

    @BindView(R.id.editText)
    EditText editText;
    private String title;
    private String type;
    private String param;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setIntent();
    }

    public void setIntent() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        param = getIntent().getStringExtra("param");
        setTitleWithBack(title);
        editText.setText(param);
        // Places the cursor after the prefilled text.
        editText.setSelection(param.length());
    }

    @OnClick(R.id.button)
    public void onClick() {
        // The untrimmed text is compared first, so typing only trailing spaces ("Tom " against
        // "Tom") passes this check, is trimmed back to the same value below and is still sent.
        if (TextUtils.equals(param, editText.getText().toString())) {
            ToastUtils.showToast("当前信息未被修改");
            return;
        }
        // param is overwritten here, so after a failed request or an empty entry the next
        // comparison is made against that value rather than against the original.
        param = editText.getText().toString().trim();
        if (TextUtils.isEmpty(param)) {
            ToastUtils.showToast("请输入");
            return;
        }
        updateUserInfo();
    }

    public void updateUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("param", param);
        postData("/user/updateUserInfo", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(String data) {
                SimpleResponse simpleResponse = GsonFactory.getSingletonGson().fromJson(data, SimpleResponse.class);
                if (simpleResponse.code == 100) {
                    finish();
                }
                ToastUtils.showToast(simpleResponse.msg);
            }
        });
    }
}
