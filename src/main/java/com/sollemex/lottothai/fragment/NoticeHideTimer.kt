/*
 * Hides the given TextView when a two-second countdown ends; the one-second ticks do nothing, so
 * the caller only has to start it.
 */
package com.sollemex.lottothai.fragment

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class NoticeHideTimer(private val layoutNotice: TextView) : CountDownTimer(2000L, 1000) {
    override fun onFinish() {
        layoutNotice.visibility = View.GONE
    }

    override fun onTick(p0: Long) {}

}
