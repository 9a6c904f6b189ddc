/*
 * Lets the user enter six-digit lottery numbers by keyboard or by QR scan, checks them against one
 * draw's prize numbers loaded as JSON through Presenter, and keeps a history of checks in the
 * HistoryLotto SQLite table. onCreate first requests the list of draw dates. Its response fills
 * the date picker and, when no draw is loaded yet, requests the results for the first date, which
 * are stored in the lot_* fields and split into arrays. checklotto compares each pending number in
 * listDataAdd with either those fields or the lot_*_qr fields (booQrCode picks which set), inserts
 * one history row and reloads the newest 50 rows for display. The two inner adapters share
 * listDataAdd, listDataResult and listText with the activity, and each puts a native ad row at
 * every fifth position after the first.
 */
package com.sollemex.lottothai.sub;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sollemex.lottothai.AppPreferentsLotto;
import com.sollemex.lottothai.BannerShow;
import com.sollemex.lottothai.Consts;
import com.sollemex.lottothai.DataBaseLotto;
import com.sollemex.lottothai.QrCodeCheckActivity;
import com.sollemex.lottothai.R;
import com.sollemex.lottothai.adapter.DateArrayAdapter;
import com.sollemex.lottothai.api.Presenter;
import com.sollemex.lottothai.dialog.PopupCheckQRCode;
import com.sollemex.lottothai.info.AddListTextInfo;
import com.sollemex.lottothai.info.DateInfo;
import com.sollemex.lottothai.info.SubCheckInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCheckActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Preferences wrapper; intentScan reads it to decide whether the QR help popup is skipped, and
     * the popup's checkbox writes it.
     */
    AppPreferentsLotto appPreferentsLotto;

    private Context mContext;
    /**
     * Opened in onCreate; mDb serves the 50-row history query, the insert in checklotto and the
     * delete in clearHistory.
     */
    private DataBaseLotto mHelper;
    private SQLiteDatabase mDb;
    File file;
    /**
     * Both cursors are closed before being reused, so each query method keeps at most one open
     * cursor of its own.
     */
    private Cursor mCursor;
    private Cursor mCursorAll;
    private SQLiteDatabase mDbAll;
    /**
     * Numbers waiting to be checked, newest first because addItems inserts at index 0; checklotto
     * clears it after each check.
     */
    private final ArrayList<String> listDataAdd = new ArrayList<>();
    /**
     * Newest history rows, at most 50, in _id descending order; SubCheckResultAdapter reads it by
     * real position.
     */
    private final ArrayList<SubCheckInfo> listDataResult = new ArrayList<>();
    /**
     * Scratch list for checklotto; every match or miss is inserted at index 0, so index 0 holds
     * the last entry produced and becomes the stored row.
     */
    private final ArrayList<SubCheckInfo> listAddCheck = new ArrayList<>();
    /**
     * Every history row, rebuilt by setTextSathi only to count wins and losses.
     */
    private final ArrayList<SubCheckInfo> listDataAll = new ArrayList<>();


    public EditText editText;
    private RecyclerView mLvSubCheck;
    private DateArrayAdapter dateArrayAdapter;
    private SubCheckAdapter subCheckAdapter;
    private SubCheckResultAdapter SubCheckResultAdapter;
    private ProgressBar progressBar, progressBarBottom;
    private Button btn_add_lot, btn_check_lot, btn_qrCode, btnClear;
    private Presenter presenter;
    private ArrayList<DateInfo> listData;

    /**
     * listText holds (key, label) pairs; the result adapter shows a label on the row whose real
     * position equals the key. listText2 is filled and emptied within setTextSathi.
     */
    private ArrayList<AddListTextInfo> listText, listText2;
    private String date_lotto;
    /**
     * lot_position is overwritten by both adapters on every bind.
     */
    private int lot_position, firstVisibleItem, visibleItemCount, totalItemCount;
    private TextView allSa, winSa, loseSa;
    public TextView mTvTitle_Date;
    private final boolean isLoadMore = false;
    private RecyclerView recyclerViewDate;
    private LinearLayout layoutDate, mLlbtn, mLlView;
    private final View content = null;
    private FrameLayout layout_date_none;
    private RelativeLayout mLlhome_3;
    /**
     * Prize strings for the draw a scanned ticket belongs to; filled by the result handler only
     * while booQrCode is true.
     */
    private String lot_one_qr, lot_two_qr, lot_three_qr, lot_four_qr, lot_five_qr, lot_one_by_qr, lot_two_end_qr, lot_three_end_qr,
            lot_first_three_end_qr;

    /**
     * Prize strings and date label for the draw picked in the date list; datedev is the formatted
     * label that goes into the title and history rows.
     */
    private String lot_one, lot_two, lot_three, lot_four, lot_five, lot_one_by, lot_two_end, lot_three_end,
            lot_first_three_end, datedev_qr, datedev, datesrv_qr, datesrv;

    /**
     * Space-split copies of the manual prize strings, built by setSubCheckData; spl_one_by staying
     * null tells checklotto that no manual draw is loaded yet.
     */
    private String[] spl_one_by, spl_three_end, spl_two, spl_three, spl_four, spl_five, spl_first_three_end;
    /**
     * Localized labels loaded by setSubCheckData; they stay null until the first manual result
     * response has been handled.
     */
    private String sub_check_number, sub_check_period, sub_check_incomplete, sub_check_number_result1,
            sub_check_number_result2, sub_check_number_result3, sub_check_number_result4, sub_check_number_result5,
            sub_check_number_result2end, sub_check_number_result1by, sub_check_notadd, sub_check_number_result3end,
            sub_check_number_result3endup, sub_check_number_result_out, sub_check_number_ticket;
    /**
     * History row count divided by 10, as returned by setTextSathi; 37 rows give 3.7.
     */
    private double allDB;

    /**
     * booQrCode routes the next result response into the lot_*_qr fields and makes checklotto read
     * them. booQrCodeShow comes from "qrcode_active" and starts true, so the scan button stays
     * visible when the key is missing.
     */
    private boolean booQrCode = false, booQrCodeShow = true;

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int REQUEST_QR_SCAN = 0;
    private int testPosition;
    private String[] winList;
    private String[] loseList;
    private double count = 1;
    private int allList;

    int intBanner = 0;
    BannerShow bannerShow;
    private ImageView mIvBanner;
    /**
     * True from the moment a scanned number is added until the 3-second timer in setAddQrCode
     * ends; while set, the check button and the keyboard Done action add nothing.
     */
    boolean booQrCodeRun = false;
    private Bitmap bitmap;

    /**
     * Views must be looked up by setObject before setListView, setTextSathi and getDataFromDBFirst
     * touch them, and setBanner must run before any adapter builds an ad row that calls
     * bannerShow. The date-list request is sent before setCallBackAPI registers the listener that
     * handles it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_check);
        mContext = this;

        presenter = new Presenter(mContext);
        // Asks for the list of draw dates; the response is handled by the result_date.json case in
        // setCallBackAPI.
        presenter.loadGetData("https://lottery.example:9943/getLottoResult/result_date.json", "");
        setObject();
        setBanner();
        setKeyBoard();
        setListView();
        setCallBackAPI();

        mHelper = new DataBaseLotto(this);
        // Two handles are taken from the same helper: mDb for the recent list, insert and delete,
        // mDbAll for the full count in setTextSathi.
        mDb = mHelper.getWritableDatabase();
        mDbAll = mHelper.getWritableDatabase();

        // Fills the total, win and loss labels from the whole table before the recent list is
        // loaded.
        allDB = setTextSathi();

        getDataFromDBFirst();

    }

    /**
     * Reloads the newest history rows into listDataResult and appends one label per row to
     * listText, keyed by the cursor row index. The index matches the result adapter's real
     * position, so row 0 (the newest) gets key 0. With an empty table, the clear button is
     * disabled and greyed instead. Rows are shown 500 ms later through setListViewResult, with the
     * spinner visible in between.
     */
    private void getDataFromDBFirst() {
        if (mCursor != null) {
            mCursor.close();
        }
        // "limit 0,50" means offset 0 and at most 50 rows; with _id descending, the newest check
        // comes first.
        mCursor = mDb.rawQuery("SELECT * FROM HistoryLotto ORDER BY _id DESC limit 0," + 50 + "", null);
        try {
            if (mCursor.getCount() != 0) {
                listDataResult.clear();
                if (mCursor.moveToFirst()) {
                    do {
                        @SuppressLint("Range") String StrDate = mCursor.getString(mCursor.getColumnIndex("StrDate"));
                        @SuppressLint("Range") String StrResult = mCursor.getString(mCursor.getColumnIndex("StrResult"));
                        @SuppressLint("Range") String StrNumber = mCursor.getString(mCursor.getColumnIndex("StrNumber"));
                        @SuppressLint("Range") String StrText = mCursor.getString(mCursor.getColumnIndex("StrText"));
                        // The column is written as String.valueOf(boolean) in checklotto, so any
                        // stored value other than exactly "false" reads as a QR check.
                        @SuppressLint("Range") Boolean isBooQrCode = !mCursor.getString(mCursor.getColumnIndex("isBooQrCode")).equals("false");
                        listText.add(new AddListTextInfo(mCursor.getPosition(), StrText));
                        // Each SubCheckInfo gets a reference to the shared listText rather than
                        // its own list; the adapter looks labels up by key, not through this
                        // reference.
                        listDataResult.add(new SubCheckInfo(StrNumber, listText, StrDate, StrResult, isBooQrCode));
                    } while (mCursor.moveToNext());
                }
                if (listDataResult.size() != 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The do/while ends with moveToNext moving past the last row, so the stored
                    // position equals the row count, for example 12 for 12 rows.
                    testPosition = mCursor.getPosition();
                    // Runs on the main looper, so the adapter swap happens on the UI thread after
                    // the delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setListViewResult();
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            } else {
                btnClear.setClickable(false);
                btnClear.setBackground(getResources().getDrawable(R.drawable.bg_btn_card_gray));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Registers one listener for every Presenter response and dispatches on the url string. The
     * case labels are the same base strings used as the first argument of loadGetData in this
     * class. A draw-result response updates one of two field sets and may trigger checklotto. A
     * date-list response rebuilds the date picker.
     */
    private void setCallBackAPI() {
        presenter.setOnCallBackListener(new Presenter.OnLoadDataListener() {
            @Override
            public void onSucceed(String url, String jsonString) {
                switch (url) {
                    // Draw-result response, requested by a date tap, by the first-load fetch or by
                    // a QR scan.
                    case "https://lottery.example:9943/getLottoResult/":
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // Prizes are read only when Status, trimmed, equals "True"; otherwise
                            // the fields keep their previous draw, but the scan button visibility
                            // below is still applied.
                            if (jsonObject.getString("Status").trim().equals("True")) {
                                if (booQrCode) {
                                    datesrv_qr = jsonObject.getString("result_date").trim();
                                    try {
                                        String dts = datesrv_qr;
                                        SimpleDateFormat dtsf = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date = dtsf.parse(dts);
                                        // Date.getYear counts from 1900 and 543 is added for the
                                        // label: "2024-03-16" gives 2024 + 543 = 2567. Digits in a
                                        // SimpleDateFormat pattern are copied literally, so the
                                        // label is the day, the full month name in the Thai
                                        // locale, then 2567.
                                        int bearyear = date.getYear() + 543 + 1900;
                                        SimpleDateFormat format = new SimpleDateFormat("dd MMMM " + bearyear, new Locale("th", "THA"));
                                        datedev_qr = format.format(date);

                                    } catch (ParseException ed) {
                                        ed.printStackTrace();
                                    } catch (java.text.ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // Each getString throws JSONException when its key is missing,
                                    // which ends the handler at the outer catch before any later
                                    // field is set.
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
                                        // Optional key; when it is absent booQrCodeShow keeps its
                                        // previous value.
                                        booQrCodeShow = jsonObject.getBoolean("qrcode_active");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    datesrv = jsonObject.getString("result_date").trim();
                                    try {
                                        String dts = datesrv;
                                        SimpleDateFormat dtsf = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date = dtsf.parse(dts);
                                        int bearyear = date.getYear() + 543 + 1900;
                                        SimpleDateFormat format = new SimpleDateFormat("dd MMMM " + bearyear, new Locale("th", "THA"));
                                        datedev = format.format(date);

                                    } catch (ParseException ed) {
                                        ed.printStackTrace();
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
                                    // Only the manual branch rebuilds labels and spl_* arrays;
                                    // checklotto splits the QR strings itself at check time.
                                    setSubCheckData();
                                }
                                progressBar.setVisibility(View.GONE);

                                // Pending numbers are checked as soon as a draw arrives, which is
                                // how a scan completes: setAddQrCode queues the number and
                                // requests the draw, and this call runs checklotto(true).
                                if (listDataAdd.size() > 0) {
                                    checklotto(booQrCode);
                                }
                            }

                            if (booQrCodeShow) {
                                btn_qrCode.setVisibility(View.VISIBLE);
                            } else {
                                btn_qrCode.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Date-list response: rebuilds listData with one DateInfo per entry of
                    // "LottoDate", raw yyyy-MM-dd text plus formatted label, and binds it to the
                    // date RecyclerView.
                    case "https://lottery.example:9943/getLottoResult/result_date.json":
                        try {
                            listData = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(jsonString);
                            JSONArray jsonLottoDate = jsonObject.getJSONArray("LottoDate");

                            for (int i = 0; i < jsonLottoDate.length(); i++) {
                                String ResultDate = jsonLottoDate.getString(i);
                                String strDataFm = "";
                                try {
                                    SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");

                                    // A date that fails to parse throws java.text.ParseException,
                                    // which the inner catch does not match; the outer catch then
                                    // ends the loop and skips the adapter setup.
                                    Date date = parser.parse(ResultDate);
                                    int bearyear = date.getYear() + 543 + 1900;
                                    SimpleDateFormat format = new SimpleDateFormat("dd MMMM " + bearyear, new Locale("th", "THA"));
                                    strDataFm = format.format(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                DateInfo dateInfo = new DateInfo();
                                dateInfo.setStrDataFd(ResultDate);
                                dateInfo.setStrDataFm(strDataFm);
                                // Only the entry at index 0 is marked as checked.
                                if (i == 0) {
                                    dateInfo.setBooCheck(true);
                                } else {
                                    dateInfo.setBooCheck(false);
                                }
                                listData.add(dateInfo);
                            }

                            dateArrayAdapter = new DateArrayAdapter(mContext, listData);
                            recyclerViewDate.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            recyclerViewDate.setItemAnimator(new DefaultItemAnimator());
                            recyclerViewDate.setAdapter(dateArrayAdapter);
                            dateArrayAdapter.setOnClickListener(new DateArrayAdapter.OnClickListener() {
                                @Override
                                public void onClick(int position) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    // The results file for a date is the raw date text plus
                                    // ".json", sent as the second argument, for example
                                    // "2024-03-16.json".
                                    presenter.loadGetData("https://lottery.example:9943/getLottoResult/", listData.get(position).getStrDataFd() + ".json");
                                    dateArrayAdapter.notifyDataSetChanged();

                                }
                            });

                            // On first load no manual draw is set yet, so the results for the date
                            // at index 0 are requested automatically.
                            if (lot_one == null || lot_one.equals("")) {
                                progressBar.setVisibility(View.VISIBLE);
                                presenter.loadGetData("https://lottery.example:9943/getLottoResult/", listData.get(0).getStrDataFd() + ".json");
                                dateArrayAdapter.notifyDataSetChanged();
                            }

                            progressBar.setVisibility(View.GONE);
                        } catch (JSONException | java.text.ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }

            // Failures change no state here.
            @Override
            public void onFailed(String jsonString) {

            }
        });
    }

    /**
     * Looks up views, creates both label lists and wires listeners. The number field starts
     * non-focusable and becomes focusable in touch mode on its first touch. All four action
     * buttons route to onClick below.
     */
    private void setObject() {
        appPreferentsLotto = new AppPreferentsLotto(mContext);

        listText = new ArrayList<>();
        listText2 = new ArrayList<>();
        progressBar = findViewById(R.id.progressBar);
        mTvTitle_Date = findViewById(R.id.mTvTitle_Date);
        editText = findViewById(R.id.editText);
        editText.setFocusable(false);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the hardware Enter key and the IME Done action add and check the typed
                // number, unless a scanned number is still being shown.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    if (!booQrCodeRun) {
                        addItems(editText.getText().toString());
                        if (listDataAdd.size() >= 1) {
                            checklotto(false);
                        }
                    }
                }
                // Returning false leaves the default editor action handling in place.
                return false;
            }
        });
        mLlbtn = findViewById(R.id.mLlbtn);
        mLlhome_3 = findViewById(R.id.mLlhome_3);
        allSa = findViewById(R.id.allSa);
        winSa = findViewById(R.id.winSa);
        loseSa = findViewById(R.id.loseSa);
        layoutDate = findViewById(R.id.layoutDate);
        recyclerViewDate = findViewById(R.id.recyclerViewDate);
        layout_date_none = findViewById(R.id.layout_date_none);
        // Touching the empty area beside the date list closes it, hides the keyboard and restores
        // the home panel; returning true consumes the touch.
        layout_date_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Consts.isKeyboard = false;
                mLlhome_3.setVisibility(View.VISIBLE);
                layoutDate.setVisibility(View.GONE);
                hideSoftKeyboard();
                return true;
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false below lets the EditText still handle the same touch, so it can
                // gain focus and raise the keyboard.
                editText.setFocusableInTouchMode(true);
                mLlhome_3.setVisibility(View.INVISIBLE);
                return false;
            }
        });

        Button btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLvSubCheck = findViewById(R.id.mLvSubCheck);
        progressBarBottom = findViewById(R.id.progressBarBottom);

        btn_add_lot = findViewById(R.id.btn_add_lot);
        btn_check_lot = findViewById(R.id.btn_check_lot);
        btn_qrCode = findViewById(R.id.btn_qrCode);
        btnClear = findViewById(R.id.btnClear);

        btn_add_lot.setOnClickListener(this);
        btn_check_lot.setOnClickListener(this);
        btn_qrCode.setOnClickListener(this);
        btnClear.setOnClickListener(this);
    }


    /**
     * Precondition: the lot_* strings and datedev were just set by the result handler, since every
     * one is dereferenced here. Loads the result labels, chooses the last-three label variant,
     * sets the title and splits each multi-number prize string on single spaces, for example
     * "123456 234567" into two entries.
     */
    private void setSubCheckData() {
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

        // When a first-three prize is published (non-empty and not the "xxx" placeholder),
        // last-three matches use the "down" label; otherwise the plain last-three label.
        if (!lot_first_three_end.equals("")
                && !lot_first_three_end.contains("xxx")) {
            sub_check_number_result3end = getResources().getString(R.string.sub_check_number_result3enddown);
        } else {
            sub_check_number_result3end = getResources().getString(R.string.sub_check_number_result3end);
        }

        sub_check_number_result3endup = getResources().getString(R.string.sub_check_number_result3endup);
        sub_check_number_result1by = getResources().getString(R.string.sub_check_number_result1by);
        sub_check_number_result_out = getResources().getString(R.string.sub_check_number_result_out);
        // The title combines the period label with the formatted draw date, for example "<period>
        // 16 <month> 2567".
        date_lotto = sub_check_period + " " + datedev;
        mTvTitle_Date.setText(date_lotto);

        spl_one_by = lot_one_by.split(" ");
        spl_three_end = lot_three_end.split(" ");
        spl_first_three_end = lot_first_three_end.split(" ");
        spl_two = lot_two.split(" ");
        spl_three = lot_three.split(" ");
        spl_four = lot_four.split(" ");
        spl_five = lot_five.split(" ");
    }

    /**
     * Runs on every layout pass of the window, so the visibility it sets replaces whatever the
     * touch listeners set, once the next layout happens. The difference is measured between the
     * root view and the header view, and its result is also published through Consts.isKeyboard.
     */
    private void setKeyBoard() {
        final View activityRootView = findViewById(R.id.mLyHeder);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();

                if (heightDiff > 300) { // more than 300 pixels taken from the root view: the soft keyboard is shown
                    Consts.isKeyboard = true;
                    mLlbtn.setVisibility(View.GONE);
                    mLlhome_3.setVisibility(View.GONE);
                    layoutDate.setVisibility(View.VISIBLE);
                } else {
                    Consts.isKeyboard = false;
                    mLlbtn.setVisibility(View.VISIBLE);
                    mLlhome_3.setVisibility(View.VISIBLE);
                    layoutDate.setVisibility(View.GONE);

                }
            }
        });

    }

    /**
     * Creates the BannerShow that both adapters' ad view holders call, so it must exist before any
     * adapter is attached.
     */
    private void setBanner() {
        bannerShow = new BannerShow(this, Consts.strEmei);
        bannerShow.getShowBannerSmall(14);
    }

    /**
     * Attaches the pending-number adapter; setListViewResult later swaps a history adapter onto
     * the same RecyclerView, after which the pending list is no longer shown.
     */
    private void setListView() {
        mLvSubCheck.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mLvSubCheck.setItemAnimator(new DefaultItemAnimator());
        subCheckAdapter = new SubCheckAdapter(mContext);
        mLvSubCheck.setAdapter(subCheckAdapter);
    }

    /**
     * Counts every history row to fill the total, win and loss labels, and returns the count
     * divided by 10. Creates the helper and database handle only when they are not set yet, and
     * closes the previous full cursor before querying again.
     */
    private double setTextSathi() {
        mLlbtn.setVisibility(View.VISIBLE);
        if (mHelper == null) {
            mHelper = new DataBaseLotto(this);
        }
        if (mDbAll == null) {
            mDbAll = mHelper.getWritableDatabase();
        }
        if (mCursorAll != null) {
            mCursorAll.close();
        }
        mCursorAll = mDbAll.rawQuery("SELECT * FROM HistoryLotto ORDER BY _id DESC", null);
        allSa.setText(getString(R.string.allSathi, String.valueOf(mCursorAll.getCount())));
        listDataAll.clear();
        if (mCursorAll.moveToFirst()) {
            do {
                @SuppressLint("Range") String StrDate = mCursorAll.getString(mCursorAll.getColumnIndex("StrDate"));
                @SuppressLint("Range") String StrResult = mCursorAll.getString(mCursorAll.getColumnIndex("StrResult"));
                @SuppressLint("Range") String StrNumber = mCursorAll.getString(mCursorAll.getColumnIndex("StrNumber"));
                @SuppressLint("Range") String StrText = mCursorAll.getString(mCursorAll.getColumnIndex("StrText"));
                @SuppressLint("Range") Boolean isBooQrCode = !mCursorAll.getString(mCursorAll.getColumnIndex("isBooQrCode")).equals("false");
                listText2.add(new AddListTextInfo(mCursorAll.getPosition(), StrText));
                listDataAll.add(new SubCheckInfo(StrNumber, listText, StrDate, StrResult, isBooQrCode));
            } while (mCursorAll.moveToNext());
        }

        int txtWin = 0;
        int txtLose = 0;
        for (int i = 0; i < listDataAll.size(); i++) {
            // Only the exact result "T" counts as a win; any other stored value counts as a loss.
            // Rows T, F, T give win 2 and loss 1.
            if (listDataAll.get(i).getStrResult().equals("T")) {
                txtWin = txtWin + 1;
            } else {
                txtLose = txtLose + 1;
            }
        }
        winSa.setText(getString(R.string.winSathi, String.valueOf(txtWin)));
        loseSa.setText(getString(R.string.loseSathi, String.valueOf(txtLose)));
        listText2.clear();

        // The cast happens before the division, so 25 rows give 2.5 rather than 2.
        return (double) mCursorAll.getCount() / 10;
    }

    /**
     * Builds a fresh history adapter on each call instead of notifying the old one, then refreshes
     * the counts. intBanner counts how many times this has run.
     */
    private void setListViewResult() {
        String json = new Gson().toJson(listDataResult);
        mLvSubCheck.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mLvSubCheck.setItemAnimator(new DefaultItemAnimator());
        SubCheckResultAdapter = new SubCheckResultAdapter(mContext);
        mLvSubCheck.setAdapter(SubCheckResultAdapter);
        setTextSathi();
        intBanner = intBanner + 1;
    }

    /**
     * The add button has no action. The check button adds the typed number, refreshes the counts,
     * and checks only when something is queued, then re-enables the clear button. The scan button
     * goes through the camera permission flow.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add_lot) {

        } else if (view.getId() == R.id.btn_check_lot) {
            if (!booQrCodeRun) {
                addItems(editText.getText().toString());
                setTextSathi();
                // addItems rejects text shorter than six characters with a dialog, so this size
                // check decides whether anything is queued.
                if (listDataAdd.size() >= 1) {
                    checklotto(false);
                    btnClear.setClickable(true);
                    btnClear.setBackground(getResources().getDrawable(R.drawable.btn_oran_click));
                }
            }
        } else if (view.getId() == R.id.btnClear) {
            clearHistory();
        } else if (view.getId() == R.id.btn_qrCode) {
            allowPermission();
        }
    }

    /**
     * Confirmation dialog. OK deletes every HistoryLotto row, empties the in-memory lists,
     * recounts (to zero) and redraws the history adapter, then disables and greys the clear
     * button. Cancel only dismisses.
     */
    private void clearHistory() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog, null);
        builder.setView(view);
        builder.setPositiveButton(R.string.ok_th, new DialogInterface.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            public void onClick(DialogInterface dialog, int which) {
                mDb.execSQL("DELETE FROM HistoryLotto;");
                listDataResult.clear();
                listDataAll.clear();
                listText.clear();
                setTextSathi();
                SubCheckResultAdapter.notifyDataSetChanged();
                dialog.dismiss();


                btnClear.setClickable(false);
                btnClear.setBackground(getResources().getDrawable(R.drawable.bg_btn_card_gray));
            }
        });
        builder.setNegativeButton(R.string.cancel_th, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Runtime permission checks apply from API 23; below that, the scan starts directly. 2909 is
     * the request code that onRequestPermissionsResult matches.
     */
    public void allowPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);

            List<String> permissions = new ArrayList<>();

            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (!permissions.isEmpty()) {

                requestPermissions(permissions.toArray(new String[permissions.size()]), 2909);

            } else {
                intentScan();
            }

        } else {
            intentScan();
        }
    }

    /**
     * The camera counts as granted only when exactly one result came back and it is
     * PERMISSION_GRANTED; a denial opens the dialog that leads to app settings. The super call
     * passes every request code on.
     */
    @Override
    public void onRequestPermissionsResult(int RC, String[] per, int[] PResult) {

        if (RC == 2909) {

            boolean cameraPermission = PResult.length == 1 && PResult[0] == PackageManager.PERMISSION_GRANTED;

            if (cameraPermission) {
                intentScan();
            } else {
                alertDialogPermissionsSetting();
            }

        }

        super.onRequestPermissionsResult(RC, per, PResult);
    }

    /**
     * Non-cancelable dialog whose positive action opens this app's details page in system
     * settings, built from a package: URI. The message view gets a minimum height of 120 after the
     * first show. Any exception, such as a missing message view, is swallowed.
     */
    public void alertDialogPermissionsSetting() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(SubCheckActivity.this, R.style.AppTheme));
            alertDialog.setTitle(getString(R.string.setting_pes_1));
            alertDialog.setMessage(getString(R.string.setting_pes_2));
            alertDialog.setNegativeButton(getString(R.string.setting_pes_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            alertDialog.setNeutralButton(getString(R.string.setting_pes_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.setCancelable(false);
            alertDialog.create();
            AlertDialog alert = alertDialog.show();
            TextView messageView = alert.findViewById(android.R.id.message);
            messageView.setMinHeight(120);
            alert.show();
        } catch (Exception e) {
        }
    }

    /**
     * Skips the help popup when the stored preference is set. Otherwise, the checkbox saves its
     * state on every toggle, so the choice takes effect even if the popup is closed without
     * pressing OK. OK starts the scanner and dismisses the popup.
     */
    private void intentScan() {
        if (appPreferentsLotto.getScanQrCodeHelp()) {
            intentScanStart();
        } else {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.popup_qrcode_help);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                public void onClick(View view) {
                    intentScanStart();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Starts the scanner for a result; the answer arrives in onActivityResult under
     * REQUEST_QR_SCAN.
     */
    private void intentScanStart() {
        Intent intent = new Intent(getApplicationContext(), QrCodeCheckActivity.class);
        intent.putExtra("title", getString(R.string.text_qrcode_title));
        startActivityForResult(intent, REQUEST_QR_SCAN);
    }

    /**
     * Only successful results for the scan request are handled; the scanned text from the
     * "CONTENT" extra goes to setAddQrCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_QR_SCAN && resultCode == Activity.RESULT_OK) {

            String strQR = intent.getStringExtra("CONTENT");
            String strFormat = intent.getStringExtra("FORMAT");
            setAddQrCode(strQR);

        }
    }

    /**
     * Splits the QR text on "-": part 0 is a two-digit year, part 1 a period number and part 3 the
     * six-digit ticket number. It picks the matching draw date from listData and requests that
     * draw with booQrCode set, so the response lands in the QR fields and checks the queued
     * number. Any exception, including a null listData before the date list has loaded, resets
     * booQrCode and shows the QR error toast.
     */
    private void setAddQrCode(String strQR) {
        try {
            booQrCode = true;
            String subQR = strQR;
            String[] splQR = subQR.split("-");
            String cy = "" + Calendar.getInstance().get(Calendar.YEAR);
            String yr = (Calendar.getInstance().get(Calendar.YEAR) + 543) + "";
            // Takes the first two digits of the current year plus 543. In 2024 that is "2567",
            // giving "25"; with part 0 = "67", ly = 2567 - 543 = 2024.
            String sub_yr = yr.substring(0, 2);

            int ly = Integer.parseInt(sub_yr + splQR[0]) - 543;
            int lpa = Integer.parseInt(splQR[1]);

            List<String> listFd = new ArrayList<>();
            int lfd = 0;
            // Collects the dates whose first four characters equal ly, in listData order; lfd is
            // their count.
            for (int l = 0; l < listData.size(); l++) {
                String strDataFd = listData.get(l).getStrDataFd();
                if (strDataFd.substring(0, 4).equals(ly + "")) {
                    listFd.add(listData.get(l).getStrDataFd());
                    lfd = lfd + 1;
                }
            }
            int aa = 0;
            // Map the ticket period from the QR code to an index in this year's draw dates
            if ((lpa % 2) == 1) {
                // Odd and even periods pair up, so 1 and 2 give lcc 1, and 3 and 4 give lcc 2. lcc
                // 1 keeps aa at 0. With lfd = 6 and lpa = 5, lcc = 3 and aa = 6 - 3 + 1 = 4.
                int lbb = lpa + 1;
                int lcc = lbb / 2;
                if (lcc != 1) {
                    aa = lfd - lcc + 1;
                }

            } else {
                int lcc = lpa / 2;
                if (lcc != 1) {
                    aa = lfd - lcc + 1;
                }
            }

            String obn = splQR[3];

            // Only a six-character number is queued; any other length shows the QR error toast.
            if (obn.length() == 6) {
                // Set before queuing so that manual entry is blocked while the scanned number is
                // on screen.
                booQrCodeRun = true;
                addItems(obn);
                if (listDataAdd.size() >= 1) {
                    btnClear.setClickable(true);
                    btnClear.setBackground(getResources().getDrawable(R.drawable.btn_oran_click));
                    if (aa < 0) {
                        // addItems put the number at index 0, so removing index 0 drops exactly
                        // the scanned number when no draw matches the period.
                        listDataAdd.remove(0);
                        booQrCode = false;
                        Toast.makeText(mContext, getString(R.string.text_error_lotto), Toast.LENGTH_SHORT).show();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        // An aa at or beyond listFd's size throws here and ends in the error toast
                        // from the catch below.
                        presenter.loadGetData("https://lottery.example:9943/getLottoResult/", listFd.get(aa) + ".json");
                    }
                } else if (listDataAdd.size() == 0) {
                    if (editText.length() >= 6) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                        alert.setMessage(sub_check_notadd);
                        alert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alert.setCancelable(false);
                        alert.show();
                    }
                }
                // addItems cleared the field, so the scanned number is put back for display. After
                // 3000 ms (ticks every 1000 ms, unused) the field is emptied and manual entry is
                // allowed again.
                editText.setText(obn);
                new CountDownTimer(3000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        booQrCodeRun = false;
                        editText.setText("");
                    }
                }.start();

            } else {
                booQrCode = false;
                Toast.makeText(mContext, mContext.getString(R.string.error_qrcode), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Covers a missing part, a non-numeric year or period, or a null scan result.
            booQrCode = false;
            Toast.makeText(mContext, mContext.getString(R.string.error_qrcode), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field, so the field is reached through this.editText. Any string
     * of six or more characters is queued at the front and the field cleared; checklotto's
     * substring calls rely on that minimum length. Shorter input shows the incomplete-number
     * dialog and queues nothing.
     */
    public void addItems(String editText) {
        if (editText.length() >= 6) {
            listDataAdd.add(0, editText);
            this.editText.setText("");
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setMessage(sub_check_incomplete);
            alert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alert.setCancelable(false);
            alert.show();
        }

        if (listDataAdd.size() != 0) {

        }

    }

    /**
     * Compares every pending number with the prizes of the chosen draw and appends each matching
     * label to listText under the number's index u. Then it stores one row in HistoryLotto, shows
     * a popup for QR checks, resets the queue and reloads the history list. Every pending number
     * adds at least one entry to listAddCheck, a "T" per match or a single "F", so get(0) below
     * has an element whenever listDataAdd is not empty, which both callers check first.
     */
    public void checklotto(boolean booQRCode) {
        layoutDate.setVisibility(View.GONE);
        hideSoftKeyboard();
        String date_lotto;
        String strLotOne, strLotTwoEnd, strLotThreeEnd;
        String[] split_lot_three_end, split_lot_first_three_end, split_lot_one_by, split_lot_two, split_lot_three, split_lot_four, split_lot_five;
        if (booQRCode) {
            // The QR strings are split here because setSubCheckData only splits the manual ones.
            date_lotto = sub_check_period + " " + datedev_qr;
            strLotOne = lot_one_qr;
            strLotTwoEnd = lot_two_end_qr;
            strLotThreeEnd = lot_three_end_qr;
            split_lot_three_end = strLotThreeEnd.split(" ");
            split_lot_first_three_end = lot_first_three_end_qr.split(" ");
            split_lot_one_by = lot_one_by_qr.split(" ");
            split_lot_two = lot_two_qr.split(" ");
            split_lot_three = lot_three_qr.split(" ");
            split_lot_four = lot_four_qr.split(" ");
            split_lot_five = lot_five_qr.split(" ");
        } else {
            // A manual check waits until a draw has been split; the numbers stay queued and the
            // result handler calls checklotto once the draw arrives.
            if (spl_one_by == null) {
                return;
            }
            date_lotto = sub_check_period + " " + datedev;
            strLotOne = lot_one;
            strLotTwoEnd = lot_two_end;
            strLotThreeEnd = lot_three_end;
            split_lot_three_end = spl_three_end;
            split_lot_first_three_end = spl_first_three_end;
            split_lot_one_by = spl_one_by;
            split_lot_two = spl_two;
            split_lot_three = spl_three;
            split_lot_four = spl_four;
            split_lot_five = spl_five;
        }


        listText.clear();
        listAddCheck.clear();

        int sizeData = listDataResult.size();

        for (int u = 0; u < listDataAdd.size(); u++) {
            String strAdd = listDataAdd.get(u);
            // For "123456": last two "56", last three "456" and first three "123".
            String strResult = strAdd.substring(4, 6);
            String strResultBlicdDown = strAdd.substring(3, 6);
            String strResultFirstThree = strAdd.substring(0, 3);

            boolean booOut = false;
            boolean booYes = false;
            // A number can match several prizes; each match adds its own label and its own "T"
            // entry.
            if (strAdd.equals(strLotOne)) {
                listText.add(new AddListTextInfo(u, sub_check_number_result1));

                booOut = true;
                booYes = true;
                listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
            }

            if (strResult.equals(strLotTwoEnd)) {
                listText.add(new AddListTextInfo(u, sub_check_number_result2end));

                booOut = true;
                booYes = true;
                listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
            } else {
                booYes = false;
            }

            // Each published last-three number is compared in turn; the same pattern repeats for
            // the lists below.
            for (int w = 0; w < split_lot_three_end.length; w++) {
                if (strResultBlicdDown.equals(split_lot_three_end[w])) {
                    listText.add(new AddListTextInfo(u, sub_check_number_result3end));

                    booOut = true;
                    booYes = true;
                    listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
                } else {
                    booYes = false;
                }
            }

            for (int y = 0; y < split_lot_first_three_end.length; y++) {
                if (strResultFirstThree.equals(split_lot_first_three_end[y])) {
                    listText.add(new AddListTextInfo(u, sub_check_number_result3endup));

                    booOut = true;
                    booYes = true;
                    listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
                } else {
                    booYes = false;
                }
            }

            for (int x = 0; x < split_lot_one_by.length; x++) {
                if (strAdd.equals(split_lot_one_by[x])) {
                    listText.add(new AddListTextInfo(u, sub_check_number_result1by));

                    booOut = true;
                    booYes = true;
                    listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
                } else {
                    booYes = false;
                }
            }

            for (int t = 0; t < split_lot_two.length; t++) {
                if (strAdd.equals(split_lot_two[t])) {
                    listText.add(new AddListTextInfo(u, sub_check_number_result2));

                    booOut = true;
                    booYes = true;
                    listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
                } else {
                    booYes = false;
                }
            }

            for (int r = 0; r < split_lot_three.length; r++) {
                if (strAdd.equals(split_lot_three[r])) {
                    listText.add(new AddListTextInfo(u, sub_check_number_result3));

                    booOut = true;
                    booYes = true;
                    listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
                } else {
                    booYes = false;
                }
            }

            for (int e = 0; e < split_lot_four.length; e++) {
                if (strAdd.equals(split_lot_four[e])) {
                    listText.add(new AddListTextInfo(u, sub_check_number_result4));

                    booOut = true;
                    booYes = true;
                    listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
                } else {
                    booYes = false;
                }
            }

            for (int e = 0; e < split_lot_five.length; e++) {
                if (strAdd.equals(split_lot_five[e])) {
                    listText.add(new AddListTextInfo(u, sub_check_number_result5));

                    booOut = true;
                    booYes = true;
                    listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "T", booQRCode));
                } else {
                    booYes = false;
                }
            }

            // booOut becomes true on every match and is never reset within one number, so the "F"
            // entry is added only when no comparison matched.
            if (!booYes && !booOut) {
                listText.add(new AddListTextInfo(u, sub_check_number_result_out));
                listAddCheck.add(0, new SubCheckInfo(strAdd, listText, date_lotto, "F", booQRCode));
            }
        }

        String json = new Gson().toJson(listText);

        // Keeps the labels keyed 0, that is, those of the number at index 0 of listDataAdd, the
        // most recently added one.
        List<String> strAddSow = new ArrayList<>();
        for (int a = 0; a < listText.size(); a++) {
            if (listText.get(a).getPosition() == 0) {
                strAddSow.add(listText.get(a).getText());
            }
        }

        // Stores the last entry produced. Its labels are joined from List.toString: "[first prize,
        // last two]" becomes " first prize, last two", with a leading space and no brackets.
        mDb.execSQL("INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText, isBooQrCode) VALUES (?, ?, ?, ?, ?);",
                new Object[]{
                        listAddCheck.get(0).getStrDate(),
                        listAddCheck.get(0).getStrResult(),
                        listAddCheck.get(0).getStrNumber(),
                        strAddSow.toString().replace("[", " ").replace("]", ""),
                        String.valueOf(listAddCheck.get(0).isBooQrCode())
                });

        if (booQRCode) {
            // For a scanned ticket, the popup shows the same entry and labels that were just
            // stored.
            PopupCheckQRCode popupCheckQRCode = new PopupCheckQRCode(listAddCheck.get(0), strAddSow, 0);
            popupCheckQRCode.show(getSupportFragmentManager(), "PopupCheckQRCode");
        }

        // All per-check state is reset before reloading, because getDataFromDBFirst appends the
        // stored labels back into listText keyed by row.
        booQrCode = false;
        listDataAdd.clear();
        listAddCheck.clear();
        listText.clear();
        strAddSow.clear();
        getDataFromDBFirst();
    }

    /**
     * Shows the pending numbers with a native ad row at every fifth position after the first. It
     * reads listDataAdd directly from the activity, so the count and rows follow that list
     * whenever the RecyclerView asks again.
     */
    public class SubCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int VIEW_TYPE_ROW_NB = 1;
        public int VIEW_TYPE_ROW_ADS = 2;
        private Context context;
        private final LayoutInflater mInflater;
        private static final int LIST_AD_DELTA = 5;

        public SubCheckAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == VIEW_TYPE_ROW_ADS) {
                LinearLayout ads_native = (LinearLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ads_native, parent, false);
                return new AdsViewHolder(ads_native);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_subcheck, parent, false);
                return new ViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;

                lot_position = position;
                viewHolder.mTvBlade = viewHolder.view.findViewById(R.id.mTvBlade);
                viewHolder.mTvNumber = viewHolder.view.findViewById(R.id.mTvNumber);
                viewHolder.btn_delect = viewHolder.view.findViewById(R.id.btn_delect);

                // Rows are numbered downward: with three pending numbers, position 0 is labelled
                // 3.
                String sub_check_number_sum = sub_check_number + " " + (listDataAdd.size() - position);
                viewHolder.mTvBlade.setText(sub_check_number_sum);
                // Skips the ad rows before this position: position 6 maps to number 5, because one
                // ad sits at position 5.
                viewHolder.mTvNumber.setText(" : " + listDataAdd.get(getRealPosition(position)));

                // The delete handler captures the position from bind time and removes that index
                // from listDataAdd.
                viewHolder.btn_delect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listDataAdd.remove(position);
                    }
                });
            } else {
                AdsViewHolder viewHolder = (AdsViewHolder) holder;
            }
        }

        /**
         * Subtracts the number of ad slots at or before the position, one per full five; position
         * 7 gives 7 - 1 = 6.
         */
        private int getRealPosition(int position) {
            int real_position = position - (position / LIST_AD_DELTA);
            return real_position;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 5, 10, 15 and so on are ads; position 0 never is.
            if (position > 0 && position % LIST_AD_DELTA == 0) {
                return VIEW_TYPE_ROW_ADS;
            }
            return VIEW_TYPE_ROW_NB;
        }

        @Override
        public int getItemCount() {
            // Ads are counted only above five numbers: seven numbers give 7 + 7 / 5 = 8 rows, with
            // the ad at position 5.
            int additionalContent = 0;
            if (listDataAdd.size() > 0 && listDataAdd.size() > LIST_AD_DELTA)
                additionalContent = listDataAdd.size() / LIST_AD_DELTA;

            return listDataAdd.size() + additionalContent;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the label, number and delete views of one pending-number row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTvNumber, mTvBlade;
            public TextView btn_delect;
            View view;

            private ViewHolder(View rowView) {
                super(rowView);
                view = rowView;
                mTvNumber = rowView.findViewById(R.id.mTvNumber);
                mTvBlade = rowView.findViewById(R.id.mTvBlade);
                btn_delect = rowView.findViewById(R.id.btn_delect);
            }
        }

        /**
         * Loads a native ad into the row as soon as the holder is created, through the activity's
         * bannerShow.
         */
        public class AdsViewHolder extends RecyclerView.ViewHolder {
            View view;

            private AdsViewHolder(LinearLayout rowView) {
                super(rowView);
                view = rowView;
                bannerShow.showNativeList("23", 1, rowView);
            }
        }

    }

    /**
     * Shows the history rows in listDataResult, each with its date, number and prize labels, a
     * green or red bar for a win or a loss, and a QR icon for scanned tickets, with an ad at every
     * fifth position after the first.
     */
    public class SubCheckResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int VIEW_TYPE_ROW_NB = 1;
        public int VIEW_TYPE_ROW_ADS = 2;
        private Context context;
        private final LayoutInflater mInflater;
        private static final int LIST_AD_DELTA = 5;

        public SubCheckResultAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == VIEW_TYPE_ROW_ADS) {
                LinearLayout ads_native = (LinearLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ads_native, parent, false);
                return new AdsViewHolder(ads_native);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_subcheck_result, parent, false);
                return new ViewHolder(view);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The row kind is recomputed from the position instead of checking the holder's class.
            if (getItemViewType(position) == VIEW_TYPE_ROW_NB) {
                ViewHolder viewHolder = (ViewHolder) holder;

                lot_position = position;
                viewHolder.mTvText_01 = viewHolder.view.findViewById(R.id.mTvText_01);
                viewHolder.mTvText_02 = viewHolder.view.findViewById(R.id.mTvText_02);
                viewHolder.mTvText_03 = viewHolder.view.findViewById(R.id.mTvText_03);
                viewHolder.mLColor = viewHolder.view.findViewById(R.id.mLColor);
                viewHolder.img_qrcode = viewHolder.view.findViewById(R.id.img_qrcode);

                viewHolder.mTvText_01.setText(listDataResult.get(getRealPosition(position)).getStrDate());
                List<String> positionString = new ArrayList<>();
                // Labels come from listText, whose keys getDataFromDBFirst set to cursor row
                // indexes; those equal real positions, so history row 2 shows the labels keyed 2.
                for (int n = 0; n < listText.size(); n++) {
                    if (listText.get(n).getPosition() == getRealPosition(position)) {
                        positionString.add(listText.get(n).getText());
                    }
                }
                viewHolder.mTvText_02.setText(listDataResult.get(getRealPosition(position)).getStrNumber() + " : " +
                        positionString.toString().replace("[", "").replace("]", ""));
                if (listDataResult.get(getRealPosition(position)).getStrResult().equals("T")) {
                    viewHolder.mLColor.setBackgroundResource(R.color.greeny);
                } else {
                    viewHolder.mLColor.setBackgroundResource(R.color.red_trin);
                }
                if (listDataResult.get(getRealPosition(position)).isBooQrCode()) {
                    viewHolder.img_qrcode.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.img_qrcode.setVisibility(View.INVISIBLE);
                }

            } else {
                AdsViewHolder viewHolder = (AdsViewHolder) holder;
            }
        }

        /**
         * Same mapping as the pending adapter: position 11 gives 11 - 2 = 9.
         */
        private int getRealPosition(int position) {
            int real_position = position - (position / LIST_AD_DELTA);
            return real_position;
        }

        @Override
        public int getItemViewType(int position) {
            if (position > 0 && position % LIST_AD_DELTA == 0) {
                return VIEW_TYPE_ROW_ADS;
            }
            return VIEW_TYPE_ROW_NB;
        }

        @Override
        public int getItemCount() {
            int additionalContent = 0;
            // Adds (n - 2) / 4 ad rows above five entries: 10 entries give 2 extra, 12 rows with
            // ads at 5 and 10; 50 entries give 12 extra, 62 rows whose last position maps to entry
            // 49.
            if (listDataResult.size() > 0 && listDataResult.size() > LIST_AD_DELTA)
                additionalContent = (listDataResult.size() - 2) / (LIST_AD_DELTA - 1);

            return listDataResult.size() + additionalContent;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the views of one history row; only the date, text, colour bar and QR icon are set
         * during binding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTvNumber, mTvBlade;
            public TextView mTvText_01, mTvText_02, mTvText_03;
            public Button btn_delect;
            public ImageView img_qrcode;
            public LinearLayout mLColor;
            View view;

            private ViewHolder(@NonNull View rowView) {
                super(rowView);
                view = rowView;
                mTvNumber = rowView.findViewById(R.id.mTvNumber);
                mTvBlade = rowView.findViewById(R.id.mTvBlade);
                mTvText_01 = rowView.findViewById(R.id.mTvText_01);
                mTvText_02 = rowView.findViewById(R.id.mTvText_02);
                mTvText_03 = rowView.findViewById(R.id.mTvText_03);
                btn_delect = rowView.findViewById(R.id.btn_delect);
                img_qrcode = rowView.findViewById(R.id.img_qrcode);
                mLColor = rowView.findViewById(R.id.mLColor);
            }
        }

        /**
         * Like the pending adapter's ad holder, it fills the ad when the holder is created.
         */
        public class AdsViewHolder extends RecyclerView.ViewHolder {
            View view;

            private AdsViewHolder(LinearLayout rowView) {
                super(rowView);
                view = rowView;
                bannerShow.showNativeList("23", 1, rowView);
            }
        }

    }

    /**
     * Hides the keyboard only when some view has focus, using that view's window token.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Toggles the soft keyboard with the forced-show flag, without needing a focused view.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

}
