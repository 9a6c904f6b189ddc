/*
 * Robolectric tests that start MainActivity through AppHost and follow the start path (splash,
 * policy, Home) and the Home menu. State comes from the app's preferences through
 * AppPreferentsLotto and from its SQLite database through DataBaseLotto. The network, the
 * installed version, shown dialogs and started intents are set or read through Robolectric
 * shadows. Each test launches the activity first, then lets queued work run with AppHost.run or
 * runUntil before asserting, since navigation and dialogs appear only after that work has run.
 */
package com.sollemex.lottothai

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.DataBaseLotto
import com.sollemex.lottothai.customview.DynamicGridView
import com.sollemex.lottothai.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** The start, the policy and the Home menu. */
@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {
    /**
     * A getter, so each access asks Robolectric for the application of the test now running rather
     * than keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Casts the current screen to HomeFragment, so it throws ClassCastException when another
     * screen is showing; the names keep listMenu's order.
     */
    private fun menuNames(activity: MainActivity) = (AppHost.screen(activity) as HomeFragment).listMenu.map { it.strName }

    @Test
    fun firstRunAcceptsThePolicyAndReachesHome() {
        val activity = AppHost.launch()
        // runUntil returns a boolean that is asserted, so a policy screen that never appears fails
        // here rather than at the click.
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == R.id.PolicyFragment })
        activity.findViewById<Button>(R.id.btn_ok).performClick()
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == R.id.HomeFragment })
        // The acceptance is kept in preferences; the version test sets this same flag before
        // launching so that its start is not held at the policy screen.
        assertTrue(AppPreferentsLotto(activity).keyFirstPolicy)
    }

    @Test
    fun laterStartGoesStraightHomeWithTheRadioLinkStored() {
        val activity = AppHost.launchHome()
        // Opens the database named MyData with version 8, the same one the start fills, and reads
        // the radio column of the first Lotto row.
        val db = DataBaseLotto(activity, "MyData", null, 8).readableDatabase
        // use closes the cursor after the check; moveToFirst places it on the first row, the only
        // one compared.
        db.rawQuery("SELECT radio FROM Lotto", null).use {
            it.moveToFirst()
            assertEquals("https://lotto-api.example/radio/live.wav", it.getString(0))
        }
    }

    @Test
    fun withoutANetworkTheSplashAsksForOne() {
        val networks = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Both Wi-Fi and mobile are marked disconnected before launch, so a check of either type
        // sees no connection; ShadowNetworkInfo takes detailed state, type, subtype, availability
        // and state.
        for (type in listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)) {
            networks.setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED
            ))
        }
        val activity = AppHost.launch()
        // Lets 8000 ms of work run; the screen must still be the splash afterwards, so nothing may
        // navigate on without a network.
        AppHost.run(8000)
        assertEquals(R.id.SplashScreenFragment, AppHost.destination(activity))
        // getLatestDialog is the last dialog Robolectric saw created; AlertDialog puts its message
        // in android.R.id.message.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("กรุณาเชื่อมต่ออินเตอร์เน็ต", dialog.findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun anOlderVersionThanTheRequiredOneMustUpdate() {
        // Rewrites the versionName in Robolectric's package manager, so the app reads 9.5 as its
        // own version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.5"
        AppPreferentsLotto(app).keyFirstPolicy = true
        val activity = AppHost.launch()
        AppHost.run(8000)
        assertEquals(R.id.SplashScreenFragment, AppHost.destination(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("มีเวอร์ชันใหม่ของแอป กรุณาอัปเดตเพื่อใช้งานต่อ", dialog.findViewById<TextView>(android.R.id.message).text)
        // getCheckAppInstall stays false here, unlike the 10.3 case below, where Home is reached
        // and it ends true.
        assertFalse(AppPreferentsLotto(app).getCheckAppInstall())
    }

    @Test
    fun theVersionUnderReviewSkipsTheStartupPopup() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "10.3"
        AppHost.launchHome()
        assertTrue(AppPreferentsLotto(app).getCheckAppInstall())
    }

    @Test
    fun menuItemsOpenTheirScreensAndFacebook() {
        val activity = AppHost.launchHome()
        // The entry named by title_official is absent from Home's menu.
        assertFalse(menuNames(activity).contains(activity.getString(R.string.title_official)))
        // Taps a menu entry by its string resource and lets 500 ms pass before the next check.
        fun tap(name: Int) {
            AppHost.tapMenu(activity, name)
            AppHost.run(500)
        }
        tap(R.string.title_fb)
        // nextStartedActivity takes the oldest intent the app started and removes it from
        // Robolectric's queue.
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The Facebook entry starts an ACTION_VIEW intent for a fixed page rather than opening an
        // in-app screen.
        assertEquals("https://www.facebook.com/pages/example/1000000000000000", browser.dataString)
        tap(R.string.title_award)
        // The award entry navigates inside the app, so the check is on the nav destination rather
        // than on a started intent.
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == R.id.CheckFragment })
    }

    @Test
    fun theMenuEditorMovesSavesAndRestoresTheOrder() {
        val activity = AppHost.launchHome()
        val before = menuNames(activity)
        // The stored menuList string is read before any edit; the default reset at the end must
        // restore exactly this value.
        val saved = AppPreferentsLotto(app).menuList
        activity.findViewById<Button>(R.id.btn_list_menu).performClick()
        AppHost.run(500)
        val dialog = ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<DynamicGridView>(R.id.listView)
        // Children 0 and 1 are the first two cells; dragging the first onto the second swaps them.
        val from = grid.getChildAt(0)
        val to = grid.getChildAt(1)
        // Builds raw MotionEvents at the current uptime with metaState 0 and sends them straight
        // to the grid, since a drag needs down, move and up as separate events.
        fun touch(action: Int, x: Int, y: Int) {
            val now = SystemClock.uptimeMillis()
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x.toFloat(), y.toFloat(), 0))
        }
        // Coordinates are cell centres in the grid's own space, since a child's left and top are
        // relative to its parent.
        touch(MotionEvent.ACTION_DOWN, from.left + from.width / 2, from.top + from.height / 2)
        touch(MotionEvent.ACTION_MOVE, to.left + to.width / 2, to.top + to.height / 2)
        touch(MotionEvent.ACTION_UP, to.left + to.width / 2, to.top + to.height / 2)
        dialog.findViewById<Button>(R.id.btn_save).performClick()
        AppHost.run(500)
        // Expected order after the swap: for names A, B, C it is B, A, C.
        val moved = listOf(before[1], before[0]) + before.drop(2)
        assertEquals(moved, menuNames(activity))
        // menuList joins the names with commas and ends with one, for example "B,A,C," for three
        // entries.
        assertEquals(moved.joinToString(",", postfix = ","), AppPreferentsLotto(app).menuList)

        activity.findViewById<Button>(R.id.btn_list_menu).performClick()
        AppHost.run(500)
        // btn_default resets the order in the reopened dialog, but only btn_save stores it.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_default).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_save).performClick()
        AppHost.run(500)
        assertEquals(saved, AppPreferentsLotto(app).menuList)
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val activity = AppHost.launchHome()
        // Goes through the back dispatcher as a system back would, so any registered
        // OnBackPressedCallback handles it.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.run(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.exit_mess), dialog.findViewById<TextView>(android.R.id.message).text)
        // The activity is not finishing: leaving waits for an answer in the dialog.
        assertFalse(activity.isFinishing)
    }
}
