/*
 * Share callback that reports each outcome (success, failure or cancel) to the user as a short
 * toast, and on failure also logs the action code joined with the error.
 */
package com.ralrarel.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

public class CommonPlatListener implements PlatformActionListener {
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        com.blankj.utilcode.util.ToastUtils.showShort(  "分享成功");
    }
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        com.blankj.utilcode.util.ToastUtils.showShort(  "分享失败");
        LogUtils.e(action+""+throwable);
    }
    @Override
    public void onCancel(Platform platform, int action) {
        com.blankj.utilcode.util.ToastUtils.showShort(  "分享取消");
    }
}
