/*
 * Draws a text view turned a quarter turn by swapping width and height during measuring and
 * layout, then rotating the canvas before the normal draw. Bottom vertical gravity selects
 * bottom-to-top reading and is replaced with top gravity; any other gravity reads top to bottom,
 * and for that case setRotate can choose a different angle.
 */
package com.sollemex.lottothai;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class VerticalTextView extends TextView {
    final boolean topDown;
    int rotation = 0;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int gravity = getGravity();
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else
            topDown = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as if the view were on its side: the height spec limits the text's length, and
        // the measured sides are then swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Swaps the frame's width and height, keeping its top-left corner.
        return super.setFrame(l, t, l + (b - t), t + (r - l));
    }

    @Override
    public void draw(Canvas canvas) {
        // Top-down text shifts right by the height and turns clockwise; bottom-up text shifts down
        // by the width and turns counterclockwise.
        if (topDown && rotation == 0) {
            canvas.translate(getHeight(), 0);
            canvas.rotate(90);
        } else if(topDown && rotation != 0){
            canvas.translate(getHeight(), 0);
            canvas.rotate(rotation);
        } else {
            canvas.translate(0, getWidth());
            canvas.rotate(-90);
        }

        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.draw(canvas);
    }
    /**
     * A nonzero value replaces the 90-degree turn, for top-down text only, from the next draw on.
     */
    public void setRotate(int rotate){
        this.rotation = rotate;
    }

}
