package com.sollemex.lottothai.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose content is cut to the largest circle that fits inside its padding. Everything
 * outside the circle is left transparent.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Covers the whole view except the circle, because of the inverse fill type.
     */
    private val outsidePath = Path()

    /**
     * DST_OUT clears what the image drew wherever this paint draws, with an anti-aliased edge.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val contentWidth = w - paddingLeft - paddingRight
        val contentHeight = h - paddingTop - paddingBottom
        outsidePath.reset()
        outsidePath.addCircle(
            paddingLeft + contentWidth / 2f,
            paddingTop + contentHeight / 2f,
            minOf(contentWidth, contentHeight) / 2f,
            Path.Direction.CW
        )
        outsidePath.fillType = Path.FillType.INVERSE_WINDING
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn into its own layer so the mask clears only the image, not what lies
        // behind the view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        canvas.drawPath(outsidePath, maskPaint)
        canvas.restoreToCount(layer)
    }
}
