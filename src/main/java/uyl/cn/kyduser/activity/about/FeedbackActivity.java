/*
 * Collects feedback text plus up to nine gallery images and posts them, uploading any images first
 * and then sending their returned URLs with the text. mImgUrl backs the image grid and ends with
 * an empty string whenever fewer than nine images are picked; that entry draws the add tile that
 * opens the picker. imgeList holds the same selection as LocalMedia objects and is handed back to
 * the picker so earlier picks stay checked. Tapping send validates the text, uploads the local
 * files if there are any, and only then calls pubPush to post the text with the joined image URLs.
 */
package uyl.cn.kyduser.activity.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.utils.GlideEngine;
import com.ralrarel.utils.ToastUtils;
import com.ralrarel.utils.YLCompressEngine;
import com.ralrarel.view.LoadingDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.bririra.network.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import uyl.cn.kyduser.R;
import com.ralrarel.bean.ResponseBean;
import uyl.cn.kyduser.utils.FullyGridLayoutManager;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(com.bririra.act.R.id.recycler)
    RecyclerView mRecycler;
    private ImageAdapter mAdapter;
    /**
     * Request code for the picker, matched again in onActivityResult.
     */
    private final int SELECT_IMAGE =105;
    /**
     * Local file paths shown in the grid; this same list is the adapter's data, so editing it and
     * calling notifyDataSetChanged redraws the grid, and empty entries are skipped at upload.
     */
    private ArrayList<String> mImgUrl = new ArrayList<>();
    /**
     * Picker selection passed back through setSelectedData; the delete button removes from it by
     * grid position, so its order must match the image entries of mImgUrl.
     */
    private ArrayList<LocalMedia> imgeList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleWithBack("产品反馈");
        mRecycler.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mRecycler.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(15), false));
        mAdapter = new ImageAdapter();
        mRecycler.setAdapter(mAdapter);
        // Puts the single add placeholder into the list so an empty grid still offers the add
        // tile.
        if (!mImgUrl.contains("")) {
            mImgUrl.add("");
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the placeholder tile opens the picker; taps on real images do nothing here.
            if (TextUtils.equals("",mImgUrl.get(position))){
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(9)
                        .setSelectedData(imgeList)
                        .isDisplayCamera(true)
                        .setCompressEngine(new YLCompressEngine(100))
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .forResult(SELECT_IMAGE);
            }
        });


    }

    @OnClick({R.id.btnSend})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSend) {
            sendFeedBack();
        }
    }

    //发送反馈
    public void sendFeedBack() {
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入反馈内容");
            return;
        }
        //上传图片
        List<File> list = new ArrayList<>();
        // Skips the placeholder, e.g. ["a.jpg", "b.jpg", ""] gives two files to upload.
        for (int i = 0; i < mImgUrl.size(); i++) {
            if (!TextUtils.isEmpty(mImgUrl.get(i))){
                list.add(new File(mImgUrl.get(i)));
            }
        }
        // With no images the upload is skipped and an empty list is posted, so the image field is
        // sent as an empty string.
        if (list.isEmpty()) {
            pubPush(new ArrayList<>(), content);
        } else {
            // Sends every file in one multipart form and parses the reply as a list of strings,
            // which goes straight to pubPush as the image URLs.
            RxHttp.postForm("user/uploadFiles")
                    .addFile("file[]", list) //一次性上传多个文件
                    .asResponseList(String.class)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The loading dialog opens on subscribe and is closed by either
                            // doOnNext or doOnError, so it closes on both outcomes.
                            LoadingDialog.getInstance(FeedbackActivity.this).showDialog();
                        }
                    })
                    .doOnNext(dialogList -> LoadingDialog.dismisDialog())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LoadingDialog.dismisDialog();
                        }
                    })
                    .as(RxLife.asOnMain(this))

                    .subscribe(new BaseObserver<List<String>>() {
                        @Override
                        public void onNext(List<String> imgList) {
                            pubPush(imgList, content);
                        }
                    });
        }

    }

    //产品反馈
    public void pubPush(List<String> images, String content) {
        String image = "";
        // Joins with commas and no trailing comma, e.g. ["u1", "u2", "u3"] becomes "u1,u2,u3"; an
        // empty list leaves "".
        for (int i = 0; i < images.size(); i++) {
            if (i < images.size() - 1) {
                image += images.get(i) + ",";
            } else {
                image += images.get(i);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);  //内容
        params.put("image", image);//图片
        postData("orderx/product_feedback", params, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(ResponseBean s) {

               // Code 100 counts as success and closes the screen; any other code shows the server
               // message and keeps the form.
               if (s.code==100){
                   ToastUtils.showToast("发布成功");
                   finish();
               }else {
                   ToastUtils.showToast(s.msg);
               }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection rebuilds both lists from whatever selection comes back.
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK){
            //获取返回的图片列表
            imgeList.clear();
            // Both lists are rebuilt from scratch, so the returned selection replaces the old one
            // instead of adding to it.
            mImgUrl.clear();
            if (PictureSelector.obtainSelectorList(data).size()>0){
                imgeList.addAll(PictureSelector.obtainSelectorList(data));
                for (int i = 0; i < imgeList.size(); i++) {
                    LocalMedia localMedia = imgeList.get(i);
                    String mImgString = localMedia.getCompressPath();
                    //如果没有开启压缩 compressPath 因为为null 所以我们就直接取原图的地址
                    if (TextUtils.isEmpty(mImgString)){
                        mImgString = localMedia.getRealPath();
                    }
                    mImgUrl.add(mImgString);
                }
                // The add tile comes back only below nine images; at nine there is no tile and the
                // picker cannot be opened again.
                if (mImgUrl.size()<9){
                    mImgUrl.add("");
                }

                mAdapter.notifyDataSetChanged();
            }else {
                // An empty selection leaves only the add tile.
                mImgUrl.add("");
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public ImageAdapter() {
            super(R.layout.f_item_select_image, mImgUrl);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Views are recycled, so the delete icon is hidden on every bind and shown again only
            // for a real image.
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
            ((ImageView)helper.getView(R.id.fiv)).setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (TextUtils.isEmpty(item)){
                ((ImageView)helper.getView(R.id.fiv)).setImageResource(R.drawable.about_ic_add);
            }else {
                helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
                Log.i("ImageAdapter", item);
                Glide.with(FeedbackActivity.this)
                        .load(item)
                        .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_defalut_aut))
                        .into((ImageView) helper.getView(R.id.fiv));
            }

            // Removes the path by value and the LocalMedia at the same grid position, then makes
            // sure an add tile exists, e.g. deleting one of nine images brings the tile back.
            helper.getView(R.id.iv_del).setOnClickListener(v -> {
                mImgUrl.remove(item);
                imgeList.remove(helper.getLayoutPosition());
                if (!mImgUrl.contains("")) {
                    mImgUrl.add("");
                }
                notifyDataSetChanged();
            });
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
