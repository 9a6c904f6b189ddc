/*
 * Shows the prize numbers of a chosen lottery draw, keeps draw dates and results in a SQLite
 * table, and checks ticket numbers against them, whether typed in or read from a QR code. At start
 * it opens the database, asks the server for the list of draw dates, and fills a date picker from
 * the cached CheckLotto rows. Picking a date either fetches that draw when online or redraws it
 * from the cache through setDataLotto. Typed and scanned numbers both go into listDataAdd, and
 * checklotto compares each one with the prize fields, writes a HistoryLotto row and shows a popup.
 * The scan path sets booQrCode before it requests a draw, so the server callback fills the
 * separate *_qr fields and then calls checklotto(true), while the numbers on screen stay as they
 * were.
 */
package com.sollemex.lottothai;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.sollemex.lottothai.adapter.SpinnerCustomAdapter;
import com.sollemex.lottothai.api.Presenter;
import com.sollemex.lottothai.dialog.PopupCheckQR;
import com.sollemex.lottothai.info.AddListTextInfo;
import com.sollemex.lottothai.info.DateInfo;
import com.sollemex.lottothai.info.SubCheckInfo;
import com.sollemex.lottothai.sub.LeaveReviewActivity;
import com.sollemex.lottothai.sub.SubCheckActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose callbacks share all screen state through fields. position is the selected index
 * into the cursor and into the two parallel date lists. Most handlers read the lot_* fields that
 * setDataLotto or the server callback wrote last.
 */
