package com.mibenex.memberapp.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager for the visit list whose scrolling can be turned off.
 */
class VisitListGridLayoutManager(context: Context, numberOfColumns: Int) : GridLayoutManager(context, numberOfColumns) {
    var scrollEnabled: Boolean = true
    /**
     * Always false while scrollEnabled is false. Otherwise it follows the superclass.
     */
    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
