package com.sollemex.lottothai

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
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
import com.google.firebase.provider.FirebaseInitProvider
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.BannerShow
import com.sollemex.lottothai.commonclass.Consts
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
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
    lateinit var controller: ActivityController<MainActivity>

    /** Starts the app as the launcher would, in a fresh process, and returns its activity. */
    fun launch(): MainActivity {
        freshProcess()
        // Retrofit posts its callbacks to the main looper only when it sees Android's VM.
        okhttp3.internal.platform.Platform.get()
        System.setProperty("java.vm.name", "Dalvik")
        val context = RuntimeEnvironment.getApplication()
        for (provider in listOf(FirebaseInitProvider::class.java, InitializationProvider::class.java, FileProvider::class.java)) {
            val info = context.packageManager.getProviderInfo(
                ComponentName(context, provider), PackageManager.GET_META_DATA
            )
            Robolectric.buildContentProvider(provider).create(info)
        }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<MainActivity>
        controller = Robolectric.buildActivity(type, intent).setup()
        val activity = controller.get()
        run(200)
        return activity
    }

    /** Starts the app with the policy already accepted and runs it until Home shows. */
    fun launchHome(): MainActivity {
        AppPreferentsLotto(RuntimeEnvironment.getApplication()).keyFirstPolicy = true
        val activity = launch()
        assertTrue(runUntil { destination(activity) == R.id.HomeFragment })
        return activity
    }

    /** Robolectric keeps the app's static state from test to test; a new process would not. */
    private fun freshProcess() {
        Consts.countDowntime?.cancel()
        Consts.countDowntime = null
        Consts.checkStart = true
        Consts.isPause = false
        Consts.checkPause = false
        Consts.activity = null
        Consts.radio = false
        Consts.policy = false
        BannerShow.mOnAdLoad = null
        BannerShow.mOnAdClosed = null
        BannerShow.numberShowPopup = 1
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

    /** The texts of the visible text views of a window, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the activity's window into target/screens/[name].png. */
    fun picture(activity: Activity, name: String): File = picture(activity.window.decorView, name)

    fun picture(root: View, name: String): File {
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
