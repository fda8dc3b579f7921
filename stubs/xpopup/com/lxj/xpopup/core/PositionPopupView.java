// Stand-in for XPopup (com.lxj.xpopup, not served): popup whose content's top-left corner is put at the
// builder's offsetX/offsetY, read as screen coordinates.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    void placeContent(LayoutParams lp, ViewGroup host) {
        placeAtOffsets(this, lp, host);
    }

    static void placeAtOffsets(BasePopupView popup, LayoutParams lp, ViewGroup host) {
        int[] origin = new int[2];
        host.getLocationOnScreen(origin);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = popup.popupInfo.offsetX - origin[0];
        lp.topMargin = popup.popupInfo.offsetY - origin[1];
    }
}
