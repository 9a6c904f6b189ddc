/*
 * A LinearLayout whose onDraw scales the canvas uniformly about the view's center. setScaleBoth
 * changes the factor and invalidates to redraw, and the starting factor is BIG_SCALE read from a
 * new EsiimsiMenuHome instance.
 */
package com.sollemex.lottothai.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

import com.sollemex.lottothai.fragment.EsiimsiMenuHome

class MyLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var scale = EsiimsiMenuHome().BIG_SCALE
    fun setScaleBoth(scale: Float) {
        this.scale = scale
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.scale(this.scale, this.scale, (width/2).toFloat(), (height/2).toFloat())
        super.onDraw(canvas)
    }
}
