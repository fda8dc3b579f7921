package com.bririra.market.utils

import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The store search history, kept in the app's preferences: newest first, each word once, at most
 * MAX_KEYS words.
 */
object SearchUtils {
    private const val KEY = "market_search_history"
    const val MAX_KEYS = 10

    fun saveSearchKeys(key: String) {
        val list = getSearchList().toMutableList()
        list.remove(key)
        list.add(0, key)
        removeKeys(list.take(MAX_KEYS))
    }

    fun getSearchList(): List<String> =
        Gson().fromJson(SPStaticUtils.getString(KEY, "[]"), object : TypeToken<List<String>>() {}.type)

    /** Replaces the history with list (what is left after removing words). */
    fun removeKeys(list: List<String>) {
        SPStaticUtils.put(KEY, Gson().toJson(list))
    }
}
