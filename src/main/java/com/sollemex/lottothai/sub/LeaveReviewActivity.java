/*
 * Lets the user enter six-digit lottery numbers for the current draw period, keeps them in the
 * local LeaveReview table, and checks them against the newest row of stored draw results. On start
 * a background request fetches this device's period date. Back on the UI thread that date is shown
 * with a Thai year, setDB loads the saved numbers, and setPopUpLeaveReviewCheck compares them with
 * the latest CheckLotto row. Two RecyclerView adapters read the activity's lists directly:
 * LeaveReviewAdapter shows pending numbers with a delete button, and SubCheckResultAdapter takes
 * its place once results are published, each putting a native ad row at every fifth position. The
 * chkAddDataNew flag carries a finished period forward, so the next add deletes the old saved
 * numbers.
 */
package com.sollemex.lottothai.sub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sollemex.lottothai.AppPreferentsLotto;
import com.sollemex.lottothai.BannerShow;
import com.sollemex.lottothai.Consts;
import com.sollemex.lottothai.DataBaseLotto;
import com.sollemex.lottothai.HttpRequest;
import com.sollemex.lottothai.R;
import com.sollemex.lottothai.info.AddCheckInfo;
import com.sollemex.lottothai.info.AddListTextInfo;
import com.sollemex.lottothai.info.SubCheckInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LeaveReviewActivity extends Activity implements View.OnClickListener {
    /**
     * Numbers waiting to be checked, in the order they were read or entered. The pending adapter,
     * saveLotto and the check all read this list, and each entry's rank is renumbered 1..n after
     * every change.
     */
    private ArrayList<AddCheckInfo> listDataAdd = new ArrayList<AddCheckInfo>();
    /**
     * Check outcomes shown by SubCheckResultAdapter. Each outcome is inserted at index 0, so the
     * last entry checked appears first.
     */
    private ArrayList<SubCheckInfo> listDataResult = new ArrayList<SubCheckInfo>();
    private ArrayList<SubCheckInfo> listDataResult0 = new ArrayList<SubCheckInfo>();
    private ArrayList<AddListTextInfo> listText;
    private RecyclerView mLvSubCheck;
    private LeaveReviewAdapter leaveReviewAdapter;
    private EditText editText;
    private TextView mTvTitle_Date;
    /**
     * period_date comes from the server response. date_leave is the date of the first saved
     * LeaveReview row, or "" when the table is empty, and is used for the date line on result
     * rows.
     */
    private String period_date,date_leave;
    private LinearLayout mLlprogressBar;
    BannerShow bannerShow;
    private RelativeLayout mLlhome_3;
    private Button btn_add_lot;
    private DataBaseLotto mHelper;
    private SQLiteDatabase mDb;
    private Cursor mCursor;
    private Context mContext;
    private AppPreferentsLotto appPreferents;
    /**
     * Set when the latest results belong to a date other than the current period. The next add
     * then clears old results and deletes every saved row before inserting.
     */
    private boolean chkAddDataNew = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavereview);
        setObj();
        setBanner();

    }

    /**
     * Order matters here: the fetch starts first, but its UI callback is posted to the main thread
     * and runs only after onCreate returns, so setListView has already created the adapter that
     * setDB notifies.
     */
    private void setObj() {
        mContext = this;
        appPreferents = new AppPreferentsLotto(mContext);
        mTvTitle_Date = (TextView) findViewById(R.id.mTvTitle_Date);
        btn_add_lot = (Button) findViewById(R.id.btn_add_lot);
        mLvSubCheck = (RecyclerView) findViewById(R.id.mLvSubCheck);
        editText = (EditText) findViewById(R.id.editText);
        mLlprogressBar = (LinearLayout) findViewById(R.id.mLlprogressBar);
        mLlhome_3 = (RelativeLayout) findViewById(R.id.mLlhome_3);
        listText = new ArrayList<>();
        btn_add_lot = (Button) findViewById(R.id.btn_add_lot);
        btn_add_lot.setOnClickListener(this);
        // The field starts non-focusable so the keyboard does not open with the screen. The first
        // touch makes it focusable, and returning false lets the EditText still handle that touch
        // as usual.
        editText.setFocusable(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                editText.setFocusableInTouchMode(true);
                return false;
            }
        });

        ExecuteCallDataChk();
        setKeyBoard();
        setListView();

    }

    /**
     * The same bannerShow instance is also used by the ad view holders of both adapters.
     */
    private void setBanner() {
        bannerShow = new BannerShow(LeaveReviewActivity.this, Consts.strEmei);
        bannerShow.getShowBannerSmall(15);
    }

    private void setKeyBoard() {
        final View activityRootView = findViewById(R.id.mLyHeder);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Both heights are in pixels. The listener runs on every layout pass and
                        // compares the root-to-header difference against a fixed threshold. Above
                        // it, the bottom panel is hidden and the shared Consts.isKeyboard flag is
                        // set.
                        int heightDiff = activityRootView.getRootView()
                                .getHeight() - activityRootView.getHeight();

                        // a large height difference means the soft keyboard is shown
                        if (heightDiff > 870) {
                            Consts.isKeyboard = true;
                            mLlhome_3.setVisibility(View.GONE);
                        } else {
                            Consts.isKeyboard = false;
                            mLlhome_3.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Opens the writable database that the other methods reuse, and loads every saved number into
     * listDataAdd. It then runs the result check and hides the progress bar.
     */
    private void setDB() {
        mHelper = new DataBaseLotto(this);
        mDb = mHelper.getWritableDatabase();
        mCursor = mDb.rawQuery("SELECT * FROM LeaveReview", null);
        mCursor.moveToFirst();


        // On an empty table the cursor has no current row, so getString throws and date_leave
        // falls back to "".
        try {
            date_leave = mCursor.getString(mCursor.getColumnIndex("dateleave"));
        } catch (Exception e) {
            date_leave = "";
        }

        while (!mCursor.isAfterLast()) {

            // Rows are read in order, so inserting at the cursor position appends. The inner loop
            // renumbers every rank after each row is added.
            listDataAdd.add(mCursor.getPosition(), new AddCheckInfo("0", mCursor.getString(mCursor.getColumnIndex("numberleave")).toString(), mCursor.getString(mCursor.getColumnIndex("dateleave")).toString()));
            for (int i = 0; i < listDataAdd.size(); i++) {
                Log.e("TAGS", "setstrRank i : " + i);

                listDataAdd.get(i).setstrRank(String.valueOf(i + 1));

            }
            mCursor.moveToNext();
        }
        mCursor.close();
        // Notifies the pending adapter before the check, which may swap in the result adapter.
        leaveReviewAdapter.notifyDataSetChanged();
        setPopUpLeaveReviewCheck();
        mLlprogressBar.setVisibility(View.GONE);

    }

    /**
     * Runs the network call on a single worker thread and hands the parsed JSON back to the UI
     * thread.
     */
    public void ExecuteCallDataChk() {

        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            String s;
            JSONObject jsonObject;

            @Override
            public void run() {
                try {
                    // Any failure in the request or the parse leaves jsonObject null, which the UI
                    // step shows as the loading text. The 500 ms pause delays that hand-off.
                    s = HttpRequest.get(Consts.url_Index_notice + "/services/get_data_vote_by_imei_of_period.php?imeinumber=" + Consts.strEmei).body();
                    jsonObject = new JSONObject(s);
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            if (jsonObject != null) {
                                // The value must be in yyyy-MM-dd form. If parsing fails, the
                                // title keeps its old text, but setDB still runs.
                                period_date = jsonObject.getString("period_date").trim();

                                Date dt = null;
                                try {
                                    dt = new SimpleDateFormat("yyyy-MM-dd").parse(period_date);
                                    // Thai Buddhist era year
                                    int year = dt.getYear() + 543 + 1900;
                                    Locale meh = new Locale("th", "THA");
                                    SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMMM " + year, meh);
                                    String x = fmtOut.format(dt);
                                    mTvTitle_Date.setText(getResources().getString(R.string.text_date_off) + " " + x);
                                } catch (android.net.ParseException e) {
                                    e.printStackTrace();
                                } catch (java.text.ParseException e) {
                                    e.printStackTrace();
                                }
                                setDB();
                            } else {
                                mTvTitle_Date.setText(getString(R.string.loading));
                            }
                        } catch (Exception e) {

                        }
                        mLlprogressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        // shutdown accepts no new tasks but lets the queued one finish, so the worker thread ends
        // after this single run.
        executor.shutdown();
    }

    /**
     * Accepts input of six or more characters. For example, "12345" shows the incomplete dialog,
     * while "123456" is added, saved and checked.
     */
    public void addItems() {

        if (editText.length() >= 6) {
            // Each new entry is stamped with the server period date, which saveLotto also stores.
            listDataAdd.add(new AddCheckInfo("0", editText.getText().toString(), period_date));
            // Rebuilding the adapter puts the pending list back in place of any result list
            // currently shown.
            setListView();
            leaveReviewAdapter.notifyDataSetChanged();
            editText.setText("");
            // saveLotto stores only the last element, which is the entry just added.
            saveLotto();

            if (!chkAddDataNew) {
                setPopUpLeaveReviewCheck();
            }

            // Ranks feed the "number N" label. If the check above cleared listDataAdd, this loop
            // does nothing.
            for (int i = 0; i < listDataAdd.size(); i++) {
                Log.e("TAGS", "setstrRank i : " + i);

                listDataAdd.get(i).setstrRank(String.valueOf(i + 1));

            }

        } else {
            // Shown when the input is shorter than six characters. The dialog cannot be cancelled
            // outside its OK button.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(getString(R.string.sub_check_incomplete));
            builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setCancelable(false);
            builder.show();

        }

    }

    /**
     * Each call creates a new LeaveReviewAdapter. The adapter reads listDataAdd directly, so later
     * changes only need a notify.
     */
    private void setListView() {

        mLvSubCheck.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvSubCheck.setItemAnimator(new DefaultItemAnimator());
        leaveReviewAdapter = new LeaveReviewAdapter(mContext);
        mLvSubCheck.setAdapter(leaveReviewAdapter);
    }

    /**
     * Old results are dropped only when the previous check found a finished period, so results
     * from that draw do not stay on screen beside the new entries.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_add_lot) {
            if (listDataResult.size() > 0 && chkAddDataNew) {
                listDataResult.clear();
            }
            addItems();

        }

    }

    /**
     * Persists the newest entry and refreshes date_leave from the first stored row.
     */
    private void saveLotto() {

        if (listDataAdd.size() != 0) {
            // A finished period is cleared here before the insert, so the table only ever holds
            // numbers for one period. The flag is then reset so later adds keep earlier rows.
            if (chkAddDataNew) {
                mDb.execSQL("DELETE FROM LeaveReview;");
                chkAddDataNew = false;
            }
            String sqlInsert = "INSERT INTO LeaveReview (numberleave,dateleave) VALUES (?,?);";
            mDb.execSQL(sqlInsert, new Object[]{listDataAdd.get(listDataAdd.size() - 1).getStrNumber(), period_date});
            Toast.makeText(mContext, getString(R.string.leave_toast), Toast.LENGTH_SHORT).show();
            appPreferents.setPopupLeaveReview(false);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(getString(R.string.sub_check_notadd));
            builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setCancelable(false);
            builder.show();
        }

        // Re-reads the first row so date_leave follows the table after an insert or a wipe. An
        // empty table again gives "".
        mCursor = mDb.rawQuery("SELECT * FROM LeaveReview", null);
        mCursor.moveToFirst();
        try {
            date_leave = mCursor.getString(mCursor.getColumnIndex("dateleave"));
        } catch (Exception e) {
            date_leave = "";
        }
        mCursor.close();
    }

    @Override
    protected void onDestroy() {
        // Releases the helper and the database opened in setDB or in the check.
        if (mHelper != null) {
            mHelper.close();
        }
        if (mDb != null) {
            mDb.close();
        }
        super.onDestroy();

    }

    /**
     * Compares saved numbers with the newest CheckLotto row. It opens the database itself if setDB
     * has not. It expects listDataAdd to hold at least one entry and CheckLotto to hold at least
     * one row, since it reads the first of each.
     */
    public void setPopUpLeaveReviewCheck() {
        if (mHelper == null) {
            mHelper = new DataBaseLotto(this);
            mDb = mHelper.getWritableDatabase();
        }

        mCursor = mDb.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null);
        mCursor.moveToFirst();

        String date = mCursor.getString(mCursor.getColumnIndex("date"));
        // Numbers are checked only when the newest draw date equals the date stored with the first
        // entry. Otherwise nothing changes and the pending list stays.
        if (date.equals(listDataAdd.get(0).getStrDate())) {
            String strResult_1 = mCursor.getString(mCursor.getColumnIndex("one"));
            String strResult_1By = mCursor.getString(mCursor.getColumnIndex("one_by"));
            String strResult_2end = mCursor.getString(mCursor.getColumnIndex("two_end"));
            String strResult_3end = mCursor.getString(mCursor.getColumnIndex("three_end"));
            String strResult_3endFront = mCursor.getString(mCursor.getColumnIndex("first_three_end"));
            String strResult_2 = mCursor.getString(mCursor.getColumnIndex("two"));
            String strResult_3 = mCursor.getString(mCursor.getColumnIndex("three"));
            String strResult_4 = mCursor.getString(mCursor.getColumnIndex("four"));
            String strResult_5 = mCursor.getString(mCursor.getColumnIndex("five"));

            // Fields with several prize numbers hold them separated by single spaces, and each
            // piece is matched on its own.
            String str1by[] = strResult_1By.split(" ");
            String str3end[] = strResult_3end.split(" ");
            String str3front[] = strResult_3endFront.split(" ");
            String str2[] = strResult_2.split(" ");
            String str3[] = strResult_3.split(" ");
            String str4[] = strResult_4.split(" ");
            String str5[] = strResult_5.split(" ");

            // results not published yet
            if (str1by[0].equals("") || str1by[0].equals("xxxxxx") || str1by[0].equals("XXXXXX")) {
                listDataResult.clear();
            } else {
                listDataResult0.clear();
                for (int j = 0; j < listDataAdd.size(); j++) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    ArrayList<AddListTextInfo> listDataText = new ArrayList<>();

                    // For "123456": n5 is "56" (last two digits), n6 is "456" (last three) and n7
                    // is "123" (first three). The whole string is compared with the full-number
                    // prizes.
                    String arrNumberList = listDataAdd.get(j).getStrNumber();
                    String n5 = arrNumberList.substring(4, 6);
                    String n6 = arrNumberList.substring(3, 6);
                    String n7 = arrNumberList.substring(0, 3);

                    if (arrNumberList.equals(strResult_1)) {
                        arrayList.add(getString(R.string.sub_check_number_result1));
                    }

                    // two_end is compared as a single value and is not split.
                    if (n5.equals(strResult_2end)) {
                        arrayList.add(getString(R.string.sub_check_number_result2end));
                    }

                    // Each matching piece adds its label. If the same three digits appear twice in
                    // a field, the label is added twice.
                    for (int k = 0; k < str3end.length; k++) {
                        if (n6.equals(str3end[k])) {
                            arrayList.add(getString(R.string.sub_check_number_result3end));
                        }
                    }

                    for (int k = 0; k < str3front.length; k++) {
                        if (n7.equals(str3front[k])) {
                            arrayList.add(getString(R.string.sub_check_number_result3endup));
                        }
                    }

                    for (int k = 0; k < str1by.length; k++) {
                        if (arrNumberList.equals(str1by[k])) {
                            arrayList.add(getString(R.string.sub_check_number_result1by));
                        }
                    }

                    for (int k = 0; k < str2.length; k++) {
                        if (arrNumberList.equals(str2[k])) {
                            arrayList.add(getString(R.string.sub_check_number_result2));
                        }
                    }

                    for (int k = 0; k < str3.length; k++) {
                        if (arrNumberList.equals(str3[k])) {
                            arrayList.add(getString(R.string.sub_check_number_result3));
                        }
                    }

                    for (int k = 0; k < str4.length; k++) {
                        if (arrNumberList.equals(str4[k])) {
                            arrayList.add(getString(R.string.sub_check_number_result4));
                        }
                    }

                    for (int k = 0; k < str5.length; k++) {
                        if (arrNumberList.equals(str5[k])) {
                            arrayList.add(getString(R.string.sub_check_number_result5));
                        }
                    }

                    // ArrayList.toString joins the labels as "[a, b]". "T" marks a number with at
                    // least one prize, and "F" marks one that gets the no-win label instead.
                    if (arrayList.size() > 0) {
                        listDataText.add(new AddListTextInfo(0, arrayList.toString()));
                        listDataResult.add(0, new SubCheckInfo(arrNumberList, listDataText, date, "T", false));
                    } else {
                        arrayList.add(getString(R.string.sub_check_number_result_out));
                        listDataText.add(new AddListTextInfo(0, arrayList.toString()));
                        listDataResult.add(0, new SubCheckInfo(arrNumberList, listDataText, date, "F", false));
                    }
                }

                Gson gson = new Gson();
                gson.toJson(listDataResult0);
                gson.toJson(listText);

                // The result adapter replaces the pending one. It keeps a reference to
                // listDataResult, not a separate list.
                SubCheckResultAdapter subCheckResultAdapter = new SubCheckResultAdapter(mContext, listDataResult);
                mLvSubCheck.setAdapter(subCheckResultAdapter);

                // Clearing the pending list leaves the results as the only content, until
                // setListView runs on the next add.
                listDataAdd.clear();

                // If the server period has moved past this draw, the next add starts a fresh
                // period.
                if (!period_date.equals(date)) {
                    chkAddDataNew = true;
                }
            }
        }
        mCursor.close();
    }

    /**
     * Shows pending numbers from listDataAdd. Ad rows are mixed in, so adapter positions differ
     * from list indexes.
     */
    public class LeaveReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public int VIEW_TYPE_ROW_NB = 1;
        public int VIEW_TYPE_ROW_ADS = 2;
        private ViewHolder viewHolder;
        private LayoutInflater mInflater;
        private Context context;
        /**
         * Every adapter position that is a positive multiple of this value is an ad row. A value
         * of 0 makes getRealPosition return positions unchanged.
         */
        private int LIST_AD_DELTA = 5;

        public LeaveReviewAdapter(Context context) {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == VIEW_TYPE_ROW_ADS) {
                LinearLayout viewChoice = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_native, viewGroup, false);
                return new AdsViewHolder(viewChoice);
            } else {
                View viewChoice = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subcheck, viewGroup, false);
                return new ViewHolder(viewChoice);
            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (getItemViewType(position) == VIEW_TYPE_ROW_NB) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.mTvBlade = (TextView) viewHolder.view.findViewById(R.id.mTvBlade);
                viewHolder.mTvNumber = (TextView) viewHolder.view.findViewById(R.id.mTvNumber);
                viewHolder.btn_delect = (Button) viewHolder.view.findViewById(R.id.btn_delect);
                // getRealPosition skips ad rows. For example, adapter position 6 reads list index
                // 5.
                String number = getString(R.string.sub_check_number) + " " + listDataAdd.get(getRealPosition(position)).getstrRank();
                Log.e("TAGSS", "number : " + number);
                viewHolder.mTvBlade.setText(number);
                viewHolder.mTvNumber.setText(" : " + listDataAdd.get(getRealPosition(position)).getStrNumber());
                viewHolder.btn_delect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The SQL deletes every row with this number, while the list drops just
                        // the one entry. Ranks are then renumbered and the whole list rebinds.
                        String sqlDelete = "DELETE FROM LeaveReview WHERE numberleave=?;";
                        mDb.execSQL(sqlDelete, new Object[]{listDataAdd.get(getRealPosition(position)).getStrNumber()});
                        listDataAdd.remove(getRealPosition(position));
                        for (int i = 0; i < listDataAdd.size(); i++) {
                            Log.e("TAGS", "setstrRank i : " + i);

                            listDataAdd.get(i).setstrRank(String.valueOf(i + 1));

                        }
                        notifyDataSetChanged();
                    }
                });

            } else {
                AdsViewHolder adHolder = (AdsViewHolder) holder;

            }
        }

        // maps an adapter position to a list index, skipping the ad rows
        private int getRealPosition(int position) {
            if (LIST_AD_DELTA == 0) {
                return position;
            } else {
                return position - position / LIST_AD_DELTA;
            }
        }

        /**
         * Positions 5, 10, 15 and so on are ads, and position 0 is never an ad.
         */
        @Override
        public int getItemViewType(int position) {
            if (position > 0 && position % LIST_AD_DELTA == 0) {
                return VIEW_TYPE_ROW_ADS;
            } else {
                return VIEW_TYPE_ROW_NB;
            }
        }

        @Override
        public int getItemCount() {
            int additionalContent = 0;
            // Lists of five or fewer get no ads. With 10 numbers, (10-2)/4 adds 2 ad rows for 12
            // rows in total, with ads at 5 and 10. With 6 numbers, 1 ad row is added at position
            // 5.
            if (listDataAdd.size() > 0 && LIST_AD_DELTA > 0 && listDataAdd.size() > LIST_AD_DELTA) {
                additionalContent = (listDataAdd.size() - 2) / (LIST_AD_DELTA - 1);
            }
            return listDataAdd.size() + additionalContent;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View view;
            public LinearLayout mLColor;
            public ImageView img_qrcode;
            public TextView mTvNumber, mTvBlade, mTvText_01, mTvText_02, mTvText_03;
            public Button btn_delect;

            private ViewHolder(View viewChoice) {
                super(viewChoice);
                view = viewChoice;
                mTvNumber = (TextView) view.findViewById(R.id.mTvNumber);
                mTvBlade = (TextView) view.findViewById(R.id.mTvBlade);
                mTvText_01 = (TextView) view.findViewById(R.id.mTvText_01);
                mTvText_02 = (TextView) view.findViewById(R.id.mTvText_02);
                mTvText_03 = (TextView) view.findViewById(R.id.mTvText_03);
                btn_delect = (Button) view.findViewById(R.id.btn_delect);
                img_qrcode = (ImageView) view.findViewById(R.id.img_qrcode);
                mLColor = (LinearLayout) view.findViewById(R.id.mLColor);
            }

        }

        /**
         * Each ad row fills its inflated layout through bannerShow as soon as the holder is built.
         */
        public class AdsViewHolder extends RecyclerView.ViewHolder {
            View view;

            private AdsViewHolder(LinearLayout viewTmp) {
                super(viewTmp);
                view = viewTmp;
                bannerShow.showNativeList("21", 1, viewTmp);
            }
        }

    }

    /**
     * Shows check outcomes from the list passed in, with ad rows at the same every-fifth spacing
     * as the pending adapter.
     */
    public class SubCheckResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public int VIEW_TYPE_ROW_NB = 1;
        public int VIEW_TYPE_ROW_ADS = 2;
        ArrayList<SubCheckInfo> listDataResult;
        private ViewHolder viewHolder;
        private LayoutInflater mInflater;
        private Context context;

        public SubCheckResultAdapter(Context context, ArrayList<SubCheckInfo> listDataResult) {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.listDataResult = listDataResult;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == VIEW_TYPE_ROW_ADS) {
                LinearLayout viewChoice = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_native, viewGroup, false);
                return new AdsViewHolder(viewChoice);
            } else {
                View viewChoice = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subcheck_result, viewGroup, false);
                return new ViewHolder(viewChoice);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.mTvText_01 = (TextView) viewHolder.view.findViewById(R.id.mTvText_01);
                viewHolder.mTvText_02 = (TextView) viewHolder.view.findViewById(R.id.mTvText_02);
                viewHolder.mTvText_03 = (TextView) viewHolder.view.findViewById(R.id.mTvText_03);
                viewHolder.mLColor = (LinearLayout) viewHolder.view.findViewById(R.id.mLColor);

                // The date line uses date_leave. If parsing fails, x stays "" and the row shows no
                // date.
                Date dt = null;
                String x = "";
                try {
                    dt = new SimpleDateFormat("yyyy-MM-dd").parse(date_leave);
                    // Thai Buddhist era year
                    int year = dt.getYear() + 543 + 1900;
                    Locale meh = new Locale("th", "THA");
                    SimpleDateFormat fmtOut = new SimpleDateFormat("dd MMMM " + year, meh);
                    x = fmtOut.format(dt);
                } catch (android.net.ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }

                ArrayList<String> title = new ArrayList<>();
                // Maps the adapter position to a result index past earlier ad rows. For example,
                // position 6 reads index 5.
                int realPosition = position - position / 5;
                for (int i = 0; i < listDataResult.get(realPosition).getStrText().size(); i++) {
                    title.add(listDataResult.get(realPosition).getStrText().get(i).getText());
                }
                viewHolder.mTvText_01.setText(getString(R.string.sub_check_number_ticket) + " : " + listDataResult.get(realPosition).getStrNumber());
                // Removes the brackets from the joined label text, so "[a, b]" shows as "a, b".
                viewHolder.mTvText_02.setText(title.toString().replace("[", "").replace("]", ""));
                viewHolder.mTvText_03.setText(x);

                // Rows with a win get the green background, and all others get the red one.
                if (listDataResult.get(realPosition).getStrResult().equals("T")) {
                    viewHolder.mLColor.setBackgroundResource(R.color.greeny);
                } else {
                    viewHolder.mLColor.setBackgroundResource(R.color.red_trin);
                }
            } else {
                AdsViewHolder adHolder = (AdsViewHolder) holder;

            }
        }

        @Override
        public int getItemViewType(int position) {

            // Ad rows fall at positions 5, 10 and so on.
            if (position > 1 && position % 5 == 0) {
                return VIEW_TYPE_ROW_ADS;
            } else {
                return VIEW_TYPE_ROW_NB;
            }
        }

        @Override
        public int getItemCount() {
            // Java integer division truncates toward zero, so 0 or 1 results add no ad rows. For 6
            // results, (6-2)/4 adds 1, giving 7 rows with the ad at position 5.
            return listDataResult.size() + (listDataResult.size() - 2) / 4;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View view;
            public LinearLayout mLColor;
            public ImageView img_qrcode;
            public TextView mTvNumber, mTvBlade, mTvText_01, mTvText_02, mTvText_03;
            public Button btn_delect;

            private ViewHolder(View viewChoice) {
                super(viewChoice);
                view = viewChoice;
                mTvNumber = (TextView) view.findViewById(R.id.mTvNumber);
                mTvBlade = (TextView) view.findViewById(R.id.mTvBlade);
                mTvText_01 = (TextView) view.findViewById(R.id.mTvText_01);
                mTvText_02 = (TextView) view.findViewById(R.id.mTvText_02);
                mTvText_03 = (TextView) view.findViewById(R.id.mTvText_03);
                btn_delect = (Button) view.findViewById(R.id.btn_delect);
                img_qrcode = (ImageView) view.findViewById(R.id.img_qrcode);
                mLColor = (LinearLayout) view.findViewById(R.id.mLColor);
            }

        }

        public class AdsViewHolder extends RecyclerView.ViewHolder {
            View view;

            private AdsViewHolder(LinearLayout viewTmp) {
                super(viewTmp);
                view = viewTmp;
                bannerShow.showNativeList("21", 1, viewTmp);
            }
        }

    }

}
