/*
 * Shows the entries a server returns for a number passed in from the calling screen, and lets the
 * user share a snapshot of the result layout as an image. On create, setObj binds the views and,
 * when online, points a SubScanAdapter at a shared list and starts ExecuteCallData.
 * ExecuteCallData fetches JSON on a background thread, then on the UI thread fills that list,
 * formats the date through setDate and refreshes the adapter. The share button starts
 * ShareImageTask, which draws the layout to a bitmap, writes it to external storage and hands it
 * to a send intent through a FileProvider URI.
 */
package com.sollemex.lottothai.sub;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sollemex.lottothai.BannerShow;
import com.sollemex.lottothai.ChkInternet;
import com.sollemex.lottothai.Consts;
import com.sollemex.lottothai.HttpRequest;
import com.sollemex.lottothai.R;
import com.sollemex.lottothai.adapter.SubScanAdapter;
import com.sollemex.lottothai.info.IndexPro;
import com.sollemex.lottothai.info.OfficeInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubScan extends Activity{

    private Context mContext = this;
    BannerShow bannerShow;

    /**
     * Base address of the service; ExecuteCallData appends the query path to it.
     */
    private String uRl = Consts.url_Index + IndexPro.url_srv;
    private ChkInternet chkInternet;

    private String strNumberScan;
    private TextView mTvNumberScanTitle;
    private String strDate;
    private TextView mTvDateScan;

    private SubScanAdapter subScanAdapter;
    /**
     * The adapter is built over this same list object, so rows that the response handler adds
     * appear once notifyDataSetChanged runs.
     */
    private ArrayList<OfficeInfo> listData;
    private ListView mLvScanTest;

    private TextView mTvPro;
    private LinearLayout mLlPro;
    private Button btn_share;
    private LinearLayout mLayoutScanCenter;
    private ProgressBar progressBar;
    /**
     * Set after setObj returns; only onPostExecute reads it, after a user tap, so it is assigned
     * by then.
     */
    private Activity activity;
    private String text_subget,text_subget_nooff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_scan);
        setObj();
        setBanner();
        activity = this;
    }

    private void setObj() {
        listData = new ArrayList<OfficeInfo>();
        chkInternet = new ChkInternet(mContext);

        // Get Bundle ส่งไปทำ หาเลข
        strNumberScan = getIntent().getExtras().getString("strNumberScan");

        text_subget=getResources().getString(R.string.text_subget);
        text_subget_nooff=getResources().getString(R.string.text_subget_nooff);

        mTvNumberScanTitle = (TextView)findViewById(R.id.mTvNumberScanTitle);
        mTvDateScan = (TextView)findViewById(R.id.mTvDateScan);
        mTvPro = (TextView)findViewById(R.id.mTvPro);
        mLvScanTest = (ListView)findViewById(R.id.mLvScanTest);
        btn_share= (Button)findViewById(R.id.btn_share);
        mLayoutScanCenter= (LinearLayout)findViewById(R.id.mLayoutScanCenter);
        progressBar= (ProgressBar)findViewById(R.id.progressBar);
        mLlPro = (LinearLayout)findViewById(R.id.mLlPro);
        // Kept hidden until ExecuteCallData shows it when a request starts.
        mLlPro.setVisibility(View.GONE);

        mTvNumberScanTitle.setText(getString(R.string.scan_number_title)+" "+ strNumberScan);

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task takes no parameters; it reads its inputs from the activity's fields.
                new ShareImageTask(mContext, mLayoutScanCenter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        if (chkInternet.isOnline()) {

            listData = new ArrayList<OfficeInfo>();
            subScanAdapter = new SubScanAdapter(mContext, listData);
            mLvScanTest.setAdapter(subScanAdapter);

            // For a scanned number 123 the request path is "/" + url_getLot + "num_matching=123",
            // added after uRl.
            ExecuteCallData("/" + IndexPro.url_getLot + "num_matching=" + strNumberScan, this);
        } else {
            mTvPro.setText(Consts.text_nonet);
        }
    }

    private void setBanner(){
        bannerShow = new BannerShow(this, Consts.strEmei);
        bannerShow.getShowBannerSmall(0);
    }

    /**
     * Saves a snapshot of the result layout as a JPEG and opens a share chooser for it;
     * onPreExecute and onPostExecute run on the UI thread, doInBackground off it.
     */
    public class ShareImageTask extends AsyncTask<String, String, String> {

        private Intent share;
        private File file;
        private String NameOfFolder = "/Android/data/com.sollemex.lottothai";
        private String NameOfFile = "lotto_share";
        private ProgressDialog pDialog;
        private String check_text;
        private String app_name = getResources().getString(R.string.app_name);
        private Bitmap mBitmap;

        public ShareImageTask(Context context, LinearLayout view2) {
            // The caption text is read here, on the thread that creates the task.
            check_text = getResources().getString(R.string.title_scan);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The view is drawn here on the UI thread, so doInBackground only has to compress the
            // finished bitmap.
            mBitmap = loadBitmapFromView(mLayoutScanCenter); //Get Bitmap from your layout

            try {
                if (file != null) {
                    file.delete();
                }

                pDialog = new ProgressDialog(mContext);
                pDialog.setMessage("Share loading Image ...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
            } catch (Exception e) {

            }

        }

        @Override
        protected String doInBackground(String... params) {

            // The folder sits under the external storage root and is created on first use.
            String MyFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + NameOfFolder;
            File mFolder = new File(MyFolder);
            //If File is not present create directory
            if (!mFolder.exists()) {
                mFolder.mkdirs();
            }
            // The file name is fixed, so each share replaces the previous image.
            file = new File(mFolder, NameOfFile + ".jpg");
            try {
                FileOutputStream ostream = new FileOutputStream(file);
                // JPEG at quality 90; the stream is flushed and closed before the file is used.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
                ostream.flush();
                ostream.close();
            } catch (IOException e) {
                // A non-null result tells onPostExecute that writing failed, so no share intent is
                // sent.
                return "error";
            }

            // Asks the media scanner to index the new file so media apps can see it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            getApplicationContext().sendBroadcast(mediaScanIntent);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            pDialog.dismiss();
            // A null result means the image was written, so the share continues.
            if (s != null) return;
            share = new Intent(Intent.ACTION_SEND);


            // Wraps the file in a content URI under the app's provider authority; the grant flags
            // let the receiving app open it.
            Uri contentUri = FileProvider.getUriForFile(activity, "com.sollemex.lottothai.provider", file);
            share.setType("image/*");
            share.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The caption is the scan title, a space, "#" and the app name.
            share.putExtra(Intent.EXTRA_TEXT, check_text+" #"+app_name);
            startActivity(share);
        }
    }

    //ToConvert Layout to bitmap for sharing
    public static Bitmap loadBitmapFromView(View v) {
        // The bitmap takes the view's current size, so the view must already be laid out;
        // createBitmap throws if the width or height is zero.
        Bitmap b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out again at its current bounds before drawing it onto the canvas.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * Each call creates its own single-thread executor. The request runs on it, the result is
     * posted back to the activity's UI thread, and that part parses the data and updates the list
     * and labels.
     */
    public void ExecuteCallData(final String data, final Activity activity) {

        ExecutorService service = Executors.newSingleThreadExecutor();
        mLlPro.setVisibility(View.VISIBLE);
        service.execute(new Runnable() {
            @Override
            public void run() {
                // Stays empty if the request throws, and the UI branch treats an empty string as
                // no network.
                String response = "";

                try {
                    HttpRequest req = HttpRequest.get(uRl + data);
                    response = req.body();
                    // Waits half a second after the body arrives before the result is passed to
                    // the UI thread.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String finalResponse = response;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An empty response, which is what a failed request leaves behind,
                            // shows the no-network text instead.
                            if (!finalResponse.equals("")) {
                                JSONObject  jsonObject = new JSONObject(finalResponse);
                                if (jsonObject != null){

                                    // Only an exact "True", after trimming, counts as success;
                                    // anything else reads ErrorCode.
                                    if (jsonObject.getString("Status").trim().equals("True")){

                                        JSONArray jsonArray = jsonObject.getJSONArray("Datarow");
                                        // Each element of Datarow becomes one OfficeInfo built
                                        // from six trimmed string fields; a missing key throws
                                        // JSONException, which shows the no-network text.
                                        for (int i = 0 ; i < jsonArray.length(); i++){

                                            JSONObject jDat = jsonArray.getJSONObject(i);
                                            String suggest_id = jDat.getString("suggest_id").trim();
                                            String suggest_date = jDat.getString("suggest_date").trim();
                                            String suggest_name = jDat.getString("suggest_name").trim();
                                            String top_second = jDat.getString("top_second").trim();
                                            String bottom_second = jDat.getString("bottom_second").trim();
                                            String top_third = jDat.getString("top_third").trim();

                                            OfficeInfo officeInfo = new OfficeInfo(suggest_id, suggest_date, suggest_name, top_second, bottom_second, top_third);
                                            listData.add(officeInfo);

                                            // Overwritten for each row, so the date shown belongs
                                            // to the last row.
                                            strDate = listData.get(i).getOf_suggest_date();

                                        }

                                        // Setup text
                                        setDate();
                                        // A single refresh after the loop redraws the list with
                                        // every row added.
                                        subScanAdapter.notifyDataSetChanged();
                                        mLlPro.setVisibility(View.GONE);

                                    }else {
                                        // Only codes 101 and 105 set a message and hide the
                                        // spinner; any other code leaves the panel as it was.
                                        String ErrorCode = jsonObject.getString("ErrorCode").trim();

                                        if (ErrorCode.equals("101")){
                                            mTvPro.setText(text_subget);
                                            progressBar.setVisibility(View.GONE);
                                        }else if (ErrorCode.equals("105")){
                                            mTvPro.setText(text_subget_nooff);
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }

                                }
                            } else {
                                mTvPro.setText(Consts.text_nonet);
                                progressBar.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mTvPro.setText(Consts.text_nonet);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mTvPro.setText(Consts.text_nonet);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns the raw strDate into a Thai-style label and shows it in mTvDateScan.
     */
    protected void setDate(){

        try {
            // Uses only the first ten characters, expected to hold "yyyy-MM-dd", and drops any
            // time part.
            String ystr = strDate.substring(0,10);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date yymmdd = format.parse(ystr);

            // getYear counts years from 1900, and 543 is added for the Thai year; for "2020-05-16"
            // that gives 1900 + 120 + 543 = 2563.
            int yyyy = 1900 + yymmdd.getYear() + 543;
            // The year goes into the pattern as plain digits, which SimpleDateFormat copies as
            // literal text, while the Thai locale supplies the month name, giving the day, the
            // Thai month and 2563.
            format = new SimpleDateFormat("dd MMMM " + yyyy, new Locale("th", "THA"));
            strDate = format.format(yymmdd);
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, the caught exception leaves strDate as the raw server string, and that
        // is shown instead.
        mTvDateScan.setText(getString(R.string.text_date_subget)+" "+ strDate);
    }

}
