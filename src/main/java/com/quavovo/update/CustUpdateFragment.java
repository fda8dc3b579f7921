package com.quavovo.update;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.ralrarel.R;
import com.ralrarel.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

/**
 * The update dialog: what is new, "update now" downloads the apk and hands it to the installer;
 * "later" closes it unless the update is forced.
 */
public class CustUpdateFragment extends DialogFragment {
    /** True while the dialog is open, so a second check shows no second one. */
    public static boolean isShow = false;
    private DialogInterface.OnDismissListener onDismiss;

    public static void showFragment(FragmentActivity activity, boolean isForce, String apkUrl, String title,
                                    String description, String packageName, String version,
                                    DialogInterface.OnDismissListener onDismiss) {
        CustUpdateFragment fragment = new CustUpdateFragment();
        Bundle args = new Bundle();
        args.putBoolean("force", isForce);
        args.putString("url", apkUrl);
        args.putString("title", title);
        args.putString("description", description);
        args.putString("file", packageName + "_" + version + ".apk");
        fragment.setArguments(args);
        fragment.onDismiss = onDismiss;
        fragment.setCancelable(!isForce);
        fragment.show(activity.getSupportFragmentManager(), "CustUpdateFragment");
        isShow = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_tips_dialog_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.tv_tips_dialog_tips)).setText(args.getString("description"));
        TextView confirm = view.findViewById(R.id.tv_tips_dialog_confirm);
        TextView cancel = view.findViewById(R.id.tv_tips_dialog_cancel);
        confirm.setText("立即更新");
        cancel.setText("以后再说");
        cancel.setVisibility(args.getBoolean("force") ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> download(view, confirm));
        return view;
    }

    private void download(View view, TextView confirm) {
        ProgressBar progress = view.findViewById(R.id.download_progress);
        TextView progressText = view.findViewById(R.id.download_progress_text);
        confirm.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText("正在下载…");
        File apk = new File(requireContext().getExternalCacheDir(), requireArguments().getString("file"));
        RxHttp.get(requireArguments().getString("url"))
                .setAssemblyEnabled(false)
                .asDownload(apk.getPath())
                .as(RxLife.asOnMain(this))
                .subscribe(path -> {
                    progressText.setText("下载完成");
                    AppUtils.installApp(path);
                    confirm.setEnabled(true);
                }, throwable -> {
                    progressText.setText("下载失败，请重试");
                    ToastUtils.showToast("下载失败");
                    confirm.setEnabled(true);
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShow = false;
        if (onDismiss != null) onDismiss.onDismiss(dialog);
    }
}
