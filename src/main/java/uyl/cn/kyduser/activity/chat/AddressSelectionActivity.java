/*
 * Lets the user choose a location on a map and returns it to the caller. When the map camera stops
 * more than 5 m from the last searched point and no keyword is typed, it searches points of
 * interest within 5000 m of the new center. A keyboard search instead runs a keyword search in the
 * user's area code. Results arrive in pages of 10 into mDataList, and searchRequestId makes sure
 * only the newest request's results are shown. Tapping a row highlights it and moves the camera
 * there, and the "发送" button returns the highlighted place with RESULT_OK. searchContent,
 * pageNumber, cameraPoint, selectIndex and shouldAutoMove are shared between the map, list and
 * search callbacks.
 */
package uyl.cn.kyduser.activity.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.Html;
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
 * description：地址选择界面
 */
@Route(path = "/app/AddressSelectionActivity")
public class AddressSelectionActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(com.bririra.act.R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tvArea)
    TextView tvArea;
    /**
     * A single fixed zoom level used by every camera move on this screen.
     */
    private final float mapViewZoom = 18f;
    /**
     * The camera center that started the last nearby search; it stays null until the first camera
     * stop and is the point every later search is built from.
     */
    private LatLng cameraPoint = null;
    /**
     * Kept equal to the trimmed text in the search box. While it is non-empty, camera stops do not
     * search and the 5000 m bound is dropped.
     */
    private String searchContent = "";
    //是否需要自动定位第一项
    private boolean shouldAutoMove = false;
    /**
     * The page number the next request will ask for. A value of 1 means handleResult replaces the
     * list instead of adding to it.
     */
    private int pageNumber = 1;
    private UserInfoResultBean userInfo;
    private View mEmptyView;
    private LocationListAdapter mAdapter;
    /**
     * The index in mDataList of the highlighted row, and of the row "发送" returns.
     */
    private int selectIndex = 0;
    /**
     * Raised by one for each request; each callback keeps the value from when it was sent, so an
     * answer to an older request is dropped.
     */
    private int searchRequestId = 0;

    private List<PoiItem> mDataList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIvBack();
        setTitle("定位");
        TextView right = getRight();
        right.setText(Html.fromHtml("<font color=#89b929>发送</font>"));
        right.setOnClickListener(v -> {
            // If selectIndex is outside the list, the first item is sent instead.
            if (mDataList.size() <= 0) {
                ToastUtils.showToast("获取位置失败!");
            } else {
                if (selectIndex < mDataList.size()) {
                    submitAddress(mDataList.get(selectIndex));
                } else {
                    submitAddress(mDataList.get(0));
                }
            }
        });
        userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        tvArea.setText(userInfo.getAname());
        mapView = findViewById(R.id.mapView);
        // Must run with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initMap();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; no search runs until the keyboard's search action.
                // Clearing the box turns camera-driven searching back on, but does not start a
                // search by itself.
                searchContent = etSearch.getText().toString().trim();
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNumber = 1;
                shouldAutoMove = true;
                searchPoi(cameraPoint);
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        });
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the pageNumber that handleResult already moved past the last full page, so
                // this fetches the next page.
                searchPoi(cameraPoint);
            }
        });

        mAdapter = new LocationListAdapter(mDataList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is redrawn so the old row loses its highlight. The camera move that
                // follows can end in a camera stop more than 5 m away, which starts a new nearby
                // search and resets the selection to the first result.
                selectIndex = position;
                adapter.notifyDataSetChanged();
                LatLonPoint latLonPoint = mAdapter.getItem(position).getLatLonPoint();
                cameraLookAtPosion(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), mapViewZoom);
            }
        });
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_list_nodata, null, false);
        TextView tvEmpty = mEmptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无搜索结果，可拖动地图选择");
        mAdapter.setEmptyView(mEmptyView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_location;
    }

    @Override
    @OnClick({R.id.ivLocation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLocation:
                // Moves back to the coordinates stored in PositionLogic, using the same two-step
                // animation as a row tap.
                cameraLookAtPosion(new LatLng(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng()), mapViewZoom);
                break;
        }
    }

    private void submitAddress(PoiItem result) {
        Intent intent = new Intent();
        // Coordinates are sent as strings, so the caller must parse them.
        intent.putExtra("lat", result.getLatLonPoint().getLatitude() + "");
        intent.putExtra("lon", result.getLatLonPoint().getLongitude() + "");
        intent.putExtra("title", result.getTitle());
        // The parts are joined with no separators: province, city, district, snippet, then title.
        intent.putExtra("detail", result.getProvinceName() + result.getCityName() + result.getAdName() + result.getSnippet() + result.getTitle());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void handleResult(List<PoiItem> poiItems) {
        // A first page replaces the list, resets the highlight to row 0 and scrolls to the top.
        if (pageNumber == 1) {
            mDataList.clear();
            selectIndex = 0;
            recycler.scrollToPosition(0);
            if (shouldAutoMove && poiItems != null && !poiItems.isEmpty()) {
                LatLonPoint latLonPoint = poiItems.get(0).getLatLonPoint();
                // This moves the camera instantly. The camera stop it causes does not start a
                // nearby search, because searchContent is non-empty after a keyboard search.
                cameraFastLookAtPosion(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), mapViewZoom);
            }
            shouldAutoMove = false;
        }
        if (poiItems == null) {
            refresh.setEnableLoadMore(false);
        } else {
            // A page shorter than the page size of 10 is taken as the last one. For example, a
            // full page 1 of 10 moves pageNumber to 2; if page 2 then returns 4 items, they are
            // added (14 rows) and load-more is turned off.
            if (poiItems.size() < 10) {
                refresh.setEnableLoadMore(false);
            } else {
                pageNumber++;
                refresh.setEnableLoadMore(true);
            }
            mDataList.addAll(poiItems);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initMap() {
        // The first camera position comes from PositionLogic, not from the map's own location
        // layer.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng()), mapViewZoom));
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        //是否可以 旋转
        uiSettings.setRotateGesturesEnabled(false);
        //是否可以倾斜手势
        uiSettings.setTiltGesturesEnabled(false);
        //定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location layer is turned on with a 3000 ms interval, but its circle colours have
        // zero alpha and showMyLocation is false, so no dot or circle is drawn.
        myLocationStyle.interval(3000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(false);
        mapView.getMap().setMyLocationStyle(myLocationStyle);
        mapView.getMap().setMyLocationEnabled(true);
        //地图加载完成
        mapView.getMap().setOnMapLoadedListener(() -> {
        });
        //我的定位发生改变时回调
        mapView.getMap().setOnMyLocationChangeListener(location -> {
        });

        mapView.getMap().setOnMarkerClickListener(marker -> false);
        //地图移动结束后搜索周边
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A typed keyword blocks camera-driven searches so the keyword results are not
                // replaced when the map is dragged.
                if (searchContent.length() > 0) {
                    return;
                }
                // The first stop always searches. After that, calculateLineDistance (in metres)
                // must be over 5, so a 3 m drag does nothing while a 20 m drag searches again from
                // page 1.
                if (cameraPoint == null || AMapUtils.calculateLineDistance(cameraPoint, cameraPosition.target) > 5) {
                    cameraPoint = cameraPosition.target;
                    pageNumber = 1;
                    searchPoi(cameraPoint);
                }
            }
        });
    }

    /**
     * description：地图动画
     */
    private void cameraLookAtPosion(LatLng postion, float zoom) {
        CameraUpdate update = CameraUpdateFactory.zoomTo(mapView.getMap().getCameraPosition().zoom - 1);
        mapView.getMap().animateCamera(update, 500, new AMap.CancelableCallback() {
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

    private void cameraFastLookAtPosion(LatLng postion, float zoom) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(postion, zoom);
        mapView.getMap().moveCamera(update);
    }

    private void searchPoi(LatLng postion) {
        hideSoftInput();

        LatLonPoint latLonPoint = new LatLonPoint(postion.latitude, postion.longitude);
        // The city limit is the user's stored location area code, and the category is empty.
        PoiSearch.Query query = new PoiSearch.Query(searchContent, "", UserUtils.getLocationAdCode());
        query.setPageNum(pageNumber);
        // Page size 10 must match the "fewer than 10" end-of-list test in handleResult.
        query.setPageSize(10);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            // The id is taken just before the request is sent, so any earlier request still
            // running becomes stale.
            final int requestId = ++searchRequestId;
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (requestId == searchRequestId) {
                        AddressSelectionActivity.this.onPoiSearched(poiResult, i);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            if (TextUtils.isEmpty(searchContent)) {
                // Only nearby searches, which have no keyword, are limited to 5000 m around the
                // camera center.
                poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000));
            }
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            // Stops the load-more and refresh spinners here, because no callback will arrive to
            // stop them.
            refresh.finishLoadMore();
            refresh.finishRefresh();
            ToastUtils.showToast("POI获取失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to get each lifecycle call from the activity; these overrides only pass
        // them on.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the superclass call, while the view still exists.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The spinners stop on every answer, whether it succeeded or failed.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Only code 1000 is handled as a result. Other codes show a toast and leave the list and
        // pageNumber unchanged, so the next load-more asks for the same page again.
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
     * Built over mDataList, which handleResult clears and extends before it calls
     * notifyDataSetChanged.
     */
    private class LocationListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
        public LocationListAdapter(List<PoiItem> pois) {
            super(R.layout.item_address_location, pois);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            // The highlight is found by looking the item up in the data and comparing that index
            // with selectIndex, so each bind does a linear search.
            if (getData().indexOf(item) == selectIndex) {
                helper.setImageResource(R.id.ivTips, R.drawable.address_ic_located);
                helper.setTextColor(R.id.tvName, getResources().getColor(R.color.color_89b929));
            } else {
                helper.setImageResource(R.id.ivTips, R.drawable.adress_ic_circular);
                helper.setTextColor(R.id.tvName, getResources().getColor(R.color.color_333));
            }
            helper.setText(R.id.tvName, item.getTitle());
            // The row's address line uses the same parts as the returned "detail", but without the
            // title.
            String address = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
            helper.setText(R.id.tvAddress, address);
        }
    }
}
