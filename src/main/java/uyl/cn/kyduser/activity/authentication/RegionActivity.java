/*
 * Lets the user pick a region from a list fetched from the server, grouped under first letters and
 * indexed by a side letter bar. initView reads the "type" and "id" extras, wires the list and the
 * side bar, then calls getRegion, whose "site/getRegion" response goes through filledData.
 * filledData turns each name into pinyin with getPingYin, stores its upper-case first letter (or
 * "#") on the bean, sorts the list and hands it to RegionAdapter. The adapter shows a letter
 * header only on the first row of each letter group, and a touch on the side bar scrolls to that
 * row. Tapping a row returns its bean to the caller and closes the screen.
 */
package uyl.cn.kyduser.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.adapter.BaseAdapter;
import uyl.cn.kyduser.adapter.ViewHolder;
import uyl.cn.kyduser.bean.RegionResultBean;
import com.ralrarel.bean.ResponseBean;
import uyl.cn.kyduser.utils.PinyinComparator;
import uyl.cn.kyduser.view.SideBar;

/**
 * The bound view fields are filled in by RegionActivity_ViewBinding before initView uses them.
 */
public class RegionActivity extends BaseActivity {
    @BindView(R.id.group_dialog)
    TextView groupDialog;
    @BindView(R.id.rv_address)
    LRecyclerView mRvAddress;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    private RegionAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Collects the parsed server result; getRegion clears it before each fill so a repeated
     * request does not duplicate rows.
     */
    private List<RegionResultBean> dataList = new ArrayList<>();
    private String type;
    private String id;
    /**
     * Overwritten on every pass of filledData's loop, so after a fill it holds the pinyin of the
     * last item only.
     */
    private String pinyin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleWithBack("请选择");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        setAdapter();
        // The touched letter is matched against the first row carrying that letter; letters with
        // no rows return -1 and leave the list where it is.
        sidebar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = mAdapter.getPositionForSelection(s.charAt(0));
            if (position != -1) {
                // The scroll target is one more than the index mAdapter returns, because the list
                // is scrolled through the LRecyclerViewAdapter that wraps mAdapter.
                mRvAddress.scrollToPosition(position + 1);
            }
        });
        //滑动右侧索引时显示当前字母的提示框
        sidebar.setTextView(groupDialog);
        sidebar.bringToFront();
        // Sent only after setAdapter, because the success callback writes into mAdapter.
        getRegion();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region;
    }

    /**
     * Both values come from the launching intent and may be null if the caller did not set them.
     */
    public void getRegion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        postData("site/getRegion", map, new DialogCallback<ResponseBean<List<RegionResultBean>>>(RegionActivity.this) {
            @Override
            public void onSuccess(ResponseBean<List<RegionResultBean>> response) {
                dataList.clear();
                // No empty-list check runs before the loop, so an empty response simply gives an
                // empty list.
                filledData(response.data);
            }
        });
    }

    private void setAdapter() {
        mRvAddress.setLayoutManager(new LinearLayoutManager(RegionActivity.this));
        mAdapter = new RegionAdapter(RegionActivity.this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        // The recycler gets the wrapper, not mAdapter, so positions in this recycler and in
        // mAdapter can differ.
        mRvAddress.setAdapter(lRecyclerViewAdapter);
        mRvAddress.setPullRefreshEnabled(false);
        // The click position is used directly as an index into mAdapter's data list.
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            setIntent(mAdapter.getDataList().get(position));
        });

    }

    /**
     * Returns the chosen bean under the "bean" extra with result code 100 and closes, so the
     * caller must check for code 100 to read it.
     */
    public void setIntent(RegionResultBean bean) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(100, intent);
        finish();

    }


    /**
     * 为列表填充数据
     *
     * @param date
     */
    private void filledData(List<RegionResultBean> date) {

        // Each bean keeps its original name and only gains a one-character sort key. For example
        // "上海" becomes "shanghai", giving key "S"; a name starting with a digit such as "1号" keeps
        // "1" and gets "#".
        for (int i = 0; i < date.size(); i++) {
            RegionResultBean bean = date.get(i);
            //汉字转换成拼音
            String pinyin = getPingYin(date.get(i).getName());
            this.pinyin = pinyin;

            // An empty name gives an empty pinyin string, so substring(0, 1) throws here.
            String sortString = this.pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setPinyin(sortString.toUpperCase());
            } else {
                bean.setPinyin("#");
            }

            dataList.add(bean);
        }

        // 根据a-z进行排序
        Collections.sort(dataList, new PinyinComparator());
        mAdapter.setDataList(dataList);

    }

    /**
     * Builds a lowercase, tone-less pinyin string, writing ü as v. Only characters in the range
     * U+4E00 to U+9FA5 are converted; anything else is copied unchanged.
     */
    public static String getPingYin(String inputString) {
        //设置汉字拼音输出的格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//设置输入为全部小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//设置无声调
        format.setVCharType(HanyuPinyinVCharType.WITH_V);//设置。特殊拼音u:用v代替 ：v要输入v而不是占位符V，且一定要加上format.setVCharType才能使输入的v无误
        // Surrounding whitespace is trimmed first, so a name with leading spaces still gets its
        // key from its first real character.
        char[] input = inputString.trim().toCharArray();
        String output = "";
        try {
            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    // Only the first reading in the returned array is used, so a character with
                    // several readings always sorts by that first one.
                    output += temp[0];
                } else
                    output += java.lang.Character.toString(curchar);//不匹配就返回原始字符，如：英文，数字等
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * An inner class so it can be created with the activity as context; rows come from
     * item_region.
     */
    public class RegionAdapter extends BaseAdapter<RegionResultBean> {

        public RegionAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_region;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            TextView tvItemRegionPy = (TextView) holder.getView(R.id.tvItemRegionPy);
            TextView tvItemRegion = (TextView) holder.getView(R.id.tvItemRegion);
            View viewItemRegion = holder.getView(R.id.viewItemRegion);

            //首字母位置
            int pos = getPositionForSelection(mDataList.get(position).getPinyin().charAt(0));
            Log.e("zzdd", "pos = " + pos);
            if (position == pos) {
                tvItemRegionPy.setVisibility(View.VISIBLE);
                tvItemRegionPy.setText(mDataList.get(position).getPinyin());
            } else {
                tvItemRegionPy.setVisibility(View.GONE);
            }
            tvItemRegion.setText(mDataList.get(position).getName());

        }

        /**
         * 跟随手指滑动把Item的首字母和inChar一样的Item的position返回
         *
         * @param inChar
         * @return int
         */
        public int getPositionForSelection(int inChar) {
            for (int i = 0; i < mDataList.size(); i++) {
                // The key is upper-cased again before comparing, so a lower-case key would still
                // match the upper-case letter from the side bar.
                char ch = mDataList.get(i).getPinyin().toUpperCase().charAt(0);
                if (ch == inChar)
                    return i;
            }
            return -1;
        }
    }
}
