package uyl.cn.kyduser.activity.chat;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ralrarel.base.BaseViewModel;
import com.ralrarel.bean.ResponseBean;
import com.ralrarel.callbck.JsonCallbackNoBindContext;
import com.ralrarel.utils.ToastUtils;

import java.util.HashMap;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.activity.BaseMapActivity;
import uyl.cn.kyduser.bean.DriverDetailResultBean;

/**
 * The taxi driver on the map (extra "driver_uuid"): name, car number and picture, and the car
 * moving smoothly from each reported position to the next, asked for every POLL_MS.
 */
@Route(path = "/app/DriverSmoothMoveActivity")
public class DriverSmoothMoveActivity extends BaseMapActivity<BaseViewModel> {
    static final long POLL_MS = 5000;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.chat_item_header)
    QMUIRadiusImageView chat_item_header;

    private String driverUuid;
    private Marker carMarker;
    private ValueAnimator move;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::getDriverInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_smooth_move;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMapView(findViewById(R.id.baseMapView));
        super.initView(savedInstanceState);
        setTitleWithBack("司机位置");
        driverUuid = getIntent().getStringExtra("driver_uuid");
        if (TextUtils.isEmpty(driverUuid)) {
            ToastUtils.showToast("未找到该司机");
            return;
        }
        getDriverInfo();
    }

    private void getDriverInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", driverUuid);
        postData("legwork/getErrandInfo", map, new JsonCallbackNoBindContext<ResponseBean<DriverDetailResultBean>>() {
            @Override
            public void onSuccess(ResponseBean<DriverDetailResultBean> response) {
                handler.postDelayed(poll, POLL_MS);
                if (response.data == null || TextUtils.isEmpty(response.data.getLat())) {
                    ToastUtils.showToast("获取司机位置失败");
                    return;
                }
                show(response.data);
            }

            @Override
            public void onError(String error) {
                handler.postDelayed(poll, POLL_MS);
            }
        });
    }

    private void show(DriverDetailResultBean driver) {
        tvName.setText(driver.getName());
        tvNumber.setText(driver.getCar_number());
        displayImage(driver.getHeadimg(), R.drawable.ic_default_head, chat_item_header);
        LatLng to = new LatLng(Double.parseDouble(driver.getLat()), Double.parseDouble(driver.getLng()));
        if (carMarker == null) {
            carMarker = getMap().addMarker(new MarkerOptions().position(to).icon(BitmapDescriptorFactory.fromResource(R.drawable.dm_ic_zxxg)));
            cameraFastLookAtPosion(to, 16f);
            return;
        }
        // From where the car is shown now to the new position, over the time until the next one.
        LatLng from = carMarker.getPosition();
        if (move != null) move.cancel();
        move = ValueAnimator.ofFloat(0f, 1f).setDuration(POLL_MS);
        move.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            carMarker.setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                    from.longitude + (to.longitude - from.longitude) * f));
        });
        move.start();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(poll);
        if (move != null) move.cancel();
        super.onDestroy();
    }
}
