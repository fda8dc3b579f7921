/*
 * Lets the user search nearby places by keyword through AMap's POI search and returns the chosen
 * place to the calling screen. searchPoi builds each query from the current keyword, the user's
 * area id as the search region, the position from PositionLogic and the shared pageNumber. The
 * answer arrives asynchronously in onPoiSearched, which passes the items to handleResult to
 * replace or extend mDataList. pageNumber is reset to 1 by the keyboard search action or
 * pull-to-refresh, moved on by handleResult only after a full page, and reused as is by load-more.
 * Rows highlight the keyword's characters, and a tap finishes with that PoiItem as the result.
 */
package uyl.cn.kyduser.activity.paotui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.utils.AMapUtil;

/**
 * 市场搜索页
 */
@Route(path = "/app/MarketSearchActivity")
public class MarketSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Refreshed on every edit by the TextWatcher but only read when a search runs or a row is
     * drawn, so typing alone never starts a search.
     */
    private String searchContent = "";

    private UserInfoResultBean userInfo;

    /**
     * Next page to request; 1 means a fresh search, which makes handleResult clear the old rows
     * first.
     */
    private int pageNumber = 1;

    private List<PoiItem> mDataList = new ArrayList<>();

    private MarketAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //获取用户信息
        userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        // The same user info later supplies the area id that searchPoi passes as the search
        // region.
        tvArea.setText(userInfo.getAname());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so leading or trailing spaces never reach the query or the
                // highlighting.
                searchContent = etSearch.getText().toString().trim();
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNumber = 1;
                searchPoi();
            }
            // Returning false leaves the editor action to its default handling as well.
            return false;
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(final RefreshLayout arg0) {
                pageNumber = 1;
                searchPoi();
            }

            @Override
            public void onLoadMore(final RefreshLayout arg0) {
                // Load-more keeps pageNumber as it is, because handleResult already advanced it
                // after the last full page.
                searchPoi();
            }
        });

        mAdapter = new MarketAdapter(mDataList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The whole PoiItem is passed back under the key "location"; -1 is the value of
                // Activity.RESULT_OK.
                intent.putExtra("location", mDataList.get(position));
                setResult(-1, intent);
                finish();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        // The first search runs right away with an empty keyword on page 1.
        searchPoi();
    }

    @OnClick(R.id.tvCancel)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            //点击取消按钮！
            finish();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 开始进行poi搜索
     */
    private void searchPoi() {
        hideSoftInput();
        Log.e("MarketSearchActivity", "myLatitude:" + PositionLogic.getInstance().getLat() + "  myLongitude" + PositionLogic.getInstance().getLng()
                + "  Aid:" + userInfo.getAid() + "  searchContent:" + searchContent);
        // The current position is the centre of the 10,000 m search bound set below.
        LatLonPoint myLocation = new LatLonPoint(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng());
        //keyWord表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域
        PoiSearch.Query query = new PoiSearch.Query(searchContent, "", userInfo.getAid() + "");
        query.setPageNum(pageNumber);//设置查询第几页
        // This page size must match the size < 10 check in handleResult, or paging will stop early
        // or keep asking for pages.
        query.setPageSize(10);//设置每页最多返回多少条poiItem
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            //第一个为搜索中心经纬度，二个为搜索范围 单位是米
            poiSearch.setBound(new PoiSearch.SearchBound(myLocation, 10000));
            poiSearch.searchPOIAsyn();// 开始搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理搜索结果
     *
     * @param poiItemList
     */
    private void handleResult(List<PoiItem> poiItemList) {
        // Page 1 replaces the rows and later pages append to them.
        if (pageNumber == 1) {
            mDataList.clear();
        }
        // A null list adds nothing and is treated like the last page.
        if (poiItemList == null) {
            //没有更多数据->关闭上拉加载
            refresh.setEnableLoadMore(false);
        } else {
            // A short page counts as the last one. For example, 10 items on page 1 move pageNumber
            // to 2 and keep load-more on, while 7 items leave it at 1 and switch load-more off.
            if (poiItemList.size() < 10) {
                //没有更多数据->关闭上拉加载
                refresh.setEnableLoadMore(false);
            } else {
                pageNumber++;
                refresh.setEnableLoadMore(true);
            }
            mDataList.addAll(poiItemList);
        }
        // A full data-set refresh, since the rows may have been cleared as well as added.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * POI信息查询回调方法
     * POI搜索的结果通过此回调方法获取，搜索结果包含的POI信息请参考PoiItem类。
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Both indicators are closed before the result code is checked, so a failed search does
        // not leave the list spinning.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // 1000为成功
        if (rCode == 1000) {
            Log.e("onPoiSearched" + pageNumber, GsonUtils.gsonToString(result.getPois()));
            handleResult(result.getPois());
        } else {
            // 获取失败则进行弹框提示
            ToastUtils.showToast("POI获取失败");
        }
    }

    /**
     * An inner class, so convert can read the activity's current searchContent and resources.
     */
    public class MarketAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        public MarketAdapter(List<PoiItem> data) {
            super(R.layout.item_search_market, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            //设置高亮
            if (!TextUtils.isEmpty(searchContent)) {

                //这是标题内容
                String text = item.getTitle();

                SpannableString spannableString = new SpannableString(text);

                //这就是我们的前景色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_89b929));

                // Each character of the keyword is highlighted on its own wherever it occurs in
                // the title, not only the keyword as a whole. For example, keyword "ba" in title
                // "abcab" colours positions 1 and 4 for 'b' and 0 and 3 for 'a'.
                int i = 0;

                //遍历搜索关键字的每个字符
                while (i < searchContent.length()) {
                    // substring(i, ++i) takes exactly one character and advances i, which ends the
                    // outer loop.
                    String searchSubStr = searchContent.substring(i, ++i);

                    if (text.contains(searchSubStr)) {
                        //假如包含关键字的其中一个字符--将该字符全部高亮处理
                        int pos;

                        pos = text.indexOf(searchSubStr, 0);

                        while (pos >= 0) {
                            // A fresh wrapped span is made for each match, because setting the
                            // same span object again would only move it to the newest range.
                            CharacterStyle style = CharacterStyle.wrap(colorSpan);
                            // ++pos colours one character and moves the search start past it, so
                            // indexOf eventually returns -1 and ends the loop.
                            spannableString.setSpan(style, pos, ++pos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            pos = text.indexOf(searchSubStr, pos);
                        }
                    }
                }
                helper.setText(R.id.tvTitle, spannableString);
            } else {
                helper.setText(R.id.tvTitle, item.getTitle());
            }
            //这里还需要显示城市及区域
            helper.setText(R.id.tvAddress, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
            helper.setText(R.id.tvDistance, AMapUtil.getFriendlyLength2(item.getDistance()));
        }
    }
}
