/*
 * Checks a remote JSON version record against the installed app's versionName and reports to a
 * listener whether the app may go on. The constructor starts the check at once: a one-thread
 * executor fetches the JSON with OkHttp off the main thread, then posts parsing and all decisions
 * back to the activity's UI thread. Along the way it stores in AppPreferentsLotto whether the
 * installed version equals the server's version_install_app. An empty reply, a Status other than
 * "True", a JSON error or a new enough version all end in onSuccess. Only an older version with
 * priority set calls onFailed and shows a blocking dialog that opens the store and finishes the
 * activity.
 */
package com.sollemex.lottothai.commonclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import com.sollemex.Const;
import com.sollemex.lottothai.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext and activity both hold the Activity passed to the constructor; appPreferents is
 * assigned on the worker thread and then read on the UI thread.
 */
public class ChkSeverNew {

    /**
     * The reply is read as an object with a "Status" string and an "Android" object holding
     * version_install_app, message_alert_update_version, current_version, priority and link.
     */
    private String strUrlVer = "https://updates.example:9943/action/file_json/get_data_current_version_app.json";
    /**
     * Every branch of the UI-thread callback calls this listener, so it must be set before the
     * fetched result is handled.
     */
    private CallVersionListener mCallVersionListener = null;

    Context mContext;
    AppPreferentsLotto appPreferents;
    Activity activity;

    /**
     * The check starts here, before the caller can register a listener. When this runs on the UI
     * thread, the result is posted with runOnUiThread and cannot run until the caller's current UI
     * work returns, so calling setCallListener right after construction is early enough.
     */
    public ChkSeverNew(Activity activity) {
        this.activity = activity;
        mContext = activity;
        ExecuteNew(activity);
    }


    public void setCallListener(CallVersionListener listener){
        mCallVersionListener = listener;
    }

    /**
     * Each call creates its own single-thread executor, so repeated calls run independent checks.
     */
    public void ExecuteNew(Activity activity) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            // These are fields of the anonymous Runnable rather than locals so that the inner UI
            // Runnable can read values assigned later; captured locals would have to be
            // effectively final.
            String response;
            JSONObject jsonObject;
            JSONObject jsonObjectAnd;
            JSONArray jsonArray;

            @Override
            public void run() {

                appPreferents = new AppPreferentsLotto(mContext);
                // Blocks only the worker thread, for at most the client timeouts; the result is ""
                // when the request fails.
                response = getHttpUrlConnectionAction(strUrlVer);
                Const.INSTANCE.log("ChkSeverNew", strUrlVer);

                // JSON handling, the listener and the dialog all run on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty reply, from a network error or an empty body, lets the app
                        // continue.
                        if (!response.equals("")) {
                            try {
                                // versionName must parse as a plain decimal, such as "2.5" giving
                                // 2.5.
                                double verx = Double.parseDouble(getAppVersion(mContext));
                                jsonObject = new JSONObject(response);
                                // Only the exact text "True", after trimming, enables the check;
                                // "true" or any other value falls through to onSuccess.
                                if (jsonObject.getString("Status").trim().equals("True")) {
                                    jsonObjectAnd = jsonObject.getJSONObject("Android");
                                    String version_install_app = jsonObjectAnd.getString("version_install_app").trim();
                                    String message_alert_update_version = jsonObjectAnd.getString("message_alert_update_version").trim();
                                    double current_version = jsonObjectAnd.getDouble("current_version");
                                    boolean priority = jsonObjectAnd.getBoolean("priority");
                                    String link = jsonObjectAnd.getString("link").trim();

                                    // version_install_app is read as a string and parsed, while
                                    // current_version is read as a JSON number.
                                    double saveCheckAppInstallx = Double.parseDouble(version_install_app);
                                    Const.INSTANCE.log("ChkSeverNew","saveCheckAppInstall : "+saveCheckAppInstallx);
                                    Const.INSTANCE.log("ChkSeverNew","ver : "+verx);

                                    // Exact double equality, so "2.5" and "2.50" both match an
                                    // installed 2.5.
                                    if (saveCheckAppInstallx==verx) {
                                        Const.INSTANCE.log("ChkSeverNew","saveCheckAppInstall : true");
                                        appPreferents.saveCheckAppInstall(true);
                                    } else {
                                        Const.INSTANCE.log("ChkSeverNew","saveCheckAppInstall : false");
                                        appPreferents.saveCheckAppInstall(false);
                                    }

                                    // Decimal comparison: installed 2.5 against current 2.6 fails
                                    // and priority decides. Note that "2.10" parses as 2.1 and
                                    // ranks below 2.9.
                                    if (verx >= current_version) {
                                        mCallVersionListener.onSuccess();
                                    } else {
                                        if (priority) {
                                            // The listener learns of the failure before the dialog
                                            // is shown.
                                            mCallVersionListener.onFailed();
                                            alertDialogActive(message_alert_update_version, link);
                                        } else {
                                            mCallVersionListener.onSuccess();
                                        }
                                    }
                                } else {
                                    mCallVersionListener.onSuccess();
                                }
                            } catch (JSONException e) {
                                Const.INSTANCE.log("ChkSeverNew","e : "+e);
                                mCallVersionListener.onSuccess();
                                e.printStackTrace();
                            }
                        } else {
                            mCallVersionListener.onSuccess();
                        }

                    }
                });

            }
        });
        // shutdown lets the one queued task finish and then ends the thread; no further tasks are
        // accepted.
        executorService.shutdown();
    }


    /**
     * Returns "" when the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        String result = "";

        try {
            result = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Not cancelable, so only the positive button closes the dialog. Any exception while building
     * or showing it is swallowed and no dialog appears.
     */
    private void alertDialogActive(String message, String link) {
        try {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AppTheme));
            builder.setMessage(message);

            builder.setPositiveButton(mContext.getString(R.string.login_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // With the Play Store package present, a market URI is sent straight to
                        // its handler activity; otherwise the web store page opens in whatever app
                        // handles it.
                        if (appInstalledOrNot( mContext,"com.android.vending")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + mContext.getPackageName()));
                            intent.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
                            mContext.startActivity(intent);
                        } else {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                        }
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // Falls back to the server-supplied link when no activity can handle the
                        // store intent.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        anfe.printStackTrace();
                    } catch (Exception anfe) {
                        anfe.printStackTrace();
                    }
                    // Runs after every outcome of the launch attempt, so the outdated activity
                    // always closes once the button is pressed.
                    activity.finish();
                }
            });

            builder.setCancelable(false);
            builder.create();
            builder.show().show();
        } catch (Exception e) {
        }
    }

    /**
     * appName is a package name. Returns true only when the package manager can resolve it.
     */
    private boolean appInstalledOrNot(Context context, String appName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Builds a fresh client on each call. The body is returned whatever the HTTP status code; any
     * exception, including a timeout, yields "".
     */
    private static String getHttpUrlConnectionAction(String url){
        String respond = "";
        try {
            // Both timeouts are in milliseconds, 5000 each.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .readTimeout(5000, TimeUnit.MILLISECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Response response = client.newCall(request).execute();
            respond = response.body().string();

        } catch (Exception e) {

        }
        return respond;
    }

    /**
     * onSuccess means the app may continue; onFailed means a forced-update dialog follows.
     */
    public interface CallVersionListener{
        void onSuccess();

        void onFailed();


    }

}
