/*
 * Extends the chat MessageView with complaint message layouts and a tap handler for voice call
 * messages. The two-argument constructor stores the BaseChatViewModel and then runs initView.
 * getHolders hands that model to each complaint holder it registers. A tap on a voice call bubble
 * is passed on through VoiceCallback to whoever set it.
 */
package com.bririra.order.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bririra.order.R;
import com.bririra.order.base.holder.TousuInHolder;
import com.bririra.order.base.holder.TousuResultHolder;
import com.bririra.webrtc.VoiceCallHelp;
import com.bririra.ylmm.message.ContentChecker;
import com.bririra.ylmm.message.MessageHolders;
import com.bririra.ylmm.message.MessagesListAdapter;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.view.MessageView;

public class BaseMessageView extends MessageView {
    protected BaseChatViewModel viewModel;

    public BaseMessageView(Context context) {
        super(context);
    }

    /**
     * viewModel is assigned before initView is called here. The other constructors leave it null
     * and do not call initView themselves.
     */
    public BaseMessageView(Context context, BaseChatViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        //注册自定义的点击事件
        messagesAdapter.registerViewClickListener(R.id.bubble, new MessagesListAdapter.OnMessageViewClickListener<IMessage>() {
            @Override
            public void onMessageViewClick(View view, IMessage message) {
                // Taps on any other message type, or before a callback is set, are ignored.
                if (message.getType() == VoiceCallHelp.VOICE_CALL_PHONE && voiceCallback != null) {
                    voiceCallback.onCall();
                }
            }
        });

    }

    public BaseMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected MessageHolders getHolders() {
        // Adds content types 94, 38 and 89 to the base holders. Each passes the same holder class,
        // viewModel and layout in both slots, and each checker matches only when the message type
        // equals the registered type. 38 is the type tousu gives an item after a successful
        // submit.
        return super.getHolders()
                //投诉回复 消息 的布局
                .registerContentType(94,
                        TousuInHolder.class,
                        viewModel,
                        R.layout.msg_sys_tousu,
                        TousuInHolder.class,
                        viewModel,
                        R.layout.msg_sys_tousu,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })

                //返回一条投诉写给用户的消息
                .registerContentType(38,
                        TousuInHolder.class,
                        viewModel,
                        R.layout.msg_sys_tousu,
                        TousuInHolder.class,
                        viewModel,
                        R.layout.msg_sys_tousu,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })


                //投诉处理结果消息的布局
                .registerContentType(89,
                        TousuResultHolder.class,
                        viewModel,
                        R.layout.msg_sys_tousu_finish,
                        TousuResultHolder.class,
                        viewModel,
                        R.layout.msg_sys_tousu_finish,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        });

    }


    /**
     * Stays null until setVoiceCallback is called, which leaves bubble taps with no effect.
     */
    private VoiceCallback voiceCallback;

    public void setVoiceCallback(VoiceCallback voiceCallback) {
        this.voiceCallback = voiceCallback;
    }

    public interface VoiceCallback {
        void onCall();
    }


}
