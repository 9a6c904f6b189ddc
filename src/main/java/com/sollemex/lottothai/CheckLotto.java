/*
 * Fetches one draw's result as JSON on a background thread, writes its prize numbers into the
 * local CheckLotto table, then tells CheckActivity to refresh. The newest stored date is read
 * first on the calling thread. The worker then requests the result, making up to five attempts,
 * and caches an accepted response in ACache under its URL. Back on the UI thread, the row is
 * updated only when Status is "True" and result_date matches the requested date. The fields
 * jsonObject, dateLeave and strType are written by the worker and read by the UI-thread step.
 */
package com.sollemex.lottothai;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;

import com.sollemex.lottothai.api.ACache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CheckLotto {

    private Context mContext;
    private DataBaseLotto mHelper;
    private Cursor mCursor;
    private SQLiteDatabase mDb;
    private JSONObject jsonObject;
    private String url="";
    private int chang = 8888;
    private AppPreferentsLotto appPref;
    /**
     * Attempt counter, reset to 0 on each ExecuteCheckLotto call.
     */
    private int numberError = 0;
    boolean chk_error = false;

    private String dateCheck, strType, dateLeave;

    public void ExecuteCheckLotto(Activity activity, Context context, String date, String type) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        appPref = new AppPreferentsLotto(context);
        mHelper = new DataBaseLotto(context);
        mContext = context;
        numberError = 0;
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mDb = mHelper.getWritableDatabase();
        // If the table is empty, moveToFirst finds no row and getString throws, so dateCheck
        // becomes "" and any requested date counts as new.
        mCursor = mDb.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null);
        mCursor.moveToFirst();
        try{
            dateCheck = mCursor.getString(mCursor.getColumnIndex("date"));
        }catch (Exception e){
            dateCheck = "";
        }
        // Only the cursor is closed; mDb stays open because the UI-thread step writes through it
        // later.
        mCursor.close();

        executor.execute(new Runnable() {
            String value;

            void getHttp(String date, String type) {
                // With the counter starting at 0, attempts run at counts 0 through 4, and the
                // sixth call finds 5 and stops, so there are at most five requests.
                if(numberError <= 4) {
                    try {
                        if (numberError < 4) {
                            appPref.getPortBegin();
                            appPref.getPortEnd();
                        }
                        numberError++;

                        try {
                            dateLeave = date;
                            strType = type;
                        } catch (Exception e) {
                            strType = "";
                        }

                        url = "https://results.example:9943/getLottoResult/" + dateLeave + ".json";
                        value = Consts.getHttpUrlConnection(url);
                        // retry on an empty response or a "False" status
                        boolean retry = true;

                        // A parse error or a missing Status key throws into the catch below, which
                        // ends the retries without another call.
                        if (!value.equals("")) {
                            jsonObject = new JSONObject(value);
                            // Any Status other than "False" after trimming is accepted and cached;
                            // the UI step still requires exactly "True".
                            if (!jsonObject.getString("Status").trim().equals("False")) {
                                ACache.get(mContext).put(url, value);
                                retry = false;
                            }
                        }

                        if (retry) {
                            // Each retry overwrites jsonObject, so after the last attempt it may
                            // hold a "False" response, which the UI step then skips.
                            getHttp(date, type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void run() {
                // Blocks this worker until the attempts finish, so the posted UI step sees the
                // final jsonObject.
                getHttp(date, type);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            if(jsonObject != null) {

                                if (jsonObject.getString("Status").trim().equals("True")) {
                                    String dateData = jsonObject.getString("result_date").trim();
                                    String two_end = jsonObject.getString("last_two").trim();
                                    String first_three_end = jsonObject.getString("first_three").trim();
                                    String three_end = jsonObject.getString("last_three").trim();
                                    String one = jsonObject.getString("first").trim();
                                    String one_by = jsonObject.getString("near_one").trim();
                                    String two = jsonObject.getString("second").trim();
                                    String three = jsonObject.getString("third").trim();
                                    String four = jsonObject.getString("forth").trim();
                                    String five = jsonObject.getString("fifth").trim();
                                    String linklotto = jsonObject.getString("link_list_lotto_result").trim();
                                    String formNew = jsonObject.getString("form_new").trim();

                                    // For example, requesting one date but receiving a different
                                    // result_date leaves the table unchanged.
                                    if (dateLeave.equals(dateData)) {

                                        // A row is inserted only for type "PopUpLeaveReview" when
                                        // the date is not the newest stored one; for other types
                                        // the UPDATE below changes nothing unless a row for that
                                        // date already exists.
                                        if(!dateLeave.equals(dateCheck)){
                                            if(strType.equals("PopUpLeaveReview")){
                                                mDb.execSQL("INSERT INTO CheckLotto (date) VALUES (?);", new Object[]{dateLeave});
                                            }
                                        }


                                        String sql_update = "UPDATE CheckLotto SET one=?, one_by=?, two=?, two_end=?" +
                                                ", three=?, first_three_end=?, three_end=?" +
                                                ", four=?, five=?, linklotto=?, form_new=?" +
                                                " WHERE date=?;";

                                        mDb.execSQL(sql_update, new Object[]{one, one_by, two, two_end,
                                                three, first_three_end, three_end,
                                                four, five, linklotto, formNew, dateData});
                                    }
                                }
                            }

                            // Reached even when no data was applied, but skipped if any getString
                            // above throws, since the empty catch swallows the exception.
                            CheckActivity.setCheckLotto();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        // The task already submitted still runs; shutdown only lets the thread end once that task
        // finishes.
        executor.shutdown();

    }

}
