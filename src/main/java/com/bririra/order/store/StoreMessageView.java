/*
 * Chat view for store orders that extends the holder registry inherited from BaseMessageView with
 * store-specific custom message types. Each registration links a type number to two holder classes
 * and two layouts, each holder paired with the shared viewModel. Where the two sides differ, the
 * first pair uses receive/in layouts and the second uses send/out layouts. Every registration uses
 * a ContentChecker that accepts a message only when its getType() equals the registered type. As a
 * result, the integers DataHelp passes to getCustom and getMyCustom decide which holder draws
 * them.
 */
package com.bririra.order.store;

import android.content.Context;
import android.util.AttributeSet;

import com.bririra.order.R;
import com.bririra.order.base.BaseMessageView;
import com.bririra.order.legwork.holder.LegworkPayOrderHolder;
import com.bririra.order.store.holder.ChatOrderHolder;
import com.bririra.order.store.holder.LegworkChangeHolder;
import com.bririra.order.store.holder.LegworkJoinHolder;
import com.bririra.order.store.holder.LookStoreAdHolder;
import com.bririra.order.store.holder.StoreComment2InHolder;
import com.bririra.order.store.holder.StoreCommentInHolder;
import com.bririra.order.store.holder.StoreConfirmGoodsHolder;
import com.bririra.order.store.holder.StoreTousuInHolder;
import com.bririra.order.taxi.holder.CommentOutHolder;
import com.bririra.order.taxi.holder.FalsifyInHolder;
import com.bririra.order.taxi.holder.TaxiPayResultHolder;
import com.bririra.ylmm.message.ContentChecker;
import com.bririra.ylmm.message.MessageHolders;
import com.bririra.ylmm.message.commons.models.IMessage;

public class StoreMessageView extends BaseMessageView {

    public StoreMessageView(Context context) {
        super(context);
    }

    /**
     * Only this constructor assigns viewModel and calls initView. The other constructors just
     * forward to the base class, so the holders registered below receive whatever viewModel the
     * base leaves.
     */
    public StoreMessageView(Context context, StoreViewmodel viewmodel) {
        super(context);
        viewModel = viewmodel;
        initView();
    }

    public StoreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds to super.getHolders() rather than replacing it, so base registrations stay in place and
     * the twelve types below are appended in one chain.
     */
    @Override
    protected MessageHolders getHolders() {
        return super.getHolders()
                .registerContentType(
                        117,
                        StoreConfirmGoodsHolder.class,
                        viewModel,
                        R.layout.msg_legwork_delivery_confirm,
                        StoreConfirmGoodsHolder.class,
                        viewModel,
                        R.layout.msg_legwork_delivery_confirm,
                        new ContentChecker<IMessage>() {
                            // Type 117 uses StoreConfirmGoodsHolder with the delivery-confirm
                            // layout on both sides. DataHelp builds it with a
                            // LegworkConfirmGoodsItemBean at status 0.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // A plain equality test. A message whose type is not registered
                                // anywhere in the chain is not matched by any of these checkers.
                                return message.getType() == type;
                            }
                        })
                .registerContentType(133,
                        StoreCommentInHolder.class,
                        viewModel,
                        R.layout.msg_store_comment_receive,
                        CommentOutHolder.class,
                        viewModel,
                        R.layout.msg_czc_comment_send,
                        new ContentChecker<IMessage>() {
                            // Type 133 uses a store-specific holder and layout on the receiving
                            // side and reuses CommentOutHolder with msg_czc_comment_send on the
                            // sending side.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(134,
                        StoreComment2InHolder.class,
                        viewModel,
                        R.layout.msg_store_comment2_receive,
                        CommentOutHolder.class,
                        viewModel,
                        R.layout.msg_czc_comment_send,
                        new ContentChecker<IMessage>() {
                            // Type 134 has its own receive holder and layout but shares the exact
                            // send pair of type 133.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })


                .registerContentType(
                        46,
                        FalsifyInHolder.class,
                        viewModel,
                        R.layout.msg_dedit_pay_receive,
                        TaxiPayResultHolder.class,
                        viewModel,
                        R.layout.msg_czc_order_pay_send,
                        new ContentChecker<IMessage>() {
                            // Type 46 uses FalsifyInHolder with msg_dedit_pay_receive on the
                            // receiving side and TaxiPayResultHolder with msg_czc_order_pay_send
                            // on the sending side.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        36,
                        FalsifyInHolder.class,
                        viewModel,
                        R.layout.msg_dedit_pay_receive,
                        TaxiPayResultHolder.class,
                        viewModel,
                        R.layout.msg_czc_order_pay_send,
                        new ContentChecker<IMessage>() {
                            // Type 36 repeats the holder and layout set of type 46; DataHelp
                            // creates it with getMyCustom, so it is laid out as a sent message.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        127,
                        ChatOrderHolder.class,
                        viewModel,
                        R.layout.msg_store_chat_order_in,
                        ChatOrderHolder.class,
                        viewModel,
                        R.layout.msg_store_chat_order_out,
                        new ContentChecker<IMessage>() {
                            // Type 127 uses ChatOrderHolder on both sides with separate in and out
                            // layouts. Its customData is the ChatOrderItemBean whose status
                            // StoreViewmodel changes.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        128,
                        LegworkPayOrderHolder.class,
                        viewModel,
                        R.layout.msg_legwork_pay_receive,
                        TaxiPayResultHolder.class,
                        viewModel,
                        R.layout.msg_czc_order_pay_send,
                        new ContentChecker<IMessage>() {
                            // Type 128 uses LegworkPayOrderHolder for receiving and the same
                            // TaxiPayResultHolder send pair as types 46 and 36.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        129,
                        LegworkPayOrderHolder.class,
                        viewModel,
                        R.layout.msg_legwork_pay_receive,
                        TaxiPayResultHolder.class,
                        viewModel,
                        R.layout.msg_czc_order_pay_send,
                        new ContentChecker<IMessage>() {
                            // Type 129 is registered exactly like 128. DataHelp marks its 129
                            // message as sent by the own user, while its 128 message comes from
                            // the system user.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        130,
                        LookStoreAdHolder.class,
                        viewModel,
                        R.layout.msg_store_reseive_ad_in,
                        LookStoreAdHolder.class,
                        viewModel,
                        R.layout.msg_store_reseive_ad_in,
                        new ContentChecker<IMessage>() {
                            // Type 130 uses the same holder and layout for both sides, so it looks
                            // the same whichever side sent it.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        131,
                        LegworkJoinHolder.class,
                        viewModel,
                        R.layout.msg_store_reseive_legwork_in,
                        LegworkJoinHolder.class,
                        viewModel,
                        R.layout.msg_store_reseive_legwork_in,
                        new ContentChecker<IMessage>() {
                            // Type 131 is registered with one holder and one layout for both
                            // sides.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        132,
                        LegworkChangeHolder.class,
                        viewModel,
                        R.layout.msg_store_reseive_legwork_in,
                        LegworkChangeHolder.class,
                        viewModel,
                        R.layout.msg_store_reseive_legwork_in,
                        new ContentChecker<IMessage>() {
                            // Type 132 shares the layout of type 131 but binds it with
                            // LegworkChangeHolder instead.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        135,
                        StoreTousuInHolder.class,
                        viewModel,
                        R.layout.msg_sys_tousu,
                        StoreTousuInHolder.class,
                        viewModel,
                        R.layout.msg_sys_tousu,
                        new ContentChecker<IMessage>() {
                            // Type 135, the last in the chain, uses StoreTousuInHolder with
                            // msg_sys_tousu on both sides.
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        });
    }
}
