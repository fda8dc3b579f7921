/*
 * Raw-string callback that blocks the activity with BlockHud from start to finish, shows errors as
 * a toast, and passes the body to onSuccess unchanged.
 */
package com.ralrarel.callbck;

import com.ralrarel.base.BaseActivity;
import com.ralrarel.utils.ToastUtils;
import com.bririra.network.view.BlockHud;

public abstract class StringCallbackDialog implements Callback<String> {

    /**
     * Activity on which BlockHud is shown and hidden; it is held for the life of the request.
     */
    BaseActivity activity;

    public StringCallbackDialog(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        BlockHud.show(activity);
    }

    @Override
    public void onFinish() {
        BlockHud.hidden(activity);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public String convertResponse(String json) throws Throwable {
        return json;
    }

}
