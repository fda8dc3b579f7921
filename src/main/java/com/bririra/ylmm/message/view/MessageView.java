/*
 * Chat message list for one order, built on a LinearLayout that inflates message_view.
 * init(orderId) records the order, resets to page 1, builds the adapter, holders and converter
 * once through initView, and loads the first page; the adapter's load-more callback then pulls the
 * next pages. Loaded records pass through MessageConvert before reaching the adapter. EventBus
 * events add or update single messages, and only those whose orderId matches this view's are
 * applied. The adapter exists only after initView, so init must run before any insert or update.
 */
package com.bririra.ylmm.message.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.network.exception.ApiException;
import com.bririra.network.observer.BaseObserver;
import com.bririra.webrtc.bean.VoicallSendMessage;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessageHolders;
import com.bririra.ylmm.message.MessagesList;
import com.bririra.ylmm.message.MessagesListAdapter;
import com.bririra.ylmm.message.commons.ItemClicklistener;
import com.bririra.ylmm.message.commons.MessageConvert;
import com.bririra.ylmm.message.commons.bean.VoiceCallMessage;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.commons.models.InsertMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.UpdateMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class MessageView extends LinearLayout {

    private MessageHolders messageHolders;
    private MessagesList messagesList;

    /**
     * Created in initView; it is protected, as are getHolders and getMessageConvert, which
     * subclasses can override.
     */
    protected MessagesListAdapter<IMessage> messagesAdapter;
    private MessageConvert messageConvert;

    /**
     * Ensures initView runs only once for this view.
     */
    boolean viewIsInit = false;
    /**
     * The last page loaded successfully; it advances only in onNext, so a failed request leaves it
     * unchanged and the next load-more asks for the same page again.
     */
    int page = 1;
    /**
     * The order whose messages are shown; events for any other order are ignored.
     */
    String orderId = "0";

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.message_view, null);
        LinearLayout.LayoutParams itemLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(itemLP);
        addView(itemView);
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // init checks this flag, so through init the setup and the EventBus registration happen
        // once.
        viewIsInit = true;
        // Registered here, unregistered in onDetachedFromWindow and registered again on re-attach.
        EventBus.getDefault().register(this);
        messageHolders = getHolders();
        messagesAdapter = new MessagesListAdapter<>(messageHolders);
        new ItemClicklistener().registerClickListener(messagesAdapter);
        messageConvert = getMessageConvert();
        messagesList = findViewById(R.id.messagesList);
        // The callback's own page argument is only logged; the request uses this.page + 1, and
        // nothing is fetched while orderId is null or empty.
        messagesAdapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(String page, int totalItemsCount) {
                LogUtils.e("p" + page + "t" + totalItemsCount);
                if (!TextUtils.isEmpty(orderId)) {
                    getMessageList(MessageView.this.page + 1);
                }
            }
        });
        messagesList.setItemAnimator(null);
        messagesList.setAdapter(messagesAdapter);
    }

    public MessagesListAdapter getAdapter() {
        return messagesAdapter;
    }

    public void addHeaderView(View view) {
        messagesAdapter.addHeaderView(view);
    }

    protected MessageHolders getHolders() {
        return new MessageHolders();
    }

    protected MessageConvert getMessageConvert() {
        return new MessageConvert(messageHolders);
    }

    public void init(String order_id) {
        orderId = order_id;
        orderId = order_id;
        // Switching orders restarts paging; the page 1 response then clears the old messages.
        page = 1;
        if (!viewIsInit)
            initView();
        getMessageList(page);
    }

    public void refreshData() {
        // Reloads page 1, which clears the adapter, refills it and resets page to 1 on success.
        getMessageList(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when an already registered subscriber registers again, hence the
        // isRegistered check; the viewIsInit check keeps a view that was never set up from
        // subscribing.
        if (viewIsInit && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取聊天消息列表
     *
     * @param page
     */
    private void getMessageList(int page) {
        RxHttp.postForm(LYMM.ChatApi)
                .add("order_id", orderId)
                .add("page", page)
                .add("pagesize", 10)
                .asResponseList(ItemMessage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ItemMessage>>() {
                    @Override
                    public void onNext(List<ItemMessage> responseList) {
                        MessageView.this.page = page;
                        // Page 1 replaces everything: the list listener's paging is reset and the
                        // adapter cleared before the fresh page is added; later pages are
                        // appended.
                        if (MessageView.this.page == 1) {
                            messagesList.getListener().initPage();
                            messagesAdapter.clear();
                            messagesAdapter.addToEnd(messageConvert.convertMessageList(responseList), false, true);
                        } else {
                            messagesAdapter.addToEnd(messageConvert.convertMessageList(responseList), false);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * No thread mode is given, so EventBus calls this on the posting thread; the adapter work
     * happens later on the main thread through insertMessage's postDelayed.
     */
    @Subscribe
    public void insertCallMessage(VoicallSendMessage event) {
        VoiceCallMessage itemMessage = new VoiceCallMessage();
        itemMessage.id = LYMM.createMessageID();
        itemMessage.create_time = LYMM.createMessageTime();
        itemMessage.order_id = event.orderId;
        itemMessage.content = event.content;
        itemMessage.callStatus = event.status;
        itemMessage.callMessage = event.voiceCallMessage;
        // Only call statuses 3 to 6 produce a chat entry; other statuses are dropped.
        if (event.status == 3
                || event.status == 4
                || event.status == 5
                || event.status == 6) {
            // The call's initiator becomes the sender (1) and the other party the receiver (2);
            // the sender's name and avatar come from the logged-in user, the receiver's from the
            // call's driver fields.
            itemMessage.is_send = event.callParameterBean.isInitiator ? 1 : 2;
            ItemMessage.UserBean userBean = new ItemMessage.UserBean();
            if (itemMessage.isSend()) {//1订单创建者  2是上车司机
                userBean.name = UserUtils.getUserData().getName();
                userBean.headimg = UserUtils.getUserData().getHeadimg();
            } else {
                userBean.name = event.callParameterBean.driverName;
                userBean.headimg = event.callParameterBean.driverHeadimg;
            }
            itemMessage.user = userBean;
            // Without an avatar the message is not inserted at all.
            if (itemMessage.user.headimg == null) return;
            if (orderId.equals(event.orderId)) itemMessage.order_id = orderId;
            // order_id ends as event.orderId whenever that is non-empty; insertNewMessage still
            // drops it unless it equals this view's orderId.
            if (!TextUtils.isEmpty(event.orderId)) itemMessage.order_id = event.orderId;
            insertNewMessage(new InsertMessage(itemMessage.order_id, itemMessage));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(UpdateMessage event) {
        if (orderId != null && orderId.equals(event.orderId))
            messagesAdapter.update(event.iMessage);
    }


    public void updateMessage(final IMessage message) {
        // Posted to the view's message queue, so callers on any thread reach the adapter on the
        // main thread.
        post(new Runnable() {
            @Override
            public void run() {
                messagesAdapter.update(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertNewMessage(InsertMessage event) {
        if (orderId != null && orderId.equals(event.orderId)) {
            // Raw records are converted as the history's are (same type rules; a record with no
            // row is dropped). Other message types are inserted as they are.
            if (event.iMessage instanceof ItemMessage) {
                for (IMessage message : messageConvert.convertMessageList(Collections.singletonList((ItemMessage) event.iMessage)))
                    insertMessage(message);
            } else {//消息体
                insertMessage(event.iMessage);
            }
        }
    }

    public void insertMessage(final IMessage message) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // update is tried first, so a message the adapter already holds is replaced in
                // place rather than duplicated; only when update returns false is it added at the
                // start.
                if (!messagesAdapter.update(message)) {
                    messagesAdapter.addToStart(message, true);
                }
            }
        }, 200);

    }

}
