// Stand-in for TSnackbar (com.androidadvance.topsnackbar, not served): a bar at the top of the given view's
// FrameLayout (the decor view in the app), from res/layout/tsnackbar_layout (ids snackbar_text, snackbar_action).
// Only LENGTH_INDEFINITE is offered: the bar stays until dismiss() or a tap on its action. As in the library, one bar
// shows at a time: showing one dismisses the one shown.
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private static TSnackbar shown;

    private final ViewGroup parent;
    private final View view;
    private final TextView action;

    private TSnackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tsnackbar_layout, parent, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        ((TextView) view.findViewById(R.id.snackbar_text)).setText(text);
        action = view.findViewById(R.id.snackbar_action);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        View v = view;
        while (v != null && !(v instanceof FrameLayout)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new IllegalArgumentException("no FrameLayout at or above the given view");
        return new TSnackbar((ViewGroup) v, text);
    }

    public View getView() {
        return view;
    }

    public TSnackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public TSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        if (shown != null && shown != this) shown.dismiss();
        shown = this;
        if (view.getParent() == null) parent.addView(view);
    }

    public void dismiss() {
        if (shown == this) shown = null;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
