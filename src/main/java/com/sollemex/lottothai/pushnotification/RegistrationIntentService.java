/*
 * Runs in the background after a token refresh to report the device's FCM token to the app's
 * server. It clears the EditPushLao preference and requests the token asynchronously. On success
 * it starts CallSendingToken, provided a network is available. That task issues a GET whose query
 * holds a device id derived from ANDROID_ID, the token, the Lao push preference and the app
 * version. The JSON reply is read back on the main thread.
 */
package com.sollemex.lottothai.pushnotification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sollemex.lottothai.commonclass.AppPreferentsLotto;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONObject;

public class RegistrationIntentService extends IntentService{
    private static final String TAG = "RegIntentService";

    private static final String[] TOPICS = {"global"};

    CallSendingToken callSendingToken = null;

    AppPreferentsLotto appPreferentsLotto;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // genRegisUrl reads this field from the background task, so it must be set before any
        // CallSendingToken is started.
        appPreferentsLotto = new AppPreferentsLotto(this);

        try {
            // After this step the flag is false whatever its earlier value.
            if ( appPreferentsLotto.getEditPushLao() == true) {
                appPreferentsLotto.setEditPushLao(false);
            }
            /**
             * lấy RegId từ FBM
             */
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        // The listener runs on the main thread after onHandleIntent has already
                        // returned.
                        @Override
                        public void onComplete(Task<String> task) {
                            // A failed token request ends here with nothing sent and no retry.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new FCM registration token
                            String mToken = task.getResult();

                            Log.d("token",mToken);

                            sendRegistrationToServer(mToken);

                        }
                    });
        } catch (Exception e) {

        }
    }


    /**
     * Registration token lên server App
     * @param token
     */
    private void sendRegistrationToServer(String token) {
        // When offline the token is not sent at all.
        if(isOnline()) {
            callSendingToken = new CallSendingToken(getUUID(this), token);
            // The thread-pool executor lets the request run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            callSendingToken.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Builds a name-based UUID from the UTF-8 bytes of ANDROID_ID, so the same device yields the
     * same string on every call; any exception leaves it as "".
     */
    public String getUUID(Context context) {
        String uniId = "";
        String androidId = "";

        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            uniId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return uniId;
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public String getAppVersion(Context context) {
        String versionName="";
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(),
                            0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Tạo link
     * @param machineIMEI  đây là Android_ID
     * @param regId đây là registration id
     */
    String genRegisUrl(String machineIMEI, String regId) {
        // push_laos_activate becomes "true" only when getPushLao() returns 1; for 0 or any other
        // value it is "false". The version is "" when the package lookup failed.
        String url="https://api.example/mobileweb/appsmartdirect/lotto/serverweb/controllers/push_noti/register_new.php?"
                + "machineIMEI=" + machineIMEI
                + "&regId=" + regId
                + "&checked=YOUR_CHECK_KEY"
                + "&push_laos_activate=" + (appPreferentsLotto.getPushLao() == 1 ? true:false)
                + "&version=" + getAppVersion(this);
        return url;
    }

    /**
     * Fetches the registration URL off the main thread and collects the reply text in strBuilder.
     * onPostExecute then parses strBuilder on the main thread. bRunning and isCancelled() together
     * stop the loop, and onCancelled also clears bRunning.
     */
    protected class CallSendingToken extends AsyncTask<String, Void, String> {
        private final String TAG = this.getClass().getSimpleName();
        boolean bRunning = true;

        InputStream inputStream = null;
        StringBuilder strBuilder = null;

        String token;
        String uniId;

        public CallSendingToken(String uniId, String token) {
            this.uniId = uniId;
            this.token = token;
            strBuilder = new StringBuilder();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onCancelled() {
            bRunning = false;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String line;
                while (bRunning && !isCancelled()) {
                    HttpURLConnection conn = null;
                    try {
                        URL url = new URL(genRegisUrl(uniId, token));
                        conn =
                                (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(15000);
                        conn.setRequestProperty("Content-Type", "application/json");

                        conn.setDoOutput(false);

                        conn.connect();

                        // If connecting fails, inputStream stays null, so the read block below
                        // throws and its empty catch skips it.
                        inputStream = conn.getInputStream();
                    } catch (Exception e) {
                        bRunning = false;
                    }
                    try {
                        // write the inputStream to a String
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        // For an empty body readLine returns null, and the text "null" plus a
                        // newline is appended.
                        strBuilder.append(reader.readLine() + "\n");
                        while ((line = reader.readLine()) != null) {
                            strBuilder.append(line + "\n");
                        }

                        inputStream.close();
                    } catch (Exception e) {
                    } finally {
                        try {
                            if (inputStream != null) inputStream.close();
                        } catch (Exception e) {
                        }
                        if (conn != null) conn.disconnect();
                    }
                    // Clearing the flag here makes the loop run exactly one pass.
                    bRunning = false;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            bRunning = false;
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (strBuilder != null) {
                    // strBuilder is always created in the constructor, so parsing always runs. A
                    // reply that isn't JSON or lacks "Status" throws and is only printed.
                    JSONObject jsnObj = new JSONObject(strBuilder.toString());
                    Boolean checkUUID = jsnObj.getString("Status").equals("True") ? true : false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
