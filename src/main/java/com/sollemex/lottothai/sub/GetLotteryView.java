/*
 * A touch scratch surface: a screen-sized foreground bitmap covers the view's background, and
 * finger strokes erase it to reveal what lies beneath. A constructor fills the foreground from a
 * resource or a file, and setFrontgroundBitmap sets up the erasing paint, the stroke path and an
 * offscreen canvas over mFgBitmap. onTouchEvent builds the path through touch_start and touch_move
 * and commits it in touch_up. onDraw copies the offscreen bitmap to the screen. setPaintAlpha and
 * getPaintAlpha map a 0–100 value onto the paint's 0–255 alpha.
 */
package com.sollemex.lottothai.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.sollemex.lottothai.R;

public class GetLotteryView extends View {

    private Bitmap mFgBitmap;
    private Bitmap mBgBitmap;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint;
    private int SCREEN_H;
    private int SCREEN_W;
    /**
     * Starts at 0, matching the paint alpha set in setFrontgroundBitmap, so strokes fully erase
     * until setPaintAlpha changes it.
     */
    private int paintAlpha = 0;
    private float mX;
    private float mY;

    public GetLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setScreenWH();

        setBackGround();

        mBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_getlot_in);
        // Stretched to exactly SCREEN_W by SCREEN_H, the size of mFgBitmap, so it covers the whole
        // foreground.
        mBgBitmap = scaleBitmapFillScreen(mBgBitmap);
        setFrontgroundBitmap(mBgBitmap);
    }

    public GetLotteryView(Context context, String bgPath, String filePath) {
        super(context);
        setFocusable(true);
        setScreenWH();
        setBackGround(context, bgPath);
        // Unlike the resource constructor, this bitmap is not scaled. It is drawn at the top-left
        // of the screen-sized foreground.
        mBgBitmap = readBitmap(filePath);
        setFrontgroundBitmap(mBgBitmap);
    }

    private void setBackGround() {
        setBackgroundResource(R.color.transparent);
    }

    private void setBackGround(Context context, String fullPath) {
        Bitmap mFgBitmap = readBitmap(fullPath);
        BitmapDrawable ob = new BitmapDrawable(context.getResources(), mFgBitmap);
        setBackgroundDrawable(ob);
    }

    private Bitmap readBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // BitmapFactory treats a sample size of 1 or less as 1, so the file is decoded at full
        // size.
        options.inSampleSize = 0;
        return BitmapFactory.decodeFile(path, options);
    }

    private void setFrontgroundBitmap(Bitmap inputBitmap) {
        mPaint = new Paint();
        mPaint.setAlpha(0);
        // DST_IN keeps the destination scaled by the paint's alpha. With alpha 0, each stroke
        // turns the foreground pixels it covers fully transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPath = new Path();
        mFgBitmap = Bitmap.createBitmap(SCREEN_W, SCREEN_H, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas();
        mCanvas.setBitmap(mFgBitmap);
        mCanvas.drawBitmap(inputBitmap, 0, 0, null);

        // Wider screens get a thicker stroke: 1080 px wide gives 60, and 720 px gives 25.
        if (SCREEN_W > 800) {
            mPaint.setStrokeWidth(60);
        } else {
            mPaint.setStrokeWidth(25);
        }
    }

    private Bitmap scaleBitmapFillScreen(Bitmap map) {
        return Bitmap.createScaledBitmap(map, SCREEN_W, SCREEN_H, true);
    }

    private void setScreenWH() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics = getResources().getDisplayMetrics();
        SCREEN_W = metrics.widthPixels;
        // The foreground height is the display height less 20 px.
        SCREEN_H = metrics.heightPixels - 20;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path reaches the offscreen bitmap after that bitmap is put on screen, so the
        // stroke's erasure shows on the next invalidate.
        canvas.drawBitmap(mFgBitmap, 0, 0, null);
        mCanvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                invalidate();
                break;
            // Any action other than down or move, including up and cancel, ends and commits the
            // stroke.
            default:
                touch_up();
                invalidate();
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    private void touch_up() {
        mPath.lineTo(mX, mY);
        // commit the path to our offscreen
        mCanvas.drawPath(mPath, mPaint);
        // kill this so we don't double draw
        mPath.reset();
    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Moves under 4 px on both axes are dropped. mX and mY stay put, so small moves add up
        // until one axis reaches 4.
        if (dx >= 4 || dy >= 4) {
            // Curves to the midpoint of the last and new points, using the last point as control.
            // Last (10,10) and new (20,10) end the segment at (15,10).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void touch_start(float x, float y) {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    /**
     * This function is for return paint alpha value for seek bar to make
     * seekbar default position
     *
     * @return paintAlpha value
     */
    public int getPaintAlpha() {
        // Converts 0–255 to percent: alpha 128 gives round(50.2) = 50.
        return Math.round(paintAlpha / 255f * 100);
    }

    /**
     * This function is for set paint alpha with seekbar value
     */
    public void setPaintAlpha(int alpha) {
        // Converts percent to 0–255: 50 gives round(127.5) = 128, and 100 gives 255.
        paintAlpha = Math.round((float) alpha / 100 * 255);
        mPaint.setAlpha(paintAlpha);
    }

    public void onDestroy() {
        // Frees both bitmaps. The view must not draw afterwards, since onDraw would then use a
        // null mFgBitmap.
        if (mBgBitmap != null) {
            mBgBitmap.recycle();
            mFgBitmap.recycle();
            mBgBitmap = null;
            mFgBitmap = null;
        }
    }
}
