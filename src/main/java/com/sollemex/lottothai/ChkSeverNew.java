/*
 * Compares the installed version name with the current version reported by a server JSON file and
 * reports the outcome through CallVersionListener. The constructor starts the check at once: a
 * single background thread fetches the file with OkHttp, and the result is handled on the UI
 * thread. onFailed is called only when the server version is higher and its priority flag is true,
 * followed by a non-cancelable dialog that opens the store listing and finishes the activity. An
 * empty response, a JSON error, a Status other than "True" or an up-to-date version all give
 * onSuccess.
 */
package com.sollemex.lottothai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChkSeverNew {

    private String strUrlVer = "https://results.example:9943/action/file_json/get_data_current_version_app.json";

    Activity activity;
    Context mContext;


    /**
     * The callbacks call this listener without a null check, so it must be set before the
     * UI-thread step runs; when the constructor runs on the UI thread, calling setCallListener
     * right after it in the same method is enough, because that step is posted to the same
     * thread's queue.
     */
    private CallVersionListener mCallVersionListener = null;

    public void setCallListener(CallVersionListener callListener) {
        mCallVersionListener = callListener;
    }

    public interface CallVersionListener {

        void onSuccess();
        void onFailed();
    }

    public ChkSeverNew(Activity activity){
       this.activity = activity;
       this.mContext = activity;
       ExecuteNew(activity);
    }



    public void ExecuteNew(Activity activity){


        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            String response;
            JSONObject jsonObject;
            JSONArray jsonArray;
            @Override
            public void run() {
                response = getHttpUrlConnectionAction(strUrlVer);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!response.equals("")) {

                            try {

                                // The version name must parse as a decimal number; for example
                                // "1.5" gives 1.5, and "1.10" gives 1.1, which compares lower than
                                // 1.9.
                                double mCurr_version = Double.parseDouble(getAppVersion(mContext));

                                jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").trim().equals("True")) {
                                    jsonArray = jsonObject.getJSONArray("Datarow");


                                    boolean priority = false;
                                    String message_alert_update_version = "";
                                    String link = "";
                                    // Starting from the installed version means an empty Datarow
                                    // array compares equal and yields onSuccess.
                                    double current_version = mCurr_version;


                                    // Each row overwrites the previous values, so only the last
                                    // row in Datarow decides the outcome.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject explrow = jsonArray.getJSONObject(i);
                                        message_alert_update_version = explrow.getString("message_alert_update_version").trim();
                                        current_version = explrow.getDouble("current_version");
                                        priority = explrow.getBoolean("priority");
                                        link = explrow.getString("link").trim();
                                    }

                                    // Equal versions count as current; for example, installed 2.0
                                    // against server 2.0 gives onSuccess, while server 2.1 does
                                    // not.
                                    if (mCurr_version >= current_version) {
                                        mCallVersionListener.onSuccess();
                                    }else{
                                        if (priority) {
                                            mCallVersionListener.onFailed();
                                            alertDialogActive(message_alert_update_version, link);
                                        }else{
                                            mCallVersionListener.onSuccess();
                                        }
                                    }

                                } else {
                                    mCallVersionListener.onSuccess();
                                }
                            } catch (JSONException e) {
                                mCallVersionListener.onSuccess();
                                e.printStackTrace();
                            }

                        }else{
                            // getHttpUrlConnectionAction returns "" on any failure, so a network
                            // error also yields onSuccess.
                            mCallVersionListener.onSuccess();
                        }
                    }
                });

            }
        });
        executor.shutdown();

    }


    /**
     * Returns "" if the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void alertDialogActive(String message_alert_update_version, final String link) {

        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AppTheme));
            builder.setMessage(message_alert_update_version);
            builder.setPositiveButton(mContext.getString(R.string.login_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // When the store package is installed, an explicit intent targets its
                        // handler activity with a market URI; otherwise the web listing is opened.
                        // If either start finds no activity, the server-supplied link is opened
                        // instead.
                        if (appInstalledOrNot(mContext, "com.android.vending")) {
                            Intent mIntent = new Intent(Intent.ACTION_VIEW);
                            mIntent.setData(Uri.parse("market://details?id=" + mContext.getPackageName()));
                            mIntent.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
                            mContext.startActivity(mIntent);
                        } else {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                        }
                    } catch (ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        anfe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs whatever the launch outcome, so the activity closes once the button is
                    // pressed.
                    activity.finish();
                }
            });

            // Not cancelable, so back presses and outside taps cannot dismiss it; the positive
            // button is the only way out.
            builder.setCancelable(false);
            AlertDialog alert = builder.create();
            alert = builder.show();
            alert.show();

        } catch (Exception e){}
    }


    /**
     * Presence is decided by whether getPackageInfo throws NameNotFoundException for the given
     * package name.
     */
    private boolean appInstalledOrNot(Context mContext, String uri) {
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }

    /*Call File JSON*/
    private static String getHttpUrlConnectionAction(String ServerUrl) {

        String responseString = "";

        try{

            // A new client is built per call with 5000 ms connect and read timeouts; any
            // exception, including a timeout, leaves the result as "".
            OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(5000, TimeUnit.MILLISECONDS).readTimeout(5000, TimeUnit.MILLISECONDS)
                    .build();

            Request request = new Request.Builder().url(ServerUrl).build();

            okhttp3.Response responses;

            responses = client.newCall(request).execute();
            // The body is read whatever the HTTP status code, so an error page's body is returned
            // as text.
            responseString = responses.body().string();

        }catch (Exception e){}

        return responseString;
    }
}
