/*
 * Turns incoming Firebase Cloud Messaging messages into notifications, and starts
 * RegistrationIntentService when a new token arrives. onMessageReceived picks the text to show and
 * passes it, with the whole data map, to sendNotification. sendNotification posts only when the
 * user's push preference is on. The current time in milliseconds serves as both the PendingIntent
 * request code and the notification id, so each message gets its own entry.
 */
package com.sollemex.lottothai.pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sollemex.Const;
import com.sollemex.lottothai.MainActivity;
import com.sollemex.lottothai.R;
import com.sollemex.lottothai.commonclass.AppPreferentsLotto;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    Context mContext = this;

    /**
     * Nhận dữ liệu message ở đây
     * @param message
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Reassigned on every message; the field initializer already holds the same service
        // instance.
        mContext = this;

        Map data = message.getData();

        String price = message.getData().get("price");
        // A non-empty "price" in the data payload wins; otherwise the notification payload's body
        // is used, and if neither exists null reaches the builder as the content text.
        if((price == null || price.equals("")) && message.getNotification() != null) {
            price = message.getNotification().getBody();
        }

        sendNotification(price, data);
    }

    @Override
    public void onNewToken(String s) {
        // The registration service fetches the current token itself, so the token passed here is
        // not forwarded.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

    private void sendNotification(String messageBody, Map data) {

        AppPreferentsLotto appPreferentsLotto =  new AppPreferentsLotto(this);
        // When the preference is off the message is dropped without any notification.
        if (appPreferentsLotto.getPushOpen() == true) {

            // The int cast keeps the low 32 bits, which still differ between messages received at
            // different milliseconds, so ids and request codes stay distinct.
            long when=System.currentTimeMillis();

            // The map's printed form is searched for the key text before the value is read, so an
            // absent key gives "" instead of null.
            String mode=data.toString().contains("mode=") ? (String) data.get("mode") : "";
            String newsUrl = "";
            if (data.toString().contains("news_url=")) {
                newsUrl = (String) data.get("news_url");
                Const.INSTANCE.log("sendNotification","Url link new "+newsUrl);
            }

            String title=getString(R.string.app_name);
            String body=messageBody;
            Bitmap icon= BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26; re-creating a channel with an existing id does not
            // duplicate it. The id must match the one given to the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "channel-lottothai";
                String channelName = "LottoThai";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Intent notificationIntent = null;
            // With a news URL, the intent carries it as the "news_url" extra for MainActivity.
            // CLEAR_TOP plus SINGLE_TOP reuses a MainActivity already on top, which then receives
            // the intent through onNewIntent.
            if(newsUrl!= "") {
                try {
                    notificationIntent=new Intent(this, MainActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    notificationIntent.putExtra("news_url",(String) data.get("news_url"));
                }catch(Exception e){}
            }else{
                notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            // A per-message request code keeps one notification's PendingIntent and extras from
            // replacing another's. FLAG_IMMUTABLE is required when targeting API 31 and above.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) when,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            Notification n;
            NotificationCompat.Builder builder=new NotificationCompat.Builder(this, "channel-lottothai");
            n=builder.setContentTitle(title)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(body)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(icon)
                    .setGroup("com.sollemex.lottothai")
                    .setColor(0xFFFF4444)
                    .build();
            // Auto-cancel removes the notification when tapped. The vibrate and sound defaults
            // take effect below API 26; from API 26 the channel's settings apply.
            n.flags|=Notification.FLAG_AUTO_CANCEL;
            n.defaults|=Notification.DEFAULT_VIBRATE;
            n.defaults |= Notification.DEFAULT_SOUND;
            notificationManager.notify((int)when, n);
        }
    }

    private void powerPhone() {
        PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // The wake lock is held only between acquire and release, with nothing done while it is
        // held.
        PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK), "FULL WAKE LOCK");
        wakeLock.acquire();
        wakeLock.release();
    }

    private void sendRegistrationToServer(String token) {
    }

    private void handleNow() {

    }
}
