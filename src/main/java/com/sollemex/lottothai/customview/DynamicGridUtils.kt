/*
 * Stateless helpers: reorder and swap rearrange list items in place, and getViewX/getViewY return
 * half a view's width or height.
 */
package com.sollemex.lottothai.customview

import android.view.View

import java.util.ArrayList
import kotlin.math.abs

class DynamicGridUtils {
    /**
     * indexTwo counts positions after removal: [a,b,c] moved from 0 to 2 gives [b,c,a].
     */
    fun reorder(list: ArrayList<Any>, indexFrom: Int, indexTwo: Int) {
        val item: Any = list.removeAt(indexFrom)
        list.add(indexTwo, item)
    }

    fun swap(list: ArrayList<Any>, firstIndex: Int, secondIndex: Int) {
        val firstItem: Any = list[firstIndex]
        val secondItem: Any = list[secondIndex]
        list[secondIndex] = firstItem
        list[firstIndex] = secondItem
    }

    fun getViewX(view: View): Float {
        // Integer division truncates first, so width 7 gives 3.0.
        return abs((view.right - view.left) / 2).toFloat()
    }

    fun getViewY(view: View): Float {
        return abs((view.bottom - view.top) / 2).toFloat()
    }
}
