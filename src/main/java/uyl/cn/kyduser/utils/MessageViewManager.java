/*
 * Adds an inflated message layout as a system overlay window and later removes it. ShowMessage
 * builds wrap-content, non-focusable params pinned to the top-left corner. It adds the view
 * through the application's WindowManager and records the view in viewList. HideMessage removes a
 * view only if it is recorded there. The singleton keeps the first Context passed to getInstance.
 */
package uyl.cn.kyduser.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import uyl.cn.kyduser.App;
import uyl.cn.kyduser.R;

public class MessageViewManager {

    private static MessageViewManager mInstance;
    public List<View> viewList = new ArrayList<>();
    private Context mContext;

    public WindowManager mManager;


    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static MessageViewManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MessageViewManager.class) {
                if (mInstance == null) {
                    mInstance = new MessageViewManager(context);
                }
            }
        }
        return mInstance;
    }

    public MessageViewManager(Context context) {
        mContext = context;
        if (mManager == null) {
            mManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        }
    }

    public View ShowMessage(int date) {
        WindowManager.LayoutParams mTipsParams = new WindowManager.LayoutParams();

        WindowManager localWindowManager = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);

        // The overlay type is a system overlay type (TYPE_APPLICATION_OVERLAY from Android 8 on).
        // Adding it needs the draw-over-other-apps permission, or addView throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mTipsParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mTipsParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Non-focusable, so the overlay does not take key input focus from the window beneath it.
        mTipsParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mTipsParams.gravity = Gravity.LEFT | Gravity.TOP;
        mTipsParams.x = 0;
        mTipsParams.y = 0;
        mTipsParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mTipsParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Inflated without a parent, so the layout's root params are ignored and mTipsParams alone
        // set the size and position.
        View overlayView = LayoutInflater.from(App.getInstance()).inflate(R.layout.dialog_message, null);
        localWindowManager.addView(overlayView, mTipsParams);
        // Recorded so that HideMessage only removes views added here.
        viewList.add(overlayView);
        return overlayView;
    }

    public void HideMessage(View insertView) {
        if (insertView == null)
            return;

        // Views that are not in the list, or were already removed, are skipped, so hiding the same
        // view twice never reaches removeView a second time.
        if (viewList.contains(insertView)) {
            viewList.remove(insertView);
            ((WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE)).removeView(insertView);
        }
    }

    public void removeImmediate(final View view) {
    }



}
