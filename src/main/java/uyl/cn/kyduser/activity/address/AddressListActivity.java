/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets the user add, edit, delete
 * or pick one. The whole list is fetched in one request on start, and again on each resume,
 * refresh or load-more. setListData replaces the adapter's contents and adjusts the edit button
 * and add row depending on whether the list is empty. An edit mode, toggled from the title bar,
 * lets the adapter show delete and edit actions and blocks item taps. When started with tag 2, a
 * tap returns the chosen address to the caller instead of opening the detail screen.
 */
package uyl.cn.kyduser.activity.address;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.ResponseBean;
import com.ralrarel.bean.SimpleResponse;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.callbck.StringCallbackDialog;
import com.ralrarel.dialog.IAlertDialog;
import com.ralrarel.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bririra.act.R;
import com.bririra.commondata.bean.AddressListResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import uyl.cn.kyduser.adapter.AddressListAdapter;
import uyl.cn.kyduser.utils.AddressOnItemClickListener;

@Route(path = "/app/AddressListActivity")
public class AddressListActivity extends BaseActivity {

  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(uyl.cn.kyduser.R.id.rlAddContact)
  RelativeLayout rlAddContact;

  @Override
  protected int getLayoutId() {
    return uyl.cn.kyduser.R.layout.activity_address_list;
  }

  @Override
  protected void initView(Bundle bundle) {
    ButterKnife.bind(this);
    setTitleWithBack("常用地址");
    TextView right = getRight();
    right.setText("编辑");
    // The toggle is wired here, but the button is hidden below and shown only once setListData
    // finds at least one address.
    right.setOnClickListener(v -> {
      setEdit(!isEdit);
    });
    // Defaults to 1 when the extra is absent; only the value 2 changes what an item tap does.
    tag = getIntent().getIntExtra("tag", 1);
    initRecyclerView();
    getRight().setVisibility(View.GONE);
    getDataList();
  }

  /**
   * Keeps the flag, the button label, the add-contact row (hidden while editing) and the adapter's
   * edit status in step; all four must change together.
   */
  void setEdit(boolean edit) {
    isEdit = edit;
    getRight().setText(isEdit ? "完成" : "编辑");
    rlAddContact.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    adapter.setEditStatus(isEdit);
  }

  @Override
  @OnClick(R.id.tvAddContact)
  public void onClick(View v) {
    int id = v.getId();
    if (id == uyl.cn.kyduser.R.id.tvAddContact) {
      startActivity(new Intent(this, AddressDetailActivity.class)
              .putExtra("title", "新增地址"));
    }
  }

  private AddressListAdapter adapter = null;

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads when the screen comes back into view, so addresses added or edited on the detail
    // screen show up in the list.
    getDataList();
  }

  private void initRecyclerView() {
    adapter = new AddressListAdapter(this);
    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    mRecycler.setAdapter(adapter);
    adapter.setHeaderAndEmpty(true);
    adapter.setEmptyView(LayoutInflater.from(this).inflate(uyl.cn.kyduser.R.layout.view_list_nodata_address, null, false));
    adapter.disableLoadMoreIfNotFullPage(mRecycler);

    refreshLayout.setOnRefreshListener(layout -> {
      getDataList();
    });
    // Load-more also calls getDataList, which always asks for page 1, so it reloads the list
    // rather than appending to it.
    refreshLayout.setOnLoadMoreListener(layout -> {
      getDataList();
    });
    adapter.setAddressOnItemClickListener(new AddressOnItemClickListener() {
      @Override
      public void onClickDel(View v, int position) {
        // The id of the row at the tapped position is the value the delete request will send.
        AddressListActivity.this.setDelDialog(adapter.getData().get(position).getId());
      }

      @Override
      public void onClickEdit(View v, int position) {
        startActivity(new Intent(AddressListActivity.this, AddressDetailActivity.class)
                .putExtra("title", "编辑地址")
                .putExtra("address", (Serializable) adapter.getData().get(position)));
      }
    });
    adapter.setOnItemClickListener((baseAdapter, view, position) -> {
      // In edit mode, rows respond only through their delete and edit controls.
      if (isEdit) {
        return;
      }
      if (tag == 2) {
        // The address is added to the intent this screen was started with and returned as the
        // RESULT_OK data.
        Intent intent = this.getIntent();
        intent.putExtra("address", (Serializable) adapter.getData().get(position));
        setResult(RESULT_OK, intent);
        finish();
      } else {
        Log.e("AddressList", adapter.getData().get(position).getName());
        startActivity(new Intent(this, AddressDetailActivity.class)
                .putExtra("title", "编辑地址")
                .putExtra("address", (Serializable) adapter.getData().get(position)));

      }
    });
  }

  private void getDataList() {
    HashMap<String, String> map = new HashMap<>();
    // Requests page 1 with a page size of 2000, so the list arrives in a single request and is
    // never paged.
    map.put("page", "1");
    map.put("pagesize", "2000");
    postData("/legwork/addressList", map, new DialogCallback<ResponseBean<ArrayList<AddressListResultBean>>>(this) {
      @Override
      public void onSuccess(ResponseBean<ArrayList<AddressListResultBean>> arrayListResponseBean) {
        setListData(arrayListResponseBean.data);
      }

      @Override
      public void onFinish() {
        super.onFinish();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
    });
  }

  private void setListData(ArrayList<AddressListResultBean> list) {
    // The list is cleared first, so a null or empty response leaves the adapter empty and its
    // empty view shows.
    adapter.getData().clear();
    if (null != list && list.size() > 0) {
      adapter.getData().addAll(list);
      rlAddContact.setBackgroundResource(uyl.cn.kyduser.R.color.gray);
      getRight().setVisibility(View.VISIBLE);
    } else {
      rlAddContact.setBackgroundResource(uyl.cn.kyduser.R.color.white);
      // With nothing to edit, edit mode is left and the button hidden, so the user cannot remain
      // in edit mode on an empty list.
      setEdit(false);
      getRight().setVisibility(View.GONE);
    }
    // All data came in one request, so further load-more is switched off.
    refreshLayout.finishLoadMoreWithNoMoreData();
    adapter.notifyDataSetChanged();
  }

  private int tag = 0;
  private boolean isEdit = false;

  public void delAddress(int id) {
    HashMap map = new HashMap<>();
    map.put("id", id + "");
    postData("legwork/addressDel", map, new StringCallbackDialog(this) {
      @Override
      public void onSuccess(String s) {
        SimpleResponse r = GsonFactory.getSingletonGson().fromJson(s, SimpleResponse.class);
        // Only code 100 counts as success: it shows the server message and reloads the list; any
        // other code gives no feedback.
        if (r.code == 100) {
          ToastUtils.showToast(r.msg);
          getDataList();
        }
      }
    });
  }

  private void setDelDialog(int id) {
    IAlertDialog mIAlertDialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
    mIAlertDialog.setMessageSpanned("确定要删除该地址吗？");
    mIAlertDialog.setPositiveSpanned("<font color='#ff6565'>确定</font>");
    // The delete request is sent only from the positive button.
    mIAlertDialog.setPositiveOnClickListener((dialog, which) -> {
      delAddress(id);
    });
    mIAlertDialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent s) {
    super.onActivityResult(requestCode, resultCode, s);
  }
}
