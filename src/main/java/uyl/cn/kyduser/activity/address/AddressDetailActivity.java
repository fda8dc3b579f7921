/*
 * Form for adding a new delivery address or editing the one passed in the "address" extra. With
 * that extra the fields are filled from it and saving posts to the update endpoint with its id;
 * without it saving posts to the add endpoint. The main address text and its lat, lng and aid come
 * from the location screen's result or from the existing address, and they are kept in fields
 * until saved. The five address-type radio buttons are kept exclusive by hand through
 * setAddressType.
 */
package uyl.cn.kyduser.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.ToastUtils;
import com.bririra.commondata.bean.AddressListResultBean;

import java.util.HashMap;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.BaseBean;

public class AddressDetailActivity extends BaseActivity {

    @BindView(R.id.btn_delName)
    ImageView mBtnDelName;
    @BindView(R.id.btn_delPhone)
    ImageView mBtnDelPhone;
    @BindView(R.id.btn_delAddress)
    ImageView mBtnDelAddress;
    @BindView(R.id.btn_delAddress2)
    ImageView mBtnDelAddress2;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_address2)
    EditText mEtAddress2;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_nan)
    RadioButton mRbNan;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rb_nv)
    RadioButton mRbNv;
    @BindView(R.id.rb_hospital)
    RadioButton mRbHospital;
    @BindView(R.id.rb_school)
    RadioButton mRbSchool;
    @BindView(R.id.rb_other)
    RadioButton mRbOhter;
    @BindView(R.id.switcher)
    Switch mSwitcher;

    /**
     * Coordinates and area code of the chosen place, kept as strings and sent as they are; they
     * stay empty until a place is picked and are cleared together with the address text.
     */
    private String lat="";
    private String lng="";
    private String aid="";
    private AddressListResultBean mAddress;
    /**
     * Request code for AddressLocationActivity, checked in onActivityResult.
     */
    public static final int LOCATION_ADDRESS = 0x65;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleWithBack(getIntent().getStringExtra("title"));
        // A null value means a new address is being added.
        mAddress = (AddressListResultBean) getIntent().getSerializableExtra("address");
        if (mAddress != null) {
            mEtName.setText(mAddress.getName());
            // Sex 1 checks the male button; any other value checks the female one.
            mRbNan.setChecked(mAddress.getSex()==1);
            mRbNv.setChecked(mAddress.getSex()!=1);
            mEtPhone.setText(mAddress.getPhone());
            mTvAddress.setText(mAddress.getAddress());
            mEtAddress2.setText(mAddress.getAddress_detail());
            setAddressType(mAddress.getAddress_type());
            mSwitcher.setChecked(mAddress.getDef()==1);
            lat = mAddress.getLat();
            lng = mAddress.getLng();
            aid = mAddress.getAid();
        }else {
            // A new address starts with type 1 (home).
            setAddressType(1);
        }

        // The name, phone and detail fields each get a clear button whose visibility follows the
        // text; the picked address has its own clear button handled in onClick.
        setEditTextListener(mEtName, mBtnDelName);
        setEditTextListener(mEtPhone, mBtnDelPhone);
        setEditTextListener(mEtAddress2, mBtnDelAddress2);
        // Type codes are 1 home, 2 company, 3 hospital, 4 school, 5 other, and each click goes
        // through setAddressType.
        setRadioButtonListener(mRbHome, 1);
        setRadioButtonListener(mRbCompany, 2);
        setRadioButtonListener(mRbHospital, 3);
        setRadioButtonListener(mRbSchool, 4);
        setRadioButtonListener(mRbOhter, 5);
    }

    private void setEditTextListener(EditText editText, ImageView btnClean) {
        // Sets the starting visibility because the text was filled before the watcher was added,
        // and the watcher only sees later changes.
        btnClean.setVisibility(TextUtils.isEmpty(editText.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    btnClean.setVisibility(View.VISIBLE);
                } else {
                    btnClean.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnClean.setOnClickListener(v -> {
            // Setting empty text fires onTextChanged, which then hides this button.
            editText.setText("");
        });
    }

    private void setRadioButtonListener(RadioButton rb, int type) {
        rb.setOnClickListener(v -> {
            setAddressType(type);
        });
    }

    private void setAddressType(int addressType) {
        // A code from 1 to 5 checks exactly one button; any other code leaves all five unchecked.
        mRbHome.setChecked(addressType == 1);
        mRbCompany.setChecked(addressType == 2);
        mRbHospital.setChecked(addressType == 3);
        mRbSchool.setChecked(addressType == 4);
        mRbOhter.setChecked(addressType == 5);
    }

    /**
     * Falls through to 5 when no button is checked, so the type sent is never outside 1 to 5.
     */
    private int getAddressType() {
        if (mRbHome.isChecked()) {
            return 1;
        } else if (mRbCompany.isChecked()) {
            return 2;
        } else if (mRbHospital.isChecked()) {
            return 3;
        } else if (mRbSchool.isChecked()) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Sends the checked button's label text as the type name, using the same order of checks as
     * getAddressType.
     */
    private String getAddressTypeName() {
        if (mRbHome.isChecked()) {
            return mRbHome.getText().toString();
        } else if (mRbCompany.isChecked()) {
            return mRbCompany.getText().toString();
        } else if (mRbHospital.isChecked()) {
            return mRbHospital.getText().toString();
        } else if (mRbSchool.isChecked()) {
            return mRbSchool.getText().toString();
        } else {
            return mRbOhter.getText().toString();
        }
    }

    private void saveAddress() {
        // Fields are checked in screen order, and the first empty one shows its prompt and stops
        // the save.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.showToast("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.showToast("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
            ToastUtils.showToast("请选择您的地址");
            return;
        }
        if (TextUtils.isEmpty(mEtAddress2.getText().toString())) {
            ToastUtils.showToast("请填写楼号/单元/门牌号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        String url = "legwork/addressAdd";
        // Edit mode switches to the update endpoint and adds the existing record's id.
        if (mAddress != null) {
            url = "legwork/updateAddressData";
            params.put("id", String.valueOf(mAddress.getId()));
        }
        params.put("name", mEtName.getText().toString());
        // Sex is "1" for male and "2" otherwise; the default flag is "1" or "0".
        params.put("sex", mRbNan.isChecked() ? "1" : "2");
        params.put("phone", mEtPhone.getText().toString());
        params.put("address", mTvAddress.getText().toString());
        params.put("address_detail", mEtAddress2.getText().toString());
        params.put("def", mSwitcher.isChecked() ? "1" : "0");
        params.put("address_type",getAddressType()+"");
        params.put("address_name",getAddressTypeName());
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("aid",aid);
        postData(url, params, new DialogCallback<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean addressListBean) {
                // Code 100 closes the screen; either way the server message is shown.
                if (addressListBean.getCode() == 100) {
                    ToastUtils.showToast(addressListBean.getMsg());
                    finish();
                } else {
                    ToastUtils.showToast(addressListBean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.btn_delName, R.id.btn_delPhone, R.id.tv_address, R.id.tv_location, R.id.btn_delAddress, R.id.btn_delAddress2, R.id.btn_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveAddress();
                break;
            case R.id.btn_delAddress:
                // Clears the address text and the stored coordinates together so a location that
                // was removed is not sent.
                mTvAddress.setText("");
                lat = "";
                lng = "";
                aid = "";
                break;
            case R.id.tv_address:
            // Both the address text and the location entry open the same place picker.
            case R.id.tv_location:
                startActivityForResult(new Intent(this, AddressLocationActivity.class), LOCATION_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the place picker changes the address; cancelling keeps
        // the current one.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == LOCATION_ADDRESS){
                    PoiItem poiItem = data.getParcelableExtra("location");
                    if (poiItem!=null){
                        LatLonPoint lp = poiItem.getLatLonPoint();
                        // A place without coordinates is ignored and the address stays unchanged.
                        if (lp!=null){
                            // The display text is province, city, district and snippet joined with
                            // no separators, and the coordinates become decimal strings through
                            // concatenation.
                            mTvAddress.setText(poiItem.getProvinceName()+poiItem.getCityName()+
                                    poiItem.getAdName()+poiItem.getSnippet());
                            lat = lp.getLatitude()+"";
                            lng = lp.getLongitude()+"";
                            aid = poiItem.getAdCode();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_address_detail;
    }
}
