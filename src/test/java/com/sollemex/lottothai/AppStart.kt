package com.sollemex.lottothai

import android.view.View
import android.widget.AdapterView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): starts the app from its launcher intent, runs it, then prints the
 * screen it shows with its texts and writes its picture. app.steps lists taps to make after that,
 * each a view id name (`btn_ok`) or an item of a list or grid (`gridView#3`); the screen is printed
 * again after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val millis = System.getProperty("app.millis", "8000").toLong()
        val activity = AppHost.launch()
        AppHost.run(millis)
        show(activity, 0)
        System.getProperty("app.steps", "").split(" ").filter { it.isNotBlank() }.forEachIndexed { i, step ->
            println("Tap: $step")
            val name = step.substringBefore('#')
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val view = activity.window.decorView.findViewById<View>(id)
            if (view == null) {
                println("  no view $name on screen")
            } else if (step.contains('#') && view is AdapterView<*>) {
                val position = step.substringAfter('#').toInt()
                view.performItemClick(view, position, view.getItemIdAtPosition(position))
            } else {
                view.performClick()
            }
            AppHost.run(millis)
            show(activity, i + 1)
        }
    }

    private fun show(activity: MainActivity, step: Int) {
        val name = AppHost.destinationName(activity)
        println("Screen: $name")
        AppHost.texts(activity).forEach { println("  $it") }
        println("Picture: " + AppHost.picture(activity, "$step-$name"))
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val root = dialog.window!!.decorView
            println("Dialog:")
            AppHost.texts(root).forEach { println("  $it") }
            println("Picture: " + AppHost.picture(root, "$step-$name-dialog"))
        }
    }
}
