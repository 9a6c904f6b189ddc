/*
 * A TextView that can switch to one of ten bundled asset fonts, chosen by index.
 */
package com.sollemex.lottothai;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontThaiNoiTextView extends TextView {
	/**
	 * Static, so the fonts are shared by every instance, and the latest call overwrites them for
	 * all of them.
	 */
	public static Typeface mNormalFont, mBoldFont;
	public static String[] strings = new String[] { "BLK-POHCHANG.ttf",
		"Sarun's Manorah.ttf",
		"Alsmile Arounvilas.ttf",
		"ZoodHarit8Bit.ttf",
		"TS-kaewpet NP.ttf",
		"2555 ed_crub huajuck[TH].ttf",
		"Alsmile Lane Chang.ttf",
		"Alsmile Lane Xang.ttf",
		"FT Meuang BL-Bold.ttf",
		"torsilp-gimchi.ttf"
		};

	
	public static int i = 0; 
	
	
public FontThaiNoiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FontThaiNoiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontThaiNoiTextView(Context context) {
        super(context);
    }
 
    /**
     * Loads strings[_index] from assets on each call, so _index must be between 0 and 9. A type of
     * 1 applies mBoldFont, which this method does not set.
     */
    public void setTypeface(int type ,int _index) {
    	i = _index;
    	mNormalFont = Typeface.createFromAsset(getContext().getAssets(), strings[i]);
    	if (type == 1) {
    		super.setTypeface(mBoldFont);
    	} else {
    		super.setTypeface(mNormalFont);
    	}
    	
    }
    
}
