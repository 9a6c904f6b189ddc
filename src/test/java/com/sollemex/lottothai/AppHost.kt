package com.sollemex.lottothai

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * What Android does around the app, done under Robolectric: starts the content providers that the
 * manifest names, launches the launcher activity and runs the main looper while the app waits on
 * its threads and timers. Used by the start command and the tests.
 */
object AppHost {

    /** Starts the app as the launcher would and returns its activity. */
    fun launch(extras: Intent.() -> Unit = {}): MainActivity {
        // Retrofit posts its callbacks to the main looper only when it sees Android's VM.
        okhttp3.internal.platform.Platform.get()
        System.setProperty("java.vm.name", "Dalvik")
        val context = RuntimeEnvironment.getApplication()
        for (provider in listOf(InitializationProvider::class.java, FileProvider::class.java)) {
            val info = context.packageManager.getProviderInfo(
                ComponentName(context, provider), PackageManager.GET_META_DATA
            )
            Robolectric.buildContentProvider(provider).create(info)
        }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        intent.extras()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<MainActivity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        run(200)
        return activity
    }

    /** Runs the main looper for about [millis] of app time, letting other threads answer. */
    fun run(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            left -= 50
        }
    }

    /** Runs the main looper until [done] holds or [millis] of app time have passed. */
    fun runUntil(millis: Long = 15000, done: () -> Boolean): Boolean {
        var left = millis
        while (left > 0) {
            if (done()) return true
            run(100)
            left -= 100
        }
        return done()
    }

    fun destination(activity: FragmentActivity): Int? =
        activity.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id

    fun destinationName(activity: FragmentActivity): String =
        destination(activity)?.let { activity.resources.getResourceEntryName(it) } ?: "none"

    /** The texts of the visible text views of the activity's window, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the activity's window into target/screens/[name].png. */
    fun picture(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("app.out", "target"), "screens").apply { mkdirs() }
        val file = File(dir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
