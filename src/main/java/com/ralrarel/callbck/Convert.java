/*
 * Static facade over one Gson instance that is created lazily. GsonHolder's field is initialized
 * the first time create() touches the holder class, and JVM class initialization makes that
 * thread-safe. Every fromJson and toJson overload delegates to this instance. The Type overloads
 * cast unchecked, so a mismatched T fails only where the result is used.
 */
package com.ralrarel.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * @description: GSON解析数据
 */
public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Holder class, so the Gson instance is built on first use rather than when Convert loads.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> classOfT)
            throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    /**
     * Unlike the Class overload, T is not checked at runtime here; a wrong type surfaces as
     * ClassCastException at the caller's assignment.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return (T) create().fromJson(json, typeOfT);
    }


    public static <T> T fromJson(JsonReader reader, Type typeOfT)
            throws JsonIOException, JsonSyntaxException {
        return (T) create().fromJson(reader,typeOfT);

    }

    public static <T> T fromJson(Reader json, Class<T> classOfT)
            throws JsonSyntaxException, JsonIOException {
        return (T) create().fromJson(json,classOfT);
    }
    public static <T> T fromJson(Reader json, Type typeOfT)
            throws JsonIOException, JsonSyntaxException {
        return (T) create().fromJson(json, typeOfT);
    }


    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src,typeOfSrc);
    }



}
