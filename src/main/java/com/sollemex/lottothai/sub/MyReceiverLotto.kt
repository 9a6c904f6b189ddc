/*
 * Reads the current Bangkok time on each broadcast and posts a notification that opens the main
 * screen, but only in a short window after 10:00 on chosen days of the month. onReceive picks the
 * days by month, and notificationWork builds the channel, pending intent and notification. No
 * state is kept between broadcasts.
 */
package com.sollemex.lottothai.sub

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.sollemex.lottothai.MainActivity
import com.sollemex.lottothai.R
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class MyReceiverLotto:BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {

        val mCal = GregorianCalendar.getInstance()
        // The fields below are read after the zone is set, so they give Bangkok's day and hour,
        // not the device's.
        mCal.timeZone = TimeZone.getTimeZone("Asia/Bangkok")

        val nDay = mCal.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based: 0 is January, 4 May, 5 June and 11 December.
        val nMonth = mCal.get(Calendar.MONTH)
        val nYear = mCal.get(Calendar.YEAR)
        val nHour = mCal.get(Calendar.HOUR_OF_DAY)
        val nMinute = mCal.get(Calendar.MINUTE)
        val nSeconde = mCal.get(Calendar.SECOND)

        // Passes only at seconds 0–20 of minutes 0, 1 and 2 after 10:00: 10:01:15 passes, but
        // 10:01:30 does not.
        if(nHour == 10 && nMinute <= 2 && nSeconde <= 20){
            when {
                nMonth == 0 -> {
                    if(nDay == 17){
                        notificationWork(context)
                    }
                }
                nMonth == 4 -> {
                    if(nDay == 2 || nDay == 16){
                        notificationWork(context)
                    }
                }
                // June uses days 2 and 16 only in 2015; June of other years falls through to the
                // else branch with days 1 and 16.
                nMonth == 5 && nYear == 2015 -> {
                    if(nDay == 2 || nDay == 16){
                        notificationWork(context)
                    }
                }
                nMonth == 11 -> {
                    if(nDay == 1 || nDay == 17 || nDay == 30){
                        notificationWork(context)
                    }
                }
                else -> {
                    if(nDay == 1 || nDay == 16){
                        notificationWork(context)
                    }
                }
            }
        }

    }

    private fun notificationWork(context: Context){
        val nowMilliSeconds = System.currentTimeMillis()

        val strAppname = context.getString(R.string.app_name)
        val strNotic = context.getString(R.string.notic_text_teen)

        val pintent = Intent(context, MainActivity::class.java)
        // The time in milliseconds, truncated to Int, is both the request code and the
        // notification id, so notices posted at different moments don't replace each other.
        val code = nowMilliSeconds.toInt()
        val launchIntent = PendingIntent
            .getActivity(context, code, pintent, PendingIntent.FLAG_IMMUTABLE)
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_icon_60)

        val channelId = "lotto_reminder"
        // Channels exist only from API 26 on; below that, NotificationCompat ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, strAppname, NotificationManager.IMPORTANCE_DEFAULT)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, channelId)
        val notification = builder.setContentTitle(strAppname)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentText(strNotic)
            .setContentIntent(launchIntent)
            .setLargeIcon(bitmap)
            .build()
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // OR-ing keeps what the builder set while adding auto-cancel, default sound and vibration.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
        notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE
        nm.notify(code, notification)
    }

}
