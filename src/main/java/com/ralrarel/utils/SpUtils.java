package com.ralrarel.utils;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * Values kept in the app's preferences file; get returns the stored value as the default's type.
 */
public class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        if (value instanceof Integer) SPStaticUtils.put(key, (Integer) value);
        else if (value instanceof Boolean) SPStaticUtils.put(key, (Boolean) value);
        else if (value instanceof Long) SPStaticUtils.put(key, (Long) value);
        else if (value instanceof Float) SPStaticUtils.put(key, (Float) value);
        else SPStaticUtils.put(key, String.valueOf(value));
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) return SPStaticUtils.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return SPStaticUtils.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return SPStaticUtils.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return SPStaticUtils.getFloat(key, (Float) defaultValue);
        return SPStaticUtils.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public boolean contains(String key) {
        return SPStaticUtils.contains(key);
    }
}
