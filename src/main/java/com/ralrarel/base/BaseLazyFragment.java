/*
 * Turns fragment lifecycle and visibility callbacks into three hooks: onFirstUserVisible once,
 * then onUserVisible and onUserInvisible. Whichever comes first, onActivityCreated or
 * setUserVisibleHint(true) with an existing view, calls initPrepare. initPrepare runs
 * onFirstUserVisible at most once, guarded by isPrepared. Later changes from setUserVisibleHint,
 * onHiddenChanged and onResume/onPause go to the other two hooks.
 */
package com.ralrarel.base;

import android.os.Bundle;

/**
 * description: 实现fragment懒加载
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Cleared by initPrepare, so onFirstUserVisible runs at most once even if initPrepare is
     * called directly.
     */
    private boolean isPrepared = true;
    /**
     * The first onResume is skipped because the first display is already handled by
     * onFirstUserVisible.
     */
    private boolean isFirstResume = true;
    /**
     * Shared by onActivityCreated and setUserVisibleHint, so whichever comes first once the view
     * exists triggers initPrepare.
     */
    private boolean isFirstVisible = true;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstVisible) {
            isFirstVisible = false;
            initPrepare();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checking the hint keeps a ViewPager page that was never shown from getting
        // onUserInvisible on pause.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(isFirstVisible){
                // setUserVisibleHint can arrive before onCreateView; then the flag stays true and
                // onActivityCreated makes the first call instead.
                if (getView() != null) {
                    isFirstVisible = false;
                    initPrepare();
                }
            }else {
                onUserVisible();
            }
        } else{
            // Hiding a fragment that was never shown produces no callback.
            if(!isFirstVisible){
                onUserInvisible();
            }
        }
    }

    /**
     * 在fragment中，我们经常使用show和hide来切换fragment的显示与隐藏，
     * 此时fragment和activity发生了一个类似onPause或onResume的行为,
     * 而setUserVisibleHint不会被调用，我们可以在onHiddenChanged来监听这个行为。
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Unlike setUserVisibleHint, this does not check isFirstVisible.
        if (!hidden) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    public synchronized void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible();
            isPrepared = false;
        }
    }

    /**
     * fragment第一次可见在此回调，在initPrepare()方法中被调用
     */
    public abstract void onFirstUserVisible();

    /**
     * fragment不可见会回调次方法
     */
    public void onUserInvisible() {

    }

    /**
     * fragment可见会回调此方法
     */
    public void onUserVisible() {

    }
}
