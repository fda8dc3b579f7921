/*
 * Chat bubble for a complaint: when the message type is 94 the user types a reason and picks up to
 * four images, otherwise the stored text and images are shown read-only. initView wires the views
 * once, and onBind switches between the two modes for each message. Picks live in tousuMedia,
 * refreshTouSuImage turns them into the path list tousuImage and the grid data, and the submit
 * button hands the reason, that list and the bound message to the view model's subTousu.
 */
package com.bririra.order.base.holder;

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
import com.luck.picture.lib.config.SelectModeConfig;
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
import java.util.Date;
import java.util.List;

public class TousuInHolder extends CustomViewHolder<TousuBean> {

    private View tvSub;
    private View llTip;
    private EditText editText;
    /**
     * Last bound message; submit does nothing while it is null, and binding a message with a
     * different id clears the picks.
     */
    private ItemMessage<TousuBean> _message;
    private ImageTouSuAdapter adapter;
    BaseChatViewModel viewModel;
    /**
     * Time of the last accepted submit in milliseconds; a tap within 5000 ms of it is dropped.
     */
    private Long lasTime = 0L;

    public TousuInHolder(View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewModel = (BaseChatViewModel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<TousuBean> message) {
        super.onBind(message);
        // The holder's own picks belong to the message it was bound to.
        if (_message != null && !TextUtils.equals(_message.getId(), message.getId())) {
            tousuMedia.clear();
        }
        _message = message;

        // 94: complaint still editable by the user
        if (message.type == 94) {
            tvSub.setVisibility(View.VISIBLE);
            llTip.setVisibility(View.GONE);
            if (!editText.isEnabled()) {
                // Left disabled by a read-only binding, so its text belongs to another complaint.
                editText.setText("");
                editText.setEnabled(true);
            }
            adapter.setmShowDel(true);
            refreshTouSuImage();
        } else {
            tvSub.setVisibility(View.GONE);
            llTip.setVisibility(View.VISIBLE);
            editText.setEnabled(false);
            adapter.setmShowDel(false);
            // Read-only mode shows the stored reason c and the image list i from customData.
            if (message.customData != null) {
                editText.setText(message.customData.c);
                String imageList = message.customData.i;
                if (!TextUtils.isEmpty(imageList)) {
                    String[] split = imageList.split(",");
                    // For i = "a.jpg,b.jpg" the grid gets two items and no empty add slot, since
                    // this path bypasses refreshTouSuImage.
                    adapter.setNewData(Arrays.asList(split));

                }
            }
        }
    }

    @Override
    public void initView(View itemView) {

        RecyclerView rvChatEva = itemView.findViewById(R.id.rvItemChatEva);
        tvSub = itemView.findViewById(R.id.msg_item_submit_tousu_btn);
        llTip = itemView.findViewById(R.id.ll_tousu_tips);
        editText = itemView.findViewById(R.id.tv_tousu_yuanyin);
        // Four columns, matching the four-image cap in the picker and in refreshTouSuImage.
        rvChatEva.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        adapter = new ImageTouSuAdapter(rvChatEva.getContext(), R.layout.item_tousu_image, true);
        adapter.bindToRecyclerView(rvChatEva);
        // Taps are debounced for 2000 ms, and an empty reason only shows a toast, so nothing is
        // sent.
        ClickUtils.applyGlobalDebouncing(tvSub, 2000, (v) -> {
            if (editText.getText().toString().isEmpty()) {
                ToastUtils.showShort("请输入投诉内容！");
                return;
            }
            Date date = new Date();
            // A second time gate: a submit within 5000 ms of the last one is ignored. lasTime is
            // stamped before the null check, so a tap with no bound message still starts the
            // window.
            if (date.getTime() - lasTime < 5000) {
                return;
            }
            lasTime = date.getTime();
            if (_message == null) {
                return;
            }

            // tousuImage is the holder's own list, rebuilt by refreshTouSuImage from the current
            // picks.
            viewModel.subTousu(viewModel.orderDetails.car_number, editText.getText().toString(), tousuImage, _message);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // An empty item is the add slot appended by refreshTouSuImage, so tapping it opens the
            // gallery; any other item opens a preview.
            if (TextUtils.isEmpty(this.adapter.getItem(position))) {

                // The picker takes up to four images, offers the camera and compresses through
                // YLCompressEngine; setSelectedData pre-ticks the current picks, so the result is
                // the full new selection.
                PictureSelector.create((Activity) rvChatEva.getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new YLCompressEngine(100))
                        .setMaxSelectNum(4)
                        .isDisplayCamera(true).setSelectionMode(SelectModeConfig.MULTIPLE).setSelectedData(tousuMedia)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The result replaces the picks wholesale, then the path list and
                                // grid are rebuilt.
                                tousuMedia.clear();
                                tousuMedia.addAll(result);

                                refreshTouSuImage();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                // Copied so that dropping the add slot leaves the adapter's own data unchanged.
                List<Object> list = new ArrayList<>(this.adapter.getData());
                try {
                    // drop the trailing empty "add" slot before previewing
                    if (list.size() >1 && TextUtils.isEmpty("" + list.get(list.size() - 1))) {
                        list.remove(list.size() - 1);
                    }
                    new XPopup.Builder(view.getContext())
                    .asImageViewer((ImageView) view.findViewById(R.id.fiv), position, list, new OnSrcViewUpdateListener() {
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                            // As the viewer pages, its source view is switched to the grid cell at
                            // the same position so the popup tracks the matching cell.
                            popupView.updateSrcView((ImageView) TousuInHolder.this.adapter.getViewByPosition(position, R.id.fiv));
                        }
                    }, new SmartGlideImageLoader()).show();} catch (Exception e){

                   }
            }


        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a cell removes a pick.
                if (view.getId() == R.id.iv_del) {
                    deleteTouSuImage(position);

                }
            }
        });
    }

    /**
     * Pictures chosen in the gallery for the editable complaint; the source for tousuImage and the
     * grid.
     */
    List<LocalMedia> tousuMedia = new ArrayList<>();
    List<String> tousuImage = new ArrayList<String>();

    /**
     * Each pick contributes its compressed path when non-empty, else its real path. With two picks
     * the grid gets [c1, c2, ""], three cells including the add slot; with four picks no add slot
     * is appended.
     */
    public void refreshTouSuImage() {
        tousuImage.clear();
        for (int i = 0; i < tousuMedia.size(); i++) {
            if (!TextUtils.isEmpty(tousuMedia.get(i).getCompressPath())) {
                tousuImage.add(tousuMedia.get(i).getCompressPath());
            } else {
                tousuImage.add(tousuMedia.get(i).getRealPath());
            }
        }
        List<String> list = new ArrayList<>();
        list.addAll(tousuImage);
        if (list.size() < 4) {
            list.add("");
        }
        adapter.setNewData(list);
    }

    public void deleteTouSuImage(int position) {
        // A position at or past the pick count, such as the add slot, removes nothing, though the
        // grid is still rebuilt.
        if (position < tousuMedia.size()) {
            tousuMedia.remove(position);
        }
        refreshTouSuImage();
    }
}
