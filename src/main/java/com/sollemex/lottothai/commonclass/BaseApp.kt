/*
 * Ties process-wide lifecycle tracking to Consts. When the whole app goes to the background it
 * clears Consts.checkPause and starts the idle countdown. When it comes back it sets the flag
 * again, so the running countdown cancels itself on its next tick. It also registers a minute-tick
 * receiver that lives as long as the process.
 */
package com.sollemex.lottothai.commonclass

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.sollemex.Const
import com.sollemex.lottothai.sub.MyReceiverLotto

class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        val file = codeCacheDir
        file.setReadOnly()

        val appLifecycle = ApplicationObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycle)
        // The draw-day reminder checks the time on each minute's tick, which only run-time receivers get.
        registerReceiver(MyReceiverLotto(), IntentFilter(Intent.ACTION_TIME_TICK))
    }

    inner class ApplicationObserver : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // The countdown reads this flag every second, so setting it here is what stops a
            // pending restart.
            Consts.checkPause = true
            Const.log("lifecycle", "onResume: APPLICATION RESUMED")
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            Consts.checkPause = false
            Consts.countDownPause()
            Const.log("lifecycle", "onPause: APPLICATION PAUSED")
        }
    }
}
