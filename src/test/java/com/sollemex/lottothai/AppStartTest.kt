/*
 * Launches MainActivity from its launcher intent and asserts that the first navigation destination
 * is the splash screen fragment.
 */
package com.sollemex.lottothai

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherIntentShowsTheSplashScreen() {
        val activity = AppHost.launch()
        assertEquals(R.id.SplashScreenFragment, AppHost.destination(activity))
    }
}
