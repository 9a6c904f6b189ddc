/*
 * TextView that switches among ten font files in the app's assets: setTypeface takes an index into
 * strings, loads that file into mNormalFont, and applies it as regular or bold.
 */
package com.sollemex.lottothai.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class FontThaiNoiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var mBoldFont: Typeface? = null
    var mNormalFont: Typeface? = null
    var i = 0
    var strings = arrayOf<String>(
        "BLK-POHCHANG.ttf",  //0
        "Sarun's Manorah.ttf",  //1
        "Alsmile Arounvilas.ttf",  //2
        "ZoodHarit8Bit.ttf",  //3
        "TS-kaewpet NP.ttf",  //4
        "2555 ed_crub huajuck[TH].ttf",  //5
        "Alsmile Lane Chang.ttf",  //6
        "Alsmile Lane Xang.ttf",  //7
        "FT Meuang BL-Bold.ttf",  //8
        "torsilp-gimchi.ttf" //9
    )

    /**
     * random must lie in 0..9, or strings[i] throws ArrayIndexOutOfBoundsException after i is set
     * but before the typeface changes; e.g. 3 loads the fourth file.
     */
    fun setTypeface(style: Int, random: Int) {
        i = random
        // The file is read anew on every call, with no caching.
        val typeface = Typeface.createFromAsset(context.assets, strings[i])
        mNormalFont = typeface
        // This method sets only mNormalFont, so BOLD applies mBoldFont if one is set, else mNormalFont in bold style.
        if (style == Typeface.BOLD) {
            super.setTypeface(mBoldFont ?: mNormalFont, Typeface.BOLD)
        } else {
            super.setTypeface(mNormalFont)
        }
    }
}
