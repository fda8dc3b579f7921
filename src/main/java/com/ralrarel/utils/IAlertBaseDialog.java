package com.ralrarel.utils;

import android.content.Context;

import com.ralrarel.dialog.IAlertDialog;

/**
 * IAlertDialog under its own name, with its own style enum (a Kotlin caller names the enum through
 * this class, and Kotlin does not see a nested class through a subclass).
 */
public class IAlertBaseDialog extends IAlertDialog {
    public enum LayoutStyle {
        THEME_WHITE_TITLE_SINGLEBUTTON
    }

    public IAlertBaseDialog(Context context, LayoutStyle layoutStyle, int gravity) {
        super(context, IAlertDialog.LayoutStyle.valueOf(layoutStyle.name()), gravity);
    }
}
