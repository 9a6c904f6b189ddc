package com.sollemex.lottothai

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app from its launcher intent, runs it for a few
 * seconds, then prints the screen it shows with its texts and writes its picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = AppHost.launch()
        AppHost.run(System.getProperty("app.millis", "8000").toLong())
        val name = AppHost.destinationName(activity)
        println("Screen: $name")
        AppHost.texts(activity).forEach { println("  $it") }
        println("Picture: " + AppHost.picture(activity, name))
    }
}
