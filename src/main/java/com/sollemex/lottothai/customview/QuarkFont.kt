/*
 * A text view that replaces its typeface with Quark-Bold.otf from the app's assets when it is
 * constructed, so each instance loads the font file again.
 */
package com.sollemex.lottothai.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class QuarkFont @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        applyCustomFont(context)
    }

    private fun applyCustomFont(context: Context) {
        typeface = Typeface.createFromAsset(context.assets, "Quark-Bold.otf")
    }
}
