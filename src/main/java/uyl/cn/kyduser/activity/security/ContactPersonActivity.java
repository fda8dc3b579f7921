/*
 * Lists the user's emergency contacts from the server. The user can open the edit screen for a
 * tapped contact, or the add screen through the add row. Both launches use request code 1, and any
 * return from that screen triggers a fresh fetch, so the list reflects adds, edits and deletes.
 * The add row starts hidden and is shown by the fetch callback only while fewer than three
 * contacts exist.
 */
package uyl.cn.kyduser.activity.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.SOSConnectListResultBean;
import com.ralrarel.bean.ResponseBean;

public class ContactPersonActivity extends BaseActivity {

    @BindView(R.id.tv_msg01)
    TextView mTvMsg01;
    @BindView(R.id.tv_msg02)
    TextView mTvMsg02;
    @BindView(R.id.tv_msg03)
    TextView mTvMsg03;
    @BindView(R.id.tv_msg04)
    TextView mTvMsg04;
    @BindView(R.id.lv_persons)
    ListView mLvPersons;
    @BindView(R.id.ll_person_add)
    LinearLayout mLLPersonAdd;

    private List<SOSConnectListResultBean> mDatas=new ArrayList<>();
    private PersonAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitleWithBack("紧急联系人");

        // Hidden until the first fetch decides whether another contact may be added, so it never
        // appears briefly for a full list.
        mLLPersonAdd.setVisibility(View.GONE);

        // Html.fromHtml renders the font tag, so the highlighted phrase appears in the green used
        // elsewhere on these screens.
        mTvMsg02.setText(Html.fromHtml("若您<font color='#89B92A'>一键报警</font>，紧急联系人将收到" +
                "通知并协助您继续报警"));

        mAdapter = new PersonAdapter(this,R.layout.item_contact_person,mDatas);
        mLvPersons.setAdapter(mAdapter);

        // Passes the tapped contact as a serializable extra under "person", the key the edit
        // screen reads to switch into edit mode.
        mLvPersons.setOnItemClickListener((parent, view, position, id) -> {

            Log.e("点击紧急联系人",""+id);

            Intent intent = new Intent(this, ContactPersonEditActivity.class);
            intent.putExtra("person",mDatas.get(position));
            startActivityForResult(intent,1);
        });

        getUrgentList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads regardless of request or result code, so even leaving the edit screen with back,
        // without saving, refetches the list.
        getUrgentList();
    }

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
            // Same name(phone) format as the police screen, e.g. Ann(5550100). Unlike there, the
            // row's edit marker stays visible.
            name.setText(String.format("%s(%s)",mDatas.get(position).getName(),mDatas.get(position).getPhone()));
            return convertView;
        }
    }

    private void getUrgentList(){

        postData("user/urgentList", new HashMap<>(), new DialogCallback<ResponseBean<List<SOSConnectListResultBean>>>(this) {
            @Override
            public void onSuccess(ResponseBean<List<SOSConnectListResultBean>> listResponseBean) {
                if (listResponseBean.code == 100){

                    mDatas.clear();
                    mDatas.addAll(listResponseBean.data);
                    mAdapter.notifyDataSetChanged();

                    // Caps contacts at three. With 2 contacts the add row shows; with 3 or more it
                    // hides.
                    mLLPersonAdd.setVisibility(mDatas.size()<3?View.VISIBLE:View.GONE);
                }else {
                    ToastUtils.showToast(listResponseBean.msg);
                }
            }
        });
    }

    @OnClick(R.id.ll_person_add)
    public void OnClick(View v){
        //添加联系人
        if (v.getId() == R.id.ll_person_add){
            // No extra is attached, which the edit screen treats as add mode.
            startActivityForResult(new Intent(this,ContactPersonEditActivity.class),1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_person;
    }
}
