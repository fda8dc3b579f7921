/*
 * A chat message list view that adds eight custom message types (117 to 126, with gaps) on top of
 * the holders from BaseMessageView, binding each to holder classes, layouts and the
 * LegworkViewmodel. Only the constructor that takes the view model assigns it and calls initView;
 * the other constructors rely on the base class alone. Each registered type uses a checker that
 * matches the message's type number exactly, so a registration handles a message only when
 * getType() equals that registration's number.
 */
package com.bririra.order.legwork;

import android.content.Context;
import android.util.AttributeSet;

import com.bririra.order.R;
import com.bririra.order.base.BaseMessageView;
import com.bririra.order.legwork.holder.LegworkChageAdSureHolder;
import com.bririra.order.legwork.holder.LegworkChangeAd;
import com.bririra.order.legwork.holder.LegworkChangeResult;
import com.bririra.order.legwork.holder.LegworkConfirmGoodsHolder;
import com.bririra.order.legwork.holder.LegworkOrderDispatchHolder;
import com.bririra.order.legwork.holder.LegworkPayOrderHolder;
import com.bririra.order.legwork.holder.LegworkPayResultHolder;
import com.bririra.ylmm.message.ContentChecker;
import com.bririra.ylmm.message.MessageHolders;
import com.bririra.ylmm.message.commons.models.IMessage;

public class LegworkMessageView extends BaseMessageView {

    /**
     * Leaves viewModel unset and does not call initView, unlike the view-model constructor.
     */
    public LegworkMessageView(Context context) {
        super(context);
    }

    /**
     * viewModel is set before initView() runs, so any use of getHolders() during initialisation
     * passes this view model to each registration instead of null.
     */
    public LegworkMessageView(Context context, LegworkViewmodel viewModel) {
        super(context);
        this.viewModel = viewModel;
        initView();
    }


    /**
     * Like the plain constructor, this leaves viewModel unset and skips initView.
     */
    public LegworkMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegworkMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected MessageHolders getHolders() {
        // Starts from the base class registrations and chains more onto them; each call takes the
        // type number, two holder classes each paired with the view model and a layout, and a
        // checker.
        return super.getHolders()
                //确认收货
                .registerContentType(
                        117,
                        LegworkConfirmGoodsHolder.class,
                        viewModel,
                        R.layout.msg_legwork_delivery_confirm,
                        LegworkConfirmGoodsHolder.class,
                        viewModel,
                        R.layout.msg_legwork_delivery_confirm,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Matches only when the message's type equals the registered
                                // number, here 117; both holder slots use
                                // LegworkConfirmGoodsHolder with the same layout.
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        118,
                        LegworkPayOrderHolder.class,
                        viewModel,
                        R.layout.msg_legwork_pay_receive,
                        LegworkPayResultHolder.class,
                        viewModel,
                        R.layout.msg_legwork_pay_out_finish,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Types 118 and 119 are registered with identical holders and
                                // layouts, LegworkPayOrderHolder first and LegworkPayResultHolder
                                // second, so the two numbers render the same way.
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        119,
                        LegworkPayOrderHolder.class,
                        viewModel,
                        R.layout.msg_legwork_pay_receive,
                        LegworkPayResultHolder.class,
                        viewModel,
                        R.layout.msg_legwork_pay_out_finish,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        120,
                        LegworkChangeAd.class,
                        viewModel,
                        R.layout.msg_change_adress_layout,
                        LegworkChangeAd.class,
                        viewModel,
                        R.layout.msg_change_adress_layout,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Type 120 uses LegworkChangeAd with the same layout in both
                                // slots.
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        122,
                        LegworkOrderDispatchHolder.class,
                        viewModel,
                        R.layout.msg_change_adress_price_notsure_layout,
                        LegworkChageAdSureHolder.class,
                        viewModel,
                        R.layout.msg_change_adress_price_hassure_layout,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Types 122, 124 and 125 share one registration shape:
                                // LegworkOrderDispatchHolder with the notsure layout, and
                                // LegworkChageAdSureHolder with the hassure layout.
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        124,
                        LegworkOrderDispatchHolder.class,
                        viewModel,
                        R.layout.msg_change_adress_price_notsure_layout,
                        LegworkChageAdSureHolder.class,
                        viewModel,
                        R.layout.msg_change_adress_price_hassure_layout,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        125,
                        LegworkOrderDispatchHolder.class,
                        viewModel,
                        R.layout.msg_change_adress_price_notsure_layout,
                        LegworkChageAdSureHolder.class,
                        viewModel,
                        R.layout.msg_change_adress_price_hassure_layout,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                return message.getType() == type;
                            }
                        })
                .registerContentType(
                        126,
                        LegworkOrderDispatchHolder.class,
                        viewModel,
                        R.layout.msg_change_adress_price_notsure_layout,
                        LegworkChangeResult.class,
                        viewModel,
                        R.layout.msg_change_adress_price_result_layout,
                        new ContentChecker() {
                            @Override
                            public boolean hasContentFor(IMessage message, int type) {
                                // Type 126 keeps the first holder and layout of 122 to 125 but
                                // uses LegworkChangeResult with the result layout in the second
                                // slot.
                                return message.getType() == type;
                            }
                        })
                ;
    }
}
