/*
 * Bound service that does no work and hands each client the same plain Binder.
 */
package com.sollemex.lottothai.sub

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class KeepAliveService : Service() {
    private val sBinder = Binder()

    override fun onBind(intent: Intent?): IBinder? {
        return sBinder
    }
}
