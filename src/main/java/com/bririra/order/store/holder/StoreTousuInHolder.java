/*
 * Renders a complaint card in the chat. For some message types the user types a reason and picks
 * up to four images, and the submit button passes the order's car number, the text, the image
 * paths and the message to BaseChatViewModel.subTousu; for another type a sent complaint is shown
 * read-only with text and images from TousuBean. Picks live in tousuMedia, refreshTouSuImage turns
 * them into paths and grid items, and the picker and delete handlers set up in initView both go
 * through it, so initView must run before onBind.
 */
package com.bririra.order.store.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrarel.utils.GlideEngine;
import com.ralrarel.utils.YLCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.bririra.order.R;
import com.bririra.order.adapter.ImageTouSuAdapter;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.TousuBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc: 投诉框
 * </pre>
 */
public class StoreTousuInHolder extends CustomViewHolder<TousuBean> {
    private EditText editText;
    private ImageTouSuAdapter adapter;
    private View tvSub;
    private View llTip;
    BaseChatViewModel viewModel;
    /**
     * Images picked for the bound message; the picker is reopened with them preselected and its
     * result replaces them.
     */
    List<LocalMedia> tousuMedia = new ArrayList<>();
    /**
     * Paths sent on submit, rebuilt from tousuMedia by refreshTouSuImage with the compressed path
     * preferred over the original.
     */
    List<String> tousuImage = new ArrayList<>();
    /**
     * Id of the message whose picks tousuMedia holds.
     */
    private String boundId;
    private View tvLegwork;
    private View tvStore;
    private View layoutStore;

