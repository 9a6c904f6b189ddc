package com.sollemex.lottothai

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.budiyev.android.codescanner.CodeScannerView
import android.widget.AdapterView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command (README): starts the app from its launcher intent, runs it, then prints the
 * screen it shows with its texts and writes its picture. app.steps lists steps to take after that:
 * a tap on a view id name (`btn_ok`) or on an item of a list or grid (`gridView#3`), text typed into
 * a field (`editText=969264`), `back`, a picture handed to the code scanner on screen as the
 * camera would (`scan=ticket.png`), a tap on what shows a text (`tap=OK`) or N shakes of the phone
 * (`shake=16`); ids and texts are looked up in the dialog on top first. The screen is printed again
 * after each, with the activities the app started (a share's chooser with its stream), the last toast
 * and the app's notifications.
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
        System.getProperty("app.steps", "").split("\n").filter { it.isNotBlank() }.forEachIndexed { i, step ->
            println("Step: $step")
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val root = dialog?.window?.decorView ?: activity.window.decorView
            val name = step.substringBefore('#').substringBefore('=')
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val view = if (id == 0) null else root.findViewById(id) ?: activity.findViewById<View>(id)
            when {
                step == "back" -> activity.onBackPressedDispatcher.onBackPressed()
                name == "shake" -> AppHost.shake(step.substringAfter('=').toInt())
                name == "tap" -> tap(root, step.substringAfter('=')) || tap(activity.window.decorView, step.substringAfter('='))
                    || run { println("  nothing shows ${step.substringAfter('=')}"); false }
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

    /**
     * Taps what shows [text] under [root], as a user taps what they read: the shown text view whose
     * text is [text] (else the first that contains it), or its first parent that takes a tap; a
     * list's row as the list's item.
     */
    private fun tap(root: View, text: String): Boolean {
        val shown = AppHost.views(root).filterIsInstance<TextView>()
        var view: View = shown.firstOrNull { it.text.toString().trim() == text }
            ?: shown.firstOrNull { it.text.contains(text) } ?: return false
        while (true) {
            val parent = view.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(view)
                return parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
            }
            if (view.hasOnClickListeners()) return view.performClick()
            if (parent !is View || view === root) return false
            view = parent
        }
    }

    /** The camera's view on screen, which takes the picture in place of a camera frame. */
    private fun scanner(root: View): CodeScannerView? = AppHost.views(root).filterIsInstance<CodeScannerView>().firstOrNull()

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
        if (shadowOf(activity.application).shownToasts.isNotEmpty()) println("Toast: " + ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        for (shown in activity.getSystemService(NotificationManager::class.java).activeNotifications) {
            val extras = shown.notification.extras
            println("Notification: ${extras.getCharSequence(Notification.EXTRA_TITLE)} / ${extras.getCharSequence(Notification.EXTRA_TEXT)}"
                + (shown.notification.actions?.joinToString(", ", " [", "]") { it.title } ?: ""))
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
