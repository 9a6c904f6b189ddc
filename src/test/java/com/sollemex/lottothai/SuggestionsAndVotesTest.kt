/*
 * Robolectric tests that open each Home menu screen through AppHost and check its texts, dialogs
 * and shares against the data the app's server returns, then check the matching, counting, sorting
 * and vote-entry rules behind them. open and menu navigate and wait for the screen's data; tap
 * clicks and waits; dialogTexts and rows read flat text lists through AppHost.texts and, for rows,
 * cut them into rows. share checks the intent a share button starts and reads the image it points
 * to. Vote tests call newDevice before sending so each vote goes out under a fresh ANDROID_ID.
 */
package com.sollemex.lottothai

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.budiyev.android.codescanner.CodeScannerView
import com.sollemex.lottothai.adapter.OfficeAdapter
import com.sollemex.lottothai.adapter.OfficeAnalysisAdapter
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Suggestions, scratch card, statistics, ranking, votes and scan. */
@RunWith(RobolectricTestRunner::class)
class SuggestionsAndVotesTest {
    /**
     * A getter, so every use fetches the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app at Home and taps the menu item [title]; returns once [destination] has loaded. */
    private fun open(title: Int, destination: Int): MainActivity {
        val activity = AppHost.launchHome()
        menu(activity, title, destination)
        return activity
    }

