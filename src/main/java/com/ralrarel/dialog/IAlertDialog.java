/*
 * Builds a modal dialog on the platform Dialog, with a title, a message and positive and negative
 * buttons found by fixed ids in one of several layouts. A constructor picks the layout, wires both
 * buttons to call the stored listener and then dismiss, and fills default texts. The chainable
 * setters then replace texts or listeners, and show sizes the window from the screen width and
 * applies the stored gravity. The static helpers combine these steps for common cases, including a
 * notice that closes itself after a countdown.
 */
package com.ralrarel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrarel.R;
import com.ralrarel.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class IAlertDialog extends Dialog {

    /**
     * Width mode read by show: 2 means full screen width, and the initial 0 gives four fifths.
     */
    private int type = 0;
    private int gravity;
    private TextView messageView, titleView;
    private TextView positiveButton, negativeButton;
    private ImageView closeButton;
    private String message;
    private String title;
    private String negativeMsg;
    private String positiveMsg;
    private OnClickListener positiveOnClickListener, negativeOnClickListener;


    /**
     * Chooses the content layout in the three-argument constructor; each chosen layout must
     * contain the title, message, confirm and cancel ids, since the constructor calls
     * setOnClickListener and setText on them without null checks.
     */
    public enum LayoutStyle {
        DEFAULT, DEFAULT_SINGLE, DEFAULT_RECORD, THEME_WHITE_TITLE_SINGLEBUTTON, YUE_PAY, COUPON_LIST, UPDATE_STRONG, DOWNLOAD_PANLE, DEVELOPING
    }

    /**
     * Two-button dialog with HTML-parsed button labels; the empty negative listener means cancel
     * only dismisses. Returns the shown dialog so the caller can still adjust or dismiss it.
     */
    public static IAlertDialog show(Context context, String title, String msg, String pos, String nege, OnClickListener call) {
        IAlertDialog alertDialog = new IAlertDialog(context, LayoutStyle.DEFAULT, Gravity.CENTER);

        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveSpanned(pos);
        alertDialog.setNagativeSpanned(nege);
        alertDialog.setPositiveOnClickListener(call);
        alertDialog.setNegativeOnClickListener((dialog, which) -> {
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Single-button variant with a plain-text label; nothing is returned, so the caller cannot
     * reach the dialog afterwards.
     */
    public static void showDialogSingle(Context context, String title, String msg, String pos, OnClickListener call) {
        IAlertDialog alertDialog = new IAlertDialog(context, LayoutStyle.DEFAULT_SINGLE, Gravity.CENTER);

        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveMsg(pos);
        alertDialog.setPositiveOnClickListener(call);
        alertDialog.show();
    }

    /**
     * The Handler below uses the no-argument constructor, so it binds to the calling thread's
     * Looper; this must be called on a thread that has one, normally the main thread.
     */
    public static void showDialogDeveloping(Context context, BaseActivity ac) {
        IAlertDialog alertDialog = new IAlertDialog(context, LayoutStyle.DEVELOPING, Gravity.CENTER);
        alertDialog.setMessage("正在开发中，敬请期待...");

        alertDialog.show();
        // Overrides the constructor's setCanceledOnTouchOutside(false) so a tap outside also
        // closes this notice.
        alertDialog.setCanceledOnTouchOutside(true);
        TextView tvTime = alertDialog.findViewById(R.id.tvDialogTime);
        Timer timer = new Timer();
        Handler handler = new Handler() {
            int num = 3;

            @Override
            public void handleMessage(Message msg) {
                // Runs on the Handler's thread, so the TextView is only touched there. num shows
                // 3, 2, 1, 0 on ticks at 0, 1, 2 and 3 seconds; the tick that shows 0 cancels the
                // timer and dismisses, so the dialog closes about three seconds after showing.
                if (msg.what == 1) {
                    tvTime.setText(num + "秒后关闭");
                    if (num == 0) {
                        timer.cancel();
                        alertDialog.dismiss();
                    }
                    num--;
                }
            }
        };
        // Timer runs on its own background thread, so it only posts message 1 to the Handler; the
        // first tick fires at once (delay 0), then every 1000 ms.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 1000);//计时器
    }

    public IAlertDialog(@NonNull Context context, int gravity) {
        this(context, LayoutStyle.DEFAULT, gravity);
    }

    /**
     * Uses layoutId as given instead of a LayoutStyle; that layout needs the same four view ids.
     */
    public IAlertDialog(@NonNull Context context, int layoutId, int gravity) {
        super(context, R.style.loading_dialog);
        this.gravity = gravity;
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Comes after requestWindowFeature, which the platform requires before any content is set.
        this.setContentView(layoutId);
        messageView = findViewById(R.id.tv_tips_dialog_tips);
        titleView = findViewById(R.id.tv_tips_dialog_title);
        positiveButton = findViewById(R.id.tv_tips_dialog_confirm);
        negativeButton = findViewById(R.id.tv_tips_dialog_cancel);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the clicked view's id as its which argument, not a
                // DialogInterface button constant; dismiss runs after it whether or not a listener
                // is set.
                if (null != positiveOnClickListener) {
                    positiveOnClickListener.onClick(IAlertDialog.this, v.getId());
                }
                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != negativeOnClickListener)
                    negativeOnClickListener.onClick(IAlertDialog.this, v.getId());
                dismiss();
            }
        });
        // Neither the back key nor an outside touch closes the dialog, so only the buttons dismiss
        // it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // title, message and the button texts are still null here because only setters fill them,
        // so the title and buttons show the promot, cancel and confirm string resources until a
        // setter runs.
        titleView.setText(null == title ? getContext().getString(R.string.promot) : title);
        if (message != null)
            messageView.setText(null == message ? "" : message);
        negativeButton.setText(null == negativeMsg ? getContext().getString(R.string.cancel) : negativeMsg);
        positiveButton.setText(null == positiveMsg ? getContext().getString(R.string.confirm) : positiveMsg);
    }

    public IAlertDialog(@NonNull Context context, LayoutStyle layoutStyle, int gravity) {
        super(context, R.style.loading_dialog);
        this.gravity = gravity;
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null layoutStyle throws NullPointerException here.
        switch (layoutStyle) {
            case DEFAULT:
                this.setContentView(R.layout.dialog_default);
                break;
            case DEFAULT_SINGLE:
                this.setContentView(R.layout.dialog_default_single);
                break;
            case DEFAULT_RECORD:
                this.setContentView(R.layout.dialog_default_record);
                break;
            case THEME_WHITE_TITLE_SINGLEBUTTON:
                this.setContentView(R.layout.dialog_white_bg_title1);
                break;
            case COUPON_LIST:
                this.setContentView(R.layout.dialog_coupon_list);
                break;
            case YUE_PAY:
                this.setContentView(R.layout.dialog_pay_yue);
                break;
            case UPDATE_STRONG:
                this.setContentView(R.layout.dialog_update_strong);
                break;
            case DOWNLOAD_PANLE:
                this.setContentView(R.layout.dialog_download);
                break;
            case DEVELOPING:
                this.setContentView(R.layout.dialog_developing);
                break;
            default:
                this.setContentView(R.layout.dialog_default);
                break;
        }
        messageView = findViewById(R.id.tv_tips_dialog_tips);
        titleView = findViewById(R.id.tv_tips_dialog_title);
        positiveButton = findViewById(R.id.tv_tips_dialog_confirm);
        negativeButton = findViewById(R.id.tv_tips_dialog_cancel);


        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != positiveOnClickListener) {
                    positiveOnClickListener.onClick(IAlertDialog.this, v.getId());
                }
                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != negativeOnClickListener)
                    negativeOnClickListener.onClick(IAlertDialog.this, v.getId());
                dismiss();
            }
        });
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        titleView.setText(null == title ? getContext().getString(R.string.promot) : title);
        // Here the message falls back to an empty string.
        messageView.setText(null == message ? "" : message);
        negativeButton.setText(null == negativeMsg ? getContext().getString(R.string.cancel) : negativeMsg);
        positiveButton.setText(null == positiveMsg ? getContext().getString(R.string.confirm) : positiveMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置对话框标题
     *
     * @param title 对话框标题
     */
    public IAlertDialog setTitle(String title) {
        // An overload of Dialog.setTitle picked for String arguments, returning this for chaining.
        // A null title hides the title view with GONE, while a non-null one sets the text without
        // changing visibility.
        this.title = title;
        if (null != titleView && null != title) {
            titleView.setText(title);
        }
        if (null == title && null != titleView) {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public TextView getTitleView() {
        return this.titleView;
    }


    public TextView getMessageView() {
        return messageView;
    }

    public TextView getPositiveButton() {
        return this.positiveButton;
    }

    public TextView getNegativeButton() {
        return this.negativeButton;
    }

    public ImageView getCloseButton() {
        return this.closeButton;
    }


    @Override
    public void show() {
        super.show();
        // After super.show, reads the screen width and writes the window width back with
        // setAttributes; e.g. on a 1080-pixel screen type 2 gives 1080, and type 0 takes the else
        // branch, 1080 * 4 / 5 = 864.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (type == 1) {
            layoutParams.width = dm.widthPixels * 9 / 10;
        }
        if (type == 2) {
            layoutParams.width = dm.widthPixels;
        } else {
            layoutParams.width = dm.widthPixels * 4 / 5;
        }
        this.getWindow().setGravity(gravity);
        this.getWindow().setAttributes(layoutParams);
    }

    public IAlertDialog setNegativeMsg(String msg) {
        this.negativeMsg = msg;
        if (null != negativeButton && null != msg) {
            negativeButton.setText(msg);
        }
        return this;
    }

    public IAlertDialog setNagativeSpanned(String msg) {
        // Keeps the raw string while the button shows Html.fromHtml's result, so tags render as
        // styled text instead of appearing literally.
        this.negativeMsg = msg;
        if (null != negativeButton && null != msg) {
            negativeButton.setText(Html.fromHtml(msg));
        }
        return this;
    }

    public IAlertDialog setPositiveMsg(String msg) {
        this.positiveMsg = msg;
        if (null != positiveButton && null != msg) {
            positiveButton.setText(msg);
        }
        return this;
    }

    public IAlertDialog setPositiveSpanned(String msg) {
        this.positiveMsg = msg;
        if (null != positiveButton && null != msg) {
            positiveButton.setText(Html.fromHtml(msg));
        }
        return this;
    }

    public IAlertDialog setMessage(String msg) {
        this.message = msg;
        // A null msg only clears the stored field; the view keeps its current text.
        if (null != messageView && null != msg) {
            messageView.setText(msg);
        }
        return this;
    }

    public IAlertDialog setMessageSpanned(String msg) {
        this.message = msg;
        if (null != messageView && null != msg) {
            messageView.setText(Html.fromHtml(msg));
        }
        return this;
    }


    public IAlertDialog setMessageGravity(int gravity) {
        // Not stored, so it only affects the current message view.
        if (null != messageView) {
            messageView.setGravity(gravity);
        }
        return this;
    }

    public IAlertDialog setMessageOutofHtml(String msg) {
        this.message = msg;
        if (null != messageView && null != msg) {
            messageView.setText(msg);
        }
        return this;
    }

    /**
     * 设置确定按钮回调监听
     *
     * @param onClickListener 点击监听
     */
    public IAlertDialog setPositiveOnClickListener(OnClickListener onClickListener) {
        // Only stored; the button handlers read it at click time, so replacing it after show takes
        // effect on the next click.
        this.positiveOnClickListener = onClickListener;
        return this;
    }

    public IAlertDialog setNegativeOnClickListener(OnClickListener onClickListener) {
        this.negativeOnClickListener = onClickListener;
        return this;
    }
}
