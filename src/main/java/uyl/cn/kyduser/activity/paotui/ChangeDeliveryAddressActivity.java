/*
 * Lets the user replace the delivery address of an order. initView shows the current address from
 * Intent extras. The edit icon or the add row opens the address picker, and onActivityResult
 * stores the chosen address in newBean and shows it. btnSure calls changeAdress, which refuses to
 * submit until newBean is set, then posts the address id and order id. On code 100 it posts
 * ChangeDeliveryAddressEvent and closes.
 */
package uyl.cn.kyduser.activity.paotui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.StringUtils;
import com.ralrarel.utils.ToastUtils;
import com.bririra.commondata.bean.AddressListResultBean;
import com.bririra.commondata.utils.UserUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.activity.address.AddressListActivity;
import com.ralrarel.bean.ResponseBean;
import uyl.cn.kyduser.event.ChangeDeliveryAddressEvent;

//修改收货地址
@Route(path = "/app/ChangeDeliveryAddressActivity")
public class ChangeDeliveryAddressActivity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.left_bar)
    LinearLayout leftBar;
    @BindView(com.bririra.act.R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(com.bririra.act.R.id.right_text)
    TextView rightText;
    @BindView(com.bririra.act.R.id.right_bar)
    LinearLayout rightBar;
    @BindView(R.id.center_bar)
    LinearLayout centerBar;
    @BindView(R.id.llNewAdressDetail)
    LinearLayout llNewAdressDetail;
    @BindView(R.id.imgEditNewAderss)
    ImageView imgEditNewAderss;
    @BindView(R.id.tvOldAdressType)
    TextView tvOldAdressType;
    @BindView(R.id.tvOldAdressdefault)
    TextView tvOldAdressdefault;
    @BindView(R.id.tvOldAdressName)
    TextView tvOldAdressName;
    @BindView(R.id.tvOldAdressPersonPhone)
    TextView tvOldAdressPersonPhone;
    @BindView(R.id.llClickAddAdress)
    LinearLayout llClickAddAdress;
    @BindView(R.id.rlAddNewAdress)
    RelativeLayout rlAddNewAdress;
    @BindView(R.id.tvNewAdressType)
    TextView tvNewAdressType;
    @BindView(R.id.tvNewAdressdefault)
    TextView tvNewAdressdefault;
    @BindView(R.id.tvNewAdressName)
    TextView tvNewAdressName;
    @BindView(R.id.tvNewAdressPersonPhone)
    TextView tvNewAdressPersonPhone;
    @BindView(R.id.btnSure)
    Button btnSure;
    /**
     * Old-address values, all read from Intent extras in initView; only order_id is sent to the
     * server.
     */
    private String order_id;
    private String target_name;
    private String target_phone;
    private String target_address;
    private int target_address_type;
    private String target_address_name;
    private int target_def;
    private int target_sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_delivery_address_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleWithBack("修改收货地址");
        order_id = getIntent().getStringExtra("order_id");
        target_name = getIntent().getStringExtra("target_name");
        target_phone = getIntent().getStringExtra("target_phone");
        target_address = getIntent().getStringExtra("target_address");
        // A missing int extra defaults to 0, which gives the grey type style, hides the default
        // badge and shows 女士.
        target_address_type = getIntent().getIntExtra("target_address_type",0);
        target_address_name = getIntent().getStringExtra("target_address_name");
        target_def = getIntent().getIntExtra("target_def",0);
        target_sex = getIntent().getIntExtra("target_sex",0);
        tvOldAdressName.setText(target_address);
        tvOldAdressType.setText(target_address_name);
        changeAdressType(target_address_type,tvOldAdressType);
        // INVISIBLE keeps the badge's space, so the layout does not shift.
        if (target_def == 1) {
            tvOldAdressdefault.setVisibility(View.VISIBLE);
        } else {
            tvOldAdressdefault.setVisibility(View.INVISIBLE);
        }
        // Only sex 1 maps to 先生; any other value, including a missing extra, shows 女士.
        String sex = target_sex == 1 ? "先生" : "女士";
        tvOldAdressPersonPhone.setText(target_name +" "+ sex +"  "+ StringUtils.separatePhone(target_phone));
    }

    @OnClick({R.id.imgEditNewAderss, R.id.llClickAddAdress, R.id.btnSure,  R.id.left_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The edit icon and the add-address row open the same picker with tag 2 and request
            // code 300, and the reply arrives in onActivityResult.
            case R.id.imgEditNewAderss: {//重新选择地址
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("tag", 2);
                startActivityForResult(intent, REQUEST_CHOOSE_ADDRESS);
                break;
            }
            case R.id.llClickAddAdress: {//重新选择地址
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("tag", 2);
                startActivityForResult(intent, REQUEST_CHOOSE_ADDRESS);
            }
            break;
            case R.id.btnSure: {
                changeAdress();
            }
            break;
        }
    }

    private final int REQUEST_CHOOSE_ADDRESS = 300;
    /**
     * The chosen new address. It stays null until the picker returns one, and changeAdress won't
     * submit while it is null.
     */
    private AddressListResultBean newBean = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the reply is used whenever it carries data.
        if (requestCode == REQUEST_CHOOSE_ADDRESS) {
            //收货地址选中
            if (null != data) {
                // If data has no "address" extra, newBean becomes null again while the panels keep
                // showing any earlier pick.
                newBean = (AddressListResultBean) data.getSerializableExtra("address");
                if (null != newBean) {
                    // Swaps the add prompt for the detail panel and shows the edit icon for
                    // picking again.
                    imgEditNewAderss.setVisibility(View.VISIBLE);
                    rlAddNewAdress.setVisibility(View.GONE);
                    llNewAdressDetail.setVisibility(View.VISIBLE);
                    tvNewAdressType.setText(newBean.getAddress_name());
                    changeAdressType(newBean.getAddress_type(), tvNewAdressType);
                    // Area, address and detail are joined with no separator.
                    tvNewAdressName.setText(newBean.getArea() + newBean.getAddress() + newBean.getAddress_detail());
                    if (newBean.getDef() == 1) {
                        tvNewAdressdefault.setVisibility(View.VISIBLE);
                    } else {
                        tvNewAdressdefault.setVisibility(View.INVISIBLE);
                    }
                    String sex = newBean.getSex() == 1 ? "先生" : "女士";
                    tvNewAdressPersonPhone.setText(newBean.getName() + " " + sex +" " +" "+ StringUtils.separatePhone(newBean.getPhone()));

                }
            }
        }
    }

    /**
     * Styles an address-type label. Types 1 to 4 each get their own tinted panel and a matching
     * text colour, and any other value gets the grey pair. It is used for both the old and the new
     * label.
     */
    private void changeAdressType(int address_type, TextView tvType) {
        switch (address_type) {
            case 1:
                tvType.setBackground(getResources().getDrawable(R.drawable.shape_panel_radius2dp_33ffab18));
                tvType.setTextColor(0xFFFFAB18);
                break;
            case 2:
                tvType.setBackground(getResources().getDrawable(R.drawable.shape_panel_radius2dp_3389b929));
                tvType.setTextColor(0xFF89B929);
                break;
            case 3:
                tvType.setBackground(getResources().getDrawable(R.drawable.shape_panel_radius2dp_33ff6565));
                tvType.setTextColor(0xFFFF6565);
                break;
            case 4:
                tvType.setBackground(getResources().getDrawable(R.drawable.shape_panel_radius2dp_3373c9ff));
                tvType.setTextColor(0xFF73C9FF);
                break;
            default:
                tvType.setBackground(getResources().getDrawable(R.drawable.shape_panel_radius2dp_33c0c0c0));
                tvType.setTextColor(0xFFC0C0C0);
                break;
        }
    }

    private void changeAdress() {
        if (null == newBean) {
            ToastUtils.showToast("请选择新的收货地址！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtils.getToken());
        // The chosen address id and the order id are sent together with the user's token.
        map.put("address_id", newBean.getId() + "");
        map.put("order_id",order_id);
        postData("/legwork/update_delivery_address", map, new DialogCallback<ResponseBean<Object>>(this) {
            @Override
            public void onSuccess(ResponseBean<Object> objectResponseBean) {
                // Only code 100 is treated as success; any other reply leaves the screen open with
                // the current choice.
                if (objectResponseBean != null && objectResponseBean != null && objectResponseBean.code == 100) {
                    // Shows the server's message when there is one, otherwise a default success
                    // text.
                    String mag = TextUtils.isEmpty(objectResponseBean.msg) ? "提交成功" : objectResponseBean.msg;
                    ToastUtils.showToast(mag);
                    // Announces the change on the default EventBus for any subscriber before
                    // closing.
                    EventBus.getDefault().post(new ChangeDeliveryAddressEvent());
                    finish();
                }
            }
        });
    }
}
