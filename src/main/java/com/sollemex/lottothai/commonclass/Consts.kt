/*
 * Holds process-wide mutable state shared between activities, plus helpers for date parsing, the
 * background-idle restart and storage permissions. BaseApp's lifecycle observer drives
 * countDownPause through checkPause: a pause clears the flag and starts a five-minute timer, and a
 * resume sets it so the next tick cancels that timer. activity must hold a live Activity before
 * the countdown finishes, because the restart uses it.
 */
package com.sollemex.lottothai.commonclass

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.sollemex.lottothai.MainActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

@SuppressLint("StaticFieldLeak")

object Consts {

    var policy = false
    var strEmei = ""
    var activity: Activity? = null
    var checkStart = true
    var checkCountad = 5
    var radio = false
    var strRadio = ""
    var strRadioName = ""
    var strTypeStatis = ""
    var bannerShow: BannerShow? = null
    var bannerShow2: BannerShow? = null
    var keyboard: Boolean = false
    var isCheckClose: Boolean = false
    var imageId: Int = 0
    var text_nonet = ""
    var msg = ""
    /**
     * Set true when the countdown restarts MainActivity on API 29 and below; cleared when a resume
     * cancels the countdown.
     */
    var isPause: Boolean = false
    /**
     * True while the app is in the foreground, false from the moment it is paused.
     */
    var checkPause: Boolean = false

    var url_Index: String = "https://app.example/mobileweb/"
    var url_Index_notice: String = "https://app.example/mobileweb/appsmartdirect/lotto/serverweb/"
    /**
     * Holds the most recently started countdown so its own onTick can cancel it.
     */
    var countDowntime: CountDownTimer? = null

    @SuppressLint("SimpleDateFormat")
    fun stringToDate(dateString: String?): Date? {
        var date: Date?
        try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale("th", "THA"))
            date = format.parse(dateString!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            date = null
        }
        return date
    }

    // Restarts the app from MainActivity once it has stayed in the background for the whole countdown
    fun countDownPause() {
        // 30000 * 10 = 300000 ms, which is five minutes, with a tick every 1000 ms, so a resume is
        // noticed within about one second.
        var countTimer = object : CountDownTimer(30000 * 10, 1000) { // adjust the milli seconds here
            override fun onTick(millisUntilFinished: Long) {
                // checkPause being true means the app came back to the foreground before the
                // deadline.
                if (checkPause) {
                    countDowntime!!.cancel()
                    isPause = false
                }
            }

            override fun onFinish() {
                // Up to API 29 MainActivity is brought back on top of the current task. Later
                // versions relaunch it in a new task and then end the process.
                if (Build.VERSION.SDK_INT <= 29) {
                    isPause = true
                    val mIntent = Intent(activity, MainActivity::class.java)
                    mIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    activity?.startActivity(mIntent)
                } else {
                    val mIntent = Intent(activity, MainActivity::class.java)
                    // Started from the application context, so it needs a task of its own.
                    mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ContextCompat.startActivity(activity!!.applicationContext, mIntent, null)
                    // Closes every activity of this task and ends the current process once the
                    // launch request has been sent.
                    activity?.finishAffinity()
                    android.os.Process.killProcess(android.os.Process.myPid())
                    exitProcess(0)
                }
            }
        }
        countTimer.start()
        countDowntime = countTimer
    }


    /**
     * Checks both external-storage permissions and requests only the ones not yet granted, in a
     * single dialog.
     */
    fun allowPermission(mActivity: Activity): Boolean {
        val readAccess = mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val writeAccess = mActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

        val permissionsRequired = ArrayList<String>()

        if (readAccess != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (writeAccess != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // 2909 is the request code the activity's permission-result callback receives. Returning
        // false tells the caller that the answer is still pending; true means both permissions
        // were already granted.
        if (permissionsRequired.isNotEmpty()) {
            mActivity.requestPermissions(permissionsRequired.toTypedArray(), 2909)
            return false
        }
        return true
    }
}
