/*
 * Shows server-provided lottery suggestions for a chosen date, plus a second view of three summary
 * number lists, and can share a snapshot of the screen as an image. onCreate binds views and
 * listeners in setObject. ExecuteDataDate then fetches the date list off the UI thread, falling
 * back to JSON cached in preferences, and setClick loads the first date through ExecuteData.
 * ExecuteData clears the shared lists and hands them to a SuggestLoader, which refills them on the
 * UI thread and notifies the adapters. The analyze button and the back key swap the RecyclerView
 * between the suggestion adapter and an analysis adapter over the list that intradioCheck selects.
 */
package com.sollemex.lottothai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.srx.widget.PullCallback;
import com.srx.widget.PullToLoadView;
import com.sollemex.lottothai.Imageloader.MemoryCache;
import com.sollemex.lottothai.adapter.OfficeAdapter;
import com.sollemex.lottothai.adapter.OfficeAnalysisAdapter;
import com.sollemex.lottothai.adapter.SpinnerCustomAdapter;
import com.sollemex.lottothai.dialog.PopupAnyOffice;
import com.sollemex.lottothai.info.OfficeInfo;
import com.sollemex.lottothai.info.OfficeNumberInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficeActivity extends AppCompatActivity{

    /**
     * Preferences wrapper holding the cached date JSON and the server port range; it is
     * package-visible because SuggestLoader reads the ports through it.
     */
    AppPreferentsLotto appPreferents;

    OfficeAdapter mOfficeAdapter;
    OfficeAnalysisAdapter mAnalysisAdapter;

    /**
     * Backing list of OfficeAdapter. SuggestLoader appends to this same instance, so it is cleared
     * and refilled in place rather than replaced, and the adapter sees new rows after
     * notifyDataSetChanged.
     */
    ArrayList<OfficeInfo> listData;
    /**
     * Summary lists for three digits, top two and bottom two, filled by SuggestLoader;
     * intradioCheck values 0, 1 and 2 select them in that order.
     */
    ArrayList<OfficeNumberInfo> list_Three,list_TwoUp,list_TwoDown;

    private Context mContext;
    private ChkInternet chkInternet = new ChkInternet(this);

    ProgressBar mProgressBar;
    private String text_Title;
    private Button mSpinner;
    PullToLoadView mLvOffice;
    private TextView mTvTitle;
    private LinearLayout mL1, layout_Any;
    private Button button_share;
    private RelativeLayout mRLView;
    /**
     * Parallel lists built together in ExecuteDataDate: index i of listDataFd is the raw date
     * string used in the request file name, and index i of listDataDate is its display label.
     */
    private List<String> listDataFd, listDataDate;
    private String text_date_off,sug_date;
    /**
     * Scroll positions restored when switching between the two views; ExecuteData resets both to 0
     * for each new date.
     */
    int intlistOff = 0;
    int intlistAny = 0;
    /**
     * Selects which summary list the analysis view opens on (0 three digits, 1 top two, 2 bottom
     * two); it is kept across toggles.
     */
    int intradioCheck = 0;
    /**
     * Index of the last date picked in the popup, used to position the list when the popup is
     * opened again.
     */
    int positionSpinner = 0;
    Button btn_Analyze;
    RadioButton mRaiTop_3, mRaiTop_2, mRaiDown_2;
    RecyclerView recyclerView;
    /**
     * Cleared in onDestroy so its images are released with the activity.
     */
    private MemoryCache memoryCache=new MemoryCache();
    BannerShow bannerShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office);

        // allow network access on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // setBanner must run before setObject, because setObject passes bannerShow to the
        // OfficeAdapter constructor; in the other order the adapter would receive null.
        setBanner();
        setObject();

        // When offline at start there is only a toast: no date list is loaded, so the date button
        // gets no click listener and the list stays empty.
        if (chkInternet.isOnline()) {
            ExecuteDataDate();
        }else{
            Toast.makeText(getApplicationContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show();
        }
    }

    private void setClick(){
        // Called on the UI thread once the date list has been parsed. With no dates it returns
        // before attaching the click listener, so the date button does nothing.
        if (listDataDate == null || listDataDate.isEmpty()) {
            return;
        }
        // Index 0 is used in both parallel lists, so the label shown and the data requested refer
        // to the same date; positionSpinner is still 0 to match.
        mSpinner.setText(listDataDate.get(0));
        if(chkInternet.isOnline())
            ExecuteData(listDataFd.get(0)); // filter date
        mSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerPopupWindow(mSpinner);
            }
        });
    }

    // date list shown as a drop-down under the date button
    private void spinnerPopupWindow(View anchor){
        final PopupWindow popup = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.layout_listview, null);
        ListView listView = layout.findViewById(R.id.listView);
        listView.setAdapter(new SpinnerCustomAdapter(mContext, listDataDate));
        listView.setSelection(positionSpinner + 1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Label and request use the same index into the two parallel lists. When offline
                // the label still changes but nothing is loaded, so the previous date's rows stay
                // on screen.
                positionSpinner = position;
                if(chkInternet.isOnline())
                    ExecuteData(listDataFd.get(position));
                mSpinner.setText(listDataDate.get(position));
                popup.dismiss();
            }
        });
        popup.setContentView(layout);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touches enabled and focus taken, a tap outside the popup closes it.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(anchor);
    }

    private void setObject(){

        mContext=this;
        appPreferents = new AppPreferentsLotto(mContext);
        list_Three= new ArrayList<>();
        list_TwoUp= new ArrayList<>();
        list_TwoDown= new ArrayList<>();

        // Counters and radio state start at zero, so the analysis view first opens on the
        // three-digit list.
        intlistOff = 0;
        intlistAny = 0;
        intradioCheck = 0;

        mSpinner  = findViewById(R.id.mSpinner);
        mTvTitle  = findViewById(R.id.mTvTitle);
        mProgressBar  = findViewById(R.id.mProgressBar);
        mL1  = findViewById(R.id.mL1);
        button_share  = findViewById(R.id.button_share);
        mRLView  = findViewById(R.id.mRLView);
        layout_Any = findViewById(R.id.layout_Any);
        btn_Analyze  = findViewById(R.id.btn_Analyze);
        mRaiTop_3 = findViewById(R.id.mRaiTop_3);
        mRaiTop_2 = findViewById(R.id.mRaiTop_2);
        mRaiDown_2 = findViewById(R.id.mRaiDown_2);

        text_date_off = getResources().getString(R.string.text_date_off);

        listData = new ArrayList<>();
        mLvOffice  = findViewById(R.id.mLvOffice);
        // PullToLoadView wraps its own RecyclerView, and every adapter swap below goes through
        // this inner view.
        recyclerView = mLvOffice.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mOfficeAdapter = new OfficeAdapter(this,listData, bannerShow, this);
        recyclerView.setAdapter(mOfficeAdapter);

        // The starting intent must carry extras with "text_title"; getExtras() returns null when
        // an intent has no extras, and this line would then throw.
        text_Title = getIntent().getExtras().getString("text_title");
        mTvTitle.setText(text_Title);

        // Neither refresh nor load-more fetches data; both only stop the indicator, and new data
        // comes only from picking a date.
        mLvOffice.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // no paging, only ends the loading indicator
                mLvOffice.setComplete();
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public boolean hasLoadedAllItems() {
                //โหลดข้อมูลไม่หมด
                return false;
            }

            @Override
            public void onRefresh() {
                mLvOffice.setComplete();
            }
        });

        btn_Analyze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ทำนาย 3 ตัว,2 ตัว
                if (layout_Any.getVisibility() == View.VISIBLE) {
                    mTvTitle.setText(getString(R.string.title_lot_teacher));
                    layout_Any.setVisibility(View.GONE);
                    // A fresh OfficeAdapter over the same listData, so rows loaded while the
                    // analysis view was showing are included.
                    mOfficeAdapter = new OfficeAdapter(OfficeActivity.this,listData, bannerShow, getApplicationContext());
                    recyclerView.setAdapter(mOfficeAdapter);
                    btn_Analyze.setBackgroundResource(R.drawable.button_office_any);
                    recyclerView.scrollToPosition(intlistOff); //เก็บtop เลื่อนลงมา
                } else {
                    mTvTitle.setText(getString(R.string.title_lot_teacher_2));
                    layout_Any.setVisibility(View.VISIBLE);
                    // Checks the radio that matches intradioCheck, so the selection shown agrees
                    // with the list that is loaded.
                    if (intradioCheck == 0) {
                        mRaiTop_3.setChecked(true);
                        setOfficeAnalysisAdapter(list_Three);
                    } else if (intradioCheck == 1) {
                        mRaiTop_2.setChecked(true);
                        setOfficeAnalysisAdapter(list_TwoUp);
                    } else {
                        mRaiDown_2.setChecked(true);
                        setOfficeAnalysisAdapter(list_TwoDown);
                    }
                    // setOfficeAnalysisAdapter has already put mAnalysisAdapter on the view; this
                    // sets the same adapter again.
                    recyclerView.setAdapter(mAnalysisAdapter);
                    btn_Analyze.setBackgroundResource(R.drawable.button_office_number);
                    recyclerView.scrollToPosition(intlistAny);

                }
            }
        });

        mRaiTop_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOfficeAnalysisAdapter(list_Three);
                // Stores the choice so that reopening the analysis view later restores this list.
                intradioCheck = 0;
                recyclerView.scrollToPosition(intlistAny);
            }
        });

        mRaiTop_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOfficeAnalysisAdapter(list_TwoUp);
                intradioCheck = 1;
                recyclerView.scrollToPosition(intlistAny);
            }
        });

        mRaiDown_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOfficeAnalysisAdapter(list_TwoDown);
                intradioCheck = 2;
                recyclerView.scrollToPosition(intlistAny);
            }
        });

        button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on the shared thread pool. The bitmap is captured on the UI thread in
                // onPreExecute, before the file is written in the background.
                new ShareImageTask(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Builds a new adapter for the given list and shows it at once, replacing whatever the
     * RecyclerView held. The field keeps the adapter so SuggestLoader can notify it after a
     * reload.
     */
    private void setOfficeAnalysisAdapter(ArrayList<OfficeNumberInfo> list) {
        mAnalysisAdapter = new OfficeAnalysisAdapter(this,list, new OfficeAnalysisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The checked radio, not the list passed in, decides which list the tapped
                // position indexes. They agree because each radio's handler builds the adapter for
                // its own list; for example, with mRaiTop_2 checked, position 3 reads
                // list_TwoUp.get(3).
                if (layout_Any.getVisibility() == View.VISIBLE) {
                    String number="",suggest_text="";
                    if (mRaiTop_3.isChecked()) {
                        number = list_Three.get(position).of_number_lucky;
                        suggest_text = list_Three.get(position).of_suggest;
                    } else if (mRaiDown_2.isChecked()) {
                        number = list_TwoDown.get(position).of_number_lucky;
                        suggest_text = list_TwoDown.get(position).of_suggest;
                    } else {
                        number = list_TwoUp.get(position).of_number_lucky;
                        suggest_text = list_TwoUp.get(position).of_suggest;
                    }

                    PopupAnyOffice popupAnyOffice = new PopupAnyOffice(number,suggest_text);
                    popupAnyOffice.show(getSupportFragmentManager(), "PopupAnyOffice");
                }
            }
        });
        recyclerView.setAdapter(mAnalysisAdapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while the analysis view is showing returns to the suggestion list, and only
            // from the suggestion list does it close the activity. Returning true consumes the key
            // in both cases.
            if (layout_Any.getVisibility() == View.VISIBLE) {
                mTvTitle.setText(getString(R.string.title_lot_teacher));
                layout_Any.setVisibility(View.GONE);
                mOfficeAdapter = new OfficeAdapter(OfficeActivity.this,listData, bannerShow, OfficeActivity.this);
                recyclerView.setAdapter(mOfficeAdapter);
                btn_Analyze.setBackgroundResource(R.drawable.button_office_any);
                recyclerView.scrollToPosition(intlistOff); //เก็บtop เลื่อนลงมา
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    // เลือกวันที่ให้หมอ
    public void ExecuteData(String date) {
        // Each call creates a new single-thread executor. shutdown right after submitting lets the
        // loader finish and then ends the thread, so nothing needs closing later.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        intlistOff = 0;
        intlistAny = 0;
        // Clearing happens here on the UI thread before the loader starts, because SuggestLoader
        // only appends; without this, rows from the previous date would remain.
        listData.clear();
        list_Three.clear();
        list_TwoUp.clear();
        list_TwoDown.clear();
        mProgressBar.setVisibility(View.VISIBLE);
        executor.execute(new SuggestLoader(this, date));
        executor.shutdown();
    }

    // วันที่ให้หมอ
    public void ExecuteDataDate() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            String s = "";
            int numbercheck = 0;

            @Override
            public void run() {
                JSONObject jsonObject;
                boolean bError = false;
                try {
                    // getData retries internally; an empty string means every attempt failed or
                    // threw.
                    s = getData();
                    if (!s.equals("")) {
                        jsonObject = new JSONObject(s);
                        // Only a response whose Status is "True" is cached, so the cache holds the
                        // last good date list.
                        if (jsonObject.getString("Status").trim().equals("True")) {
                            appPreferents.setJsonOfficeDate(s);
                        } else {
                            bError = true;
                        }
                    } else {
                        bError = true;
                    }
                } catch (JSONException e) {
                    bError = true;
                    e.printStackTrace();
                }
                if (bError) {
                    // Falls back to the cached list. When no cache exists either, s stays empty
                    // and the UI step below does nothing, leaving the date button without a
                    // listener.
                    s = appPreferents.getJsonOfficeDate();
                    if (s.equals("")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, getString(R.string.text_nonet),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONArray jsonArray;
                        JSONObject jsonObject;
                        if (!s.equals("")) {
                            try {
                                jsonObject = new JSONObject(s);
                                // New list objects replace the old ones. The popup builds its
                                // adapter from listDataDate each time it opens, so it always sees
                                // the current lists.
                                listDataDate = new ArrayList<>();
                                listDataFd = new ArrayList<>();
                                if (jsonObject != null && jsonObject.getString("Status").trim().equals("True")) {
                                    appPreferents.setJsonOfficeDate(s);
                                    jsonArray = jsonObject.getJSONArray("Datarow");
                                    String dateStr ="";
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject dataArray = jsonArray.getJSONObject(i);
                                        sug_date = dataArray.getString("suggestdate").trim();
                                        listDataFd.add(sug_date);
                                        String dateInString = sug_date;
                                        try {
                                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date = sdf1.parse(dateInString);
                                            // Date.getYear returns the year minus 1900, so adding
                                            // 1900 restores the Gregorian year and adding 543
                                            // converts it to the Thai Buddhist Era year.
                                            int year = date.getYear() + 543 + 1900;
                                            // The year is appended to the pattern as digits, which
                                            // SimpleDateFormat copies as literal text, while MMMM
                                            // gives the month name in Thai from the Thai locale.
                                            SimpleDateFormat writeFormat = new SimpleDateFormat(" dd MMMM " + year, new Locale("th", "THA"));
                                            dateStr = writeFormat.format(date);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        } catch (java.text.ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // The label is the prefix from R.string.text_date_off
                                        // followed by the formatted date, with two leading spaces.
                                        listDataDate.add("  "+text_date_off + dateStr);
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs even when parsing stopped part way; setClick then works with
                            // the rows already added, or returns early if there are none.
                            setClick();
                        }
                    }
                });
            }

            // Retries by calling itself while the response is empty or contains "False".
            // numbercheck is a field of this runnable, so it counts attempts across those calls;
            // the retries stop once more than 10 attempts have been made.
            String getData(){

                String s = "", urlStr ="";
                boolean bError = false;
                try {
                    numbercheck++;
                    urlStr = Consts.getUrlChang(appPreferents.getPortBegin(),appPreferents.getPortEnd())+"SuggestDate.json";

                    s = Consts.getHttpUrlConnection(urlStr);

                    if (s.contains("False") || s.equals("")) {
                        if(numbercheck > 10){
                            if(s.equals("")) {
                                final String msg = urlStr;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }else
                            s = getData();
                    }

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    bError = true;
                }
                // An exception during a request ends the retries for this call and yields an empty
                // string, which the caller treats like a failed response.
                if (bError) {
                    s ="";
                }
                return s;
            }
        });
    }

    private void setBanner(){
        String strBanner = Consts.strEmei;
        bannerShow  = new BannerShow(this, strBanner);
        bannerShow.getShowBannerSmall(0);
    }

    @Override
    public void onDestroy() {
        // Releases the image cache when the activity is destroyed.
        memoryCache.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Draws the view's current content into a new bitmap of the same size. The view must already
     * be laid out, because Bitmap.createBitmap throws for a width or height of 0. ARGB_8888 uses 4
     * bytes per pixel, so a 1080 by 1920 view takes 8,294,400 bytes.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    //share
    public class ShareImageTask extends AsyncTask<String, String, String> {
        private Context context;
        File file;
        Bitmap b;
        private ProgressDialog pDialog;
        /**
         * The folder is relative to the external storage root, and the file name is fixed, so each
         * share overwrites the previous image.
         */
        String NameOfFolder = "/Android/data/com.sollemex.lottothai";
        String NameOfFile = "lotto_share";
        String app_name = getResources().getString(R.string.app_name);
        String check_text = getResources().getString(R.string.title_sub_vote);
        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The bitmap is captured here because onPreExecute runs on the UI thread, where views
            // may be drawn; doInBackground only compresses the finished bitmap.
            b = loadBitmapFromView(mL1);

            try {
                if (file != null) {
                    file.delete();
                }
                // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses
                // it.
                pDialog = new ProgressDialog(context);
                pDialog.setMessage("Share loading Image ...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        protected String doInBackground(String... arg0) {

            String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    NameOfFolder;
            File dir = new File(file_path);
            // If the folder cannot be created, opening the FileOutputStream throws an IOException,
            // and the failure path below handles it.
            if (!dir.exists())
                dir.mkdirs();
            file = new File(dir, NameOfFile + ".jpg");
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
                // JPEG at quality 90 out of 100.
                b.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                fOut.flush();
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                // A null file is the failure signal: onPostExecute checks for it and skips
                // sharing.
                file = null;
                return null;
            }

            // This broadcast asks the media scanner to index the file just written.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            getApplicationContext().sendBroadcast(mediaScanIntent);

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {

            // The dialog is dismissed on both outcomes, before the null check.
            pDialog.dismiss();
            if (file == null) {
                return;
            }
            Uri imageUri;
            // The authority string must match a FileProvider declared in the app manifest, and the
            // file must lie under a path that provider exposes; otherwise getUriForFile throws
            // IllegalArgumentException.
            imageUri = FileProvider.getUriForFile(OfficeActivity.this.mContext,"com.sollemex.lottothai.provider", file);

            // The share text is R.string.title_sub_vote followed by " #" and the app name, sent
            // with the image through a chooser.
            String shareBody = check_text+" #" + app_name;
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_STREAM, imageUri);
            i.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(
                    Intent.createChooser(i, "Share Image"));
        }
    }

}
