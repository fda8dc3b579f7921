/*
 * Builds the chat list's holder registry for this view: it takes the base class's registry and
 * adds ten type codes, each mapped to two holder classes with their layouts and a checker that
 * matches a message only when its type equals that code. Codes come in pairs that share identical
 * holders and layouts, so 27 and 29 render alike, as do 31 and 32, 46 and 36, 33 and 34, and 72
 * and 69. Every registration passes viewModel as the holder payload, and CommentInHolder casts
 * that payload to TATViewModel.
 */
package com.bririra.order.taxi;

import android.content.Context;
import android.util.AttributeSet;

import com.bririra.order.R;
import com.bririra.order.base.BaseMessageView;
import com.bririra.order.taxi.holder.AskForRedPackInHolder;
import com.bririra.order.taxi.holder.AskForRedPackOutHolder;
import com.bririra.order.taxi.holder.CommentInHolder;
import com.bririra.order.taxi.holder.CommentOutHolder;
import com.bririra.order.taxi.holder.FalsifyInHolder;
import com.bririra.order.taxi.holder.InputAdHolder;
import com.bririra.order.taxi.holder.OutAdHolder;
import com.bririra.order.taxi.holder.TaxiPayHolder;
import com.bririra.order.taxi.holder.TaxiPayResultHolder;
import com.bririra.ylmm.message.ContentChecker;
import com.bririra.ylmm.message.MessageHolders;
import com.bririra.ylmm.message.commons.models.IMessage;

public class CTCMessageView extends BaseMessageView {
    /**
     * Unlike the two-argument form, this constructor neither sets viewModel nor calls initView.
     */
    public CTCMessageView(Context context) {
        super(context);
    }
    /**
     * viewModel is assigned before initView runs, so anything initView reaches already sees it. It
     * takes TATViewModel because CommentInHolder casts its payload to that type.
     */
    public CTCMessageView(Context context, TATViewModel memberViewModel) {
        super(context);
        this.viewModel = memberViewModel;
        initView();
    }

    /**
     * These inflation constructors do not set viewModel or call initView themselves.
     */
    public CTCMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTCMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected MessageHolders getHolders() {
        return super.getHolders()
                .registerContentType(
                        27,InputAdHolder.class,viewModel ,R.layout.msg_item_czc_address_reveive,
                        OutAdHolder.class,viewModel,R.layout.msg_item_czc_address_send, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // The checker makes the holder choice depend on the type alone: a
                                // message of type 27 matches this entry whatever its content.
                                return message.getType() == type;
                            }
                        }
                )
                .registerContentType(
                        29,InputAdHolder.class,viewModel,R.layout.msg_item_czc_address_reveive,
                        OutAdHolder.class,viewModel,R.layout.msg_item_czc_address_send, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        }
                )
                .registerContentType(
                        31,TaxiPayHolder.class,viewModel,R.layout.msg_czc_order_pay_receive,
                        TaxiPayResultHolder.class,viewModel,R.layout.msg_czc_order_pay_send, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Codes 31 and 32 share these pay holders and layouts, so a change
                                // to either entry should normally be made to both.
                                return message.getType() == type;
                            }
                        }
                )
                .registerContentType(
                        32,TaxiPayHolder.class,viewModel,R.layout.msg_czc_order_pay_receive,
                        TaxiPayResultHolder.class,viewModel,R.layout.msg_czc_order_pay_send, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        }
                )

                .registerContentType(
                        46,FalsifyInHolder.class, viewModel, R.layout.msg_dedit_pay_receive,
                        TaxiPayResultHolder.class, viewModel, R.layout.msg_czc_order_pay_send, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Code 46 pairs FalsifyInHolder with the same send-side
                                // TaxiPayResultHolder used by 31 and 32; code 36 below repeats
                                // this pairing exactly.
                                return message.getType() == type;
                            }
                        }
                )
                .registerContentType(
                        36,FalsifyInHolder.class, viewModel, R.layout.msg_dedit_pay_receive,
                        TaxiPayResultHolder.class, viewModel, R.layout.msg_czc_order_pay_send, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        }
                )

                .registerContentType(
                        33,CommentInHolder.class, viewModel, R.layout.msg_czc_comment_receive,
                        CommentOutHolder.class, viewModel, R.layout.msg_czc_comment_send, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Both comment codes render through CommentInHolder, which reads
                                // the rating config from this payload.
                                return message.getType() == type;
                            }
                        }
                )
                .registerContentType(
                        34,CommentInHolder.class, viewModel, R.layout.msg_czc_comment_receive,
                        CommentOutHolder.class, viewModel, R.layout.msg_czc_comment_send, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        }
                )

                .registerContentType(
                        72,AskForRedPackInHolder.class,viewModel,R.layout.msg_redpacket_passive_receive,
                        AskForRedPackOutHolder.class,viewModel,R.layout.msg_redpacket_passive_bh_right, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Both red-packet codes use holders that cast the payload to
                                // BaseChatViewModel.
                                return message.getType() == type;
                            }
                        }
                )
                .registerContentType(
                        69,AskForRedPackInHolder.class,viewModel,R.layout.msg_redpacket_passive_receive,
                        AskForRedPackOutHolder.class,viewModel,R.layout.msg_redpacket_passive_bh_right, new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        }
                )
                ;
    }
}
