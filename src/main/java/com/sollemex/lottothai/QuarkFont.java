/*
 * A TextView that loads the "Quark-Bold.otf" asset as its typeface in each of its three
 * constructors, so it works both when created in code and when inflated from XML.
 */
package com.sollemex.lottothai;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class QuarkFont extends TextView {

      public QuarkFont(Context context) {
            super(context);
            applyCustomFont(context);
      }

      public QuarkFont(Context context, AttributeSet attrs) {
            super(context, attrs);
            applyCustomFont(context);
      }

      public QuarkFont(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            applyCustomFont(context);
      }

      private void applyCustomFont(Context context) {
            // Every instance reads the font file from assets again.
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "Quark-Bold.otf");
            setTypeface(customFont);
      }
}
