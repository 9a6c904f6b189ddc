/*
 * Custom TextView that ignores the Typeface passed to the two-argument setTypeface and applies a
 * font loaded from the app's assets instead, choosing the bold or normal field by style.
 */
package com.sollemex.lottothai.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CMTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var mBoldFont: Typeface? = null
    var mNormalFont: Typeface? = null
    override fun setTypeface(tf: Typeface?, style: Int) {
        // Each font is loaded only while its field is still null, so later calls reuse it and a
        // value assigned beforehand is kept.
        if (mBoldFont == null) {
            mBoldFont = Typeface.createFromAsset(context.assets, "Sarun's Manorah.ttf")
        }
        if (mNormalFont == null) {
            mNormalFont = Typeface.createFromAsset(context.assets, "Sarun's Manorah.ttf")
        }
        // Only an exact BOLD style picks mBoldFont, so ITALIC or BOLD_ITALIC fall to mNormalFont.
        if (style == Typeface.BOLD) {
            super.setTypeface(mBoldFont)
        } else {
            super.setTypeface(mNormalFont)
        }
    }
}
