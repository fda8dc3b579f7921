/*
 * A bottom action bar for a post, offering comment, share and like. Every constructor leads to the
 * three-argument one, which inflates the bar's layout into this view and then wires the clicks. A
 * comment tap opens a comment popup with the keyboard raised and passes the submitted text on. A
 * share tap opens a share popup and reports the chosen target as a number. A like tap is passed
 * straight through. All three go to one OnEventInterface set by the host. setData shows the like
 * count and whether the current user has liked. platformActionListener shows a toast for each
 * share outcome.
 */
package com.bririra.find.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ClickUtils;
import com.ralrarel.dialog.ShareDialog;
import com.ralrarel.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.bririra.find.R;
import com.bririra.find.bean.CircleDetailsBean;
import com.bririra.find.dialog.CommontDialog;

import java.util.HashMap;

public class FindBottomShare extends FrameLayout {

    public FindBottomShare(Context context) {
        this(context,null);
    }

    public FindBottomShare(Context context, @Nullable AttributeSet ats) {
        this(context,ats,0);
    }

    public FindBottomShare(Context context, @Nullable AttributeSet ats, int i) {
        super(context, ats, i);
        // The layout must be inflated before init, because init looks up the child views it adds.
        inflate(context,R.layout.f_find_bottom_share,this);
        init();
    }

    private OnEventInterface onEventInterface;
    private ImageView ivZan;
    private TextView tvZan;

    public void init(){
        // One listener serves all three views and dispatches on the clicked view's id.
        View.OnClickListener eventInterface = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    int onclick = v.getId();
                    if (onclick == R.id.layoutComment) {
                        showCommentDialog();
                    } else if (onclick == R.id.ivShare) {
                        showShareDialog();
                    } else if (onclick == R.id.ivZan) {
                        // Without an interface set, a like tap does nothing, and the icon and
                        // count stay as they were until setData is called again.
                        if (onEventInterface != null)
                            onEventInterface.onLike();
                    }
            }
        };
        View ivShare= findViewById(R.id.ivShare);
        View layoutComment = findViewById(R.id.layoutComment);
        ivZan=findViewById(R.id.ivZan);
        tvZan=findViewById(R.id.tvZan);
        // Global debouncing makes the three views share one debounce window, so rapid taps across
        // them count once.
        ClickUtils.applyGlobalDebouncing(new View[]{layoutComment, ivShare, ivZan}, eventInterface);
    }

    public void setOnEventInterface(OnEventInterface onEventInterface) {
        this.onEventInterface = onEventInterface;
    }

    public interface OnEventInterface {
        void onCommont(String content);

        void onShare(int action);

        void onLike();
    }

    public void showCommentDialog() {
        CommontDialog commontDialog = new CommontDialog(getContext());
        commontDialog.setOnSubListener(new CommontDialog.OnSubListener() {
            @Override
            public void onSub(String content) {
                if (onEventInterface != null) {
                    onEventInterface.onCommont(content);
                }
                // The popup closes after a submit even when no interface is set, so the text is
                // then dropped.
                commontDialog.dismiss();
            }
        });
        // autoFocusEditText and autoOpenSoftInput focus the comment box and raise the keyboard as
        // soon as the popup shows.
        new XPopup.Builder(getContext()).autoFocusEditText(true).autoOpenSoftInput(true).asCustom(commontDialog).toggle();
    }

    public void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(getContext(), new ShareDialog.OnShareClickCallback() {
            @Override
            public void onWechat() {
                if (onEventInterface != null) {
                    // Sharing to WeChat is reported as 1 and sharing to WeChat Moments as 2.
                    onEventInterface.onShare(1);
                }

            }

            @Override
            public void onWechatMoments() {
                if (onEventInterface != null) {
                    onEventInterface.onShare(2);
                }

            }
        });
        new XPopup.Builder(getContext()).asCustom(shareDialog).toggle();
    }

    public PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast("分享取消");
        }
    };

    public void setData(CircleDetailsBean data) {
        // Concatenating with an empty string turns the count into text before it is shown.
        tvZan.setText(""+data.like_num);
        // A u_is_like of 0 shows the gray color and icon. Any other value shows the green ones.
        tvZan.setTextColor(Color.parseColor(data.u_is_like==0?"#333333":"#89b929"));
        ivZan.setImageResource(data.u_is_like==0?R.mipmap.find_ic_graygood:R.mipmap.find_ic_greengood);
    }
}
