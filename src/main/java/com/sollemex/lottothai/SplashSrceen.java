/*
 * Startup screen that identifies the device, refreshes a radio link from the server, and then
 * moves on to the main screen or the policy screen. onCreate derives a device id with getUUID and
 * stores it in Consts and the preferences, starts ExecuteNew's background fetch, and waits for
 * ChkSeverNew to report success before calling startApp. startApp creates the app's external
 * folders and runs a four-second timer that calls setGoToNext when it ends; onPause cancels that
 * timer, and onResume restarts it while checkExit is set. setGoToNext clears checkExit, then
 * either shows a popup ad before opening MainActivity or opens PolicyActivity if the policy has
 * not been accepted.
 */
package com.sollemex.lottothai;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashSrceen extends Activity {

    public AppPreferentsLotto appPref;
    ChkInternet chkInternet;
    private Context mContext;

    private DataBaseLotto baseLotto;
    private SQLiteDatabase mDb;
    /**
     * Set by startApp and cleared by setGoToNext; while it is true, onResume restarts the
     * countdown, so a wait cut short by leaving the screen begins again on return.
     */
    boolean checkExit = false;
    CountDownTimer countDownTimer;
    BannerShow bannerShow;

    public SplashSrceen() {
        // Created at construction, before onCreate runs, with the activity as its context.
        this.chkInternet = new ChkInternet(this);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_srceen);
        mContext = this;
        appPref = new AppPreferentsLotto(mContext);
        bannerShow = new BannerShow(this, appPref.getUserID());
        // Requests popup banner 1 here, the same index that setGoToNext later shows.
        bannerShow.loadPopupBanner(1);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);//let the window extend outside the screen
        // Permitting everything lets network and disk calls run on the main thread without
        // StrictMode penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The id is stored before other screens read Consts.strEmei, e.g. the scan screen's
        // banner.
        Consts.strEmei = getUUID(mContext);
        appPref.setUserID(Consts.strEmei);

        setRadio();

        // Only onSuccess moves on; onFailed is empty, so the splash stays up when the check fails.
        new ChkSeverNew(this).setCallListener(new ChkSeverNew.CallVersionListener() {
            @Override
            public void onSuccess() {
                startApp();
            }

            @Override
            public void onFailed() {

            }
        });
        Consts.text_nonet = getResources().getString(R.string.text_nonet);
    }

    public String getUUID(Context context) {
        String id = "";
        try {
            // nameUUIDFromBytes gives a name-based (MD5, version 3) UUID, so the same ANDROID_ID
            // always maps to the same id string.
            id = UUID.nameUUIDFromBytes(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes("utf8")).toString();
        } catch (NullPointerException npx) {
            npx.printStackTrace();
            return "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return id;
    }

    @Override
    protected void onPause() {
        try {
            // Cancelling keeps onFinish from navigating while the screen is hidden, and onResume
            // starts a fresh timer.
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
        } catch (Exception ex) {
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (checkExit) {
            startApp();
        }
        super.onResume();
    }

    private void setRadio() {
        ExecuteNew();
    }

    private void setGoToNext() {
        // Cleared first, so coming back to this screen later does not restart the countdown.
        checkExit = false;
        if (appPref.getKeyFirstPolicy()) {

            bannerShow.showPopupBannerNow(1, new BannerShow.onAdClosed() {
                @Override
                public void onAdClosed() {
                    // Another popup, index 0, is requested before leaving.
                    bannerShow.loadPopupBanner(0);
                    Intent intent = new Intent(SplashSrceen.this, MainActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is
                    // brought forward and the activities above it are removed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    overridePendingTransition(R.anim.filp_out, R.anim.filp_out);//this is to override app default screen moving transection
                    startActivity(intent);
                }
            });
        } else {
            startActivity(new Intent(this, PolicyActivity.class));
            // Only this branch finishes the splash; in the ad branch it stays in the back stack.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void createDirApp() {
        try {
            String Root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.sollemex.lottothai";
            File file = new File(Root);
            if (!file.exists()) {
                // mkdir creates only the last folder, so this does nothing if the parent is
                // missing, and the result is not checked.
                file.mkdir();
            }
        } catch (Exception ex) {
        }
    }

    private void createDirCache() {
        try {
            // The cache folder sits inside the app folder, so startApp must call createDirApp
            // first for this mkdir to succeed.
            String Root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.sollemex.lottothai/cache";
            File file = new File(Root);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception ex) {
        }
    }

    public void ExecuteNew() {
        ExecutorService mExes_new = Executors.newSingleThreadExecutor();
        baseLotto = new DataBaseLotto(mContext);
        // The database is opened here on the calling thread and closed in the finally block of the
        // UI-thread callback, whether or not the reply parsed.
        mDb = baseLotto.getWritableDatabase();
        mExes_new.execute(new Runnable() {
            int numbercheck = 0;
            boolean stoperror = false;
            String strData = "";
            String responseLoacation = "";
            JSONObject jsonNew;
            JSONArray datarowNew;

            // Retries recurse, and every frame returns the shared responseLoacation field, which
            // holds the newest reply. An empty reply or one containing "False" gives up once
            // numbercheck exceeds 5, i.e. after six requests.
            String getData() {//โหลดข้อมูล
                boolean bstop = false;
                try {
                    numbercheck++;
                    responseLoacation = Consts.getHttpUrlConnection(Consts.getUrlChang(appPref.getPortBegin(), appPref.getPortEnd()) + "data_radio.json");
                    if (responseLoacation.contains("False") || responseLoacation.equals("")) {
                        if (numbercheck > 5) {
                            bstop = true;
                        } else {
                            getData();
                        }
                    }
                } catch (Exception ex) {
                    // An exception stops retries at once and yields an empty result.
                    bstop = true;
                    try {
                        ex.printStackTrace();
                    } catch (Exception ex1) {
                        ex1.printStackTrace();
                    }
                }
                if (bstop == true) {
                    return "";
                } else {
                    return responseLoacation;
                }
            }

            @Override
            public void run() {
                // Blocks this worker thread through all retries; the JSON is then handled on the
                // UI thread.
                strData = getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An empty reply skips parsing and leaves Consts.strRadio and the
                            // table as they were.
                            if (!strData.equals("")) {
                                jsonNew = new JSONObject(strData);
                                if (jsonNew != null) {
                                    String strResponse_CheckData = jsonNew.getString("Status").trim();
                                    if (strResponse_CheckData.equals("True")) {//Status
                                        datarowNew = jsonNew.getJSONArray("Datarow");
                                        for (int i = 0; i < datarowNew.length(); i++) {
                                            JSONObject jsonObject = datarowNew.getJSONObject(i);
                                            // Each row overwrites the value, so the last row's
                                            // link_radio wins; rows holding a and then b store b.
                                            Consts.strRadio = jsonObject.getString("link_radio").trim();
                                        }
                                        // With no WHERE clause, the link is written to the radio
                                        // column of every row in Lotto.
                                        mDb.execSQL("UPDATE Lotto SET radio=?;", new Object[]{Consts.strRadio});
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            baseLotto.close();
                            mDb.close();
                        }
                    }
                });
            }
        });

    }

    private void startApp() {
        checkExit = true;
        createDirApp();
        createDirCache();
        // Runs 4000 ms in all with 1000 ms ticks; only onFinish acts, about four seconds after the
        // start.
        countDownTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                setGoToNext();
            }
        };
        countDownTimer.start();
    }

    public void allowPermissionSTORAGE() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int STORAGEWrite = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int STORAGERead = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissionsNeeded = new ArrayList<String>();
            //ตรวจสอบ
            if (STORAGEWrite != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (STORAGERead != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);


            if (!permissionsNeeded.isEmpty()) {
                // Uses the same code, 2909, that onRequestPermissionsResult handles.
                requestPermissions(
                        permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 2909);
            } else {
                startApp();
            }
        } else {
            startApp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        boolean result = false;
        switch (requestCode) {
            case 2909:
                // عدد الأذونات
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        result = true;
                    } else {
                        result = false;
                    }
                }

                // التحقق من النتائج
                if (result == true) {
                    startApp();
                } else {
                    // A denial re-runs onCreate with a null bundle, repeating the layout, id,
                    // fetch and server check.
                    onCreate(null);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
