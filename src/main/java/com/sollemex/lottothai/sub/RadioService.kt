/*
 * Streams the address in Consts.strRadio through a MediaPlayer. While it plays, an ongoing
 * media-style notification shows a Stop action and is tied to a MediaSession. play stores the
 * context and activity, then executeCallPlay starts playback and reports onSuccess or onFailed to
 * the listener. stop and the session's onStop callback both release the player and session and
 * cancel the notification. The player, session and notification manager are shared fields, so each
 * new play releases the previous player and session first.
 */
package com.sollemex.lottothai.sub

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.session.MediaSession
import android.net.Uri
import android.app.NotificationChannel
import android.os.Build
import com.sollemex.lottothai.MainActivity
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.Consts

class RadioService {
    private var mediaPlayer: MediaPlayer? = null
    private var setListener: SetListener? = null
     /**
      * Set only once playback starts; calling stop() before that throws on access, and the catch
      * around the call absorbs it.
      */
     private lateinit var mNM: NotificationManager
     private lateinit var mContext:Context
     /**
      * One value serves as the notification id, the PendingIntent request code, the session tag
      * and the channel id.
      */
     private val noti_id = 9988
     private var activity:Activity?=null
     private var session: MediaSession? = null

    interface SetListener{
        fun onSuccess()
        fun onFailed()
    }

    fun setRadioListener(setListener: SetListener) {
        this.setListener = setListener
    }

    /**
     * Must come after setRadioListener, because both outcomes call the listener through !!, so a
     * missing listener throws.
     */
    fun play(mContext: Context,activity:Activity) {
        this.mContext = mContext
        this.activity = activity
        executeCallPlay(activity)
    }

    fun stop() {
        try {
            mediaPlayer?.release()
        } catch (e: Exception) {

        }

        session?.release()
        session = null
        try {
            mNM.cancel(noti_id)
        } catch (e: Exception) {

        }
    }

    fun executeCallPlay(activity: Activity){
        mediaPlayer?.release()

        var isSuccess = true
        try {
            // MediaPlayer.create returns null when it can't prepare the stream; the !! then throws
            // inside the try, so that case also ends in onFailed.
            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(Consts.strRadio))
            mediaPlayer!!.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            mediaPlayer!!.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
            isSuccess = false
        }

        if(isSuccess) {

            mNM = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val contentTitle = mContext.getString(R.string.text_radioonline)
            val callback = object : MediaSession.Callback() {
                override fun onStop() {
                    try {
                        mediaPlayer!!.release()
                    } catch (e: Exception) {

                    }
                    mNM.cancel(noti_id)
                    session?.release()
                    session = null
                    super.onStop()
                }
            }

            // Frees the session left by an earlier successful call before it is replaced.
            session?.release()
            val mediaSession = MediaSession(mContext, noti_id.toString())
            session = mediaSession
            mediaSession.setCallback(callback)

            val intent = Intent(activity, MainActivity::class.java)
            val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_icon100)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent = PendingIntent.getActivity(activity, noti_id, intent, PendingIntent.FLAG_IMMUTABLE)

            val resultIntent = Intent(activity, StopRadio::class.java)

            // Uses the same request code as the content intent, but the target activity differs,
            // so the system keeps two separate PendingIntents.
            val resultPendingIntent = PendingIntent.getActivity(mContext, noti_id, resultIntent, PendingIntent.FLAG_IMMUTABLE)

            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNM.createNotificationChannel(NotificationChannel(noti_id.toString(), contentTitle, NotificationManager.IMPORTANCE_LOW))
                Notification.Builder(activity, noti_id.toString())
            } else {
                @Suppress("DEPRECATION")
                Notification.Builder(activity)
            }
            val notification = builder
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setLargeIcon(bitmap)
                    .setColor(-0xbbbc)
                    .setContentTitle(contentTitle)
                    .setContentText(Consts.strRadio+" Playing...")
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .addAction(R.drawable.ic_stop_while, "Stop", resultPendingIntent)
                    .setStyle(Notification.MediaStyle()
                            .setMediaSession(mediaSession.sessionToken)
                            .setShowActionsInCompactView(0))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()
            // Plain assignment leaves FLAG_ONGOING_EVENT as the only flag, so the notice stays
            // until code cancels it.
            notification.flags = Notification.FLAG_ONGOING_EVENT

            mNM.notify(noti_id, notification)
            setListener!!.onSuccess()
        }else{
            setListener!!.onFailed()
        }
    }
}
