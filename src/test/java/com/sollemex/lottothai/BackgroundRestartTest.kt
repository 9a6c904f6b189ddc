package com.sollemex.lottothai

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.time.Duration

/** The app starts anew after five minutes in the background. Alone in its class, so that its
 *  JVM holds the one process-lifecycle observer of one BaseApp. */
@RunWith(RobolectricTestRunner::class)
class BackgroundRestartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun fiveMinutesInTheBackgroundRestartTheApp() {
        val activity = AppHost.launchHome()
        shadowOf(app).clearNextStartedActivities()
        AppHost.controller.pause().stop()
        AppHost.run(1000)
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // Back within the five minutes: the countdown stops.
        idle(Duration.ofMinutes(4))
        AppHost.controller.start().resume()
        idle(Duration.ofMinutes(2))
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        // Away for the whole five minutes: the app starts MainActivity anew and ends its process.
        AppHost.controller.pause().stop()
        AppHost.run(1000)
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: Permission) {}
        })
        try {
            assertThrows(SecurityException::class.java) { idle(Duration.ofMinutes(5)) }
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
