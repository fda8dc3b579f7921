/*
 * Shows a dialog pinned to the bottom of the screen with a text box for remarks, and returns the
 * entered text through OnRemarkEditListener. The window setup matches the goods info dialog: no
 * title, a transparent background, half dimming, full width and bottom gravity. Views are bound in
 * onCreateView and released in onDestroy, and the click handlers are attached in onViewCreated
 * once the views exist.
 */
package uyl.cn.kyduser.activity.paotui;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrarel.utils.ToastUtils;

import uyl.cn.kyduser.R;

public class QuSongRemarkesDialog extends DialogFragment {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.msg_item_submit_comment_btn)
    TextView msgItemSubmitCommentBtn;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private OnRemarkEditListener mListener;
    Unbinder unbinder;

    /**
     * Must be set before submit for the text to be delivered; without it, a non-empty submit still
     * closes the dialog.
     */
    public void setmListener(OnRemarkEditListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Takes no values; the empty bundle means getArguments returns a bundle rather than null.
     */
    public static QuSongRemarkesDialog newInstance() {
        QuSongRemarkesDialog fragment = new QuSongRemarkesDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getDialog().getWindow().setDimAmount(0.5F);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.dialog_qusong_remarks, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        msgItemSubmitCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text keeps the dialog open with a toast; only emptiness is checked, so
                // text made only of spaces passes and is returned as typed.
                if (TextUtils.isEmpty(etRemark.getText().toString())) {
                    ToastUtils.showToast("请输入取送备注");
                } else {
                    if (mListener != null) {
                        mListener.onEdit(etRemark.getText().toString());
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // unbind throws on a second call, so this is the only place it may run.
        unbinder.unbind();
        super.onDestroy();
    }

    public interface OnRemarkEditListener {
        void onEdit(String remarks);
    }
}
