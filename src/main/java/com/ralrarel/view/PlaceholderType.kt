package com.ralrarel.view

/**
 * A list that can show its empty and error placeholders (BaseAdapter).
 */
interface PlaceholderType {
    fun showErrorView(code: Int)

    fun showEmptyView()
}
