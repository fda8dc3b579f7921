package com.ralrarel.map;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.ralrarel.R;
import com.ralrarel.utils.ToastUtils;

/**
 * The "navigate with" sheet: opens the route to a place in Baidu, Gaode (AMap) or Tencent maps.
 */
public class DialogUtils {
    public static void showBottomDialog(Context context, double lat, String lng, String name, String address) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.danghang_pop);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String place = Uri.encode(name == null || name.isEmpty() ? address : name);
        dialog.findViewById(R.id.baidu).setOnClickListener(v -> open(dialog, "百度地图",
                "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + place + "&coord_type=gcj02&mode=driving"));
        dialog.findViewById(R.id.gaode).setOnClickListener(v -> open(dialog, "高德地图",
                "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + place + "&dev=0&t=0"));
        dialog.findViewById(R.id.tengxun).setOnClickListener(v -> open(dialog, "腾讯地图",
                "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng + "&to=" + place));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static void open(Dialog dialog, String appName, String uri) {
        Context context = dialog.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showToast("未安装" + appName);
            return;
        }
        context.startActivity(intent);
        dialog.dismiss();
    }
}
