// Stand-in for com.budiyev.android.codescanner (code-scanner library, not available here): written from the app's callers.
// The camera is a device: the host hands frames in through decode(Bitmap) / decodeText(String), which go to the
// CodeScanner made on this view.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornersSize = 50;
    private float frameSize = 0.75f;
    CodeScanner scanner;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setFrameCornersSize(int size) {
        cornersSize = size;
        invalidate();
    }

    public void setFrameSize(float size) {
        frameSize = size;
        invalidate();
    }

    /** Hands a camera frame to the scanner; true when a code was found and passed to its DecodeCallback. */
    public boolean decode(Bitmap frame) {
        return scanner != null && scanner.decode(frame);
    }

    /** Hands the text of a code to the scanner as if it had been read; true when passed to its DecodeCallback. */
    public boolean decodeText(String text) {
        return scanner != null && scanner.decodeText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * frameSize;
        float l = (getWidth() - side) / 2, t = (getHeight() - side) / 2;
        canvas.drawRoundRect(l, t, l + side, t + side, cornersSize / 4f, cornersSize / 4f, paint);
    }
}
