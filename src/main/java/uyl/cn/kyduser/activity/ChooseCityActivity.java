/*
 * Lets the user pick a region of the current city from a three-column grid and returns the choice
 * to the caller. getRegions fills the adapter and preselects the first region's id and name.
 * Tapping a cell overwrites them. The title bar's confirm button hands them back through
 * setIntent, which then finishes the screen.
 */
package uyl.cn.kyduser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jinzhi.baidumap.PositionLogic;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.ResponseBean;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bririra.web.R;

import java.util.ArrayList;
import java.util.HashMap;

import uyl.cn.kyduser.adapter.RegionsAdapter;
import uyl.cn.kyduser.bean.RegionResultBean;
import uyl.cn.kyduser.utils.MyOnItemClickListener;

public class ChooseCityActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RegionsAdapter regionsAdapter;
    /**
     * Selected region id and name, empty until regions load or a cell is tapped; setIntent refuses
     * to return while either is empty.
     */
    private String id = "";
    private String city = "";


    @Override
    protected int getLayoutId() {
        return uyl.cn.kyduser.R.layout.activity_choose_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleWithBack("选择城市");
        getRight().setText("确定");
        getRight().setOnClickListener(v -> setIntent());
        setAdapter();
        getRegions();
    }


    public void setAdapter() {
        regionsAdapter = new RegionsAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(regionsAdapter);
        regionsAdapter.setmOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Highlights the tapped cell and copies its id and name into the fields that
                // setIntent reads.
                regionsAdapter.changeSelected(position);
                id = ((RegionResultBean) regionsAdapter.getData().get(position)).getId() + "";
                city = ((RegionResultBean) regionsAdapter.getData().get(position)).getName();
            }
        });
        // Both pull gestures reload the whole region list, and the spinner closes right after the
        // request is sent rather than when it answers.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRegions();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRegions();
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * 根据城市查询区域
     */
    public void getRegions() {
        // Queries by the current city's name. Each reply replaces the adapter's data completely,
        // so repeated loads never duplicate rows.
        HashMap<String, String> map = new HashMap<>();
        map.put("city", PositionLogic.getInstance().getCityName());
        postData("site/getRegion", map, new DialogCallback<ResponseBean<ArrayList<RegionResultBean>>>(this) {
            @Override
            public void onSuccess(ResponseBean<ArrayList<RegionResultBean>> responseBean) {
                regionsAdapter.getData().clear();
                regionsAdapter.getData().addAll(responseBean.data);
                regionsAdapter.notifyDataSetChanged();
                // Defaults to the first region so that confirming without a tap still returns a
                // value; after an empty reply the previous selection is kept.
                if (regionsAdapter.getData().size() > 0) {
                    id = ((RegionResultBean) regionsAdapter.getData().get(0)).getId() + "";
                    city = ((RegionResultBean) regionsAdapter.getData().get(0)).getName();
                }
            }
        });
    }


    public void setIntent() {
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast("请选择城市");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("city", city);
        // The result code is 1, not RESULT_OK (-1), so the caller must check for 1 and read the
        // extras id and city.
        setResult(1, intent);
        finish();
    }
}
