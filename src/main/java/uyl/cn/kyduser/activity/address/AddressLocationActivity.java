/*
 * Lets the user pick an address by dragging an AMap map. The map is centred on the position held
 * by PositionLogic, or on the centre of the user's selected area, and a nearby POI search runs
 * each time the camera settles more than 5 metres from the last searched point. Results fill a
 * paged list, and tapping an entry returns that PoiItem to the caller as the "location" extra with
 * RESULT_OK. The camera point, the keyword and the page number are shared across callbacks: a new
 * camera point or a search key press resets the page to 1, and each full page of 10 results
 * advances it so load-more fetches the next page. The activity forwards its lifecycle calls to the
 * MapView.
 */
package uyl.cn.kyduser.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jinzhi.baidumap.PositionLogic;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.utils.GsonUtils;
import com.ralrarel.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import uyl.cn.kyduser.R;

/**
 * Receives POI results through onPoiSearched, because searchPoi registers this activity as the
 * listener of every PoiSearch it creates.
 */
public class AddressLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(com.bririra.act.R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private UserInfoResultBean userInfo;
    /**
     * Home point of the map, filled by setCenter before initMap runs and reused by the ivLocation
     * button.
     */
    private double myLatitude;
    private double myLongitude;
    private final float mapViewZoom = 18f;
    /**
     * Centre of the last search. It stays null until the camera first settles, so pressing search
     * before that does nothing.
     */
    private LatLng cameraPoint = null;
    /**
     * Only read when a query is built, so typing alone never starts a search.
     */
    private String searchContent = "";
    private LocationListAdapter mAdapter;
    /**
     * Next page to request, 1-based. handleResult advances it, and a new point or keyword resets
     * it.
     */
    private int pageNumber = 1;
    /**
     * The adapter holds this same list, so handleResult changes it in place and the click listener
     * indexes it by adapter position.
     */
    private List<PoiItem> mDataList = new ArrayList<>();
    private View mEmptyView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIvBack();
        setTitle("定位地址");
        userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        // getAname is shown here, and getAid is used as the area code for both the district lookup
        // and every POI query.
        tvArea.setText(userInfo.getAname());
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView = (MapView) findViewById(R.id.mapView);
        // Must run before setCenter, because initMap calls getMap on this view.
        mapView.onCreate(savedInstanceState);

        // Centring finishes either at once or later in the district search callback, and initMap
        // runs in both paths.
        setCenter();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchContent = etSearch.getText().toString().trim();
            }
        });
        // Reacts only to the IME search action, restarting at page 1 around the last camera point.
        // Returning false lets the default editor handling continue.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否为搜索
                pageNumber = 1;
                if (cameraPoint != null) {
                    searchPoi(cameraPoint);
                }
            }
            return false;
        });
        // Only load-more is active. Pull-to-refresh is disabled.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the pageNumber that handleResult already advanced, so this request asks for
                // the following page.
                searchPoi(cameraPoint);
            }
        });
        mAdapter = new LocationListAdapter(mDataList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("location", mDataList.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Shown by the adapter whenever mDataList is empty.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_list_nodata, null, false);
        TextView tvEmpty = mEmptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无搜索结果，可拖动地图选择");
        mAdapter.setEmptyView(mEmptyView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    @OnClick({R.id.ivLocation})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivLocation) {
            // Animates back to the home point at the fixed zoom of 18.
            cameraLookAtPosion(new LatLng(myLatitude, myLongitude), mapViewZoom);
        }
    }

    /**
     * Example: page 1 returns 10 items, so the list is cleared, 10 are added, pageNumber becomes 2
     * and load-more stays on. Page 2 then returns 3 items, so they are appended (13 in total),
     * load-more turns off and pageNumber stays 2.
     */
    private void handleResult(List<PoiItem> result) {
        if (pageNumber == 1) {
            mDataList.clear();
            recycler.scrollToPosition(0);
        }
        // A null result ends paging. On page 1 it leaves the list empty, so the empty view
        // appears.
        if (result == null) {
            refresh.setEnableLoadMore(false);
        } else {
            if (result.size() < 10) {
                refresh.setEnableLoadMore(false);
            } else {
                pageNumber++;
                refresh.setEnableLoadMore(true);
            }
            mDataList.addAll(result);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setCenter() {
        // The area code is compared as a string. When it matches, the PositionLogic coordinates
        // are used directly with no lookup.
        if (TextUtils.equals(userInfo.getAid() + "", PositionLogic.getInstance().getAreaCode())) { //定位和选择的城市一致
            myLatitude = PositionLogic.getInstance().getLat();
            myLongitude = PositionLogic.getInstance().getLng();
            initMap();
        } else {
            //利用行政区划类搜索获取选择的城市的中心点
            DistrictSearch search = null;
            try {
                search = new DistrictSearch(this);
                DistrictSearchQuery query = new DistrictSearchQuery();
                // The area code is the keyword, and the result may hold several districts, so the
                // loop below picks the one whose adcode equals it.
                query.setKeywords(userInfo.getAid() + "");
                query.setShowBoundary(true);   //是否返回边界值
                search.setQuery(query);
                search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
                    @Override
                    public void onDistrictSearched(DistrictResult districtResult) {
                        List<DistrictItem> list = districtResult.getDistrict();
                        DistrictItem choose = null;
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).getAdcode(), userInfo.getAid() + "")) {
                                choose = list.get(i);
                                break;
                            }
                        }
                        // When no district matches, the PositionLogic coordinates are used
                        // instead.
                        if (choose != null) {
                            myLatitude = choose.getCenter().getLatitude();
                            myLongitude = choose.getCenter().getLongitude();
                        } else {
                            myLatitude = PositionLogic.getInstance().getLat();
                            myLongitude = PositionLogic.getInstance().getLng();
                        }
                        initMap();
                    }
                });
                // initMap runs only in the callback above. If the search cannot be created, the
                // exception is printed and initMap is not called.
                search.searchDistrictAnsy();//异步搜索行政区
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    private void initMap() {
        //地图移动中心点到我的位置，缩放级别为初设定级别
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLatitude, myLongitude), mapViewZoom));
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);  //是否可以旋转
        uiSettings.setTiltGesturesEnabled(false); //是否可以倾斜
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location update interval in milliseconds.
        myLocationStyle.interval(3000);
        //设置定位蓝点的Style
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(false);
        //设置定位蓝点的Style
        mapView.getMap().setMyLocationStyle(myLocationStyle);
        //设置false表示不显示定位蓝点，设置true表示显示定位蓝点并进入地图跟随模式。
        mapView.getMap().setMyLocationEnabled(false);

        // Repeats the same move once the map reports it has loaded, so the view still ends at the
        // home point at zoom 18 after loading.
        mapView.getMap().setOnMapLoadedListener(() -> mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLatitude, myLongitude), mapViewZoom)));
        mapView.getMap().setOnMyLocationChangeListener(location -> {

        });
        mapView.getMap().setOnMarkerClickListener(marker -> false);
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The first settle always searches because cameraPoint is null. After that, a
                // settle 3 m away is ignored, while one 12 m away becomes the new point and
                // searches from page 1.
                if (cameraPoint == null || AMapUtils.calculateLineDistance(cameraPoint, cameraPosition.target) > 5f) {
                    cameraPoint = cameraPosition.target;
                    pageNumber = 1;
                    searchPoi(cameraPoint);
                }
            }

        });
    }

    /*定位动画*/
    private void cameraLookAtPosion(final LatLng postion, final float zoom) {
        // First zooms out one level from the current zoom over 500 ms. When that finishes, it
        // animates to the target over 1000 ms. If the first animation is cancelled, the second
        // never starts.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(mapView.getMap().getCameraPosition().zoom - 1);
        //先缩放地图再动画调整缩放等级
        mapView.getMap().animateCamera(cameraUpdate, 500, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(postion, zoom);
                mapView.getMap().animateCamera(update, 1000, null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same target as cameraLookAtPosion, but a single jump with no animation.
     */
    private void cameraFastLookAtPosion(final LatLng latLng, final float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        mapView.getMap().moveCamera(cameraUpdate);
    }

    private void searchPoi(LatLng position) {
        // The keyboard is hidden on every search, including load-more.
        hideSoftInput();
        LatLonPoint latLonPoint = new LatLonPoint(position.latitude, position.longitude);
        // Uses the current keyword with an empty type, limited to the user's area code.
        PoiSearch.Query query = new PoiSearch.Query(searchContent, "", userInfo.getAid() + "");
        query.setPageNum(pageNumber);
        // Must match the threshold of 10 in handleResult, which decides whether another page
        // exists.
        query.setPageSize(10);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000));  // 设置搜索区域为以latLonPoint为圆心，其周围1000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mapView.onDestroy();
        // The map is destroyed before the activity's own teardown.
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads forward to the map so its state is kept whichever one the system
        // calls.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_location;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Both spinners stop whatever the outcome, so a failed search does not leave the loader
        // running.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Only result code 1000 reaches handleResult. Any other code shows a toast and leaves the
        // list and pageNumber unchanged.
        if (i == 1000) {
            Log.e("onPoiSearched" + pageNumber, GsonUtils.gsonToString(poiResult.getPois()));
            handleResult(poiResult.getPois());
        } else {
            ToastUtils.showToast("POI获取失败");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Renders each PoiItem as a name row and an address row, bound to mDataList.
     */
    private class LocationListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        public LocationListAdapter(List<PoiItem> data) {
            super(R.layout.item_address_location, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PoiItem poiItem) {
            // The item at data index 0 gets the located icon and the green name colour. Every
            // other item gets the circle icon and the dark colour.
            if (getData().indexOf(poiItem) == 0) {
                baseViewHolder.setImageResource(R.id.ivTips, R.drawable.address_ic_located);
                baseViewHolder.setTextColor(R.id.tvName, getResources().getColor(R.color.color_89b929));
            } else {
                baseViewHolder.setImageResource(R.id.ivTips, R.drawable.adress_ic_circular);
                baseViewHolder.setTextColor(R.id.tvName, getResources().getColor(R.color.color_333));
            }
            baseViewHolder.setText(R.id.tvName, poiItem.getTitle());
            // Province, city, district and snippet are joined with no separator.
            baseViewHolder.setText(R.id.tvAddress, poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        }
    }
}
