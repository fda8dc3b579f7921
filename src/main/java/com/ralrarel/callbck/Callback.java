/*
 * Request lifecycle contract: onStart when the request begins, convertResponse turns the body into
 * T for onSuccess, onError receives a message, and onFinish runs at the end.
 */
package com.ralrarel.callbck;

public interface Callback<T> {
    /**
     * 网络请求开始调用
     */
    void onStart();

    /**
     * 网络请求成功后回调
     */
    void onSuccess(T json);

    /**
     * 网络请求结束后调用
     */
    void onFinish();

    /**
     * 网络请求以外异常后回调
     */
    void onError(String error);

    /**
     * 转换解析json数据为T对象
     */
    T convertResponse(String json) throws Throwable;
}
