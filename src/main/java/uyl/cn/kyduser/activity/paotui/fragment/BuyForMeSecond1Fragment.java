/*
 * Screen for entering a buy-for-me request: free text plus up to five photos picked through
 * PictureSelector and shown in a five-column grid. initView shows a no-service panel with an agent
 * link and hides the form. Picking photos goes out to the gallery with request code 909, and
 * onActivityResult replaces the list that the adapter displays. Submitting requires non-empty text
 * and passes the text and photos to ConfirmDaiMaiActivity.
 */
package uyl.cn.kyduser.activity.paotui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrarel.base.BaseLazyFragment;
import com.ralrarel.utils.GlideEngine;
import com.ralrarel.utils.GsonUtils;
import com.ralrarel.utils.ToastUtils;
import com.ralrarel.utils.YLCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bririra.commondata.utils.JumpUtils;

import java.util.ArrayList;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.activity.paotui.ConfirmDaiMaiActivity;
import uyl.cn.kyduser.activity.paotui.adapter.LocalMediaDisplayAdapter;
import uyl.cn.kyduser.view.MapContainer;

public class BuyForMeSecond1Fragment extends BaseLazyFragment {

    @BindView(R.id.vTopLine)
    View vTopLine;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_select_images)
    ImageView ivSelectImages;
    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerViewImages;
    @BindView(R.id.noservece)
    View noservece;
    /**
     * Displays mDataList directly, so the list must be changed in place and never reassigned.
     */
    private LocalMediaDisplayAdapter mAdapter;
    /**
     * The same instance is also handed to the picker as the preselected set.
     */
    private ArrayList<LocalMedia> mDataList = new ArrayList<>();

    public static final BuyForMeSecond1Fragment newInstance() {
        BuyForMeSecond1Fragment fragment = new BuyForMeSecond1Fragment();
        // The arguments bundle is empty, and the fragment reads nothing from it.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_for_me_second1_layout;
    }

    @Override
    protected void initView() {
        // Show the "no service" panel and hide the order form
        noservece.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        // The link is looked up inside the panel view, so the noservece layout must contain
        // tv_daili.
        noservece.findViewById(R.id.tv_daili).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.goAgent(getActivity());
            }
        });
        // Five columns match the five-image limit, so a full selection fills a single row.
        recyclerViewImages.setLayoutManager(new GridLayoutManager(getBaseActivity(), 5));
        mAdapter = new LocalMediaDisplayAdapter(getBaseActivity(), mDataList);
        recyclerViewImages.setAdapter(mAdapter);
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_select_images, R.id.btnSubmit})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_images:
                // At five photos the picker is not opened at all, so the user has to pick again
                // from scratch only through the gallery.
                if (mDataList.size() >= 5) {
                    ToastUtils.showToast("图片最多可上传5张哦");
                } else {
                    // 909 must match the request code checked in onActivityResult.
                    openFallery(909);
                }
                break;
            case R.id.btnSubmit:
                // Trimmed, so text made only of spaces counts as empty.
                String sContent = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(sContent)) {
                    ToastUtils.showToast("请填写购买需求哦");
                    return;
                }
                Bundle bundle = new Bundle();
                // Photos go in as a Parcelable list and may be empty; only the text is required.
                bundle.putParcelableArrayList("images", mDataList);
                bundle.putString("content", sContent);
                startActivity(new Intent(getBaseActivity(), ConfirmDaiMaiActivity.class).putExtras(bundle));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current list untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 909) {
                // The picker was given the existing selection, so its result is the complete new
                // set; clearing first keeps photos from appearing twice.
                mDataList.clear();
                mDataList.addAll(PictureSelector.obtainSelectorList(data));
                mAdapter.notifyDataSetChanged();
                // Logs the selection as JSON.
                Log.i("onActivityResult", GsonUtils.gsonToString(mDataList));
            }
        }
    }

    /**
     * Opens the image gallery with a camera entry and multiple selection capped at 5, and marks
     * earlier picks as selected. Picks are compressed through YLCompressEngine(100), and camera
     * shots are saved as PNG.
     */
    public void openFallery(int REQUEST_ALBUM_CODE) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(5)
                .setSelectedData(mDataList)
                .isDisplayCamera(true)
                .setCompressEngine(new YLCompressEngine(100))
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setCameraImageFormat(PictureMimeType.PNG)
                .forResult(REQUEST_ALBUM_CODE);
    }
}