public class CheckActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout share_lotto_home;
    /**
     * Request code passed to startActivityForResult for the scanner. onActivityResult acts only on
     * this code together with RESULT_OK.
     */
    public static final int REQUEST_QR_SCAN = 0;
    private AppPreferentsLotto appPref;
    private RelativeLayout mRlView, mLlhome_3, mRlLoading;
    private TextView mTvLoading, mTvOne, mTvTwo, mTvThree, mTvfour, mTvfive, mTvOneBy, mTvTwoEnd, mTvThreeEnd, mTvThreeStr, mTvTitle;
    private String sub_check_number, text_Title, check_text, check_tickets, sug_date, link_list_lotto_result, app_name, date_lotto;
    /**
     * Prize numbers of the selected draw as shown on screen. After setDataLotto, the fields that
     * hold several numbers use doubled spaces between them and get "x" placeholders when empty.
     */
    private String lot_one, lot_two, lot_three, lot_four, lot_five, lot_one_by, lot_two_end, lot_three_end, lot_date;
    /**
     * Prize numbers of the draw matched to a scanned QR code. They are filled only by the server
     * callback while booQrCode is true, and they are read by checklotto(true).
     */
    private String lot_one_qr, lot_two_qr, lot_three_qr, lot_four_qr, lot_five_qr, lot_one_by_qr, lot_two_end_qr, lot_three_end_qr, lot_first_three_end_qr;
    private Button btn_lot_Tickets, btn_lot_Check, button_share,btn_lot_leaveReview, mSpinner, btn_back, btn_check_sum;
    private ScrollView scrollView;

    private LinearLayout mLlotto;
    private TableRow tableRow8;
    /**
     * True when the draw uses the layout with separate first-three and last-three numbers. It is
     * read from the form_new column and decides the layout, the placeholders and how the share
     * card is split.
     */
    private boolean form_new = false;
    private DataBaseLotto mHelper;
    private SQLiteDatabase mDb;
    /**
     * Cursor over CheckLotto ordered by date descending. Its row order matches listDataFd and
     * listDataDate, so position indexes all three. setDataDateLotto and setDataLotto close it and
     * query it again.
     */
    private Cursor mCursor;
    private EditText editText;
    private String dateNew, datesrv_qr, datedev_qr, datesrv, datedev;
    /**
     * Display dates with Thai month names and Buddhist-era years, each with a leading space, in
     * the same order as listDataFd.
     */
    private List<String> listDataDate;
    /**
     * Raw yyyy-MM-dd dates in cursor order. These are the values sent to the server and passed to
     * child activities.
     */
    private List<String> listDataFd;
    /**
     * Index of the selected draw. setSpinner resets it to 0 and each pick in the popup list sets
     * it.
     */
    private int position;
    private ImageButton btn_check_sum_qr;
    private ProgressBar progressBar;

    /**
     * Request code for the camera permission. onRequestPermissionsResult ignores every other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 2909;

    private String sub_check_period, sub_check_notadd, sub_check_incomplete, sub_check_number_ticket,
            sub_check_number_result1, sub_check_number_result2, sub_check_number_result3,
            sub_check_number_result1by, sub_check_number_result4, sub_check_number_result5,
            sub_check_number_result2end, sub_check_number_result3end, sub_check_number_result3endup, sub_check_number_result_out;
    /**
     * Starts as "" because setSubCheckData, which runs in onCreate, calls equals on it before any
     * draw has been loaded.
     */
    private String lot_first_three_end = "";

    /**
     * booQrCode sends the next draw response into the *_qr fields and is cleared at the end of
     * checklotto. booQrCodeShow follows the server's qrcode_active flag and keeps its last value
     * when that key is missing.
     */
    private boolean booQrCode = false, booQrCodeShow= true;

    BannerShow bannerShow;

    private Presenter presenter;
    /**
     * Ticket numbers waiting to be checked, newest first because addItems inserts at index 0.
     * checklotto empties it after each run.
     */
    private final ArrayList<String> listDataAdd = new ArrayList<>();
    private ArrayList<AddListTextInfo> listText;
    private ArrayList<DateInfo> listData;
    /**
     * Check results, newest first. Entries are added at index 0 and the list is not cleared in
     * this class, so it grows across checks.
     */
    private final ArrayList<SubCheckInfo> listDataResult = new ArrayList<>();
    /**
     * Static handle to the live activity, used by setCheckLotto. onDestroy sets it back to null.
     */
    public static Context mContext;
    private final ChkInternet chkInternet = new ChkInternet(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        mContext = this;
        // Permits every operation in the thread policy, so network and disk work on the main
        // thread (the database calls, for example) is not flagged by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        appPref = new AppPreferentsLotto(mContext);
        presenter = new Presenter(mContext);

        // The order matters. setObject finds the views and setDB opens mDb before setDataDateLotto
        // reads the cache and uses mRlLoading and mSpinner. setSubCheckData can run this early
        // because lot_first_three_end starts as "".
        setObject();
        setBanner();
        setDB();
        setDatejs();
        setDataDateLotto();
        setSubCheckData();
        setCallbackAPIListData();
        setKeyBoard();
    }

    /**
     * Registers the one handler for Presenter responses and picks the branch by the request URL.
     * Empty failure callback means a failed request leaves the screen unchanged.
     */
    private void setCallbackAPIListData() {
        presenter.setOnCallBackListener(new Presenter.OnLoadDataListener() {
            @Override
            public void onSucceed(String url, String result) {

                switch (url){
                    // Date-list response: rebuilds listData and adds any new dates to the cache.
                    case "https://draws.example:9943/getLottoResult/result_date.json":
                        try {
                            String lotto_date, li_Date = "", df_Date = "" ;
                            listData = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(result);
                            // The reply must hold a LottoDate array of yyyy-MM-dd strings.
                            // Otherwise a JSONException is thrown, and listData is left empty or
                            // only partly filled.
                            JSONArray arr  = jsonObject.getJSONArray("LottoDate");
                            for(int i=0; i< arr.length();i++)
                            {
                                li_Date = arr.getString(i);
                                try {
                                    df_Date = "";
                                    Date ld =new SimpleDateFormat("yyyy-MM-dd").parse(li_Date);
                                    // Date.getYear counts from 1900, so adding 1900 gives the
                                    // Gregorian year and adding 543 more gives the Buddhist-era
                                    // year. For 2023-05-16 that is 123 + 543 + 1900 = 2566,
                                    // formatted as the day, the Thai month name and 2566. The sum
                                    // is computed as an int before "" turns it into text.
                                    String ya = ld.getYear()+543+1900+"";
                                    df_Date = new SimpleDateFormat("dd MMMM "+ya,new Locale("th","THA")).format(ld);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                DateInfo info = new DateInfo();
                                info.setStrDataFd(li_Date);
                                info.setStrDataFm(df_Date);
                                // The first date in the response is marked as preselected.
                                info.setBooCheck(i == 0);
                                listData.add(info);
                            }


                            // Inserts each date that is not cached yet. It also counts dates
                            // already present and stops at the fourth one it finds. For example,
                            // if the first five dates are already stored, dates 1 to 3 raise xx to
                            // 3 and date 4 breaks the loop.
                            int xx = 0;
                            for (int i=0; i < arr.length();i++) {
                                lotto_date = arr.getString(i);
                                String date_insert = "INSERT INTO CheckLotto (date) VALUES (?);";
                                String date_check = "SELECT * FROM CheckLotto WHERE date = ?; ";
                                // The lookup is parameterized, and the cursor is closed as soon as
                                // its rows are counted.
                                Cursor dateCursor = mDb.rawQuery(date_check, new String[]{lotto_date});
                                int dateCount = dateCursor.getCount();
                                dateCursor.close();
                                if (dateCount == 0) {
                                    // Only the date is inserted; the other columns get their
                                    // defaults.
                                    mDb.execSQL(date_insert, new Object[]{lotto_date});
                                } else if (xx < 3){
                                    xx++;
                                }else {
                                    break;
                                }
                            }
                            // setDataDateLotto closes this cursor and queries again, then resets
                            // the picker to the newest date through setSpinner.
                            mCursor = mDb.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null);
                            setDataDateLotto();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    // No break ends the case above, so a date-list response also runs this case.
                    // There getString("Status") throws JSONException when the key is missing, and
                    // the catch below ends the handler before the QR button is updated.
                    case "https://draws.example:9943/getLottoResult/":
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            //*** Status
                            String srtStatus = jsonObject.getString("Status").trim();

                            // Nothing is stored unless Status is exactly "True" after trimming.
                            // The QR button visibility further down is still updated.
                            if(srtStatus.equals("True")){
                                //*** set data from json
                                if(booQrCode){
                                    datesrv_qr = jsonObject.getString("result_date").trim();
                                    String datesrvf = datesrv_qr;
                                    try {
                                        String df ="";
                                        Date d = new SimpleDateFormat("yyyy-MM-dd").parse(datesrvf);
                                        String dy = d.getYear()+543+1900+"";
                                        df = new SimpleDateFormat("dd MMMM "+dy,new Locale("th","THA")).format(d);
                                        datedev_qr = df;
                                    } catch (ParseException | java.text.ParseException e) {
                                        e.printStackTrace();
                                    }
                                    lot_two_end_qr = jsonObject.getString("last_two").trim();
                                    lot_first_three_end_qr = jsonObject.getString("first_three").trim();
                                    lot_three_end_qr = jsonObject.getString("last_three").trim();
                                    lot_one_qr = jsonObject.getString("first").trim();
                                    lot_one_by_qr = jsonObject.getString("near_one").trim();
                                    lot_two_qr = jsonObject.getString("second").trim();
                                    lot_three_qr = jsonObject.getString("third").trim();
                                    lot_four_qr = jsonObject.getString("forth").trim();
                                    lot_five_qr = jsonObject.getString("fifth").trim();
                                    try {
                                        // A missing qrcode_active key throws, and booQrCodeShow
                                        // keeps its previous value.
                                        booQrCodeShow = jsonObject.getBoolean("qrcode_active");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    datesrv = jsonObject.getString("result_date").trim();
                                    String datesrvf = datesrv;
                                    try {
                                        String df ="";
                                        Date d = new SimpleDateFormat("yyyy-MM-dd").parse(datesrvf);
                                        String dy = d.getYear()+543+1900+"";
                                        df = new SimpleDateFormat("dd MMMM "+dy,new Locale("th","THA")).format(d);
                                        datedev = df;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    } catch (java.text.ParseException e) {
                                        e.printStackTrace();
                                    }
                                    lot_two_end = jsonObject.getString("last_two").trim();
                                    lot_first_three_end = jsonObject.getString("first_three").trim();
                                    lot_three_end = jsonObject.getString("last_three").trim();
                                    lot_one = jsonObject.getString("first").trim();
                                    lot_one_by = jsonObject.getString("near_one").trim();
                                    lot_two = jsonObject.getString("second").trim();
                                    lot_three = jsonObject.getString("third").trim();
                                    lot_four = jsonObject.getString("forth").trim();
                                    lot_five = jsonObject.getString("fifth").trim();

                                    try {
                                        booQrCodeShow = jsonObject.getBoolean("qrcode_active");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Picks the last-three label again, since that label depends
                                    // on whether lot_first_three_end now holds real numbers.
                                    setSubCheckData();
                                }

                                // The progress bar is hidden once a draw has been stored.
                                progressBar.setVisibility(View.GONE);
                                // Pending ticket numbers are checked against the QR fields with
                                // checklotto(true).
                                if(listDataAdd.size() > 0){
                                    checklotto(true);
                                }
                            }


                            // Shows the QR scan button only while the server marks QR checking as
                            // active.
                            if (booQrCodeShow) {
                                btn_check_sum_qr.setVisibility(View.VISIBLE);
                            }else {
                                btn_check_sum_qr.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailed(String url) {

            }
        });
    }

    /**
     * Requests the draw-date list. The reply is handled by the date-list case that
     * setCallbackAPIListData registered.
     */
    private void setDatejs() {
        presenter.loadGetData("https://draws.example:9943/getLottoResult/result_date.json", "");
    }

    /**
     * Fetches the same date list in the background with its own retry loop. The parsed reply is
     * kept in jsonObject, and onPostExecute does nothing further with it.
     */
    public class CallDataDate extends AsyncTask<String, Void, String> {
        JSONArray jsonArray;
        JSONObject jsonObject;
        int numberError = 0;
        int numberBreak = 0;

        @Override
        protected void onPreExecute() {
            numberError = 0;
            numberBreak = 0;
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            getHttp();
            return null;
        }

        /**
         * Retries through recursion. Each pass with numberError at most 4 makes one request and
         * adds 1 to numberError. A thrown exception or a reply that contains "False" leaves boo
         * true. That allows at most five attempts (numberError 0 to 4); after that boo stays false
         * and the recursion stops.
         */
        void getHttp() {
            boolean boo = false;
            if (numberError <= 4) {
                // a failed request is retried
                boo = true;
                try {
                    if (numberError < 4) {
                        // These two getters are called only on the first four attempts, and their
                        // return values are not used.
                        appPref.getPortBegin();
                        appPref.getPortEnd();
                    }

                    String phpStr = "https://draws.example:9943/getLottoResult/result_date.json";
                    numberError = numberError + 1;
                    String responds = Consts.getHttpUrlConnection(phpStr);
                    jsonObject = new JSONObject(responds);
                    boo = responds.contains("False");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(boo){
                getHttp();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Reads all cached draws again into listDataFd and listDataDate in descending date order.
     * yyyy-MM-dd strings sort by date when compared as text, so the newest draw comes first. With
     * an empty table nothing changes and the picker is not set up.
     */
    private void setDataDateLotto(){
        if (mCursor != null) {
            mCursor.close();
        }
        mCursor = mDb.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null);
        if (mCursor.getCount() != 0) {
            listDataDate = new ArrayList<>();
            listDataFd = new ArrayList<>();
            mCursor.moveToFirst();
            // The loading overlay is shown here, and setDataLotto hides it once the numbers are
            // drawn.
            mRlLoading.setVisibility(View.VISIBLE);
            while (!mCursor.isAfterLast()) {
                sug_date = mCursor.getString(mCursor.getColumnIndex("date"));
                listDataFd.add(sug_date);

                try {
                    String df ="";
                    Date d = new SimpleDateFormat("yyyy-MM-dd").parse(sug_date);
                    String dy = d.getYear()+543+1900+"";
                    df = new SimpleDateFormat("dd MMMM "+dy,new Locale("th","THA")).format(d);
                    dateNew = df;
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // Display entries carry a leading space. The same strings appear on the picker
                // button and the share card, and in checklotto's period text.
                listDataDate.add(" "+ dateNew);
                mCursor.moveToNext();
            }
            setSpinner();
        }
    }

    /**
     * Full-screen drop-down that lists listDataDate. Choosing a row makes it the current draw.
     */
    private void spinnerPopupWindow(View view) {
        final PopupWindow popup = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_listview, null);
        final ListView listView = (ListView) layout.findViewById(R.id.listView);
        SpinnerCustomAdapter mCustomeAdapter = new SpinnerCustomAdapter(mContext, listDataDate);
        listView.setAdapter(mCustomeAdapter);
        listView.setSelection(position + 1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The outer field is updated before the fetch or the redraw, because setDataLotto
                // reads position to move the cursor.
                CheckActivity.this.position = position;
                mCursor.moveToPosition(position);
                lot_one = mCursor.getString(mCursor.getColumnIndex("one"));

                // Online, CheckLotto is asked to fetch the chosen date and the progress bar stays
                // visible until setDataLotto runs again and hides it. Offline, the cached row is
                // drawn straight away.
                if(chkInternet.isOnline()){
                    new CheckLotto().ExecuteCheckLotto(
                            new CheckActivity(),
                            mContext,
                            listDataFd.get(position),
                            "");
                    progressBar.setVisibility(View.VISIBLE);
                }else {
                    setDataLotto();
                }
                mSpinner.setText(listDataDate.get(position));
                popup.dismiss();
            }
        });


        popup.setContentView(layout);
        // -1 is MATCH_PARENT for both height and width. A focusable, outside-touchable popup
        // closes when the user touches outside it.
        popup.setHeight(-1);
        popup.setWidth(-1);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Colour 0 is fully transparent, so only the list layout is visible.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.showAsDropDown(view);
    }

    /**
     * Selects the newest draw (index 0) and loads it. It runs every time setDataDateLotto finds
     * rows, so a refreshed date list resets the selection. It needs at least one cursor row and a
     * filled listDataFd, and setDataDateLotto provides both before calling it.
     */
    private void setSpinner() {
        position = 0;
        mCursor.moveToPosition(0);
        lot_one = mCursor.getString(mCursor.getColumnIndex("one"));

        if(chkInternet.isOnline()){
            new CheckLotto().ExecuteCheckLotto(
                    CheckActivity.this,
                    mContext,
                    listDataFd.get(0),
                    "");
        }else {
            setDataLotto();
        }
        mSpinner.setText(listDataDate.get(position));
        //clickable
        mSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerPopupWindow(mSpinner);
            }
        });
    }

    /**
     * Static entry point that redraws through the activity held in mContext. It needs mContext to
     * be a live CheckActivity; after onDestroy sets it to null, this call throws.
     */
    public static void setCheckLotto() {
        ((CheckActivity) CheckActivity.mContext).setDataLotto();
    }

    /**
     * Loads the row at position from CheckLotto into the lot_* fields, rebuilds the result card
     * and fills it. The work is done inside a block posted to the main thread.
     */
    public void setDataLotto(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCursor != null) {
                    mCursor.close();
                }
                mCursor = mDb.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null);
                mCursor.moveToPosition(position);
                lot_one = mCursor.getString(mCursor.getColumnIndex("one"));
                lot_two = mCursor.getString(mCursor.getColumnIndex("two"));
                lot_three = mCursor.getString(mCursor.getColumnIndex("three"));
                lot_four = mCursor.getString(mCursor.getColumnIndex("four"));
                lot_five = mCursor.getString(mCursor.getColumnIndex("five"));
                lot_one_by = mCursor.getString(mCursor.getColumnIndex("one_by"));
                lot_two_end = mCursor.getString(mCursor.getColumnIndex("two_end"));
                lot_three_end = mCursor.getString(mCursor.getColumnIndex("three_end"));
                lot_first_three_end = mCursor.getString(mCursor.getColumnIndex("first_three_end"));
                link_list_lotto_result = mCursor.getString(mCursor.getColumnIndex("linklotto"));

                try {
                    // parseBoolean returns true only for "true" in any letter case, and any other
                    // text or null gives false. A missing column makes getString throw, and the
                    // catch sets false.
                    form_new = Boolean.parseBoolean(mCursor.getString(mCursor.getColumnIndex("form_new")));
                } catch (Exception e) {
                    form_new = false;
                }

                // The card must be inflated before its views are filled, because setObjectView
                // replaces mTvOne and the other views with views from the new or old layout.
                setObjectView();

                // Widens the separators for display, so "111111 222222" becomes "111111  222222",
                // and near-first-prize numbers get three spaces. These widened values are also
                // what setShare, checklotto and SubCheckActivity receive.
                if (!(lot_one == null && lot_five == null)) {
                    lot_two = lot_two.replace(" ", "  ");
                    lot_three = lot_three.replace(" ", "  ");
                    lot_four = lot_four.replace(" ", "  ");
                    lot_five = lot_five.replace(" ", "  ");
                    lot_one_by = lot_one_by.replace(" ", "   ");
                    lot_three_end = lot_three_end.replace(" ", "  ");
                    lot_first_three_end = lot_first_three_end.replace(" ","  ");
                }

                // An empty or missing number becomes an x placeholder with that prize's digit
                // count, so the views never appear blank.
                if (lot_one == null || lot_one.equals("")) {
                    lot_one = "xxxxxx";
                }

                if (lot_two == null || lot_two.equals("")) {
                    lot_two = "xxxxxx";
                }
                if (lot_three == null || lot_three.equals("")) {
                    lot_three = "xxxxxx";
                }
                if (lot_four == null || lot_four.equals("")) {
                    lot_four = "xxxxxx";
                }
                if (lot_five == null || lot_five.equals("")) {
                    lot_five = "xxxxxx";
                }
                if (lot_one_by == null || lot_one_by.equals("")) {
                    lot_one_by = "xxxxxx";
                }
                if (lot_two_end == null || lot_two_end.equals("")) {
                    lot_two_end = "xx";
                }
                // The old form has four last-three numbers; the new form has two first-three and
                // two last-three numbers. The placeholders keep those counts, which setShare's
                // split relies on.
                if (!form_new) {
                    if (lot_three_end == null || lot_three_end.equals("")) {
                        lot_three_end = "xxx xxx xxx xxx";
                    }
                }else if (form_new){
                    if (lot_three_end == null || lot_three_end.equals("")) {
                        lot_three_end = "xxx xxx";
                    }
                    if (lot_first_three_end == null || lot_first_three_end.equals("")){
                        lot_first_three_end = "xxx xxx";
                    }
                }




                mTvOne.setText(lot_one);
                mTvTwo.setText(lot_two);
                mTvThree.setText(lot_three);
                mTvfour.setText(lot_four);
                mTvfive.setText(lot_five);
                mTvOneBy.setText(lot_one_by);
                mTvTwoEnd.setText(lot_two_end);
                mTvThreeEnd.setText(lot_three_end);
                if (form_new){
                    mTvThreeStr.setText(lot_first_three_end);
                }

                if (lot_one == null || lot_one.equals("")) {
                    mTvLoading.setText(Consts.text_nonet);
                } else {
                    mRlLoading.setVisibility(View.GONE);
                }

                // The overlay and the progress bar are hidden whichever branch above was taken.
                mRlLoading.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

            }
        });
        
        // This call sits outside the Runnable. From the main thread, runOnUiThread runs the block
        // at once, so the share card sees the new values. From another thread the block is only
        // posted, and setShare may read the older values.
        setShare();

    }

    /**
     * Copies the current draw into the share card that ShareImageTask captures as an image.
     */
    private void setShare() {
        try {
            QuarkFont mTvDate = findViewById(R.id.mTvDateShare);
            QuarkFont mTvNumber = findViewById(R.id.mTvNumber_1_sub);
            QuarkFont mTvNumber_3up_sub_1 = findViewById(R.id.mTvNumber_3up_sub_1);
            QuarkFont mTvNumber_3up_sub_2 = findViewById(R.id.mTvNumber_3up_sub_2);
            QuarkFont mTvNumber_3down_sub_1 = findViewById(R.id.mTvNumber_3down_sub_1);
            QuarkFont mTvNumber_3down_sub_2 = findViewById(R.id.mTvNumber_3down_sub_2);
            QuarkFont mTvNumber_2end_sub = findViewById(R.id.mTvNumber_2end_sub);

            mTvDate.setText(listDataDate.get(position));
            mTvNumber.setText(lot_one);
            mTvNumber_2end_sub.setText(lot_two_end);
            // Splits on runs of spaces, so both the two-space separator made in setDataLotto and
            // the single spaces of a placeholder give one element per number.
            String[] arrayThreeEndSplit = lot_three_end.split(" +");
            // New form: the two first-three numbers go to the "3up" views and the two last-three
            // numbers to "3down". Old form: the four last-three numbers are split two and two. For
            // example, "123  456  789  012" gives 123 and 456 up, 789 and 012 down.
            if(form_new){
                String[] arrayThreeUpEndSplit = lot_first_three_end.split(" +");
                mTvNumber_3up_sub_1.setText(arrayThreeUpEndSplit[0]);
                mTvNumber_3up_sub_2.setText(arrayThreeUpEndSplit[1]);

                mTvNumber_3down_sub_1.setText(arrayThreeEndSplit[0]);
                mTvNumber_3down_sub_2.setText(arrayThreeEndSplit[1]);
            }else {
                mTvNumber_3up_sub_1.setText(arrayThreeEndSplit[0]);
                mTvNumber_3up_sub_2.setText(arrayThreeEndSplit[1]);

                mTvNumber_3down_sub_1.setText(arrayThreeEndSplit[2]);
                mTvNumber_3down_sub_2.setText(arrayThreeEndSplit[3]);
            }
        }catch (Exception e){}
    }

    /**
     * Opens the database for the whole life of the activity, and onDestroy closes it.
     * setDataDateLotto replaces this first cursor.
     */
    private void setDB() {
        mHelper = new DataBaseLotto(this);
        mDb = mHelper.getWritableDatabase();

        mCursor = mDb.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null);
        mCursor.moveToFirst();
    }

    /**
     * Binds the activity-level buttons to onClick. setObjectView calls this on every redraw, and
     * setting a listener again replaces the earlier one.
     */
    private void setButton() {
        tableRow8 = findViewById(R.id.tableRow8);
        tableRow8.setOnClickListener(this);

        btn_lot_Tickets = findViewById(R.id.btn_lot_Tickets);
        btn_lot_Tickets.setOnClickListener(this);

        btn_lot_Check = findViewById(R.id.btn_lot_Check);
        btn_lot_Check.setOnClickListener(this);

        button_share = findViewById(R.id.button_share);
        button_share.setOnClickListener(this);

        btn_lot_leaveReview = findViewById(R.id.btn_lot_leaveReview);
        btn_lot_leaveReview.setOnClickListener(this);

        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        btn_check_sum = findViewById(R.id.checkSum);
        btn_check_sum.setOnClickListener(this);

        btn_check_sum_qr = findViewById(R.id.checkSumQR);
        btn_check_sum_qr.setOnClickListener(this);


    }

    /**
     * Finds the activity views and reads the screen title. The starting Intent must carry extras;
     * otherwise getExtras returns null and reading text_title throws.
     */
    private void setObject() {

        mTvTitle = findViewById(R.id.mTvTitle);
        Bundle data = getIntent().getExtras();
        text_Title = data.getString("text_title");
        mTvTitle.setText(text_Title);

        check_tickets = getResources().getString(R.string.check_tickets);
        app_name = getResources().getString(R.string.app_name);
        check_text = getResources().getString(R.string.check_text);

        scrollView = findViewById(R.id.scrollView);

        mLlotto = findViewById(R.id.mLlotto);
        mTvLoading = findViewById(R.id.mTvLoading);
        mRlLoading = findViewById(R.id.mRlLoading);
        mLlhome_3 = findViewById(R.id.mLlhome_3);

        mRlView = findViewById(R.id.mRlView);
        progressBar = findViewById(R.id.progressBar);


        share_lotto_home =findViewById(R.id.share_lotto_home);
        mSpinner = findViewById(R.id.mSpinner);
        appPreferentsLotto = new AppPreferentsLotto(mContext);

        listText = new ArrayList<>();

        editText = findViewById(R.id.editText);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // && binds tighter than ||, so this fires on an Enter key event, or on the Done
                // action even when event is null. Returning false leaves the action unconsumed.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    addItems(editText.getText().toString());
                    if(listDataAdd.size() >= 1){
                        checklotto(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Loads the label strings that checklotto attaches to each kind of match.
     */
    private void setSubCheckData(){
        sub_check_number = getResources().getString(R.string.sub_check_number);
        sub_check_period = getResources().getString(R.string.sub_check_period);
        sub_check_notadd = getResources().getString(R.string.sub_check_notadd);
        sub_check_incomplete = getResources().getString(R.string.sub_check_incomplete);
        sub_check_number_ticket = getResources().getString(R.string.sub_check_number_ticket);
        sub_check_number_result1 = getResources().getString(R.string.sub_check_number_result1);
        sub_check_number_result2 = getResources().getString(R.string.sub_check_number_result2);
        sub_check_number_result3 = getResources().getString(R.string.sub_check_number_result3);
        sub_check_number_result4 = getResources().getString(R.string.sub_check_number_result4);
        sub_check_number_result5 = getResources().getString(R.string.sub_check_number_result5);
        sub_check_number_result2end = getResources().getString(R.string.sub_check_number_result2end);

        // The last-three label depends on whether first-three numbers exist. Empty text or
        // placeholder text picks the plain label; real numbers pick the "down" variant.
        if (lot_first_three_end.equals("") || lot_first_three_end.contains("xxx")){
            sub_check_number_result3end = getResources().getString(R.string.sub_check_number_result3end);
        }else {
            sub_check_number_result3end = getResources().getString(R.string.sub_check_number_result3enddown);
        }

        sub_check_number_result3endup = getResources().getString(R.string.sub_check_number_result3endup);
        sub_check_number_result1by = getResources().getString(R.string.sub_check_number_result1by);
        sub_check_number_result_out = getResources().getString(R.string.sub_check_number_result_out);
    }

    /**
     * Swaps the result card between the new and old layouts and finds its text views again.
     */
    private void setObjectView() {
        mLlotto.removeAllViews();
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        if (form_new) {
            view = mInflater.inflate(R.layout.item_check_lotto_new, null, true);
        } else {
            view = mInflater.inflate(R.layout.item_check_lotto_old, null, true);
        }
        mLlotto.addView(view);

        mTvOne = view.findViewById(R.id.mTvOne);
        mTvTwo = view.findViewById(R.id.mTvTwo);
        mTvThree =  view.findViewById(R.id.mTvThree);
        mTvfour =  view.findViewById(R.id.mTvfour);
        mTvfive =  view.findViewById(R.id.mTvfive);
        mTvOneBy =  view.findViewById(R.id.mTvOneBy);
        mTvTwoEnd =  view.findViewById(R.id.mTvTwoEnd);
        mTvThreeEnd =  view.findViewById(R.id.mTvThreeEnd);

        if (form_new) {
            // This view is looked up on the activity, not on view. That works because view has
            // already been added to mLlotto above.
            mTvThreeStr =  findViewById(R.id.mTvThreeStr);
        }

        // Places a native ad inside the inflated card.
        bannerShow.showNativeList("16",1,view);

        setButton();
        // Scrolls back to the top one second after the new card has been added.
        new CountDownTimer(1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                scrollView.scrollTo(0,0);
            }
        }.start();

    }

    private void setBanner() {
        bannerShow = new BannerShow(CheckActivity.this,Consts.strEmei);
        bannerShow.getShowBannerSmall(0);
    }

    private void setKeyBoard() {
        // Keyboard visibility is judged from layout height: the root view's height minus this
        // header view's height.
        final View activityRootView = findViewById(R.id.mLyHeder);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                        // Two thresholds in pixels. A difference above 800 counts as keyboard
                        // shown and hides mLlhome_3; 350 or less counts as hidden. Values in
                        // between leave both the flag and the view as they were.
                        if (heightDiff > 800) {
                            Consts.isKeyboard = true;
                            mLlhome_3.setVisibility(View.GONE);
                        } else if (heightDiff <= 350) {
                            Consts.isKeyboard = false;
                            mLlhome_3.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }


    /**
     * Handles clicks by view id. Most navigation waits until a popup ad has closed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tableRow8) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.glo.or.th"));
            startActivity(browserIntent);
        }
        else if (v.getId() == R.id.btn_lot_Tickets) {
            try {
                // A null link throws here, and the catch shows the same toast as an empty link
                // does.
                if (!link_list_lotto_result.equals("")) {
                    bannerShow.showPopupBanner(2, new BannerShow.onAdClosed() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            // The link is wrapped in a document-viewer address so that WebActivity
                            // can display it.
                            String shttp = "https://docs.google.com/gview?embedded=true&url=" + link_list_lotto_result;
                            intent.putExtra("text_title", getString(R.string.help_e));
                            intent.putExtra("str_Url", shttp);
                            startActivity(intent);
                        }
                    });

                } else {
                    Toast.makeText(mContext, check_tickets, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(mContext, check_tickets, Toast.LENGTH_SHORT).show();
            }
        }
        else if (v.getId() == R.id.btn_lot_Check) {
            try {
                bannerShow.showPopupBanner(14, new BannerShow.onAdClosed() {
                    @Override
                    public void onAdClosed() {
                        // Passes the selected draw's dates and its displayed numbers, doubled
                        // spaces and x placeholders included, to SubCheckActivity.
                        Intent intent = new Intent(mContext, SubCheckActivity.class);
                        intent.putExtra("datesrv", listDataFd.get(position));
                        intent.putExtra("datedev", listDataDate.get(position));
                        intent.putExtra("lot_one", lot_one);
                        intent.putExtra("lot_two", lot_two);
                        intent.putExtra("lot_three", lot_three);
                        intent.putExtra("lot_four", lot_four);
                        intent.putExtra("lot_five", lot_five);
                        intent.putExtra("lot_one_by", lot_one_by);
                        intent.putExtra("lot_two_end", lot_two_end);
                        intent.putExtra("lot_three_end", lot_three_end);
                        intent.putExtra("lot_first_three_end", lot_first_three_end);
                        startActivity(intent);
                    }
                });
            } catch (Exception e) {
            }
        }
        else if (v.getId() == R.id.button_share) {
            // Runs on the thread pool, so it does not wait behind other AsyncTasks on the default
            // serial executor.
            new ShareImageTask(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else if (v.getId() == R.id.btn_lot_leaveReview) {
            bannerShow.showPopupBanner(15, new BannerShow.onAdClosed() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(mContext, LeaveReviewActivity.class);
                    intent.putExtra("datesrv", listDataFd.get(position));
                    startActivity(intent);
                }
            });
        }
        else if (v.getId() == R.id.checkSum){
            // Takes the same path as pressing Enter or Done in the edit box.
            addItems(editText.getText().toString());
            if(listDataAdd.size() >= 1){
                checklotto(false);
            }
        }
        else if (v.getId() == R.id.checkSumQR){
            allowPermission();
        }
        else if(v.getId() == R.id.btn_back)
        {
            finish();
        }
    }

    /**
     * Accepts any input of six or more characters, with no digit check, puts it first in
     * listDataAdd and clears the box. Shorter input shows the incomplete-number dialog and adds
     * nothing.
     */
    public void addItems(String strSum) {
        if (strSum.length() >= 6) {
            listDataAdd.add(0, strSum);
            editText.setText("");
        }else {
            AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mContext);
            mAlertDialog.setMessage(getResources().getString(R.string.sub_check_incomplete));
            mAlertDialog.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            mAlertDialog.setCancelable(false);
            mAlertDialog.show();
        }
    }

    /**
     * From API level M on, CAMERA is requested only when it has not been granted yet. Older levels
     * grant permissions at install, so the scan starts directly.
     */
    public void allowPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int groupCamera = checkSelfPermission(Manifest.permission.CAMERA);
            List<String> permissions = new ArrayList<>();
            if (groupCamera != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSION_REQUEST_CODE);
            }else{
                intentScan();
            }
        }else {
            intentScan();
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Success needs exactly one granted result. A denial, or an empty result from a cancelled
        // request, opens the settings prompt.
        if (requestCode == PERMISSION_REQUEST_CODE){
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intentScan();
            }else{
                alertDialogPermissionsSetting();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    AppPreferentsLotto appPreferentsLotto;
    /**
     * Shows the scanning help dialog first unless the skip preference is set. The checkbox writes
     * that preference on every change, and OK starts the scanner.
     */
    private void intentScan(){
        if(appPreferentsLotto.getScanQrCodeHelp()){
            intentScanStart();
        }else {
            final Dialog dialog = new Dialog(mContext);
            // Untitled dialog that spans the full width and wraps its height.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_qrcode_help);

            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(R.color.black);
            dialog.setCancelable(true);

            TextView mTvTitle = dialog.findViewById(R.id.mTvTitle);
            TextView mTvQrcodeHelp = dialog.findViewById(R.id.mTvQrcodeHelp);
            CheckBox checkBox = dialog.findViewById(R.id.checkBox);
            Button btn_ok = dialog.findViewById(R.id.btn_ok);

            mTvTitle.setText(getString(R.string.title_qrcode_));

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    appPreferentsLotto.setScanQrCodeHelp(isChecked);
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentScanStart();
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Asks the user to open this app's details page in system settings, so the camera permission
     * can be granted there. Any exception is swallowed.
     */
    public void alertDialogPermissionsSetting() {
        try {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AppTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
            builder.setTitle(getString(R.string.setting_pes_1));
            builder.setMessage(getString(R.string.setting_pes_2));
            builder.setNegativeButton(getString(R.string.setting_pes_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    startActivity(new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
            builder.setNeutralButton(getString(R.string.setting_pes_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog = builder.show();
            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
            messageText.setMinHeight(120);
            dialog.show();
        }catch (Exception e){}
    }

    /**
     * Starts the scanner; its result comes back under REQUEST_QR_SCAN.
     */
    private void intentScanStart() {
        Intent intent = new Intent(getApplicationContext(), QrCodeCheckActivity.class);
        intent.putExtra("title",getString(R.string.text_qrcode_title));
        startActivityForResult(intent, REQUEST_QR_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_QR_SCAN && resultCode == RESULT_OK) {
            String qrContents = intent.getStringExtra("CONTENT");
            String qrFormat = intent.getStringExtra("FORMAT");

            // The scanned text is handed on for parsing and checking.
            setAddQrCode(qrContents);
        }
    }

    /**
     * Splits the scanned text on "-". Part 0 is read as the last two digits of a Buddhist-era
     * year, part 1 as a draw number and part 3 as the ticket number. Any exception ends up at the
     * QR error toast.
     */
    private void setAddQrCode(String qrContents) {
        try {
            // Set first, so the draw response fills the QR fields.
            booQrCode = true;
            String[] arrDateQR = qrContents.split("-");
            String DateQR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            // Adds the current Buddhist-era century digits and converts back to Gregorian. In
            // 2023, 2023 + 543 = 2566 gives "25"; with part "66" that makes 2566 - 543 = 2023.
            int YearDate = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 543).substring(0, 2) + arrDateQR[0]) - 543;
            DateQR = YearDate + "";
            String tracnsacNo = arrDateQR[1];

            ArrayList<String> str = new ArrayList<>();
            int sizeArr = 0;
            // Collects that year's dates from listData in the order the date-list response gave
            // them. listData is null until that response arrives, and the resulting exception
            // shows the QR error toast.
            for (int k = 0; k < listData.size(); k++) {
                if (listData.get(k).getStrDataFd().substring(0, 4).equals(DateQR)) {
                    str.add(listData.get(k).getStrDataFd());
                    sizeArr++;
                }
            }

            // map the draw number from the QR code to a result date of that year
            int TransFileInt = Integer.parseInt(tracnsacNo);
            // Turns the draw number into a list index. Odd numbers are rounded up and halved, so 1
            // or 2 give 1, and 5 or 6 give 3. A result of 1 maps to index 0, and any other n maps
            // to sizeArr - (n - 1); with 24 dates in the year, n = 3 gives 22.
            if (TransFileInt % 2 == 1) {
                TransFileInt = TransFileInt + 1;
            }
            int num = (TransFileInt / 2);

            if(num != 1){
                num = sizeArr - (num - 1);
            }else {
                num = 0;
            }

            String strNow = arrDateQR[3];
            // Only a ticket part of exactly six characters is accepted; anything else shows the QR
            // error toast.
            if(strNow.length() == 6){
                // Raised while the scanned number is shown in the box; the timer below lowers it
                // after three seconds.
                booQrCodeRun = true;
                addItems(strNow);
                // addItems accepted the six characters, so listDataAdd holds the number here.
                if (listDataAdd.size() >= 1) {
                    // A negative index rejects the scan and removes the number just added. An
                    // index past the end of str throws and lands in the catch.
                    if(num < 0){
                        listDataAdd.remove(0);
                        Toast.makeText(mContext,getString(R.string.text_error_lotto),Toast.LENGTH_SHORT).show();
                    }else {
                        progressBar.setVisibility(View.VISIBLE);
                        // Fetches that draw. The response handler sees booQrCode and calls
                        // checklotto(true).
                        presenter.loadGetData("https://draws.example:9943/getLottoResult/", str.get(num) + ".json");
                    }
                }else{
                    if(listDataAdd.size() == 0 && editText.length() >= 6){
                        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mContext);
                        mAlertDialog.setMessage(sub_check_notadd);
                        mAlertDialog.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        mAlertDialog.setCancelable(false);
                        mAlertDialog.show();
                    }
                }

                // Shows the scanned number in the edit box until the timer clears it.
                editText.setText(strNow);

                CountDownTimer count = new CountDownTimer(3000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        booQrCodeRun = false;
                        editText.setText("");
                    }
                }.start();

            }else {
                Toast.makeText(CheckActivity.mContext,getString(R.string.error_qrcode),Toast.LENGTH_SHORT).show();
            }


        }catch (Exception e){
            Toast.makeText(CheckActivity.mContext,getString(R.string.error_qrcode),Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    boolean booQrCodeRun = false;

    /**
     * Checks every pending number against one draw. With boo true it uses the QR fields of the
     * last scanned draw; with false it uses the draw on screen. Each match adds a label to
     * listText and a result to the front of listDataResult. After that, one HistoryLotto row is
     * written and a popup is shown.
     */
    public void checklotto(boolean boo) {
        String date_lotto,lot_one_ele,lot_two_ele;
        String[] arrayThreeEndSplit,arrayThreeUpEndSplit,arrayLot_one_by,arrayLot_two,arrayLot_three,arrayLot_four,arrayLot_five;
        if(boo){
            // The field this.date_lotto gets the period text of the draw on screen. The local
            // date_lotto, assigned at the end of this branch, uses the QR draw date.
            this.date_lotto = sub_check_period + " " + datedev;
            String date_lotto_qr = sub_check_period + " " + datedev_qr;
            lot_one_ele = lot_one_qr;
            lot_two_ele = lot_two_end_qr;
            arrayThreeEndSplit = lot_three_end_qr.split(" ");
            arrayThreeUpEndSplit = lot_first_three_end_qr.split(" ");
            arrayLot_one_by = lot_one_by_qr.split(" ");
            arrayLot_two = lot_two_qr.split(" ");
            arrayLot_three = lot_three_qr.split(" ");
            arrayLot_four = lot_four_qr.split(" ");
            arrayLot_five = lot_five_qr.split(" ");
            date_lotto = date_lotto_qr;
        }else{
            date_lotto   = sub_check_period + " " + listDataDate.get(position);
            lot_one_ele  = lot_one;
            lot_two_ele  = lot_two_end;
            // Splitting on a single space turns the doubled separators from setDataLotto into
            // empty elements, so "123  456" gives 123, "", 456. An empty string never equals the
            // two-, three- or six-character pieces compared below, so matching is unaffected. QR
            // fields are split as the server sent them.
            arrayThreeEndSplit   = lot_three_end.split(" ");
            arrayThreeUpEndSplit = lot_first_three_end.split(" ");
            arrayLot_one_by = lot_one_by.split(" ");
            arrayLot_two = lot_two.split(" ");
            arrayLot_three = lot_three.split(" ");
            arrayLot_four = lot_four.split(" ");
            arrayLot_five = lot_five.split(" ");
        }

        listText.clear();
        // i is the entry's index in listDataAdd. It is stored with each label so that labels can
        // be filtered by entry afterwards.
        for (int i = 0; i < listDataAdd.size(); i++) {
            boolean boo_1 = false, boo_2 = false, boo_3 = false, boo_3_up = false, boo_out = false, boo_1_by = false;
            boolean boo_1_2 = false, boo_1_3 = false, boo_1_4 = false, boo_1_5 = false;
            String lot_sum = listDataAdd.get(i);
            // The positions are fixed: for "123456" the last two are "56", the last three "456"
            // and the first three "123". Input longer than six characters keeps these positions,
            // so they are not its final digits. addItems guarantees at least six characters.
            String lot_sub_aa = lot_sum.substring(4, 6);
            String lot_sub_ab = lot_sum.substring(3, 6);
            String lot_sub_ac = lot_sum.substring(0, 3);

            // Each category is checked on its own, so one number can collect several labels, such
            // as first prize plus the last two digits. Every match adds its own "T" result.
            if (lot_sum.equals(lot_one_ele)) {
                listText.add(new AddListTextInfo(i, sub_check_number_result1));
                listDataResult.add(0,
                        new SubCheckInfo(
                                lot_sum,
                                listText,
                                date_lotto,
                                "T",
                                boo));
                boo_out = true;
            }

            // The last-two prize is compared with the number's last two digits.
            if (lot_sub_aa.equals(lot_two_ele)) {
                listText.add(new AddListTextInfo(i, sub_check_number_result2end));
                listDataResult.add(0,
                        new SubCheckInfo(
                                lot_sum,
                                listText,
                                date_lotto,
                                "T",
                                boo));
                boo_2 = true;
            }

            // Each last-three prize is compared with the number's last three digits; the
            // first-three prizes below are compared with its first three.
            for (int l = 0; l < arrayThreeEndSplit.length; l++) {
                if (lot_sub_ab.equals(arrayThreeEndSplit[l])) {
                    listText.add(new AddListTextInfo(i, sub_check_number_result3end));
                    listDataResult.add(0,
                            new SubCheckInfo(
                                    lot_sum,
                                    listText,
                                    date_lotto,
                                    "T",
                                    boo));
                    boo_3 = true;
                }
            }

            for (int l = 0; l < arrayThreeUpEndSplit.length; l++) {
                if (lot_sub_ac.equals(arrayThreeUpEndSplit[l])) {
                    listText.add(new AddListTextInfo(i, sub_check_number_result3endup));
                    listDataResult.add(0,
                            new SubCheckInfo(
                                    lot_sum,
                                    listText,
                                    date_lotto,
                                    "T",
                                    boo));
                    boo_3_up = true;
                }
            }

            // The near-first-prize numbers and the second to fifth prize lists need an exact match
            // of the whole entry.
            for (int l = 0; l < arrayLot_one_by.length; l++) {
                if (lot_sum.equals(arrayLot_one_by[l])) {
                    listText.add(new AddListTextInfo(i, sub_check_number_result1by));
                    listDataResult.add(0,
                            new SubCheckInfo(
                                    lot_sum,
                                    listText,
                                    date_lotto,
                                    "T",
                                    boo));
                    boo_1_by = true;
                }
            }

            //***Check List 2 Number
            for (int l = 0; l < arrayLot_two.length; l++) {
                if (lot_sum.equals(arrayLot_two[l])) {
                    listText.add(new AddListTextInfo(i, sub_check_number_result2));
                    listDataResult.add(0,
                            new SubCheckInfo(
                                    lot_sum,
                                    listText,
                                    date_lotto,
                                    "T",
                                    boo));
                    boo_1_2 = true;
                }

            }

            //***Check List 3 Number
            for (int l = 0; l < arrayLot_three.length; l++) {
                if (lot_sum.equals(arrayLot_three[l])) {
                    listText.add(new AddListTextInfo(i, sub_check_number_result3));
                    listDataResult.add(0,
                            new SubCheckInfo(
                                    lot_sum,
                                    listText,
                                    date_lotto,
                                    "T",
                                    boo));
                    boo_1_3 = true;
                }

            }

            //***Check List 4 Number
            for (int l = 0; l < arrayLot_four.length; l++) {
                if (lot_sum.equals(arrayLot_four[l])) {
                    listText.add(new AddListTextInfo(i, sub_check_number_result4));
                    listDataResult.add(0,
                            new SubCheckInfo(
                                    lot_sum,
                                    listText,
                                    date_lotto,
                                    "T",
                                    boo));
                    boo_1_4 = true;
                }

            }

            //***Check List 5 Number
            for (int l = 0; l < arrayLot_five.length; l++) {
                if (lot_sum.equals(arrayLot_five[l])) {
                    listText.add(new AddListTextInfo(i, sub_check_number_result5));
                    listDataResult.add(0,
                            new SubCheckInfo(
                                    lot_sum,
                                    listText,
                                    date_lotto,
                                    "T",
                                    boo));
                    boo_1_5 = true;
                }

            }

            //*** Check boo_out
            if ((!boo_out) && (!boo_1_2) && (!boo_1_3) && (!boo_1_4) && (!boo_1_5) &&
                    (!boo_2) && (!boo_3) && (!boo_1_by) && (!boo_3_up)) {
                listText.add(new AddListTextInfo(i, sub_check_number_result_out));
                listDataResult.add(0,
                        new SubCheckInfo(
                                lot_sum,
                                listText,
                                date_lotto,
                                "F",
                                boo));
            }
        }

        Gson gson = new Gson();
        String data_check = gson.toJson(listText);

        // Gathers the labels of entry 0, the most recently added number. With one pending number,
        // which is what addItems followed by a check leaves, these labels and
        // listDataResult.get(0) describe the same number. toString gives "[a, b]", and removing
        // the brackets leaves "a, b".
        ArrayList<String> listText2 = new ArrayList<>();
        for (int l = 0; l < listText.size(); l++) {
            if (listText.get(l).getPosition() == 0){
                listText2.add(listText.get(l).getText());
            }
        }

        // Stores the newest result. This needs at least one entry in listDataResult, and any
        // pending number supplies one.
        mDb.execSQL( "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText, isBooQrCode) VALUES (?, ?, ?, ?, ?);",
                new Object[]{
                        listDataResult.get(0).getStrDate(),
                        listDataResult.get(0).getStrResult(),
                        listDataResult.get(0).getStrNumber(),
                        listText2.toString().replace("[","").replace("]",""),
                        String.valueOf(listDataResult.get(0).isBooQrCode())});

        // A QR result is shown in a dialog that offers another scan. A typed result goes to the
        // PopupCheckQR fragment along with the full draw.
        if (boo){
            popupQrCode(listDataResult.get(0),listText2);
        }else {
            PopupCheckQR popupCheckQR  = new PopupCheckQR(listDataAdd, listDataResult,listData, listText2, listDataDate, listDataFd, position,
                    lot_one, lot_one_by, lot_two_end, lot_first_three_end, lot_three_end,lot_two,lot_three,lot_four,lot_five);
            popupCheckQR.show(getSupportFragmentManager(), "PopupCheckQR");
        }

        // Resets for the next check: the QR flag drops, so later draw responses fill the displayed
        // fields, and the pending numbers and labels are emptied.
        booQrCode = false;
        listDataAdd.clear();
        listText.clear();
    }

    /**
     * Full-screen dialog showing the date, the number and the labels of one scan result. Its Again
     * button closes it and reopens the scanner.
     */
    private void popupQrCode(SubCheckInfo info, List<String> listText2) {
        //PopupQrCode
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_check_qrcode);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(true);

        TextView mTvNumber, mTvDate, mTvResult;
        Button btn_again, btn_close;
        // text and button id initiate
        mTvNumber = dialog.findViewById(R.id.mTvNumber);
        mTvDate = dialog.findViewById(R.id.mTvDate);
        mTvResult = dialog.findViewById(R.id.mTvResult);
        btn_again = dialog.findViewById(R.id.btn_again);
        btn_close = dialog.findViewById(R.id.btn_close);

        mTvDate.setText(info.getStrDate());
        mTvNumber.setText(info.getStrNumber());
        mTvResult.setText(listText2.toString().replace("[","").replace("]",""));

        btn_again.setVisibility(View.VISIBLE);

        // A "T" result is shown in green text and an "F" result in red.
        if (info.getStrResult().equals("T")){
            mTvResult.setTextColor(Color.parseColor("#17C617"));
        }else {
            mTvResult.setTextColor(Color.parseColor("#ff4444"));
        }


        btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                intentScanStart();

            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Blocking HTTPS GET that returns the body with its lines joined without separators, or null
     * on IOException. It waits at most five seconds to connect. The cast makes a non-HTTPS URL
     * throw ClassCastException, which is not caught here.
     */
    public static String getHttpUrlConnection(String url) {
        HttpsURLConnection urlConnection = null;
        String jsonStr = null;
        try {
            URL requestUrl = new URL(url);
            urlConnection = (HttpsURLConnection) requestUrl.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);

            urlConnection.connect();

            BufferedReader br = new BufferedReader(new InputStreamReader(
                    urlConnection.getInputStream()));
            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            jsonStr = buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }


    /**
     * Renders share_lotto_home to a JPEG, saves it on external storage and opens a share chooser
     * with the image and a line of text.
     */
    public class ShareImageTask extends AsyncTask<String, String, String> {
        String NameOfFolder = "/Android/data/com.sollemex.lottothai";
        String NameOfFile = "lotto_share";
        File file;
        Intent share;
        private final Context context;
        private ProgressDialog pDialog;
        private Bitmap image;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if(file != null){
                file.delete();
            }

            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Share loading Image ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
            // The bitmap is taken here on the main thread, before doInBackground writes it to disk
            // from a worker thread.
            image = loadBitmapFromView(share_lotto_home);
        }

        @Override
        protected String doInBackground(String... aurl) {
            String extStorage = Environment.getExternalStorageDirectory().getAbsolutePath() + NameOfFolder;
            // Creates the folder the first time it is needed.
            File dir = new File(extStorage);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            file = new File(dir, NameOfFile + ".jpg");
            FileOutputStream fOut;
            try {
                fOut = new FileOutputStream(file);
                // Writes the JPEG at quality 85. A failed write is ignored, and the share still
                // goes ahead.
                image.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                fOut.flush();
                fOut.close();
            } catch (IOException e) {
            }

            // Asks the media scanner to index the saved file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            getApplicationContext().sendBroadcast(mediaScanIntent);
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            pDialog.dismiss();

            // FileProvider needs a provider declared with this authority whose paths cover the
            // folder; otherwise getUriForFile throws IllegalArgumentException.
            Uri imageUri = FileProvider.getUriForFile(mContext, "androidx.multidex.provider", file);

            share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, "#" + app_name + " https://play.google.com/store/apps/details?id=com.sollemex.lottothai");
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(share, "Share Image"));
        }
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the view's current size. A view that has not
     * been laid out yet has zero size, and createBitmap then throws IllegalArgumentException.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Applies the view's current bounds again before drawing.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }


    /**
     * Clears the static mContext so setCheckLotto no longer reaches this instance, then closes the
     * database helper and the database.
     */
    @Override
    protected void onDestroy() {
        mContext = null;
        mHelper.close();
        mDb.close();
        super.onDestroy();
    }
}
