/*
 * Shows vote tallies for one lottery period in three lists and lets the user switch between them,
 * pick another period, or share a picture of the screen. On create, if online, CallDataDate
 * fetches the period list and fills two parallel lists: display labels with a Buddhist Era year,
 * and raw period keys. setSpinVote then loads the first period through ExecuteCallData, which
 * clears the three shared tally lists, fetches that period's JSON on a background thread and
 * refills the lists on the UI thread. loadNumber makes sure only the newest request's reply is
 * applied. The share button renders mLlView to a JPEG and sends it through a chooser.
 */
package com.sollemex.lottothai.sub;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import androidx.core.content.FileProvider;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import com.sollemex.lottothai.AppPreferentsLotto;
import com.sollemex.lottothai.BannerShow;
import com.sollemex.lottothai.ChkInternet;
import com.sollemex.lottothai.Consts;
import com.sollemex.lottothai.Imageloader.MemoryCache;
import com.sollemex.lottothai.R;
import com.sollemex.lottothai.adapter.SpinnerCustomAdapter;
import com.sollemex.lottothai.adapter.SubVoteAdapter;
import com.sollemex.lottothai.info.SubVoteInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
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

public class SubVoteActvity extends Activity implements OnClickListener {
    private Button button_share, spinSubVote;
    /**
     * Set at construction, so chkInternet below is also built before onCreate runs.
     */
    private Context mContext = this;
    private ListView mLvSubVote;
    private RadioButton mRaiDown_2, mRaiTop_2, mRaiTop_3;
    private SubVoteAdapter subVoteAdapter;
    /**
     * The three tally lists stay the same instances for the activity's life; ExecuteCallData
     * clears and refills them in place, so any adapter built on one of them shows new data after
     * notifyDataSetChanged.
     */
    private ArrayList<SubVoteInfo> listDatatop_second = new ArrayList<>();
    private ArrayList<SubVoteInfo> listDatabottom_second = new ArrayList<>();
    private ArrayList<SubVoteInfo> listDatatop_third = new ArrayList<>();
    private ChkInternet chkInternet = new ChkInternet(mContext);
    private LinearLayout mLlView;
    private ProgressBar mProgressBar;
    private MemoryCache memoryCache = new MemoryCache();
    /**
     * Parallel by index: entry i of listDataDate is the label for the period whose key is entry i
     * of listDataFd. Both are null until CallDataDate finishes.
     */
    private List<String> listDataDate, listDataFd;
    BannerShow bannerShow;
    AppPreferentsLotto appPreferents;
    /**
     * Index of the last period picked in the popup, used to position the popup list when it
     * reopens.
     */
    int positionSpinner = 0;
    /**
     * Sequence number of the latest tally load; each ExecuteCallData call increments it and
     * compares it again when its reply reaches the UI thread.
     */
    int loadNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_vote);
        setObj();
        // When offline, no dates are fetched and no banner is shown, so the lists stay empty and
        // the period button never gets a click listener.
        if (chkInternet.isOnline()) {
            new CallDataDate().execute();
            setBanner();
        } else {
            Toast.makeText(mContext, Consts.text_nonet, Toast.LENGTH_SHORT).show();
        }
    }

    private void setBanner() {
        // Reads appPreferents, which setObj creates, so this must run after setObj.
        bannerShow = new BannerShow(SubVoteActvity.this, appPreferents.getUserID());
        bannerShow.getShowBannerSmall(9);
    }

    private void setSpinVote() {
        // Needs at least one period; with an empty Datarow, get(0) throws and the catch in
        // onPostExecute swallows it, leaving the button without a listener.
        ExecuteCallData(listDataFd.get(0));
        spinSubVote.setText(listDataDate.get(0));
        spinSubVote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerPopupWindow(spinSubVote);
            }
        });
    }

    private void spinnerPopupWindow(final View spinner) {
        final PopupWindow popup = new PopupWindow(SubVoteActvity.this);
        View layout = getLayoutInflater().inflate(R.layout.layout_listview, null);
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        listView.setAdapter(new SpinnerCustomAdapter(mContext, listDataDate));
        // Asks the list to select the row one past the last pick; after picking row 0 this is row
        // 1.
        listView.setSelection(positionSpinner + 1);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                positionSpinner = position;
                // When offline, the label and positionSpinner still change but the tally lists are
                // not reloaded and keep the earlier period's data.
                if (chkInternet.isOnline()) {
                    ExecuteCallData(listDataFd.get(position));
                }
                spinSubVote.setText(listDataDate.get(position));
                popup.dismiss();
            }
        });
        popup.setContentView(layout);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touch together with focusable lets a tap outside the popup dismiss it. The
        // transparent background drawable keeps the popup from drawing its own backdrop.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(spinner);
    }

    private void setObj() {
        appPreferents = new AppPreferentsLotto(mContext);
        mLvSubVote = (ListView) findViewById(R.id.mLvSubVote);
        spinSubVote = (Button) findViewById(R.id.spinSubVote);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mRaiTop_3 = (RadioButton) findViewById(R.id.mRaiTop_3);
        mRaiTop_2 = (RadioButton) findViewById(R.id.mRaiTop_2);
        mRaiDown_2 = (RadioButton) findViewById(R.id.mRaiDown_2);
        mLlView = (LinearLayout) findViewById(R.id.mLlView);
        button_share = (Button) findViewById(R.id.button_share);
        mRaiDown_2.setOnClickListener(this);
        mRaiTop_2.setOnClickListener(this);
        mRaiTop_3.setOnClickListener(this);
        button_share.setOnClickListener(this);
        // The list starts on listDatatop_third, the same list the mRaiTop_3 button selects.
        subVoteAdapter = new SubVoteAdapter(mContext, listDatatop_third);
        mLvSubVote.setAdapter(subVoteAdapter);
        memoryCache.clear();
    }


    @Override
    public void onClick(View view) {
        // Each radio button builds a new adapter over one of the shared lists. Switching needs no
        // network call, because all three lists are filled by the same load.
        switch (view.getId()) {
            case R.id.mRaiTop_2:
                subVoteAdapter = new SubVoteAdapter(mContext, listDatatop_second);
                mLvSubVote.setAdapter(subVoteAdapter);
                break;
            case R.id.mRaiDown_2:
                subVoteAdapter = new SubVoteAdapter(mContext, listDatabottom_second);
                mLvSubVote.setAdapter(subVoteAdapter);
                break;
            case R.id.mRaiTop_3:
                subVoteAdapter = new SubVoteAdapter(mContext, listDatatop_third);
                mLvSubVote.setAdapter(subVoteAdapter);
                break;
            case R.id.button_share:
                new ShareImageTask(SubVoteActvity.this).execute();
                break;
        }
    }

    /**
     * data is a period key from listDataFd and becomes part of the file name
     * "period_vote_<key>.json".
     */
    public void ExecuteCallData(final String data) {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        // Captures this call's number. For example, pick A gets 1 and pick B gets 2; when A's
        // reply arrives, loadNumber is 2, so A's reply is dropped.
        final int load = ++loadNumber;
        // Runs on the UI thread before the fetch, so the visible list empties at once and shows
        // the progress bar.
        listDatatop_second.clear();
        listDatabottom_second.clear();
        listDatatop_third.clear();
        subVoteAdapter.notifyDataSetChanged();
        mProgressBar.setVisibility(View.VISIBLE);
        executor.execute(new Runnable() {
            String jsonText;
            JSONObject jsonObject;
            int numbercheck = 0;
            boolean bError = false;
            JSONArray jsonArray_top_second, jsonArray_bottom_second, jsonArray_top_third;

            // Requests again while the response is empty or contains "False"
            String getData(String url) {
                // numbercheck is a field of this Runnable, so it counts attempts across the
                // recursion. Calls 1 to 5 retry on an empty or "False" reply; call 6 sets isError
                // and returns "", and that "" passes back up unchanged. That makes at most six
                // requests.
                int isError = 0;
                String data = "";
                try {
                    numbercheck++;
                    data = Consts.getHttpUrlConnection(Consts.getUrlChang(appPreferents.getPortBegin(), appPreferents.getPortEnd()) + "period_vote_" + url + ".json");
                    if (data.contains("False") || data.equals("")) {
                        if (numbercheck > 5) {
                            isError = 1;
                        } else {
                            data = getData(url);
                        }
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        isError = 1;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        isError = 1;
                    }
                }
                // Any exception also ends in "", so callers never see partial data from a failed
                // request.
                return isError != 1 ? data : "";
            }

            @Override
            public void run() {
                try {
                    jsonText = getData(data);
                    // An empty reply makes the JSONObject constructor throw, which leaves
                    // jsonObject null. The UI step then only hides the progress bar.
                    jsonObject = new JSONObject(jsonText);
                } catch (JSONException e) {
                    bError = true;
                    e.printStackTrace();
                }
                SubVoteActvity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A reply to a load that a later period pick replaced is dropped.
                            if (load != loadNumber) return;
                            // Only a "Status" of "True", after trimming, fills the lists. Any
                            // other status leaves them empty but still hides the progress bar.
                            if (jsonObject != null && jsonObject.getString("Status").trim().equals("True")) {
                                jsonArray_top_second = jsonObject.getJSONArray("top_second");
                                for (int i = 0; i < jsonArray_top_second.length(); i++) {
                                    // Each element holds the number under a key that repeats the
                                    // array name, plus an "amount".
                                    JSONObject jsonObject = jsonArray_top_second.getJSONObject(i);
                                    String top_second = jsonObject.getString("top_second").trim();
                                    String amount = jsonObject.getString("amount").trim();
                                    SubVoteInfo infoWin = new SubVoteInfo(top_second, amount);
                                    listDatatop_second.add(infoWin);
                                }
                                jsonArray_bottom_second = jsonObject.getJSONArray("bottom_second");
                                for (int j = 0; j < jsonArray_bottom_second.length(); j++) {
                                    JSONObject jsonObject = jsonArray_bottom_second.getJSONObject(j);
                                    String bottom_second = jsonObject.getString("bottom_second").trim();
                                    String amount1 = jsonObject.getString("amount").trim();
                                    SubVoteInfo infoCoupon = new SubVoteInfo(bottom_second, amount1);
                                    listDatabottom_second.add(infoCoupon);
                                }
                                jsonArray_top_third = jsonObject.getJSONArray("top_third");
                                for (int i = 0; i < jsonArray_top_third.length(); i++) {
                                    JSONObject jsonObject = jsonArray_top_third.getJSONObject(i);
                                    String top_third = jsonObject.getString("top_third").trim();
                                    String amount = jsonObject.getString("amount").trim();
                                    SubVoteInfo infoWin = new SubVoteInfo(top_third, amount);
                                    listDatatop_third.add(infoWin);
                                }
                                // One notify is enough, because the current adapter wraps one of
                                // the three lists that were all just filled.
                                subVoteAdapter.notifyDataSetChanged();
                            }
                            // Skipped when a JSONException or other exception is thrown during
                            // parsing, or when the reply is stale. In the stale case, the newer
                            // load hides the bar itself.
                            mProgressBar.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches "PeriodDate.json" once per create, using the same retry scheme as getData in
     * ExecuteCallData: at most six requests, then "".
     */
    public class CallDataDate extends AsyncTask<String, Void, String> {
        JSONObject jsonObject;
        JSONArray jsonArray;
        int numbercheck = 0;
        boolean bError = false;
        private String dateNew;

        // Requests again while the response is empty or contains "False"
        String getData() {
            int isError = 0;
            String data = "";
            try {
                numbercheck++;
                data = Consts.getHttpUrlConnection(Consts.getUrlChang(appPreferents.getPortBegin(), appPreferents.getPortEnd()) + "PeriodDate.json");
                if (data.contains("False") || data.equals("")) {
                    if (numbercheck > 5) {
                        isError = 1;
                    } else {
                        data = getData();
                    }
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    isError = 1;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    isError = 1;
                }
            }
            return isError != 1 ? data : "";
        }

        @Override
        protected String doInBackground(String... arg0) {
            String jsonText = "";
            try {
                jsonText = getData();
                jsonObject = new JSONObject(jsonText);
            } catch (JSONException e) {
                bError = true;
                e.printStackTrace();
            }
            return jsonText;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String result) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // New list instances are made here, so the popup adapter must be built after
                    // this, which spinnerPopupWindow does on each open.
                    listDataDate = new ArrayList<>();
                    listDataFd = new ArrayList<>();
                    try {
                        // If parsing failed, jsonObject is null. The resulting exception is caught
                        // below, so no periods are listed and setSpinVote never runs.
                        jsonArray = jsonObject.getJSONArray("Datarow");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Expected in yyyy-MM-dd form, which is the form parsed below.
                                String period_date = jsonObject.getString("period_date").trim();
                                listDataFd.add(period_date);
                                try {
                                    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = originalFormat.parse(period_date);
                                    // Buddhist Era year
                                    int b543 = date1.getYear() + 543 + 1900;
                                    SimpleDateFormat targetFormat = new SimpleDateFormat(" dd MMMM " + b543, new Locale("th", "THA"));
                                    dateNew = targetFormat.format(date1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                } catch (java.text.ParseException e) {
                                    e.printStackTrace();
                                }
                                // If parsing failed, dateNew still holds the previous period's
                                // text, or null for the first entry, so the label repeats that
                                // value.
                                listDataDate.add("  " + getResources().getString(R.string.text_date_off) + dateNew);
                            }
                            setSpinVote();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            super.onPostExecute(result);
        }
    }

    /**
     * The view must already have a nonzero size, because createBitmap throws for a width or height
     * of 0. The view is laid out again at its current bounds and then drawn into the bitmap.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return bitmap;
    }

    /**
     * doInBackground does nothing, so all the work runs on the UI thread: the dialog is shown in
     * onPreExecute, and the image is written and shared in onPostExecute.
     */
    public class ShareImageTask extends AsyncTask<String, String, String> {
        File file;
        Intent share;
        String NameOfFolder = "/Lottothai";
        String NameOfFile = "lotto_";
        String app_name = getResources().getString(R.string.app_name);
        String check_text = getResources().getString(R.string.title_sub_vote);
        private Context context;
        private ProgressDialog pDialog;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (file != null) {
                file.delete();
            }
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Share loading Image ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            return null;
        }

        @Override
        protected void onPostExecute(String url) {
            Bitmap mBitmap = SubVoteActvity.loadBitmapFromView(mLlView);
            // The file is always "lotto_.jpg" in the "/Lottothai" folder of external storage, so
            // each share overwrites the previous image.
            String extr = Environment.getExternalStorageDirectory().getAbsolutePath() + this.NameOfFolder;
            File myPath = new File(extr);
            if (!myPath.exists()) {
                myPath.mkdirs();
            }
            file = new File(myPath, NameOfFile + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(file);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
                fos.close();
                pDialog.dismiss();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                pDialog.dismiss();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                pDialog.dismiss();
                return;
            }
            share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The authority string must match a FileProvider declared for the app, and that
            // provider's paths must cover this folder; otherwise getUriForFile throws.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.sollemex.lottothai.provider", file));
            // The share text is the screen title, then " #", then the app name.
            share.putExtra(Intent.EXTRA_TEXT, check_text + " #" + app_name);
            startActivity(Intent.createChooser(share, "Share Image"));
        }
    }
}
