package com.sollemex.lottothai

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.budiyev.android.codescanner.CodeScannerView
import android.widget.AdapterView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): starts the app from its launcher intent, runs it, then prints the
 * screen it shows with its texts and writes its picture. app.steps lists steps to take after that:
 * a tap on a view id name (`btn_ok`) or on an item of a list or grid (`gridView#3`), text typed into
 * a field (`editText=969264`), `back`, or a picture handed to the code scanner on screen as the
 * camera would (`scan=ticket.png`); ids are looked up in the dialog on top first. The screen is
 * printed again after each, with the activities the app started (a share's chooser with its stream).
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
            println("Step: $step")
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val root = dialog?.window?.decorView ?: activity.window.decorView
            val name = step.substringBefore('#').substringBefore('=')
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val view = if (id == 0) null else root.findViewById(id) ?: activity.findViewById<View>(id)
            when {
                step == "back" -> activity.onBackPressedDispatcher.onBackPressed()
                name == "scan" -> scanner(activity.window.decorView)?.decode(File(step.substringAfter('=')).readBytes().let {
                    BitmapFactory.decodeByteArray(it, 0, it.size)
                }) ?: println("  no code scanner on screen")
                view == null -> println("  no view $name on screen")
                step.contains('=') -> (view as TextView).text = step.substringAfter('=')
                step.contains('#') && view is AdapterView<*> -> {
                    val position = step.substringAfter('#').toInt()
                    view.performItemClick(view, position, view.getItemIdAtPosition(position))
                }
                else -> view.performClick()
            }
            AppHost.run(millis)
            show(activity, i + 1)
        }
    }

    /** The camera's view on screen, which takes the picture in place of a camera frame. */
    private fun scanner(view: View): CodeScannerView? = when (view) {
        is CodeScannerView -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { scanner(view.getChildAt(it)) }
        else -> null
    }

    private fun show(activity: MainActivity, step: Int) {
        val name = AppHost.destinationName(activity)
        println("Screen: $name")
        AppHost.texts(activity).forEach { println("  $it") }
        println("Picture: " + AppHost.picture(activity, "$step-$name"))
        while (true) {
            val started = shadowOf(activity.application).nextStartedActivity ?: break
            val inner = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started
            println("Started: ${started.action} ${inner.action ?: ""} ${inner.dataString ?: ""}")
            inner.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)?.let { uri ->
                val size = activity.contentResolver.openInputStream(uri)?.use { it.readBytes().size }
                println("  stream $uri ($size bytes)")
            }
        }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val root = dialog.window!!.decorView
            println("Dialog:")
            AppHost.texts(root).forEach { println("  $it") }
            println("Picture: " + AppHost.picture(root, "$step-$name-dialog"))
        }
    }
}
