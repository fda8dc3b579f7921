/*
 * One screen serves both adding and editing an emergency contact, chosen by whether the launching
 * intent carries a contact under "person". Edit mode prefills name, phone and the sharing switch
 * and shows the delete button; add mode hides it. The title-bar save button validates input and
 * posts to the edit or add endpoint. Delete posts the contact's id. Each request finishes the
 * screen on code 100, which lets the list screen refetch.
 */
package uyl.cn.kyduser.activity.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.ToastUtils;

import java.util.HashMap;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.SOSConnectListResultBean;
import com.ralrarel.bean.ResponseBean;

public class ContactPersonEditActivity extends BaseActivity {

    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.et_sosadd_name)
    EditText mEtName;
    @BindView(R.id.et_sosadd_phone)
    EditText mEtPhone;
    @BindView(R.id.switcher)
    Switch mSwitcher;

    /**
     * Null in add mode; set from the intent in edit mode and read again on save and delete.
     */
    private SOSConnectListResultBean mPerson =null;

    @Override
    protected void initView(Bundle savedInstanceState) {

        mPerson = (SOSConnectListResultBean) getIntent().getSerializableExtra("person");
        if (mPerson == null) {
            setTitleWithBack("添加紧急联系人");//添加联系人
            mTvDelete.setVisibility(View.GONE);

        }else {
            //修改联系人
            setTitleWithBack("编辑紧急联系人");
            mEtName.setText(mPerson.getName());
            mEtPhone.setText(mPerson.getPhone());
            // Sharing is stored as an integer. Only 1 turns the switch on; any other value shows
            // it off.
            mSwitcher.setChecked(mPerson.getSharing()==1);
            mTvDelete.setVisibility(View.VISIBLE);

        }

        TextView rightTv = getRight();
        rightTv.setText("保存");
        rightTv.setTextColor(ContextCompat.getColor(this,R.color.color_89b92a));
        rightTv.setOnClickListener(v -> {

            // Name is checked before phone, so with both empty only the name prompt appears.
            // TextUtils.isEmpty tests length only, so text of just spaces passes.
            if (TextUtils.isEmpty(mEtName.getText())){
                ToastUtils.showToast("请输入紧急联系人名称");
                return;
            }else if (TextUtils.isEmpty(mEtPhone.getText())){
                ToastUtils.showToast("请输入紧急联系人电话");
                return;
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("name",mEtName.getText().toString());
            params.put("phone",mEtPhone.getText().toString());
            // The switch maps back to the same 1/0 flag that prefilled it.
            params.put("sharing",mSwitcher.isChecked()?"1":"0");

            // Edit mode sends the existing id along with the same fields; add mode sends no id.
            if(mPerson!=null) {
                //修改联系人
                params.put("id",String.valueOf(mPerson.getId()));
                postData("user/editUrgent", params, new DialogCallback<ResponseBean>(this) {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {

                        if (responseBean.code == 100){
                            ToastUtils.showToast("修改成功");
                            // finish returns to the list screen, whose onActivityResult reloads
                            // the contacts.
                            finish();
                        }else {
                            ToastUtils.showToast(responseBean.msg);
                        }
                    }
                });
            }else {
                //添加联系人
                postData("user/addUrgent", params, new DialogCallback<ResponseBean>(this) {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (responseBean.code == 100){
                            ToastUtils.showToast("添加成功");
                            finish();
                        }else {
                            ToastUtils.showToast(responseBean.msg);
                        }
                    }
                });
            }

        });
    }

    @OnClick(R.id.tv_delete)
    public void OnClick(View v) {

        // The delete button is made visible only in edit mode, so mPerson is set whenever it can
        // be tapped.
        if (v.getId() == R.id.tv_delete){

            HashMap<String, String> params = new HashMap<>();
            params.put("id",String.valueOf(mPerson.getId()));
            postData("user/delUrgent", params, new DialogCallback<ResponseBean>(this) {
                @Override
                public void onSuccess(ResponseBean responseBean) {
                    if (responseBean.code == 100){
                        ToastUtils.showToast("删除成功");
                        finish();
                    }else {
                        ToastUtils.showToast(responseBean.msg);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_person_edit;
    }
}
