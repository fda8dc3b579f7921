/*
 * Shows one fixed point on an AMap map. initView reads "lat" and "lng" string extras, then initMap
 * sets the zoom controls, gestures and location style. initLocation builds a location client and
 * animates the camera to that point, where a red marker is dropped. The MapView is driven through
 * onCreate, onResume, onPause, onSaveInstanceState and onDestroy, and the location client is
 * released on destroy.
 */
package uyl.cn.kyduser.activity.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.ralrarel.base.BaseActivity;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.utils.LocationHelp;

@Route(path = "/app/PosActivity")
public class PosActivity extends BaseActivity {
  @BindView(R.id.mapView)
  MapView mapView;

  /**
   * Kept as strings from the intent and parsed with Double.parseDouble each time they are needed;
   * a missing extra makes the parse throw NullPointerException.
   */
  private String lat;
  private String lng;

  @Override protected int getLayoutId() {
    return R.layout.activity_pos;
  }

  public AMap aMap;
  private UiSettings uiSettings;
  public AMapLocationClient locationClient = null;
  private AMapLocationClientOption locationOption = null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mapView.onCreate(savedInstanceState);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    setTitleWithBack("位置");
    lat = getIntent().getStringExtra("lat");
    lng = getIntent().getStringExtra("lng");

    initMap();
    // The callback ignores the reported coordinates and returns null, so nothing on this screen
    // reacts to this location request.
    LocationHelp.Companion.getInstance().startLocation(PosActivity.this,true,listLatLon -> null);
  }

  /**
   * 初始化地图
   */
  private void initMap() {
    // The map and its UiSettings are fetched once and reused on later calls.
    if (aMap == null) {
      aMap = mapView.getMap();
      uiSettings = aMap.getUiSettings();
    }

    // 设置缩放级别为16级
    mCameraUpdate = CameraUpdateFactory.zoomTo(16);
    //设置地图样式
    setupLocationStyle();
    //显示定位蓝点
    aMap.setMyLocationEnabled(true);
    //隐藏地图放大缩小控件
    uiSettings.setZoomControlsEnabled(false);
    //关闭地图地图手势旋转功能
    uiSettings.setRotateGesturesEnabled(false);
    //关闭倾斜手势
    uiSettings.setTiltGesturesEnabled(false);

    initLocation();
  }

  /**
   * Holds the last camera update built; both camera methods overwrite it before applying it.
   */
  private CameraUpdate mCameraUpdate;

  /**
   * 先缩小一级，再以动画移动到指定位置和缩放级别，并在传入的经纬度处添加标记
   */
  public void cameraLookAtPosion(final LatLng postion, final Float zoomloat) {
    Log.e("zzdd", "地图移动");
    // Clearing first removes the previous marker and overlays before the new marker is added in
    // onFinish.
    aMap.clear();
    // Zooms out one level from the current zoom over 500 ms, for example from 16 to 15, before the
    // main move.
    mCameraUpdate =
        CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1);
    aMap.animateCamera(mCameraUpdate, 500, new AMap.CancelableCallback() {
      @Override public void onFinish() {
        // After the zoom-out, animates for 1000 ms to the given position and zoom with bearing and
        // tilt set to 0.
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(
            new CameraPosition(postion, zoomloat, 0, 0));

        aMap.animateCamera(mCameraUpdate, 1000, null);

        MarkerOptions options = new MarkerOptions();
        // The marker is placed at the lat and lng fields, not at the postion argument, so the two
        // can differ.
        options.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))).draggable(false)
                .setFlat(true);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_red_point));
        aMap.addMarker(options);
      }

      // If the first animation is cancelled, neither the second move nor the marker happens.
      @Override public void onCancel() {

      }
    });
  }

  // 快速移动到一个地点
  public void cameraFastLookAtPosion(final LatLng postion, final Float zoomloat) {
    // Same target as cameraLookAtPosion but moved instantly, with no animation and no marker.
    mCameraUpdate = CameraUpdateFactory.newCameraPosition(
        new CameraPosition(postion, zoomloat, 0, 0));
    aMap.moveCamera(mCameraUpdate);
  }

      /**
       * The accuracy circle has a mostly opaque blue border and a fill with alpha 10 of 255, so
       * the fill is nearly transparent.
       */
      private int STROKE_COLOR = Color.argb(180, 3, 145, 255);
      private int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private MyLocationStyle myLocationStyle;

      private void setupLocationStyle() {
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();

        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);


        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(5));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
      }

          /**
           * 初始化定位
           *
           */
          private void initLocation() {
            // A failure while creating the client or parsing the coordinates is only printed; the
            // camera then stays where it is and no marker appears.
            try {
              locationClient = new AMapLocationClient(this);
              locationOption = defaultOption();
              //设置定位参数
              locationClient.setLocationOption(locationOption);
              // Target zoom is 18, closer than the 16 set in initMap.
              cameraLookAtPosion(new LatLng(Double.parseDouble(lat),Double.parseDouble(lng)),18f);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          /**
           * 默认的定位参数
           */
          private AMapLocationClientOption defaultOption() {
              AMapLocationClientOption mOption = new AMapLocationClientOption();
              mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
              mOption.setGpsFirst(false);//不优先使用gps
              mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
              mOption.setInterval(3000);//设置定位间隔为3秒
              mOption.setNeedAddress(true);//返回逆地理地址信息
              mOption.setOnceLocation(false);//持续定位
              mOption.setOnceLocationLatest(false);//不等待wifi刷新
              AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
              mOption.setSensorEnable(false);//不使用传感器
              mOption.setWifiScan(true); //开启wifi扫描
              mOption.setLocationCacheEnable(true); //使用缓存定位
              mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//逆地理信息使用默认语言
              mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
              return mOption;
          }

          /**
           * 开始定位
           *
           */
          public void startLocation() {
            //重新设置定位参数
            locationClient.setLocationOption(locationOption);
            // Needs initLocation to have created the client first; otherwise locationClient is
            // null and this throws.
            locationClient.startLocation();
          }

          /**
           * 停止定位
           */
          public void stopLocation() {
            // 停止定位
            locationClient.stopLocation();
          }

    @Override public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Null when initLocation failed before the client was made; setting it to null afterwards
        // stops a second release.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
