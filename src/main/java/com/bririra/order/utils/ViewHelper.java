package com.bririra.order.utils;

import android.view.View;

/** View property helper of the message banner. */
public class ViewHelper {
    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
