// Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch, not served; the rest of QMUI is the real
// 2.0.1): the activity base the app extends. Back presses go to doOnBackPressed; translucentFull()
// lays the content out under a transparent status bar. Swipe-back is not provided: isInSwipeBack()
// is false and backViewInitOffset() is read by nothing.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (translucentFull()) {
            QMUIStatusBarHelper.translucent(this);
        }
    }

    @Override
    public final void onBackPressed() {
        doOnBackPressed();
    }

    /** What a back press does; by default the usual activity back (pop fragments or finish). */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    public boolean isInSwipeBack() {
        return false;
    }

    protected boolean translucentFull() {
        return false;
    }

    protected int backViewInitOffset() {
        return 0;
    }
}
