/*
 * Lets a component expose the view that scrolls.
 */
package com.bririra.market.view.main

import android.view.View

interface ScrollableViewProvider {
    fun getScrollableView(): View
}
