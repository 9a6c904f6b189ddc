package com.sollemex.lottothai

import android.app.Activity
import android.app.IntentService
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.Settings
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.provider.FirebaseInitProvider
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.BannerShow
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.fragment.HomeFragment
import `in`.srain.cube.views.GridViewWithHeaderAndFooter
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.WeakHashMap

/**
 * What Android does around the app, done under Robolectric: starts the content providers that the
 * manifest names, launches the launcher activity and runs the main looper while the app waits on
 * its threads and timers. Used by the start command and the tests.
 */
object AppHost {
    lateinit var controller: ActivityController<MainActivity>

    /**
     * Starts the app as the launcher would (or as a tapped notification's [tap] intent would), in a
     * fresh process, and returns its activity.
     */
    fun launch(tap: Intent? = null): MainActivity {
        freshProcess()
        device()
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
        pushToken()
        val intent = tap ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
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

    /**
     * The phone around the app: a device id, an accelerometer, media that MediaPlayer can play (the
     * raw sounds and the radio's stream) and the device's storage at /storage/emulated/0, which is
     * the external storage that the app writes its shares to and the FileProvider serves.
     */
    private fun device() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c3d9b7f2468")
        shadowOf(context.getSystemService(SensorManager::class.java))
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            ShadowMediaPlayer.MediaInfo(if (source.toString().startsWith("http")) 3_600_000 else 1000, 0)
        }
        val storage = File("/storage/emulated/0").apply { File(this, "Pictures").mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
    }

    /**
     * Answers the app's runtime permission request, if one waits, as a user who taps Allow: grants
     * the permissions and delivers the result as Android's permission screen would.
     */
    private fun answerPermissions() {
        if (!::controller.isInitialized) return
        val activity = controller.get()
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        val permissions = request.requestedPermissions
        shadowOf(activity.application).grantPermissions(*permissions)
        val instrumentation = shadowOf(InstrumentationRegistry.getInstrumentation())
        ReflectionHelpers.getField<MutableList<Intent>>(instrumentation, "startedActivities")
            .removeIf { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val result = Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size))
        ReflectionHelpers.callInstanceMethod<Unit>(
            Activity::class.java, activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.java, request.requestCode), ClassParameter.from(Intent::class.java, result)
        )
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /**
     * Push as Play services gives it on a phone: a registration token for this device, kept where
     * FirebaseMessaging keeps the token it was given, so getToken() answers with it.
     */
    private fun pushToken() {
        val context = RuntimeEnvironment.getApplication()
        val messaging = FirebaseMessaging.getInstance()
        val metadata = ReflectionHelpers.getField<Any>(messaging, "metadata")
        val store = ReflectionHelpers.callStaticMethod<Any>(
            FirebaseMessaging::class.java, "getStore", ClassParameter.from(Context::class.java, context)
        )
        val token = "fcm-" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        ReflectionHelpers.callInstanceMethod<Unit>(
            store, "saveToken",
            ClassParameter.from(String::class.java, ReflectionHelpers.callInstanceMethod<String>(messaging, "getSubtype")),
            ClassParameter.from(String::class.java, ReflectionHelpers.callStaticMethod<String>(
                metadata.javaClass, "getDefaultSenderId", ClassParameter.from(FirebaseApp::class.java, FirebaseApp.getInstance())
            )),
            ClassParameter.from(String::class.java, token),
            ClassParameter.from(String::class.java, ReflectionHelpers.callInstanceMethod<String>(metadata, "getAppVersionCode"))
        )
    }

    /** Runs the IntentServices the app has started, as Android would. */
    private fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.peekNextStartedService() ?: return
            val type = Class.forName(intent.component!!.className)
            if (!IntentService::class.java.isAssignableFrom(type)) return
            app.nextStartedService
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildIntentService(type as Class<IntentService>, intent).create().startCommand(0, 1)
        }
    }

    /**
     * Pages as a phone's WebView loads them: once the app loads a URL into a WebView on screen, the
     * WebView's client hears that the page has loaded, on the main looper.
     */
    private fun finishPageLoads() {
        if (!::controller.isInitialized) return
        for (view in views(controller.get().window.decorView).filterIsInstance<WebView>()) {
            val url = shadowOf(view).lastLoadedUrl
            if (url != null && loadedPages[view] != url) {
                loadedPages[view] = url
                shadowOf(view).webViewClient?.onPageFinished(view, url)
            }
        }
    }

    private val loadedPages = WeakHashMap<WebView, String>()

    /** Shakes the phone [times] times: each a strong upward reading of the accelerometer. */
    fun shake(times: Int) {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val event = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 20f, 0f)).build()
        repeat(times) { shadowOf(sensors).sendSensorEventToListeners(event) }
    }

    /** Turns the phone: Android makes MainActivity again from its saved state; returns the new one. */
    fun turn(): MainActivity {
        controller.recreate()
        run(2000)
        return controller.get()
    }

    /** Runs the main looper for about [millis] of app time, letting other threads answer. */
    fun run(millis: Long) {
        var left = millis
        while (left > 0) {
            answerPermissions()
            runStartedServices()
            finishPageLoads()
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

    /** The fragment that the nav host shows. */
    fun screen(activity: FragmentActivity): Fragment = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments[0]

    /** Taps Home's menu item titled [title]; the grid's first row is its header. */
    fun tapMenu(activity: FragmentActivity, title: Int) {
        val grid = activity.findViewById<GridViewWithHeaderAndFooter>(R.id.gridView)
        val names = (screen(activity) as HomeFragment).listMenu.map { it.strName }
        grid.performItemClick(grid, names.indexOf(activity.getString(title)) + grid.headerViewCount * grid.numColumns, 0)
    }

    fun destination(activity: FragmentActivity): Int? =
        activity.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id

    fun destinationName(activity: FragmentActivity): String =
        destination(activity)?.let { activity.resources.getResourceEntryName(it) } ?: "none"

    /** The texts of the visible text views of a window, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().filter { it.text.isNotBlank() }.map { it.text.toString() }

    /** [root] and the views under it that show, top to bottom; a hidden view hides its children. */
    fun views(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            out.add(view)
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
