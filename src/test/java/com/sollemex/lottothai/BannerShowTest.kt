package com.sollemex.lottothai

import android.app.Dialog
import android.content.DialogInterface
import com.sollemex.lottothai.commonclass.BannerShow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A screen that asks BannerShow for a popup ad goes on when no ad fills it. */
@RunWith(RobolectricTestRunner::class)
class BannerShowTest {
    @Test
    fun stayingAfterTheFifthAdRequestClosesTheExitDialogWithoutAnAd() {
        val activity = AppHost.launchHome()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.run(500)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The fifth request loads a popup ad instead of closing at once.
        BannerShow.numberShowPopup = 5
        (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertTrue(AppHost.runUntil { !dialog.isShowing })
        assertFalse(activity.isFinishing)
        assertEquals(1, BannerShow.numberShowPopup)
    }
}
