/*
 * Implements a scratch-off layer: a background image, scaled to the display size, is copied into
 * an offscreen foreground bitmap, and finger strokes erase that bitmap so whatever lies behind the
 * transparent view shows through. setGetLotteryView must run first, because it creates the paint,
 * path, offscreen canvas and bitmaps that onDraw, the touch handlers and setPaintAlpha use. Touch
 * events build a smoothed path. onDraw paints the foreground to the screen and then burns the
 * current path into it. touch_up burns the finished stroke and then clears the path.
 */
package com.sollemex.lottothai.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import com.sollemex.lottothai.R

class GetLotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Last accepted touch point; touch_move measures movement from it and uses it as the curve's
     * control point.
     */
    private var mX: Float = 0F
    private var mY: Float = 0F
    private lateinit var mPath: Path
    private lateinit var mPaint: Paint
    private lateinit var mCanvas: Canvas
    private var mBgBitmap: Bitmap? = null
    private var mFgBitmap: Bitmap? = null
    /**
     * Size of the foreground bitmap, taken from the display rather than from the view's measured
     * size.
     */
    private var SCREEN_W: Int = 0
    private var SCREEN_H: Int = 0
    private var paintAlpha: Int = 0

    fun setGetLotteryView(context: Context){
        isFocusable = true
        setScreenWH()
        setBackGround()
        val bg = BitmapFactory.decodeResource(resources, R.drawable.bg_getlot_in)
        mBgBitmap = scaleBitmapFillScreen(bg)
        setFrontgroundBitmap(mBgBitmap!!)
    }

    private fun setBackGround() {
        setBackgroundResource(R.color.transparent)
    }

    private fun setBackGround(context: Context, path: String){
        val background = readBitmap(path)
        setBackgroundDrawable(BitmapDrawable(context.resources, background))
    }

    private fun readBitmap(path: String): Bitmap? {
        val opt = BitmapFactory.Options()
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888
        opt.inSampleSize = 0
        return BitmapFactory.decodeFile(path, opt)
    }

    private fun setFrontgroundBitmap(mBgBitmap: Bitmap) {
        mPaint = Paint()
        mPaint.alpha = 0
        // DST_IN with a transparent stroke erases the foreground where the finger passes
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND

        mPath = Path()

        mFgBitmap = Bitmap.createBitmap(SCREEN_W, SCREEN_H, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas()
        mCanvas.setBitmap(mFgBitmap)

        mCanvas.drawBitmap(mBgBitmap, 0F, 0F, null)
        // 設定橡皮筆刷粗細程度
        if(SCREEN_W > 800)
            // For example, a display 1080 px wide gets 60, and one 720 px wide gets 25.
            mPaint.strokeWidth = 60F
        else
            mPaint.strokeWidth = 25F
    }


    private fun scaleBitmapFillScreen(decodeResource: Bitmap): Bitmap {
        val bitmap = Bitmap.createScaledBitmap(decodeResource, SCREEN_W, SCREEN_H, true)
        return bitmap
    }

    private fun setScreenWH() {
        val outMetrics = DisplayMetrics()

        val dm = this.resources.displayMetrics
        SCREEN_W = dm.widthPixels
        SCREEN_H = dm.heightPixels - 20
    }

    override fun onDraw(canvas: Canvas) {

        // 将手指滑过的痕迹前景图绘到View中
        canvas.drawBitmap(mFgBitmap!!, 0F, 0F, null)
        // The path is erased into the offscreen bitmap after that bitmap was drawn, so each stroke
        // segment appears on screen one frame later.
        mCanvas.drawPath(mPath, mPaint)

        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var x = event.x
        var y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touch_start(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touch_move(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // UP and CANCEL end the stroke.
                touch_up()
                invalidate()
            }
        }
        // Returning true claims the gesture, so the MOVE and UP events keep arriving.
        return true
    }

    private fun touch_up() {
        mPath!!.lineTo(mX, mY)
        mCanvas.drawPath(mPath, mPaint)
        mPath!!.reset()
    }

    private fun touch_move(x: Float, y: Float) {
        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)
        // Moves under 4 pixels on both axes are ignored and keep the old anchor point.
        if (dx >= 4 || dy >= 4) {
            // Curves to the midpoint of the old and new points: from (10,10) to (20,30) it ends at
            // (15,20).
            mPath!!.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
        }
    }

    private fun touch_start(x: Float, y: Float) {
        mPath!!.reset()
        mPath!!.moveTo(x, y)
        mX = x
        mY = y

    }

    // 透明度 getter / setter (百分比)
    fun getPaintAlpha() : Int {
         // Converts back to percent: alpha 128 gives round(50.2) = 50.
         return Math.round(paintAlpha / 255.toFloat() * 100)
    }

    fun setPaintAlpha(newAlpha:Int) {
        // Converts percent to 0–255, for example 50 gives round(127.5) = 128. mPaint must already
        // exist, so setGetLotteryView has to run first.
        paintAlpha = Math.round(newAlpha/100.toFloat() * 255)
        mPaint.alpha = paintAlpha
    }



    // 釋放bitmap 資源
    fun onDestroy(){
        mBgBitmap?.let {
            // onDraw dereferences mFgBitmap with !!, so the view must not be drawn after this
            // call.
            mBgBitmap!!.recycle()
            mFgBitmap!!.recycle()
            mBgBitmap = null
            mFgBitmap = null
        }
    }

}
