/*
 * Asks a server whether a newer app version exists and, if so, shows an update dialog. checkUpdate
 * posts the app type and local version name as a form, parses the reply as VersionCheckBean, and
 * ties the request to the activity's lifecycle on the main thread. When isShowLoading is set, a
 * loading dialog opens on subscribe and closes on error or completion. The optional callback
 * reports whether an update is needed. The static isIgnore flag and CustUpdateFragment.isShow
 * decide whether a dialog is shown at all.
 */
package com.quavovo.update;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralrarel.view.LoadingDialog;
import com.rxjava.rxlife.RxLife;
import com.bririra.network.exception.ApiException;
import com.bririra.network.observer.BaseObserver;
import com.quavovo.update.bean.VersionCheckBean;

import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;

public class UpdateUtils {
    /**
     * When true, an update that is neither forced by the caller nor mandatory (constraint 1) does
     * not show a dialog.
     */
    public static boolean isIgnore = false;

    public interface UpdateCallBack {
        /**
         * 更新回调
         *
         * @param isNeed true需要更新  false检测完成无需更新
         */
        void needUpdate(boolean isNeed);
    }

    public static void checkUpdate(FragmentActivity fragmentActivity, String url, String appType, final boolean isShowLoading) {
        // Short form: not forced and no callback.
        checkUpdate(fragmentActivity, url, appType, isShowLoading, false, null);
    }

    public static void checkUpdate(FragmentActivity fragmentActivity, String url, String appType,
                                   final boolean isShowLoading, boolean isForce, final UpdateCallBack updateCallBack) {
        Log.e("UpdateUtils", "本地版本号：" + AppUtils.getAppVersionName());
        RxHttp.postForm(url)
                .add("type", appType)
                .add("version", AppUtils.getAppVersionName())
                .asResponse(VersionCheckBean.class)
                .as(RxLife.asOnMain(fragmentActivity))
                .subscribe(new BaseObserver<VersionCheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (isShowLoading) {
                            LoadingDialog.getInstance(fragmentActivity).showDialog();
                        }
                    }

                    @Override
                    public void onNext(VersionCheckBean bean) {
                        // Every "v" or "V" is removed, so "V1.2.3" becomes "1.2.3"; the server
                        // version is stripped the same way before comparing.
                        String localVersion = AppUtils.getAppVersionName().replace("v", "").replace("V", "");
                        // A reply without a version counts as no update; the toast only appears
                        // for a visible check.
                        if (bean.getVersion() == null) {
                            //返回数据有误
                            if (isShowLoading) {
                                ToastUtils.showShort("已是最新版本！");
                            }
                            if (updateCallBack != null) {
                                updateCallBack.needUpdate(false);
                            }
                            return;
                        }
                        // Server version first, local second; a true result is treated as an
                        // update being available.
                        boolean isNeedUpdate = VersionUtils.compareVersions(bean.getVersion().replace("v", "")
                                .replace("V", ""), localVersion);
                        if (isNeedUpdate) {
                            // The callback fires before the dialog checks below, so callers learn
                            // of the update even when no dialog is shown.
                            if (updateCallBack != null) {
                                updateCallBack.needUpdate(true);
                            }
                            // Prevents stacking a second update dialog.
                            if (CustUpdateFragment.isShow) {
                                return;//已经弹出更新窗口
                            }
                            // Example: isIgnore true, isForce false and constraint 0 returns here;
                            // constraint 1 or isForce true still shows the dialog.
                            if (isIgnore && !isForce && bean.getConstraint() != 1) {
                                return;
                            }
                            // constraint 1 makes the dialog mandatory; the title joins the app
                            // name and the unstripped server version.
                            CustUpdateFragment.showFragment(fragmentActivity,
                                    bean.getConstraint() == 1,
                                    bean.getAndroid(),
                                    AppUtils.getAppName() + bean.getVersion(),
                                    bean.getDescription(),
                                    AppUtils.getAppPackageName(),
                                    bean.getVersion(),
                                    null);
                        } else {
                            if (updateCallBack != null) {
                                updateCallBack.needUpdate(false);
                            }
                            if (isShowLoading) {
                                ToastUtils.showShort("已是最新版本！");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors are handled only for a visible check; a silent check ends with no
                        // toast and no callback.
                        if (isShowLoading) {
                            super.onError(e);
                            LoadingDialog.getInstance(fragmentActivity);
                            LoadingDialog.dismisDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, including its early returns, so the loading dialog
                        // closes on every successful path.
                        if (isShowLoading) {
                            LoadingDialog.getInstance(fragmentActivity);
                            LoadingDialog.dismisDialog();
                        }
                    }
                });

    }
}
