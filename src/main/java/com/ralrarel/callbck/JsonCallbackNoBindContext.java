/*
 * Parses like JsonCallback but keeps no activity and leaves all hooks empty, so errors are dropped
 * unless a subclass overrides onError.
 */
package com.ralrarel.callbck;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class JsonCallbackNoBindContext<T> implements Callback<T> {
    private Type type;
    private Class<T> clazz;

    public JsonCallbackNoBindContext() {
    }

    public JsonCallbackNoBindContext(Type type) {
        this.type = type;
    }


    public JsonCallbackNoBindContext(Class<T> clazz) {
        this.clazz = clazz;
    }
    @Override
    public T convertResponse(String json) throws Throwable {
        Gson gson = GsonFactory.getSingletonGson();
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                // The resolved type is cached, so the reflection runs once per instance.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                // A null json throws NullPointerException in this path, which
                // BaseFragment.postData reports through onError.
                return gson.fromJson(Objects.requireNonNull(json).toString(), clazz);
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

    }
}
