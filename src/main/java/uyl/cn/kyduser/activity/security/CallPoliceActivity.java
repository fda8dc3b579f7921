/*
 * Emergency-call screen. On start it shows the user's emergency contacts fetched from the server.
 * It also runs a continuous AMap location client whose listener writes the current street address
 * into the address label. Tapping the police button asks the server first; depending on the
 * returned type, the user sees either the server's message or a confirmation dialog that opens the
 * dialer with 110. The list and its adapter share mDatas, which the fetch callback refills in
 * place. The location client started in initView is stopped and destroyed in onDestroy.
 */
package uyl.cn.kyduser.activity.security;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PhoneUtils;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.dialog.IAlertDialog;
import com.ralrarel.utils.ToastUtils;
import com.bririra.order.bean.AResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.SOSConnectListResultBean;
import com.ralrarel.bean.ResponseBean;

public class CallPoliceActivity extends BaseActivity {

    @BindView(R.id.lv_persons)
    ListView mLvPersons;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same list object.
     */
    private List<SOSConnectListResultBean> mDatas=new ArrayList<>();
    private PersonAdapter mAdapter;

    /**
     * Created in setLocationClient. It stays null if construction throws, which onDestroy checks
     * before stopping it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption=null;
    /**
     * Runs for every fix the client delivers. Only a zero error code counts as success. A
     * non-empty address overwrites the label, while an empty one leaves the previous text, at
     * first the locating placeholder, in place. Failures are only logged.
     */
    public AMapLocationListener mLocationListener = location -> {
        if (null != location) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                // Guards against the bound label having been cleared before a late location
                // callback arrives.
                if (mTvAddress != null) {
                    Log.e("Amap", "-------定位成功-------");
                    if (!TextUtils.isEmpty(location.getAddress())) {
                        mTvAddress.setText(location.getAddress());
                    }
                }
            } else {
                Log.e("Amap", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitleWithBack("110报警");

        // The adapter is built before the request is sent, so the fetch callback always has an
        // adapter to notify.
        mAdapter = new PersonAdapter(this,R.layout.item_contact_person,mDatas);
        mLvPersons.setAdapter(mAdapter);
        mTvAddress.setText("正在定位...");

        getUrgentList();

        // Location starts after the list request is queued. Both results arrive asynchronously and
        // update different views.
        setLocationClient();
    }

    @Override
    @OnClick( R.id.tv_police)
    public void onClick(View v) {
        if(v.getId() == R.id.tv_police) {
            call110();
        }
    }

    /**
     * Builds a high-accuracy client that keeps reporting. With once-location off and a 4000 ms
     * interval, it delivers a fix about every four seconds until onDestroy stops it. Address
     * lookup is on, mock locations are refused, and Wi-Fi scanning and the location cache are
     * enabled. If the client constructor throws, the method returns with no client and the label
     * keeps its placeholder.
     */
    private void setLocationClient(){
        try {
            mLocationClient = new AMapLocationClient(this);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        //设置Option参数
        mLocationOption=new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(4000);
        //true表示返回地址信息
        mLocationOption.setNeedAddress(true);
        //true表示只定位一次
        mLocationOption.setOnceLocation(false);
        //true表示强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //true表示允许模拟位置
        mLocationOption.setMockEnable(false);
        mLocationOption.setOnceLocationLatest(false);
        //设置是否开启wifi扫描
        mLocationOption.setWifiScan(true);
        //开启定位缓存
        mLocationOption.setLocationCacheEnable(true);

        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy()    {

        super.onDestroy();

        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            // Stop first, then release the client; without this the four-second updates would keep
            // running after the screen closes.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_police;
    }



    /**
     * Row adapter over mDatas that reuses recycled row views instead of inflating a new one for
     * every position.
     */
    public class PersonAdapter extends ArrayAdapter<SOSConnectListResultBean> {

        private int resourceId;

        public PersonAdapter(Context context, int resource, List<SOSConnectListResultBean> objects) {
            super(context, resource, objects);
            resourceId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(resourceId,parent,false);
            }

            TextView name = convertView.findViewById(R.id.tv_name_phone);
            // Reads from the activity's mDatas, the same list the adapter was given. A contact
            // named Ann with phone 5550100 shows as Ann(5550100).
            name.setText(String.format("%s(%s)",mDatas.get(position).getName(),mDatas.get(position).getPhone()));

            // The shared row layout carries an edit marker. It is hidden on every bind here,
            // recycled rows included, while the contacts screen leaves it visible.
            convertView.findViewById(R.id.tv_edit).setVisibility(View.GONE);

            return convertView;
        }
    }

    /**
     * Posts an empty parameter map to the contact-list endpoint. Response code 100 means success,
     * and the list is refilled and redrawn. Any other code shows the server's message and leaves
     * the current rows untouched.
     */
    private void getUrgentList(){

        postData("user/urgentList", new HashMap<>(), new DialogCallback<ResponseBean<List<SOSConnectListResultBean>>>(this) {
            @Override
            public void onSuccess(ResponseBean<List<SOSConnectListResultBean>> listResponseBean) {
                if (listResponseBean.code == 100){

                    mDatas.clear();
                    mDatas.addAll(listResponseBean.data);
                    mAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showToast(listResponseBean.msg);
                }
            }
        });
    }

    /**
     * Reports the alarm to the server before any dialing. With code 100 and a data type of 0, only
     * the server message is shown. Any other type opens a confirmation dialog, and only its
     * positive button dials 110. A non-100 code just shows the message.
     */
    private void call110(){
        postData("user/call110", new HashMap<>(), new DialogCallback<ResponseBean<AResultBean>>(this) {
            @Override
            public void onSuccess(ResponseBean<AResultBean> bean) {

                if (bean.code==100){
                    //提示弹窗
                    if (bean.data.getType()==0){
                        ToastUtils.showToast(bean.msg);
                    }else {

                        IAlertDialog dialog = new IAlertDialog(CallPoliceActivity.this, IAlertDialog.LayoutStyle.DEFAULT,
                                Gravity.CENTER);
                        dialog.setPositiveMsg("确定拨打110");
                        dialog.setMessage("是否确认拨打110报警电话");
                        //确认事件
                        dialog.setPositiveOnClickListener((dialog1, which) -> PhoneUtils.dial("110"));

                        dialog.show();
                    }
                }else {
                    ToastUtils.showToast(bean.msg);
                }
            }
        });
    }
}
