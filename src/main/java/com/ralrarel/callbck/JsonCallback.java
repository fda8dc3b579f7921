/*
 * Callback that parses the body with the shared Gson from GsonFactory and shows errors as a toast.
 */
package com.ralrarel.callbck;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonCallback<T> implements Callback<T> {
    private Type type;
    private Class<T> clazz;
    /**
     * Set only by the activity constructor and null otherwise; DialogCallback uses it to show and
     * hide BlockHud.
     */
    BaseActivity activity;
    public JsonCallback(BaseActivity activity){
        this.activity=activity;
    }
    public JsonCallback(Type type) {
        this.type = type;
    }


    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }
    @Override
    public T convertResponse(String json) throws Throwable {
        Gson gson = GsonFactory.getSingletonGson();
        if (type == null) {
            if (clazz == null) {
                // Precedence is an explicit type, then clazz, then the type argument of the direct
                // superclass. With new JsonCallback<User>(activity){}, T resolves to User and is
                // cached in type. If the superclass is not parameterized, the cast throws
                // ClassCastException.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return gson.fromJson(json, clazz);
            }
        }
        return gson.fromJson(json, type);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(String error) {
        ToastUtils.showToast(error);
    }
}