    /**
     * Asserts the navigation happened, then lets another 2000 ms run so the screen's data has
     * loaded before callers read its views.
     */
    private fun menu(activity: MainActivity, title: Int, destination: Int) {
        AppHost.tapMenu(activity, title)
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == destination })
        AppHost.run(2000)
    }

    /**
     * Clicks the view with that id and then lets wait milliseconds run; callers raise it to 3000
     * where a lookup must fill a dialog and lower it to 300 for checks that stay on the screen.
     */
    private fun tap(root: MainActivity, id: Int, wait: Long = 1000) {
        root.findViewById<View>(id).performClick()
        AppHost.run(wait)
    }

    /**
     * setText only fills the field; nothing is sent until a button is tapped.
     */
    private fun type(activity: MainActivity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Reads every text under the latest dialog's window; !! fails the test when the dialog has no
     * window.
     */
    private fun dialogTexts() = AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Texts of a list's visible rows, [columns] texts to a row. */
    private fun rows(list: View, columns: Int) = AppHost.texts(list).chunked(columns)

    /** Taps a share button: Android's share sheet gets an image the FileProvider serves, and no progress stays. */
    private fun share(activity: MainActivity, button: Int): Intent {
        // Clears intents started earlier, so the one found below belongs to this tap.
        shadowOf(app).clearNextStartedActivities()
        tap(activity, button)
        var started: Intent? = null
        // also stores the intent while the condition tests it, because nextStartedActivity removes
        // it from the queue and a second read would give null.
        assertTrue(AppHost.runUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null })
        // The progress dialog shown during the share is closed by the time the intent goes out.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // A chooser wraps the real send intent in EXTRA_INTENT, while a direct ACTION_SEND is used
        // as is; the typed getParcelableExtra overload needs API 33.
        val send = if (started!!.action == Intent.ACTION_CHOOSER) started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else started!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // Reading one byte proves the provider opens the stream and the image is not empty, since
        // read returns -1 only at end of stream.
        app.contentResolver.openInputStream(uri)!!.use { assertTrue(it.read() >= 0) }
        // Returns the outer intent, so callers can tell a chooser from a direct send.
        return started!!
    }

    /** A device of its own, so that the stand-in server takes this test's vote as a first one. */
    private fun newDevice() = Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "h10-${System.nanoTime()}")

    @Test
    fun officeListsTheSourcesThenAnalysesThemAndShares() {
        val activity = open(R.string.title_lot_teacher, R.id.OfficeFragment)
        val list = activity.findViewById<RecyclerView>(R.id.reCycleView)
        // Before analysing, layout_Any is gone and the list uses OfficeAdapter; the Analyze tap
        // changes both.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_Any).visibility)
        assertTrue(list.adapter is OfficeAdapter)
        // rows cuts the flat text list into groups of 8, which lines up only while every visible
        // row has exactly eight texts: a label, the source and three label/number pairs.
        assertEquals(listOf("สำนัก: ", "อาจารย์ทองคำ", "3 ตัว", "147  662", "2 บน", "47  22  41", "2 ล่าง", "85  09"), rows(list, 8)[0])
        tap(activity, R.id.btn_Analyze)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_Any).visibility)
        assertTrue(list.adapter is OfficeAnalysisAdapter)
        // An analysis row has three texts: how many sources gave the number, the number, and those
        // sources joined by commas, here 2 for two names.
        assertEquals(listOf("2", "147", "อาจารย์ทองคำ,หลวงตาดอนแก้ว"), rows(list, 3)[0])
        assertEquals(Intent.ACTION_CHOOSER, share(activity, R.id.button_share).action)
    }

    @Test
    fun scratchCardLooksUpWhoGaveANumberAndShares() {
        val activity = open(R.string.title_scrape, R.id.GetLotteryFragment)
        for (digit in listOf(R.id.mTvGetLo, R.id.mTvGetLo2, R.id.mTvGetLo3)) {
            // Each of the three scratch digits shows exactly one decimal digit before any lookup.
            assertTrue(activity.findViewById<TextView>(digit).text.matches(Regex("\\d")))
        }
        type(activity, R.id.mEtGetLo, "147")
        // Waits 3000 ms, longer than the default, so the lookup has filled its dialog.
        tap(activity, R.id.button1, 3000)
        // A source is listed when its suggestions hold the number or its last two digits: 147
        // matches the three-digit entries of two sources and 47 the two-up entry of all three,
        // with "-" where nothing matched.
        assertEquals(listOf("เลข ", "147", "อาจารย์ทองคำ", "3 ตัว", "2 บน", "2 ล่าง", "147", "47", "-",
            "หลวงตาดอนแก้ว", "3 ตัว", "2 บน", "2 ล่าง", "147", "47", "-",
            "เจ๊นกเลขเด็ด", "3 ตัว", "2 บน", "2 ล่าง", "-", "47", "-", "แชร์", "ปิด"), dialogTexts())
        // Closes the dialog first, so the share below comes from the screen's own button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mBtClose).performClick()
        AppHost.run(500)
        assertEquals(Intent.ACTION_CHOOSER, share(activity, R.id.mShare).action)
    }

    @Test
    fun statisticsShowTheDrawsWithNoEmptyAdBlockAndShare() {
        val activity = open(R.string.title_statistics, R.id.StatisFragment)
        val texts = AppHost.texts(activity)
        assertFalse(texts.contains("โฆษณา"))
        // The block is found by its draw label; the next four texts are that draw's numbers in
        // screen order.
        val first = texts.indexOf("01 ก.ย. 67")
        assertEquals(listOf("01 ก.ย. 67", "969264", "859 577", "471 149", "20"), texts.subList(first, first + 5))
        assertEquals(Intent.ACTION_CHOOSER, share(activity, R.id.button_share).action)
    }

    @Test
    fun rankingRowsOpenTheirOwnHits() {
        val activity = open(R.string.title_stati_teacher, R.id.TheProfessorFragment)
        val list = activity.findViewById<RecyclerView>(R.id.listView)
        // A ranking row has five texts: place, source, two counts and a percentage, where 5 of 8
        // gives 62.5 and 2 of 8 gives 25.
        assertEquals(listOf("1", "อาจารย์ทองคำ", "8", "5", "62.5"), rows(list, 5)[0])
        assertEquals(listOf("2", "ครูแสงจันทร์", "8", "2", "25"), rows(list, 5)[1])
        // Position 1 is the second row; its dialog lists that source's hits as date and number
        // pairs.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.run(500)
        assertEquals(listOf("ครูแสงจันทร์", "ปิด", "16 สิงหาคม 2567", "17", "01 กรกฎาคม 2567", "55"), dialogTexts())
        // Turned, the dialog that Android makes again has none of its data: it closes, and the ranking stays.
        assertEquals(R.id.TheProfessorFragment, AppHost.destination(AppHost.turn()))
        // The latest dialog is the one shown before the turn, and it is no longer showing after
        // it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theScratchCardsAndTheAnalysisDialogsCloseWhenThePhoneTurns() {
        // A var, because the second half opens a new activity and reuses the name.
        var activity = open(R.string.title_scrape, R.id.GetLotteryFragment)
        type(activity, R.id.mEtGetLo, "147")
        tap(activity, R.id.button1, 3000)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // turn returns the activity made after the rotation, so the destination is checked on that
        // one, not on the old activity.
        assertEquals(R.id.GetLotteryFragment, AppHost.destination(AppHost.turn()))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        activity = open(R.string.title_lot_teacher, R.id.OfficeFragment)
        tap(activity, R.id.btn_Analyze)
        // Clicks the first analysis row, which opens its detail dialog.
        activity.findViewById<RecyclerView>(R.id.reCycleView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.run(500)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.OfficeFragment, AppHost.destination(AppHost.turn()))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aVoteIsSentKeptAndLocked() {
        val activity = open(R.string.title_vote, R.id.VoteFragment)
        // Called once the screen is open but before sending, so the vote goes out under a fresh
        // ANDROID_ID.
        newDevice()
        type(activity, R.id.edit_3up, "305")
        type(activity, R.id.edit_2up, "66")
        // Sending first asks for confirmation; the vote is sent by the positive button of that
        // AlertDialog.
        tap(activity, R.id.ibtn_sentvote)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The toast names 2-up before 3-up, although 3-up was typed first.
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "บันทึกผลโหวตเรียบร้อย: 2 ตัวบน 66, 3 ตัวบน 305" })
        assertFalse(activity.findViewById<EditText>(R.id.edit_3up).isEnabled)
        assertFalse(activity.findViewById<EditText>(R.id.edit_2up).isEnabled)
        // Fields that were filled lock after sending; the empty 2-down field stays editable.
        assertTrue(activity.findViewById<EditText>(R.id.edit_2down).isEnabled)
        // numberVote keeps the sent vote as query parameters, with an empty bottom_second for the
        // blank field; the entry-check test shows the screen reading it back.
        assertEquals("&period_date=2024-09-16&top_second=66&bottom_second=&top_third=305", AppPreferentsLotto(app).numberVote)
    }

    @Test
    fun voteResultsCountANewVoteAndShare() {
        // Counts 582 before voting, 0 when it has no entry yet, so the later check holds whatever
        // votes earlier runs sent.
        val before = ApiClient().getBaseLink(":9943").create(Api::class.java).getLottoVoteSub("2024-09-16").execute().body()!!
            .top_third.firstOrNull { it.top_third == "582" }?.amount ?: 0
        val activity = open(R.string.title_vote, R.id.VoteFragment)
        newDevice()
        type(activity, R.id.edit_3up, "582")
        tap(activity, R.id.ibtn_sentvote)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.run(2000)
        // ibtn_dovote opens the vote results screen.
        tap(activity, R.id.ibtn_dovote)
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == R.id.SubVoteFragment })
        AppHost.run(2000)
        // Rows have three texts; the map takes the second as the number and the third as its
        // count, leaving the first unused.
        val counts = rows(activity.findViewById(R.id.mLvSubVote), 3).associate { it[1] to it[2] }
        assertEquals("2", counts["147"])
        // Exactly one more than before, so this test's vote was counted once.
        assertEquals((before + 1).toString(), counts["582"])
        assertEquals(Intent.ACTION_CHOOSER, share(activity, R.id.button_shares).action)
    }

    @Test
    fun aScannedTicketLeadsToWhoSuggestedANumberAndBackKeepsIt() {
        val activity = open(R.string.title_scan, R.id.ScanFragment)
        tap(activity, R.id.btn_scan_play)
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == R.id.QrCodeCheckFragment })
        // Hands the text 580 to the scanner as if read; the view forwards it only while a preview
        // is started, otherwise it returns false.
        activity.findViewById<CodeScannerView>(R.id.scanner).decodeText("580")
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == R.id.ScanFragment })
        AppHost.run(500)
        // Sorted, because the three digit views need not show a number's digits in its own order.
        fun digits() = listOf(R.id.mTvTextScan_1, R.id.mTvTextScan_2, R.id.mTvTextScan_3)
            .map { activity.findViewById<TextView>(it).text.toString() }.sorted()
        assertEquals(listOf("0", "5", "8"), digits())
        type(activity, R.id.mEtScan, "147")
        tap(activity, R.id.btn_test)
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == R.id.SubScanFragment })
        AppHost.run(2000)
        val texts = AppHost.texts(activity)
        // subList(1, 4) skips the first text; the next three are the number, the draw and the
        // first source.
        assertEquals(listOf("เลข 147", "งวดวันที่ 16 กันยายน 2567", "อาจารย์ทองคำ"), texts.subList(1, 4))
        // The three-digit label appears once for each of the three sources that suggested 147.
        assertEquals(3, texts.count { it == "3 ตัว" })
        // This screen sends ACTION_SEND directly rather than through a chooser.
        assertEquals(Intent.ACTION_SEND, share(activity, R.id.button_share).action)
        tap(activity, R.id.btn_back)
        assertTrue(AppHost.runUntil { AppHost.destination(activity) == R.id.ScanFragment })
        AppHost.run(500)
        // After back, the scan screen shows the digits of 147, the number looked up, not those of
        // the scanned 580.
        assertEquals(listOf("1", "4", "7"), digits())
    }

    // ---- the rules these jobs rest on

    @Test
    fun aNumberMatchesTheSuggestionsItContainsOrNone() {
        val activity = open(R.string.title_scrape, R.id.GetLotteryFragment)
        type(activity, R.id.mEtGetLo, "999")
        tap(activity, R.id.button1, 3000)
        // 999 matches one source, through its two-up entry 99; no source has it as three digits.
        assertEquals(listOf("เลข ", "999", "หลวงตาดอนแก้ว", "3 ตัว", "2 บน", "2 ล่าง", "-", "99", "-", "แชร์", "ปิด"), dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mBtClose).performClick()
        AppHost.run(500)
        type(activity, R.id.mEtGetLo, "123")
        tap(activity, R.id.button1, 3000)
        // For 123 nothing matches: the dialog holds the number, the no-match text and the close
        // button, with no share button.
        assertEquals(listOf("เลข ", "123", activity.getString(R.string.text_subget_nooff), "ปิด"), dialogTexts())
    }

    @Test
    fun theAnalysisOfADrawnPeriodCountsTheSourcesOfEachNumber() {
        val activity = open(R.string.title_lot_teacher, R.id.OfficeFragment)
        // linearLayout opens the period picker in a separate window, so its list is found in the
        // last window WindowManagerGlobal holds rather than in the activity.
        tap(activity, R.id.linearLayout)
        val dates = WindowManagerGlobal.getInstance().windowViews.last().findViewById<ListView>(R.id.listView)
        // Position 1 picks the second period; a null view and id 0 are enough for performItemClick
        // to reach the listener.
        dates.performItemClick(null, 1, 0)
        AppHost.run(2000)
        // The label keeps two leading spaces.
        assertEquals("  งวดวันที่ 01 กันยายน 2567", activity.findViewById<TextView>(R.id.mSpinner).text)
        tap(activity, R.id.btn_Analyze)
        // mRaiTop_2 switches the analysis to two-up numbers.
        tap(activity, R.id.mRaiTop_2)
        val list = activity.findViewById<RecyclerView>(R.id.reCycleView)
        // Here 27, given by two sources, comes before 02, given by one.
        assertEquals(listOf("2", "27", "สำนักปู่ศรี,หลวงตาดอนแก้ว"), rows(list, 3)[0])
        assertEquals(listOf("1", "02", "สำนักปู่ศรี"), rows(list, 3)[1])
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.run(500)
        // drop(2) skips the dialog's first two texts; the rest are the number and each source that
        // gave it.
        assertEquals(listOf("27", "สำนักปู่ศรี", "หลวงตาดอนแก้ว"), dialogTexts().drop(2))
    }

    @Test
    fun theRankingSortsNumberTheirRowsAndKeepEachRowsHits() {
        val activity = open(R.string.title_stati_teacher, R.id.TheProfessorFragment)
        val list = activity.findViewById<RecyclerView>(R.id.listView)
        val sorts = activity.findViewById<ListView>(R.id.list_sort)
        // Opens the sort list, picks a position and returns the rows in their new order; sorts is
        // looked up once, before any tap.
        fun sort(position: Int): List<List<String>> {
            tap(activity, R.id.btn_list, 300)
            sorts.performItemClick(null, position, 0)
            AppHost.run(500)
            return rows(list, 5)
        }
        // Position 3 orders the rows by source name.
        val byName = sort(3)
        assertEquals(listOf("ครูแสงจันทร์", "สำนักปู่ศรี", "หลวงตาดอนแก้ว", "อาจารย์ทองคำ", "เจ๊นกเลขเด็ด"), byName.map { it[1] })
        // Places are renumbered 1 to 5 in the new order rather than kept from the default ranking.
        assertEquals(listOf("1", "2", "3", "4", "5"), byName.map { it[0] })
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        AppHost.run(500)
        // Hits in the same draw are joined by ", ", as in 17, 29.
        assertEquals(listOf("อาจารย์ทองคำ", "ปิด", "01 กันยายน 2567", "20", "16 สิงหาคม 2567", "17, 29", "16 กรกฎาคม 2567", "44",
            "16 มิถุนายน 2567", "69", "16 พฤษภาคม 2567", "072"), dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close).performClick()
        // With this data, position 1 gives the same name order as position 3.
        assertEquals(byName.map { it[1] }, sort(1).map { it[1] })
        assertEquals(listOf("อาจารย์ทองคำ", "ครูแสงจันทร์", "สำนักปู่ศรี", "หลวงตาดอนแก้ว", "เจ๊นกเลขเด็ด"), sort(2).map { it[1] })
        // The last draw's hitters, in the order they came.
        assertEquals(listOf(listOf("1", "อาจารย์ทองคำ", "8", "5", "62.5"), listOf("2", "เจ๊นกเลขเด็ด", "8", "2", "25")), sort(4))
        // Row 1 of the last-draw sort is its second hitter, and its dialog shows that source's own
        // hits, not those of row 1 under another sort.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.run(500)
        assertEquals(listOf("เจ๊นกเลขเด็ด", "ปิด", "01 กันยายน 2567", "64", "16 มิถุนายน 2567", "706, 06"), dialogTexts())
    }

    @Test
    fun voteEntryChecksRejectNothingNewAndPartNumbers() {
        // A stored vote with only 2-up filled; opening the screen reads it back, so 2-up shows 66
        // and is locked.
        AppPreferentsLotto(app).numberVote = "&period_date=2024-09-16&top_second=66&bottom_second=&top_third="
        val activity = open(R.string.title_vote, R.id.VoteFragment)
        val twoUp = activity.findViewById<EditText>(R.id.edit_2up)
        assertEquals("66", twoUp.text.toString())
        assertFalse(twoUp.isEnabled)
        // Sending with nothing new brings the text_no_edit_ toast.
        tap(activity, R.id.ibtn_sentvote, 300)
        assertEquals(activity.getString(R.string.text_no_edit_), ShadowToast.getTextOfLatestToast())
        // Two digits in the three-digit field count as a part number and are refused with
        // text_no_edit.
        type(activity, R.id.edit_3up, "30")
        tap(activity, R.id.ibtn_sentvote, 300)
        assertEquals(activity.getString(R.string.text_no_edit), ShadowToast.getTextOfLatestToast())
        // Neither reached the confirmation that sends the vote.
        assertFalse(ShadowDialog.getShownDialogs().any { it is AlertDialog })
    }

    @Test
    fun aShareWhoseImageCannotBeWrittenClosesItsProgress() {
        // A directory in place of each image file makes writing that image fail.
        val blocked = listOf(File("/storage/emulated/0/Pictures/Image_.jpg"), File("/storage/emulated/0/Pictures/lotto_.jpg"))
        val activity = open(R.string.title_scrape, R.id.GetLotteryFragment)
        try {
            // Any existing file is removed first; mkdirs must succeed, or no write would fail.
            blocked.forEach { it.delete(); assertTrue(it.mkdirs()) }
            // The progress dialog closes even though no image was written.
            tap(activity, R.id.mShare, 2000)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            tap(activity, R.id.btn_back)
            menu(activity, R.string.title_vote, R.id.VoteFragment)
            tap(activity, R.id.ibtn_dovote, 2000)
            tap(activity, R.id.button_shares, 2000)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            // finally removes the directories even when an assertion failed, so later shares can
            // write their images.
            blocked.forEach { it.delete() }
        }
    }
}
