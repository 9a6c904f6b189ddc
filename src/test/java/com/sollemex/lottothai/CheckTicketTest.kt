/*
 * Drives the ticket-checking screens of MainActivity under Robolectric with native graphics. Each
 * test opens the check screen from home, types or scans a number, and reads the texts of the popup
 * that opens. Every action is followed by AppHost.run or AppHost.runUntil, so the dialogs,
 * navigation and loads that the click posts have settled before anything is read. popup() reads
 * whatever dialog was shown last, so it must be called after the action that opened it. Two tests
 * edit the saved numbers' table directly and relaunch home, so that the saved draw date is one
 * whose results exist.
 */
package com.sollemex.lottothai

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.budiyev.android.codescanner.CodeScannerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sollemex.lottothai.commonclass.DataBaseLotto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A ticket checked typed or by its QR code, the history, numbers left for a draw, share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckTicketTest {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Home → ตรวจหวย, until the newest draw (1 Sep 2567 in the stand-in's data) shows. */
    private fun openCheck(): MainActivity {
        val activity = AppHost.launchHome()
        AppHost.tapMenu(activity, R.string.title_award)
        // 969264 is the first prize of the newest draw, as theCheckingRules shows. Waiting for it
        // means later checks run against loaded results, not an empty screen.
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains("969264") })
        return activity
    }

    /**
     * Clicks the view with [id] under [root], then gives the app 1000 ms through AppHost.run.
     * Buttons inside a popup need the dialog's decor view as [root], because they are not in the
     * activity window.
     */
    private fun tap(activity: MainActivity, id: Int, root: View = activity.window.decorView) {
        root.findViewById<View>(id).performClick()
        AppHost.run(1000)
    }

    /** Types [number] and taps [button]; returns the texts of the result popup that opens. */
    private fun check(activity: MainActivity, number: String, button: Int): List<String> {
        activity.findViewById<EditText>(R.id.editText).setText(number)
        tap(activity, button)
        // Callers index the returned texts by position. Index 3 is the prize line, which
        // theCheckingRules relies on.
        return AppHost.texts(popup())
    }

    /**
     * The latest dialog is returned even after it has closed, so a test that needs it open checks
     * isShowing itself, as the turn test does.
     */
    private fun popup() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun aTypedNumberShowsItsPrizeAndItsHistory() {
        val activity = openCheck()
        // Six texts in view order. The number and the prize line sit at indexes 1 and 3.
        assertEquals(listOf("ตรวจลอตเตอรี", "969264", "งวดวันที่  01 กันยายน 2567", "ถูกรางวัลที่ 1", "เช็คประวัติ", "ปิด"),
            check(activity, "969264", R.id.checkSum))
        // In the popup of a typed check, btn_again leads to the history screen. That screen lists
        // the number with its prize once its list has loaded.
        tap(activity, R.id.btn_again, popup())
        assertEquals(R.id.SubCheckFragment, AppHost.destination(activity))
        assertTrue(AppHost.runUntil { AppHost.texts(activity).contains("969264 : ถูกรางวัลที่ 1") })
    }

    @Test
    fun aTicketsQrCodeIsCheckedAndScannedAgain() {
        val activity = openCheck()
        tap(activity, R.id.checkSumQR)
        // checkSumQR first opens a popup. Only its btn_ok moves on to the scanner screen.
        tap(activity, R.id.btn_ok, popup())
        assertEquals(R.id.QrCodeCheckFragment, AppHost.destination(activity))
        // Builds a 240x240 frame pixel by pixel from the ZXing bit matrix, painting black where
        // code[x, y] is true. A scan of this frame sees the code a camera would. The payload ends
        // with the ticket number 969264.
        val code = QRCodeWriter().encode("67-17-08-969264", BarcodeFormat.QR_CODE, 240, 240)
        val frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) frame.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        // decode must report true for this frame. The result popup then opens later, which is why
        // runUntil waits for it.
        assertTrue(activity.findViewById<CodeScannerView>(R.id.scanner).decode(frame))
        assertTrue(AppHost.runUntil { AppHost.texts(popup()).contains("ถูกรางวัลที่ 1") })
        assertEquals(R.id.SubCheckFragment, AppHost.destination(activity))
        // After a scan, btn_again returns to the scanner screen. After a typed check, it goes to
        // history instead.
        tap(activity, R.id.btn_again, popup())
        assertEquals(R.id.QrCodeCheckFragment, AppHost.destination(activity))
    }

    @Test
    fun resultPopupsCloseWhenThePhoneTurnsAndTheScreenStays() {
        check(openCheck(), "969264", R.id.checkSum)
        // AppHost.turn returns the recreated activity, so every later lookup must use that
        // instance and not the one from openCheck.
        val activity = AppHost.turn()
        assertEquals(R.id.CheckFragment, AppHost.destination(activity))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        tap(activity, R.id.checkSumQR)
        tap(activity, R.id.btn_ok, popup())
        // decodeText passes the code's text directly and skips the bitmap step of the previous
        // test.
        activity.findViewById<CodeScannerView>(R.id.scanner).decodeText("67-17-08-969264")
        assertTrue(AppHost.runUntil { AppHost.texts(popup()).contains("ถูกรางวัลที่ 1") })
        assertEquals(R.id.SubCheckFragment, AppHost.destination(AppHost.turn()))
    }

    @Test
    fun severalNumbersFillTheHistoryUntilCleared() {
        val activity = openCheck()
        // btn_lot_Check switches the screen to checking several numbers, where btn_check_lot
        // checks each one. Of these three numbers, 969264 and 859020 win and 123456 does not,
        // which gives the counts 3, 2 and 1 asserted below.
        tap(activity, R.id.btn_lot_Check)
        for (number in listOf("969264", "859020", "123456")) check(activity, number, R.id.btn_check_lot)
        tap(activity, R.id.btn_again, popup())
        assertEquals(R.id.SubCheckFragment, AppHost.destination(activity))
        val texts = AppHost.texts(activity)
        assertTrue(texts.containsAll(listOf("ตรวจทั้งหมด 3 ใบ", "ถูก 2 ใบ", "ไม่ถูก 1 ใบ", "123456 :  ไม่ถูกรางวัล",
            "859020 :  ถูกรางวัลเลขท้าย 2 ตัว, ถูกรางวัลเลขหน้า 3 ตัว")))
        // btnClear only asks for confirmation. Nothing is cleared until the dialog's positive
        // button is clicked.
        tap(activity, R.id.btnClear)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.run(1000)
        // An empty list of texts under the RecyclerView means no rows are bound, and the summary
        // count drops to 0.
        assertEquals(emptyList<String>(), AppHost.texts(activity.findViewById<RecyclerView>(R.id.mLvSubCheck)))
        assertTrue(AppHost.texts(activity).contains("ตรวจทั้งหมด 0 ใบ"))
    }

    @Test
    fun aLeftNumberShowsOnHomeOnceItsDrawIsOut() {
        val activity = openCheck()
        // btn_lot_leaveReview opens the form for saving a number for later review. btn_add_lot
        // stores the typed number under the upcoming draw's date, which the screen then shows.
        tap(activity, R.id.btn_lot_leaveReview)
        activity.findViewById<EditText>(R.id.editText).setText("859020")
        tap(activity, R.id.btn_add_lot)
        assertTrue(AppHost.texts(activity).containsAll(listOf("งวดวันที่ 16 กันยายน 2567", " : 859020")))
        // The stand-in's 16 Sep draw never comes out: the number is moved to the 1 Sep draw, which has.
        DataBaseLotto(app, "MyData", null, 8).writableDatabase.execSQL("UPDATE LeaveReview SET dateleave = '2024-09-01'")
        AppHost.launchHome()
        // On relaunch, home shows the review popup for the saved number whose draw is out, with
        // both of 859020's prizes joined in one line.
        assertEquals(listOf("ผลการฝากตรวจ", "งวดวันที่  01 กันยายน 2567", "เลขสลาก : 859020",
            "ถูกรางวัลเลขท้าย 2 ตัว, ถูกรางวัลเลขหน้า 3 ตัว", "ปิด"), AppHost.texts(popup()))
    }

    @Test
    fun sevenLeftNumbersAllShowBesideTheAdRow() {
        val activity = openCheck()
        tap(activity, R.id.btn_lot_leaveReview)
        // Seven numbers, six winning and one missing, all saved under the same draw.
        val numbers = listOf("859020", "969264", "123456", "000020", "663206", "475799", "003978")
        for (number in numbers) {
            activity.findViewById<EditText>(R.id.editText).setText(number)
            tap(activity, R.id.btn_add_lot)
        }
        DataBaseLotto(app, "MyData", null, 8).writableDatabase.execSQL("UPDATE LeaveReview SET dateleave = '2024-09-01'")
        AppHost.launchHome()
        val list = popup().findViewById<RecyclerView>(R.id.mLvSubCheck)
        // Binds every adapter position into a fresh holder instead of reading laid-out rows, so
        // rows that would be off screen are visited too. mapNotNull drops rows without a ticket
        // line, such as the ad row.
        val shown = (0 until list.adapter!!.itemCount).mapNotNull { position ->
            val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
            list.adapter!!.bindViewHolder(holder, position)
            AppHost.texts(holder.itemView).firstOrNull { it.startsWith("เลขสลาก : ") }
        }
        // Both sides are sorted because the order of the rows need not match the order in which
        // the numbers were added.
        assertEquals(numbers.map { "เลขสลาก : $it" }.sorted(), shown.sorted())
    }

    @Test
    fun checksShareAnImageOfTheResults() {
        val activity = openCheck()
        tap(activity, R.id.button_share)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent. Its EXTRA_STREAM is a content URI under the app's
        // provider authority.
        val uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://com.sollemex.lottothai.provider/files/lotto_share.jpg", uri.toString())
        // Reading the URI back through the content resolver shows that the file behind it holds
        // bytes.
        assertTrue(app.contentResolver.openInputStream(uri)!!.readBytes().isNotEmpty())
    }

    @Test
    fun theCheckingRules() {
        val activity = openCheck()
        // The newest draw: first 969264, front three 859 577, back three 471 149, last two 20.
        val expected = mapOf(
            "969264" to "ถูกรางวัลที่ 1",
            "969263" to "ถูกรางวัลข้างเคียงรางวัลที่ 1",
            "859000" to "ถูกรางวัลเลขหน้า 3 ตัว",
            "000471" to "ถูกรางวัลเลขท้าย 3 ตัว (ล่าง)",
            "000020" to "ถูกรางวัลเลขท้าย 2 ตัว",
            "792462" to "ถูกรางวัลที่ 2",
            "663206" to "ถูกรางวัลที่ 3",
            "003978" to "ถูกรางวัลที่ 4",
            "475799" to "ถูกรางวัลที่ 5",
            "859020" to "ถูกรางวัลเลขท้าย 2 ตัว, ถูกรางวัลเลขหน้า 3 ตัว",
            "123456" to "ไม่ถูกรางวัล",
        )
        // Every number is checked on the same open screen. 969263 is one below the first prize, so
        // it earns the adjacent prize. 859020 matches both the last two digits 20 and the front
        // three 859, so its two prizes are joined with a comma.
        assertEquals(expected, expected.keys.associateWith { check(activity, it, R.id.checkSum)[3] })
    }
}
