/*
 * Shows a bottom popup with a comment box and a submit button. The button starts disabled and is
 * enabled only while the box holds at least one character. Clicking it hands the current text to
 * the registered listener. A hint set with setEditTextHint is applied only when the popup is
 * created, so it must be set before the popup is shown.
 */
package com.bririra.find.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bririra.find.R;

public class CommontDialog extends BottomPopupView {
    private String hint;
    private EditText editText;

    public interface OnSubListener {
        void onSub(String content);
    }

    private OnSubListener onSubListener;

    public void setOnSubListener(OnSubListener onSubListener) {
        this.onSubListener = onSubListener;
    }

    public CommontDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.f_dialog_commen;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        editText = findViewById(R.id.etComment);
        QMUIRoundButton button = findViewById(R.id.btnSubmit);
        button.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any single character enables the button, so text made only of spaces can still
                // be submitted.
                if (editText.getText().toString().length() >= 1) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }
        });
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the popup stays open, because the
                // popup never dismisses itself.
                if (onSubListener != null) {
                    onSubListener.onSub(editText.getText().toString());
                }
            }
        });
        // The hint is read only here, so a later call to setEditTextHint does not change a box
        // that is already shown.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
    }

    public void setEditTextHint(String hint) {
        this.hint = hint;
    }
}
