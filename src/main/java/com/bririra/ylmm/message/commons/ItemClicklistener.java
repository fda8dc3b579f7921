/*
 * Wires click handlers onto a MessagesListAdapter for chat rows. Tapping an image opens a
 * full-screen viewer over every image in the list, and tapping a video, red packet or position
 * view routes to another screen through ARouter. Tapping the failure marker resends the message
 * through LYMM. Each handler receives the tapped view and its message and dispatches on the
 * message's type. While the viewer is open it keeps the list built at tap time, and
 * computeBoundsBackward maps each viewer page back to the image view of the matching row on
 * screen.
 */
package com.bririra.ylmm.message.commons;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListAdapter;
import com.bririra.ylmm.message.commons.bean.ImageMessage;
import com.bririra.ylmm.message.commons.bean.PostionMessage;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.commons.models.MediaModel;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.commons.models.MessageStatus;
import com.bririra.ylmm.videopreload.ItemAudioPlayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 细条目点击事件
 */
public class ItemClicklistener {
    public void registerClickListener(final MessagesListAdapter adapter) {
        // Only constructed with the adapter; the reference is not stored here.
        new ItemAudioPlayHelper(adapter);
        // Taps on the image view: image messages open the gallery, video messages open the player
        // screen with the video URL, and other message types are ignored.
        adapter.registerViewClickListener(R.id.image,
                new MessagesListAdapter.OnMessageViewClickListener() {
                    @Override
                    public void onMessageViewClick(View view, IMessage message) {
                        if (message instanceof MessageContentType.Image) {
                            List<MessagesListAdapter.Wrapper> items = adapter.getItems();
                            final List<MediaModel> list = new ArrayList<>();
                            List<Object> urlList = new ArrayList<>();
                            int position = 0;
                            // Walks the adapter from its last index to its first, so the gallery
                            // order is the reverse of adapter order; e.g. with 5 items and images
                            // at indexes 1 and 3, list becomes [item 3, item 1].
                            for (int i = items.size() - 1; i >= 0; i--) {//逆向
                                MessagesListAdapter.Wrapper wrapper = items.get(i);
                                if (wrapper.item instanceof MessageContentType.Image) {
                                    ImageMessage imageMessage = (ImageMessage) wrapper.item;
                                    // MediaModel keeps the adapter index i so a viewer page can
                                    // later be mapped back to its row by layout position.
                                    MediaModel mediaModel = new MediaModel(imageMessage.getImageUrl(), "", i);
                                    list.add(mediaModel);
                                    urlList.add(imageMessage.getImageUrl());
                                }
                                // Checked after the add, so position is the index in list and
                                // urlList of the entry just appended; in the example, tapping item
                                // 1 gives position 1, and if the message is never matched position
                                // stays 0.
                                if (wrapper.item == message) {
                                    position = list.size() - 1;
                                }
                            }

                            new XPopup.Builder(view.getContext())
                                    .asImageViewer((ImageView) view, position, urlList,
                                            new OnSrcViewUpdateListener() {
                                                @Override
                                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int pos) {
                                                    // Runs when the viewer changes page to pos; the cast
                                                    // assumes the RecyclerView uses a
                                                    // LinearLayoutManager.
                                                    LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.getRecyclerView().getLayoutManager();
                                                    ImageView viewById = computeBoundsBackward(layoutManager, list, pos);
                                                    popupView.updateSrcView(viewById);
                                                }
                                            }, new SmartGlideImageLoader()).show();
                        } else if (message instanceof MessageContentType.Video) {
                            ARouter.getInstance().build("/app/VideoActivity")
                                    .withString("url", ((MessageContentType.Video) message).getVideoUrl()).navigation();
                        }
                    }
                });

        // Red packet taps open the detail screen with the packet id as pay_id; other message types
        // are ignored.
        adapter.registerViewClickListener(R.id.clRedPacket,
                new MessagesListAdapter.OnMessageViewClickListener() {
                    @Override
                    public void onMessageViewClick(View view, IMessage message) {
                        if (message instanceof MessageContentType.RedPack) {
                            ARouter.getInstance().build("/app/RedPacketDetialActivity")
                                    .withString("pay_id", ((MessageContentType.RedPack) message).getRedId())
                                    .navigation();
                        }
                    }
                });

        // Taps on the failure marker resend the message whatever its type.
        adapter.registerViewClickListener(R.id.chat_item_fail,
                new MessagesListAdapter.OnMessageViewClickListener() {
                    @Override
                    public void onMessageViewClick(View view, IMessage message) {
                        MessageStatus fileStatus = message.getMessageStatus();
                        if (fileStatus != null) {
                            // The status is set to 1 and stored through LYMM.updateMessage before
                            // the resend, and only when the message carries a status object.
                            fileStatus.status = 1;
                            LYMM.updateMessage(message.getOrder_id(), message);
                        }
                        // Messages without a file URL use the overload that sends content as the
                        // body; otherwise the file URL is passed along with the content.
                        if (TextUtils.isEmpty(message.getFileUrl())) {
                            LYMM.sendMessage(message.getOrder_id(),
                                    message.getType(), message.getContent(),
                                    message.getPushContent(), message);
                        } else {
                            LYMM.sendMessage(message.getOrder_id(),
                                    message.getType(), message.getFileUrl(),
                                    message.getContent(),
                                    message.getPushContent(), message);
                        }
                    }
                });

        // Position taps pass latitude and longitude as strings built by concatenating the doubles
        // with an empty string.
        adapter.registerViewClickListener(R.id.postion_image,
                new MessagesListAdapter.OnMessageViewClickListener() {
                    @Override
                    public void onMessageViewClick(View view, IMessage message) {
                        if (message instanceof PostionMessage) {
                            ARouter.getInstance().build("/app/PosActivity")
                                    .withString("lat", ((PostionMessage) message).lat + "")
                                    .withString("lng", ((PostionMessage) message).lng + "")
                                    .navigation();
                        }
                    }
                });

    }

    /**
     * Turns a viewer page index into the adapter index stored in its MediaModel and returns that
     * row's image view, or null when the row is not currently laid out, for instance when it has
     * been scrolled off screen.
     */
    private ImageView computeBoundsBackward(LinearLayoutManager layoutManager, List<MediaModel> list,
                                            int position) {
        View child = layoutManager.findViewByPosition(list.get(position).getPosition());
        Rect rect = new Rect();
        if (child != null) {
            return child.findViewById(R.id.image);
        }
        return null;
    }
}
