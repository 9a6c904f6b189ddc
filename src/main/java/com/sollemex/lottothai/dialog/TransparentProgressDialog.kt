/*
 * Shows a non-cancelable dialog whose only content is one image spinning in place as a busy
 * indicator. setTransparentProgressDialog must run before show, because it creates the ImageView
 * that show animates through a lateinit field.
 */
package com.sollemex.lottothai.dialog

import android.app.ActionBar
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

class TransparentProgressDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    private lateinit var iv: ImageView
    fun setTransparentProgressDialog(context: Context, resourceIdOfImage: Int) {
        // The window is taken with !!, and its content is centered horizontally.
        val wlmp: WindowManager.LayoutParams = this.window!!.attributes
        wlmp.gravity = Gravity.CENTER_HORIZONTAL
        this.window!!.attributes = wlmp
        this.setTitle(null)
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
        this.setCancelable(false)
        this.setOnCancelListener(null)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
        iv = ImageView(context)
        iv.setImageResource(resourceIdOfImage)
        layout.addView(iv, layoutParams)
        this.addContentView(layout, layoutParams)
    }

    override fun show() {
        super.show()
        // Spins a full turn about the image's own center, where 0.5 relative to self is its
        // midpoint: 360 degrees in 3000 ms is 120 degrees per second, at constant speed and
        // forever.
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            .5f,
            Animation.RELATIVE_TO_SELF,
            .5f
        )
        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 3000
        iv.setAnimation(rotate)
        iv.startAnimation(rotate)
    }

}
