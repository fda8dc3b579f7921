package com.ralrarel.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrarel.bean.ResponseBean;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * One shared Gson: json to beans and back.
 */
public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private static final Gson GSON = new Gson();

    public static GsonUtils gsonIntance() {
        return INSTANCE;
    }

    public <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public <T> T gsonToBean(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String gsonToString(Object object) {
        return GSON.toJson(object);
    }

    /** A {code, msg, data} reply whose data is a clazz. */
    public static <T> ResponseBean<T> fromJsonObject(Reader reader, Class<T> clazz) {
        return GSON.fromJson(reader, TypeToken.getParameterized(ResponseBean.class, clazz).getType());
    }
}
