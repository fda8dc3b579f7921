/*
 * Shows a dialog pinned to the bottom of the screen. In it the user picks one goods type from a
 * three-column grid and a weight on a seek bar, and the dialog returns both through
 * onSelectGoodsInfoListener. newInstance packs the config bean, a preselected type id and a weight
 * into the arguments. onViewCreated reads them, derives the weight range and unit, marks the
 * preselected item and wires the listeners. The seek bar holds the weight as an offset from
 * minWeight, so progress plus minWeight is the weight shown and returned, and a label above the
 * bar follows the thumb through its left margin.
 */
package uyl.cn.kyduser.activity.paotui;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.LegworkConfigBean;

public class QuSongGoodsInfoDialog extends DialogFragment {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerViewImages;
    @BindView(R.id.tv_sk_distance)
    TextView tvSkDistance;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_start_distance)
    TextView tvStartDistance;
    @BindView(R.id.tv_end_distance)
    TextView tvEndDistance;
    @BindView(R.id.seekLayout)
    LinearLayout seekLayout;
    @BindView(R.id.msg_item_submit_comment_btn)
    TextView msgItemSubmitCommentBtn;
    /**
     * Holds the view binding made in onCreateView so onDestroy can release it.
     */
    Unbinder unbinder;
    private LegworkConfigBean mLegworkConfigBean;
    private GoodsTypeAdapter mAdapter;
    /**
     * Type id of the current choice; it starts from the arguments and is overwritten on submit by
     * the first selected item's id, or by "" when it is empty.
     */
    private String goodsTypeId = null;
    private String goodsTypeName = null;
    /**
     * Chosen weight in weightUnit; it is clamped into [minWeight, maxWeight] at setup and is
     * minWeight plus the seek bar progress after each change.
     */
    private int weight_select = 0;

    private onSelectGoodsInfoListener mListener;
    /**
     * Backing list shared with mAdapter; each entry's selected flag is the only record of which
     * type is chosen, so both item clicks and submit read it.
     */
    private ArrayList<LegworkConfigBean.Goods_typeEntity> mDataList = new ArrayList<>();

    /**
     * Seek bar width in pixels, captured once just before the first draw; it is zero until then.
     */
    private int seekBarWidth = 0;
    /**
     * Defaults for the weight range and unit, replaced in onViewCreated by config values when
     * those are usable.
     */
    private int minWeight = 0;
    private int maxWeight = 50;
    private String weightUnit = "kg";

    /**
     * Values travel in the arguments bundle, which the framework restores when it re-creates the
     * fragment; weight_select is clamped later, not here.
     */
    public static QuSongGoodsInfoDialog newInstance(LegworkConfigBean legworkConfigBean, String goodsTypeId, int weight_select) {
        QuSongGoodsInfoDialog fragment = new QuSongGoodsInfoDialog();
        Bundle args = new Bundle();
        args.putSerializable("LegworkConfigBean", legworkConfigBean);
        args.putString("goodsTypeId", goodsTypeId);
        args.putInt("weight_select", weight_select);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(onSelectGoodsInfoListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title and makes the window background transparent so only the layout's own
        // shape shows, with the screen behind dimmed by half; the window is full width, wraps its
        // height and sits at the bottom.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getDialog().getWindow().setDimAmount(0.5F);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.dialog_qusong_goodsinfo, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLegworkConfigBean = (LegworkConfigBean) getArguments().getSerializable("LegworkConfigBean");
        // A missing, non-numeric or non-positive min_weight becomes 0, and the same cases for
        // max_weight become 50; for example min "2" with max "abc" gives the range 2 to 50.
        int minWeight = 0;
        if (!TextUtils.isEmpty(mLegworkConfigBean.getMin_weight())) {
            try {
                minWeight = Integer.parseInt(mLegworkConfigBean.getMin_weight());
            } catch (Exception e) {
                minWeight = 0;
            }
        }
        if (minWeight > 0) {
            this.minWeight = minWeight;
        } else {
            this.minWeight = 0;
        }
        int maxWeight = 0;
        if (!TextUtils.isEmpty(mLegworkConfigBean.getMax_weight())) {
            try {
                maxWeight = Integer.parseInt(mLegworkConfigBean.getMax_weight());
            } catch (Exception e) {
                maxWeight = 0;
            }
        }
        if (maxWeight > 0) {
            this.maxWeight = maxWeight;
        } else {
            this.maxWeight = 50;
        }
        if (!TextUtils.isEmpty(mLegworkConfigBean.getWeight_unit())) {
            weightUnit = mLegworkConfigBean.getWeight_unit();
        } else {
            weightUnit = "kg";
        }

        goodsTypeId = getArguments().getString("goodsTypeId");
        // The default applies only when the key is absent; the clamp then forces the value into
        // range, so with range 2..50 a passed 0 becomes 2 and 80 becomes 50.
        weight_select = getArguments().getInt("weight_select", this.minWeight);
        weight_select = Math.max(Math.min(weight_select, this.maxWeight), this.minWeight);

        if (mLegworkConfigBean != null) {
            mDataList.clear();
            mDataList.addAll(mLegworkConfigBean.getGoods_type());
            mAdapter = new GoodsTypeAdapter(mDataList);
            //点击监听
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice: the tapped item is selected, every other item is cleared and
                    // its name is remembered; the id is only picked up on submit.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (i == position) {
                            mDataList.get(i).setSelected(true);
                            goodsTypeName = mDataList.get(i).getName();
                        } else {
                            mDataList.get(i).setSelected(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            recyclerViewImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerViewImages.setAdapter(mAdapter);

            // Preselects the item whose id matches the argument; if none matches, every item ends
            // up unselected.
            if (!TextUtils.isEmpty(goodsTypeId)) {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (goodsTypeId.equals(mDataList.get(i).getId())) {
                        mDataList.get(i).setSelected(true);
                        goodsTypeName = mDataList.get(i).getName();
                    } else {
                        mDataList.get(i).setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }


            // The bar counts from zero, so its max is the span of the range and its progress is
            // the offset from minWeight: range 2..50 with weight 10 gives max 48 and progress 8.
            seekBar.setMax(this.maxWeight - this.minWeight);
            seekBar.setProgress(weight_select - this.minWeight);

            tvSkDistance.setText(weight_select + weightUnit);

            tvStartDistance.setText(this.minWeight + weightUnit);

            tvEndDistance.setText(this.maxWeight + weightUnit);
        }
        // Attached after the initial progress is set, so the starting label text comes from the
        // lines above; from here on every progress change recomputes weight_select and moves the
        // label.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                weight_select = QuSongGoodsInfoDialog.this.minWeight + progress;
                //更新刻度文字的位置
                changeProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Width is zero until layout, so the first placement of the label waits for the pre-draw
        // pass; the listener removes itself so it runs once, and returning false cancels this
        // frame so the next one draws the label at its new margin.
        seekBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                seekBarWidth = seekBar.getWidth();
                seekBar.getViewTreeObserver().removeOnPreDrawListener(this);
                if (seekBarWidth > 0) {
                    initProgress(weight_select - QuSongGoodsInfoDialog.this.minWeight);
                }
                return false;
            }
        });

        msgItemSubmitCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the dialog just closes, with no selection checks.
                if (mListener != null) {
                    // The first selected item wins; if none is selected, goodsTypeId keeps its
                    // argument value and goodsTypeName keeps whatever was last set.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).isSelected()) {
                            goodsTypeId = mDataList.get(i).getId();
                            goodsTypeName = mDataList.get(i).getName();
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(goodsTypeId)) {
                        goodsTypeId = "";
                    }
                    // A missing name blocks submit with a toast and leaves the dialog open; a
                    // weight of 0 does the same, and it can only get past the clamp when minWeight
                    // is 0.
                    if (TextUtils.isEmpty(goodsTypeName)) {
                        goodsTypeName = "";
                        ToastUtils.showToast("请选择物品类型");
                        return;
                    }
                    if (weight_select == 0) {
                        ToastUtils.showToast("请选择物品重量");
                        return;
                    }
                    mListener.onSelect(goodsTypeId, goodsTypeName, weight_select, weightUnit);
                }
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Places the label for the starting progress at a left margin of width / max * progress, kept
     * between 0 and width minus text width: width 480, max 48 and progress 8 give 80px, while
     * progress 48 gives 480, capped at 480 minus the text width.
     */
    private void initProgress(int progress) {
        seekBar.setProgress(progress);
        int showDistance = progress;
        if (showDistance > seekBar.getMax()) {
            showDistance = seekBar.getMax();
        }
        tvSkDistance.setText((minWeight + showDistance) + weightUnit);
        String currentText = tvSkDistance.getText().toString().trim();
        // The text width is measured from the paint rather than the view's width, since the new
        // text has not been laid out yet at this point.
        float width_iv = tvSkDistance.getPaint().measureText(currentText);
        float margin = seekBarWidth / (float) Math.abs(seekBar.getMax()) * showDistance;
        if (margin <= 0) {
            margin = 0;
        }
        if (margin >= seekBarWidth - width_iv) {
            margin = seekBarWidth - width_iv;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSkDistance.getLayoutParams();
        layoutParams.setMargins((int) margin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        tvSkDistance.setLayoutParams(layoutParams);
    }

    /*
     * 根据当前进度每次重新设置刻度尺文字的位置
     */
    private void changeProgress(int progress) {
        // Uses the same placement rule as initProgress, but with the label's current laid-out
        // width, which can still be the width of the previous text.
        tvSkDistance.setText(weight_select + weightUnit);
        float iv_width = tvSkDistance.getWidth();
        //取得刻度尺的总格数
        float max_value = Math.abs(seekBar.getMax());
        //计算每一格应该移动的距离
        float one_cell = (float) seekBar.getWidth() / max_value;
        //获取当前progress应该移动的距离
        float move_cell = one_cell * progress;
        if (move_cell <= 0) {
            move_cell = 0;
        }
        // Keeps the label's right edge inside the bar, so at full progress the label sits flush
        // with the bar's right end.
        if (move_cell >= seekBar.getWidth() - iv_width) {
            move_cell = seekBar.getWidth() - iv_width;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSkDistance.getLayoutParams();
        layoutParams.setMargins((int) move_cell, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        tvSkDistance.setLayoutParams(layoutParams);

    }


    @Override
    public void onDestroy() {
        // unbind throws if it runs twice, so this must remain the only place that calls it.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Binds each goods type to a text cell whose look shows its selected flag: white text on the
     * select shape when it is selected, green text on the unselect shape otherwise. Cells refresh
     * only through notifyDataSetChanged after the flags change.
     */
    public class GoodsTypeAdapter extends BaseQuickAdapter<LegworkConfigBean.Goods_typeEntity, BaseViewHolder> {
        public GoodsTypeAdapter(List<LegworkConfigBean.Goods_typeEntity> data) {
            super(R.layout.item_qusong_goods_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LegworkConfigBean.Goods_typeEntity item) {
            //设置显示内容
            helper.setText(R.id.tv_content, item.getName());
            TextView tvContent = helper.getView(R.id.tv_content);
            //设置选中或未选中的样式
            if (item.isSelected()) {
                tvContent.setBackgroundResource(R.drawable.shape_goods_type_select);
                tvContent.setTextColor(0xffffffff);
            } else {
                tvContent.setBackgroundResource(R.drawable.shape_goods_type_unselect);
                tvContent.setTextColor(Color.parseColor("#89B929"));
            }
        }
    }

    public interface onSelectGoodsInfoListener {
        /**
         * Receives the type id (possibly ""), the type name, the weight in the unit given, and the
         * unit string.
         */
        void onSelect(String goodsTypeId, String goodsTypeName, int weight, String mWeightUnit);
    }
}