    public StoreTousuInHolder(View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewModel = (BaseChatViewModel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<TousuBean> data) {
        super.onBind(data);
        // The holder's own picks belong to the message it was bound to.
        if (!TextUtils.equals(boundId, data.getId())) {
            tousuMedia.clear();
            boundId = data.getId();
        }
        layoutStore.setVisibility(View.VISIBLE);
        // One debounced listener serves both toggles and tells them apart by view identity; each
        // tap flips only the tapped view's selected state.
        ClickUtils.applySingleDebouncing(new View[]{tvStore, tvLegwork}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == tvStore) {
                    tvStore.setSelected(!tvStore.isSelected());
                } else if (v == tvLegwork) {
                    tvLegwork.setSelected(!tvLegwork.isSelected());
                }
            }
        });
        // Types 94 and 135 show the editable form with a submit button. Type 38 shows a sent complaint
        // read-only with the tip row.
        if (data.type == 94 || data.type == 135) {
            tvSub.setVisibility(View.VISIBLE);
            llTip.setVisibility(View.GONE);
            // Delete icons are shown so picks can be removed, and the grid is rebuilt from the
            // current picks plus the add slot.
            adapter.setmShowDel(true);
            refreshTouSuImage();
            tvSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only empty text is rejected; text made of spaces passes.
                    if (editText.getText().toString().isEmpty()) {
                        ToastUtils.showShort("请输入投诉内容！");
                    } else {
                        // tousuImage is read at tap time, so the paths sent are those of the
                        // latest refreshTouSuImage call, not those at bind time.
                        viewModel.subTousu(viewModel.orderDetails.car_number, editText.getText().toString(), tousuImage, data);
                    }
                }
            });

        } else if (data.type == 38) {
            tvSub.setVisibility(View.GONE);
            llTip.setVisibility(View.VISIBLE);
            // The read-only form disables the text box and hides the delete icons.
            editText.setEnabled(false);
            adapter.setmShowDel(false);
            if (data.customData != null) {
                editText.setText(data.customData.c);
                // customData.i holds the images as one comma-separated string. Each non-empty part
                // becomes one grid cell.
                String[] split = data.customData.i.split(",");
                // For example "a.jpg,,b.jpg" gives the cells a.jpg and b.jpg. No add slot is
                // appended, so every cell here opens the preview rather than the picker.
                List<String> images = new ArrayList<>();
                for (String part : split) {
                    if (!TextUtils.isEmpty(part)) {
                        images.add(part);
                    }
                }
                adapter.setNewData(images);
            }
        }
    }

    @Override
    public void initView(View itemView) {
        RecyclerView rvEva = (RecyclerView) itemView.findViewById(R.id.rvItemChatEva);
        tvSub = itemView.findViewById(R.id.msg_item_submit_tousu_btn);
        layoutStore = itemView.findViewById(R.id.layoutStore);
        llTip = itemView.findViewById(R.id.ll_tousu_tips);
        tvStore = itemView.findViewById(R.id.tvStore);
        tvLegwork = itemView.findViewById(R.id.tvLegwork);
        editText = itemView.findViewById(R.id.tv_tousu_yuanyin);
        // Four columns fit the maximum of four images on one row.
        rvEva.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        adapter = new ImageTouSuAdapter(rvEva.getContext(), R.layout.item_tousu_image, true);
        adapter.bindToRecyclerView(rvEva);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = StoreTousuInHolder.this.adapter.getItem(position);
                // An empty item is the add slot, so tapping it opens the picker; any other item is
                // a picked or stored image and opens the preview.
                if (TextUtils.isEmpty(item)) {
                    // The context is cast to Activity, so the grid must sit in an Activity
                    // context. At most four images can be chosen, the current picks are
                    // preselected and results pass through YLCompressEngine.
                    PictureSelector.create((Activity) rvEva.getContext())
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(4)
                            .setSelectedData(tousuMedia)
                            .isDisplayCamera(true)
                            .setCompressEngine(new YLCompressEngine(100))
                            .setSelectionMode(2)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // The picker returns the whole selection, so it replaces the
                                    // old picks rather than adding to them.
                                    tousuMedia.clear();
                                    tousuMedia.addAll(result);
                                    refreshTouSuImage();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    List<String> mutableList = new ArrayList<>(StoreTousuInHolder.this.adapter.getData());
                    try {
                        // drop the trailing empty "add" slot before previewing
                        if (mutableList.size() > 1 && TextUtils.isEmpty("" + mutableList.get(mutableList.size() - 1))) {
                            mutableList.remove(mutableList.size() - 1);
                        }
                        new XPopup.Builder(view.getContext())
                                .asImageViewer((ImageView) view.findViewById(R.id.fiv), position, mutableList, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // Points the viewer at the grid cell of the image now
                                        // shown, so closing it returns to the matching thumbnail.
                                        popupView.updateSrcView(((ImageView) StoreTousuInHolder.this.adapter.getViewByPosition(position, R.id.fiv)));
                                    }
                                }, new SmartGlideImageLoader()).show();
                    } catch (Exception e) {

                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    deleteTouSuImage(position);
                }
            }
        });
    }

    /**
     * Rebuilds tousuImage and the grid from tousuMedia; with three picks the grid gets three paths
     * and an empty slot, and with four picks no slot is added.
     */
    public void refreshTouSuImage() {
        tousuImage.clear();
        for (int i = 0; i < tousuMedia.size(); i++) {
            if (!TextUtils.isEmpty(tousuMedia.get(i).getCompressPath())) {
                tousuImage.add(tousuMedia.get(i).getCompressPath());
            } else {
                tousuImage.add(tousuMedia.get(i).getPath());
            }
        }
        List<String> mutableList = new ArrayList<>();
        mutableList.addAll(tousuImage);
        if (mutableList.size() < 4) {
            mutableList.add("");
        }
        adapter.setNewData(mutableList);
    }

    /**
     * A position at or past the size of tousuMedia, such as the add slot at index 1 after one
     * pick, removes nothing but the grid is still rebuilt.
     */
    public void deleteTouSuImage(int position) {
        if (position < tousuMedia.size()) {
            tousuMedia.remove(position);
        }
        refreshTouSuImage();
    }
}
