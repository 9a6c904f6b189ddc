/*
 * Tests the dream web page, the news list, the fortune-stick screens, the Lao results list, the
 * radio, push messages and the draw-day reminder, mostly starting from the home screen. The Clock
 * runner adds the CalendarNow interceptor. In instrumented code, including MyReceiverLotto, which
 * is listed in the Config, a call to GregorianCalendar.getInstance() then answers at the time held
 * in the app.clock system property when that is set. atBangkokTime sets the property around one
 * block and clears it in finally, so a failing block does not leave a fixed clock for later tests.
 * The push tests read registrations back from the server's state JSON and hand messages to the
 * messaging service directly.
 */
package com.sollemex.lottothai

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.fragment.LaoFragment
import com.sollemex.lottothai.pushnotification.MyFirebaseMessagingService
import com.sollemex.lottothai.sub.MyReceiverLotto
import com.sollemex.lottothai.sub.StopRadio
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.Function
import org.robolectric.util.ReflectionHelpers
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.net.URL
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.UUID

/** The dream page, fortune sticks, Lao, radio, push, the draw-day reminder. */
@RunWith(PagesRadioAndPushTest.Clock::class)
@Config(instrumentedPackages = ["com.sollemex.lottothai.sub.MyReceiverLotto"])
class PagesRadioAndPushTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read afresh on each access, so counts include every notification posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Taps the menu entry with the title [name], then gives the app 500 ms to act on it.
     */
    private fun tapMenu(activity: MainActivity, name: Int) {
        AppHost.tapMenu(activity, name)
        AppHost.run(500)
    }

    /**
     * Waits until the navigation destination equals [destination], then waits 300 ms more so the
     * new screen's first posted work runs before the test reads it.
     */
    private fun reach(activity: MainActivity, destination: Int) {
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == destination })
        AppHost.run(300)
    }

    /** The next activity the app starts, once it has started one. */
    private fun started(): Intent {
        // peek leaves the intent queued while waiting. nextStartedActivity then removes it, so
        // each call consumes one started activity, in order.
        assertTrue(AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Reads the share's EXTRA_STREAM fully through the content resolver. A missing extra or a URI
     * that cannot be opened fails on !!.
     */
    private fun picture(share: Intent): ByteArray =
        app.contentResolver.openInputStream(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.readBytes()

    /** This device's push registration on the stand-in server, once it holds the Lao choice [lao]. */
    private fun registration(lao: Boolean): JSONObject {
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        // The test looks for a registration whose machineIMEI is the name-based UUID of the
        // ANDROID_ID bytes, so it derives that value the same way.
        val device = UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
        var found: JSONObject? = null
        assertTrue(AppHost.runUntil {
            // The server state is fetched again on each poll. A row counts only when both the
            // device and the Lao flag match, so a registration saved before the Lao choice is
            // passed over until it changes.
            val all = JSONObject(URL("https://api.example/stub/state").readText()).getJSONArray("push_registrations")
            found = (0 until all.length()).map { all.getJSONObject(it) }
                .firstOrNull { it.getString("machineIMEI") == device && it.getBoolean("push_laos_activate") == lao }
            found != null
        })
        return found!!
    }

    /** A data message as FCM hands it to the app's messaging service. */
    private fun pushMessage(price: String, newsUrl: String) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("price", price).putExtra("mode", "news").putExtra("news_url", newsUrl)
        )

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDreamPageSharesItsPicture() {
        val activity = AppHost.launchHome()
        tapMenu(activity, R.string.title_dream)
        reach(activity, R.id.WebFragment)
        // lastLoadedUrl is the URL recorded by the WebView shadow. No page is fetched or rendered.
        assertEquals("https://lottery.example/mobileweb/webview_lotto/lotto-predict.php",
            shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        AppHost.picture(activity, "dream") // the screen drawn, as a phone has drawn it by now
        // The share is read from the chooser's inner intent, and it must carry a picture of the
        // screen drawn above.
        activity.findViewById<View>(R.id.button_share).performClick()
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(picture(chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!).isNotEmpty())
    }

    @Test
    fun theNewsPageListsTheServersNews() {
        val activity = AppHost.launchHome()
        tapMenu(activity, R.string.title_new)
        reach(activity, R.id.NewsFragment)
        // A news title from the server in the list shows that the page loaded its data.
        assertTrue(AppHost.runUntil { AppHost.texts(activity).any { it.startsWith("ประกาศ: ตารางออกรางวัลงวดวันที่ 16 กันยายน") } })
        // Turned, the page is made anew and lists the news again; left, it goes with the screen.
        val turned = AppHost.turn()
        assertTrue(AppHost.runUntil { AppHost.texts(turned).any { it.startsWith("ประกาศ: ตารางออกรางวัลงวดวันที่ 16 กันยายน") } })
        turned.onBackPressedDispatcher.onBackPressed()
        reach(turned, R.id.HomeFragment)
        // After going back, only the NavHostFragment is left at the activity level, so the news
        // page did not stay attached there.
        assertEquals(listOf("NavHostFragment"), turned.supportFragmentManager.fragments.map { it.javaClass.simpleName })
    }

    @Test
    fun theFortuneSticksTemplesStillOpenAfterThePhoneTurns() {
        // Ready once the pager's adapter reports three temple pages. A missing pager or adapter
        // counts as zero.
        fun temples(activity: MainActivity) =
            assertTrue(AppHost.runUntil { (activity.findViewById<ViewPager2>(R.id.myviewpager)?.adapter?.itemCount ?: 0) == 3 })
        val home = AppHost.launchHome()
        tapMenu(home, R.string.title_esiimsi)
        temples(home)
        val activity = AppHost.turn()
        temples(activity)
        // Of the child fragments, the one chosen is resumed and has a view attached to the window,
        // which is the page shown after the turn.
        AppHost.screen(activity).childFragmentManager.fragments.first { it.isResumed && it.requireView().isAttachedToWindow }
            .requireView().findViewById<View>(R.id.imageView).performClick()
        reach(activity, R.id.EsiimsiFragment)
        // The dialog's texts include the temple heading, showing that the tap opened the
        // fortune-stick screen.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("เซียมซีวัดเขาทอง เสี่ยงทายโชคลาภประจำงวด"))
    }

    @Test
    fun sixteenShakesDrawAStickOfTheChosenTempleAndShowItsReading() {
        val activity = AppHost.launchHome()
        tapMenu(activity, R.string.title_esiimsi)
        reach(activity, R.id.EsiimsiMenuHome)
        val pager = activity.findViewById<ViewPager2>(R.id.myviewpager)
        assertTrue(AppHost.runUntil { (pager.adapter?.itemCount ?: 0) == 3 })
        // Switches to the second temple without animation, so the current page changes at once.
        pager.setCurrentItem(1, false)
        AppHost.run(300)
        AppHost.screen(activity).childFragmentManager.fragments.first { it.isResumed }.requireView()
            .findViewById<View>(R.id.imageView).performClick()
        reach(activity, R.id.EsiimsiFragment)
        // android.R.id.button3 is the dialog's neutral button. The 1500 ms after it give the
        // screen time before shaking starts.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button3).performClick()
        AppHost.run(1500)
        // Five shakes leave the screen on its second prompt. Eleven more, sixteen in all, draw a
        // stick and move to the result screen.
        AppHost.shake(5)
        assertEquals(app.getString(R.string.text_strShake_2), activity.findViewById<TextView>(R.id.textView1).text)
        AppHost.shake(11)
        reach(activity, R.id.EsiimsiResult)
        val number = activity.findViewById<TextView>(R.id.text_number).text.toString().toInt()
        // The drawn stick's number must lie within 1 to 5 for the chosen temple.
        assertTrue(number in 1..5)
        val result = activity.findViewById<View>(R.id.mRlZiamZee)
        // The reading stays hidden until btn_ziamzee is tapped. Its header then is the reading
        // title, a space and the stick number.
        assertEquals(View.GONE, result.visibility)
        activity.findViewById<View>(R.id.btn_ziamzee).performClick()
        assertTrue(AppHost.runUntil { result.visibility == View.VISIBLE })
        assertTrue(AppHost.texts(result).contains(activity.getString(R.string.title_sub_ziamzee) + " " + number))
        activity.findViewById<View>(R.id.btn_sub_share).performClick()
        val share = started()
        // Unlike the dream page, this share starts ACTION_SEND directly, without a chooser.
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(picture(share).isNotEmpty())
    }

    @Test
    fun laoResultsPageOnAndTheFirstVisitAsksAboutLaoPush() {
        val activity = AppHost.launchHome()
        tapMenu(activity, R.string.text_lao)
        reach(activity, R.id.LaoFragment)
        // android.R.id.button2 is the dialog's negative button. Tapping it stores pushLao as 1,
        // and the registration checked at the end carries push_laos_activate true.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button2).performClick()
        AppHost.run(100)
        assertEquals(1, AppPreferentsLotto(app).pushLao)
        val list = activity.findViewById<RecyclerView>(R.id.listView)
        // The list loads in pages: 12 items first. Scrolling to the last of them, position 11,
        // loads more, up to 22.
        assertTrue(AppHost.runUntil { list.adapter!!.itemCount == 12 })
        list.scrollToPosition(11)
        assertTrue(AppHost.runUntil { list.adapter!!.itemCount == 22 })
        activity.findViewById<View>(R.id.btn_back).performClick()
        reach(activity, R.id.HomeFragment)
        registration(lao = true)
    }

    @Test
    fun pullingTheLaoListStartsItAgainFromTheFirstPage() {
        // pushLao is stored before launch, so this test taps no first-visit dialog before it reads
        // the list.
        AppPreferentsLotto(app).pushLao = 2
        val activity = AppHost.launchHome()
        tapMenu(activity, R.string.text_lao)
        reach(activity, R.id.LaoFragment)
        val list = activity.findViewById<RecyclerView>(R.id.listView)
        assertTrue(AppHost.runUntil { list.adapter!!.itemCount == 12 })
        // What the layout calls when a pull is let go (its animation needs frames Robolectric does not draw).
        val pull = activity.findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
        // Calls onRefresh on the listener held in the layout's private field mListener, read by
        // reflection.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(pull, "mListener").onRefresh()
        AppHost.run(2500)
        // After the refresh, both the adapter and the fragment's arrayListLao hold only the first
        // page again: 12 items, not 12 added to those already shown.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(12, (AppHost.screen(activity) as LaoFragment).arrayListLao.size)
    }

    @Test
    fun homeRegistersForPushAndAMessageOpensItsNews() {
        AppHost.launchHome()
        // Home registers without Lao push and sends version 10.2 in the registration.
        assertEquals("10.2", registration(lao = false).getString("version"))
        pushMessage("ผลสลากออกแล้ว", "https://lottery.example/mobileweb/webview_lotto/webview.php?id=1")
        // single() fails on zero or on several notifications, so exactly one message must be
        // shown.
        val shown = notifications.allNotifications.single()
        assertEquals("ผลสลากออกแล้ว", shown.extras.getString("android.text"))
        // savedIntent is the intent inside the notification's PendingIntent. Launching
        // MainActivity with it makes the app start a view of the message's news_url.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val activity = AppHost.launch(tap)
        assertEquals("https://lottery.example/mobileweb/webview_lotto/webview.php?id=1", started().dataString)
        // After opening the news link, the activity still settles on the home screen.
        reach(activity, R.id.HomeFragment)
    }

    @Test
    fun helpsSwitchTurnsPushMessagesOffAndOn() {
        val activity = AppHost.launchHome()
        activity.findViewById<View>(R.id.button_setting).performClick()
        reach(activity, R.id.HelpFragment)
        val switch = activity.findViewById<CompoundButton>(R.id.noti)
        assertTrue(switch.isChecked)
        switch.performClick()
        // Turning the switch off stores pushOpen as false. A message received afterwards then
        // posts nothing.
        assertFalse(AppPreferentsLotto(app).pushOpen!!)
        pushMessage("off", "")
        assertTrue(notifications.allNotifications.isEmpty())
        // The row beside the switch turns it back on as well.
        activity.findViewById<View>(R.id.mHelp_n).performClick()
        // Clicking the row both checks the switch and stores pushOpen as true.
        assertTrue(switch.isChecked && AppPreferentsLotto(app).pushOpen!!)
        pushMessage("on", "")
        // The message's price extra is used as the notification text.
        assertEquals("on", notifications.allNotifications.single().extras.getString("android.text"))
    }

    @Test
    fun theRadioPlaysWithANotificationUntilTappedAgainOrStopped() {
        val activity = AppHost.launchHome()
        tapMenu(activity, R.string.text_radioonline)
        // The radio's notification is read back by the id 9988. Each tap of the radio menu entry
        // toggles it: shown, removed, then shown again.
        val playing = notifications.getNotification(9988)!!
        assertEquals(activity.getString(R.string.text_radioonline), playing.extras.getString("android.title"))
        assertEquals(MainActivity::class.java.name, shadowOf(playing.contentIntent).savedIntent.component!!.className)
        tapMenu(activity, R.string.text_radioonline)
        assertNull(notifications.getNotification(9988))
        tapMenu(activity, R.string.text_radioonline)
        // The notification's first action holds a PendingIntent for StopRadio. Building that
        // activity from its saved intent removes the notification, as tapping the action would.
        val stop = shadowOf(notifications.getNotification(9988)!!.actions[0].actionIntent).savedIntent
        assertEquals(StopRadio::class.java.name, stop.component!!.className)
        Robolectric.buildActivity(StopRadio::class.java, stop).setup()
        assertNull(notifications.getNotification(9988))
    }

    @Test
    fun theMinuteTickRemindsOnADrawDayAtTenOnly() {
        // Sends a real TIME_TICK broadcast at the given Bangkok time and returns how many
        // notifications exist. Nothing is cleared between calls, so the counts add up: 0 at
        // 09:59:00, then 1 after the 10:00:00 tick.
        fun tick(at: String): Int {
            atBangkokTime(at) {
                app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
                AppHost.run(100)
            }
            return notifications.allNotifications.size
        }
        assertEquals(0, tick("2024-09-16T09:59:00"))
        assertEquals(1, tick("2024-09-16T10:00:00"))
        val reminder = notifications.allNotifications.single()
        // The reminder's text is the notic_text_teen string resource.
        assertEquals(app.getString(R.string.notic_text_teen), reminder.extras.getString("android.text"))
        assertEquals(MainActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
    }

    private fun atBangkokTime(at: String, run: () -> Unit) {
        // Parses the local time with an explicit +07:00 offset and zone, so 10:00:00 becomes the
        // instant 03:00:00 UTC.
        val millis = ZonedDateTime.parse("$at+07:00[Asia/Bangkok]").toInstant().toEpochMilli()
        System.setProperty(PROPERTY, millis.toString())
        try {
            run()
        } finally {
            // Cleared in finally even when [run] throws, so a failed assertion does not leave
            // later ticks at a fixed time.
            System.clearProperty(PROPERTY)
        }
    }

    @Test
    fun theReminderKeepsTheDrawDaysAndTheFirstTwentySecondsOfThreeMinutes() {
        // Each entry pairs a Bangkok time with whether a reminder must show. Entries at 10:01:20
        // and 10:02:00 expect one, entries at 10:02:21 and 10:03:00 do not, and each 10:00:00
        // entry expects one only on a draw day.
        val drawDays = mapOf(
            "2025-01-17T10:00:00" to true, "2025-01-16T10:00:00" to false, "2025-05-02T10:01:20" to true,
            "2025-05-01T10:00:00" to false, "2015-06-02T10:00:00" to true, "2025-06-01T10:02:00" to true,
            "2025-12-30T10:00:00" to true, "2025-12-16T10:00:00" to false, "2025-03-16T10:02:21" to false,
            "2025-03-01T10:03:00" to false,
        )
        for ((at, reminds) in drawDays) {
            // Cleared before each entry, so isNotEmpty reflects only that entry's tick.
            app.getSystemService(NotificationManager::class.java).cancelAll()
            // Calls onReceive directly, so no broadcast or looper run is needed. The assertion
            // message is the time, which names the failing entry.
            atBangkokTime(at) { MyReceiverLotto().onReceive(app, Intent(Intent.ACTION_TIME_TICK)) }
            assertEquals(at, reminds, notifications.allNotifications.isNotEmpty())
        }
    }

    /**
     * Robolectric, with the wall clock that the reminder reads set by the test: Robolectric keeps
     * Android's clocks, but MyReceiverLotto reads the time through java.util.GregorianCalendar,
     * which Robolectric leaves to the real clock. Its getInstance() answers at the epoch millis in
     * the [PROPERTY] system property when that is set.
     */
    class Clock(type: Class<*>) : RobolectricTestRunner(type) {
        /**
         * Appends CalendarNow to the interceptors Robolectric already uses, so both apply.
         */
        override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + CalendarNow()
    }

    /**
     * Matches GregorianCalendar's getInstance by name. handle and getMethodHandle both lead to
     * now(), covering the two ways Robolectric can call an interceptor.
     */
    class CalendarNow : Interceptor(MethodRef(GregorianCalendar::class.java, "getInstance")) {
        /**
         * All three arguments are ignored, so a zone or locale passed to getInstance has no effect
         * on the calendar returned.
         */
        override fun handle(signature: MethodSignature) = Function<Any?, Any?> { _, _, _ -> now() }
        override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle =
            MethodHandles.lookup().findStatic(javaClass, "now", MethodType.methodType(Calendar::class.java))

        companion object {
            @JvmStatic
            fun now(): Calendar = GregorianCalendar().apply {
                System.getProperty(PROPERTY)?.let { timeInMillis = it.toLong() }
            }
        }
    }

    companion object {
        /**
         * The system property name shared by atBangkokTime, which sets and clears it, and
         * CalendarNow.now, which reads it.
         */
        const val PROPERTY = "app.clock"
    }
}
