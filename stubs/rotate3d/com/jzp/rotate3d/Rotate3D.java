// Stand-in for Rotate3D (com.jzp.rotate3d, not served): flips a card. transform() turns the parent
// view a quarter turn about its vertical axis, swaps which of the two faces (positive/negative view)
// is visible, and turns it back.
package com.jzp.rotate3d;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public final class Rotate3D {
    private static final long HALF_TURN_MS = 250;

    private final View parentView;
    private final View positiveView;
    private final View negativeView;

    private Rotate3D(Builder builder) {
        parentView = builder.parentView;
        positiveView = builder.positiveView;
        negativeView = builder.negativeView;
    }

    public void transform() {
        final boolean showNegative = positiveView.getVisibility() == View.VISIBLE;
        parentView.setCameraDistance(8000 * parentView.getResources().getDisplayMetrics().density);
        ObjectAnimator away = ObjectAnimator.ofFloat(parentView, View.ROTATION_Y, 0f, 90f);
        away.setDuration(HALF_TURN_MS);
        away.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                positiveView.setVisibility(showNegative ? View.GONE : View.VISIBLE);
                negativeView.setVisibility(showNegative ? View.VISIBLE : View.GONE);
                ObjectAnimator back = ObjectAnimator.ofFloat(parentView, View.ROTATION_Y, -90f, 0f);
                back.setDuration(HALF_TURN_MS);
                back.start();
            }
        });
        away.start();
    }

    public static final class Builder {
        private View parentView;
        private View positiveView;
        private View negativeView;

        public Builder(Context context) {
        }

        public Builder setParentView(View view) {
            parentView = view;
            return this;
        }

        public Builder setPositiveView(View view) {
            positiveView = view;
            return this;
        }

        public Builder setNegativeView(View view) {
            negativeView = view;
            return this;
        }

        public Rotate3D create() {
            return new Rotate3D(this);
        }
    }
}
