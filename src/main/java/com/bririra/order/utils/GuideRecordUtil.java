/*
 * Records which guides and tips the user has finished as bits of one int. Bits stored in the
 * cached user info are merged with bits set locally in a process-wide value. GetFinished tests
 * bits, SetFinished adds bits and posts the whole mask to the server, and CheckCompletedOrder sets
 * TIPS_07 when the server answers with error code 101.
 */
package com.bririra.order.utils;

import android.util.Log;

import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.network.exception.ApiException;
import com.bririra.network.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class GuideRecordUtil {

    /**
     * Process-wide mask. GetFinished and SetFinished only add bits to it with OR, while
     * setCurrentValue replaces it completely.
     */
    private static int CURRENT_VALUE = 0;
    //    引导步骤未完成
    public static final int GUIDE_MIN = 0;
    //    引导步骤已完成
    public static final int GUIDE_MAX = 0x7FFFFFFF;

    /**
     * 0x80000000 is the int sign bit, so this constant is negative. GUIDE______________ is bit 30,
     * GUIDE_MAIN_ACTIVITY bit 28 and GUIDE_MAIN___DRAWER bit 29.
     */
    public static final int GUIDE_MAX__________ = 0x80000000;
    public static final int GUIDE______________ = 0x40000000;
    public static final int GUIDE_MAIN_ACTIVITY = 0x10000000;
    public static final int GUIDE_MAIN___DRAWER = 0x20000000;


    /**
     * TIPS_01 to TIPS_28 are single bits 0 to 27, so any of them can be combined with OR into one
     * mask.
     */
    public static final int TIPS_01 = 0x00000001;
    public static final int TIPS_02 = 0x00000002;
    public static final int TIPS_03 = 0x00000004;
    public static final int TIPS_04 = 0x00000008;
    public static final int TIPS_05 = 0x00000010;
    public static final int TIPS_06 = 0x00000020;
    public static final int TIPS_07 = 0x00000040;
    public static final int TIPS_08 = 0x00000080;
    public static final int TIPS_09 = 0x00000100;
    public static final int TIPS_10 = 0x00000200;
    public static final int TIPS_11 = 0x00000400;
    public static final int TIPS_12 = 0x00000800;
    public static final int TIPS_13 = 0x00001000;
    public static final int TIPS_14 = 0x00002000;
    public static final int TIPS_15 = 0x00004000;

    public static final int TIPS_16 = 0x00008000;
    public static final int TIPS_17 = 0x00010000;
    public static final int TIPS_18 = 0x00020000;
    public static final int TIPS_19 = 0x00040000;
    public static final int TIPS_20 = 0x00080000;
    public static final int TIPS_21 = 0x00100000;
    public static final int TIPS_22 = 0x00200000;
    public static final int TIPS_23 = 0x00400000;

    public static final int TIPS_24 = 0x00800000;
    public static final int TIPS_25 = 0x01000000;
    public static final int TIPS_26 = 0x02000000;
    public static final int TIPS_27 = 0x04000000;
    public static final int TIPS_28 = 0x08000000;

    public static void setCurrentValue(int value) {
        CURRENT_VALUE = value;
    }

    /**
     * Without cached user info the answer is true, so nothing counts as pending. Otherwise the
     * stored guide bits are ORed in on each call, and every bit of compare must be set. For
     * example, with a mask of 0x5, compare 0x4 gives true and compare 0x6 gives false.
     */
    public static boolean GetFinished(int compare) {

        UserInfoResultBean userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        if (userInfo != null) {
            CURRENT_VALUE |= userInfo.getGuide();
        } else {
            return true;
        }
        Log.i("Guide", "GetFinished:"+CURRENT_VALUE);
        return (CURRENT_VALUE & compare) == compare;
    }


    /**
     * The whole accumulated mask is posted, not just the new bit. The response body is ignored.
     */
    public static void SetFinished(int value) {
        CURRENT_VALUE |= value;
        RxHttp.postForm("iteration/guide")
                .add("guide", CURRENT_VALUE)
                .asResponse(String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    /**
     * Skips the request once TIPS_07 is set. A successful answer changes nothing, and only an API
     * error with code 101 marks the tip as finished.
     */
    public static void CheckCompletedOrder() {
        if (GuideRecordUtil.GetFinished(TIPS_07)) {
            return;
        }
        RxHttp.postForm("/order/over")
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == 101) {
                            SetFinished(TIPS_07);
                        }
                    }

                    @Override
                    public void onNext(String res) {

                    }
                });
    }
}
