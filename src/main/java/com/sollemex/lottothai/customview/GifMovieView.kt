package com.sollemex.lottothai.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Plays an animated GIF resource with android.graphics.Movie. The animation loops until it is
 * paused; a paused view keeps showing the frame it stopped on, and resuming goes on from there.
 */
@Suppress("DEPRECATION")
class GifMovieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var movie: Movie? = null
    private var movieStart = 0L
    private var currentAnimationTime = 0
    private var paused = false
    private var visible = true

    // Where the frame is drawn and how much it is shrunk to fit the view.
    private var movieLeft = 0f
    private var movieTop = 0f
    private var movieScale = 1f
    private var movieMeasuredWidth = 0
    private var movieMeasuredHeight = 0

    init {
        // Movie draws through a bitmap that hardware-accelerated canvases do not always accept.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Loads the GIF from a drawable or raw resource and starts it from its first frame.
     */
    fun setMovieResource(movieResourceId: Int) {
        val stream = resources.openRawResource(movieResourceId)
        try {
            movie = Movie.decodeStream(stream)
        } finally {
            stream.close()
        }
        movieStart = 0L
        currentAnimationTime = 0
        requestLayout()
        invalidate()
    }

    fun setPaused(paused: Boolean) {
        if (this.paused == paused) return
        this.paused = paused
        // Moves the start back by the time already played, so the animation resumes where it was.
        if (!paused) {
            movieStart = SystemClock.uptimeMillis() - currentAnimationTime
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val m = movie
        if (m == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val movieWidth = m.width()
        val movieHeight = m.height()

        // The GIF is only ever scaled down, never up, so it fits inside the size offered.
        var scaleW = 1f
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            val maximumWidth = MeasureSpec.getSize(widthMeasureSpec)
            if (movieWidth > maximumWidth && maximumWidth > 0) {
                scaleW = movieWidth.toFloat() / maximumWidth
            }
        }
        var scaleH = 1f
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            val maximumHeight = MeasureSpec.getSize(heightMeasureSpec)
            if (movieHeight > maximumHeight && maximumHeight > 0) {
                scaleH = movieHeight.toFloat() / maximumHeight
            }
        }
        movieScale = 1f / maxOf(scaleW, scaleH)
        movieMeasuredWidth = (movieWidth * movieScale).toInt()
        movieMeasuredHeight = (movieHeight * movieScale).toInt()

        setMeasuredDimension(
            resolveSize(movieMeasuredWidth, widthMeasureSpec),
            resolveSize(movieMeasuredHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centres the frame in the view.
        movieLeft = (width - movieMeasuredWidth) / 2f
        movieTop = (height - movieMeasuredHeight) / 2f
        visible = visibility == VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        val m = movie ?: return
        if (!paused) {
            updateAnimationTime(m)
        }
        drawMovieFrame(m, canvas)
        if (!paused && visible) {
            // Asks for the next frame.
            postInvalidateOnAnimation()
        }
    }

    private fun updateAnimationTime(m: Movie) {
        val now = SystemClock.uptimeMillis()
        if (movieStart == 0L) {
            movieStart = now
        }
        // A single-frame GIF reports a duration of 0.
        var duration = m.duration()
        if (duration == 0) {
            duration = DEFAULT_MOVIE_DURATION
        }
        currentAnimationTime = ((now - movieStart) % duration).toInt()
    }

    private fun drawMovieFrame(m: Movie, canvas: Canvas) {
        m.setTime(currentAnimationTime)
        canvas.save()
        canvas.scale(movieScale, movieScale)
        m.draw(canvas, movieLeft / movieScale, movieTop / movieScale)
        canvas.restore()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visible = visibility == VISIBLE
        invalidate()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visible = visibility == VISIBLE
        invalidate()
    }

    companion object {
        private const val DEFAULT_MOVIE_DURATION = 1000
    }
}
