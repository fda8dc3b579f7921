/*
 * JsonCallback that shows BlockHud on the activity when the request starts and hides it when it
 * finishes. The activity constructor sets neither type nor clazz, so parsing uses the subclass's
 * type argument.
 */
package com.ralrarel.callbck;

import com.ralrarel.base.BaseActivity;
import com.bririra.network.view.BlockHud;

public abstract class DialogCallback<T> extends JsonCallback<T> {
    public DialogCallback(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onStart() {
        BlockHud.show(activity);
    }

    @Override
    public void onFinish() {
        BlockHud.hidden(activity);
    }
}
