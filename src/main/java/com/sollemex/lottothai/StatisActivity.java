/*
 * Shows lottery statistics in a two-tab pager, with a drop-down that switches between overall,
 * by-month and by-day modes and a button that shares a JPEG snapshot of the screen. setStart is
 * the single switch point: it sets the title, writes the mode into Consts.strTypeStatis and
 * rebuilds the pager adapter, and the StatisView pages read that mode when they build their views
 * and request URLs. The static result_month and result_day labels are filled in by StatisView
 * while it parses overall-mode data, and are read here for the title and the drop-down rows.
 * Sharing runs ShareImageTask: a progress dialog first, then capture, file write and a chooser
 * intent.
 */
package com.sollemex.lottothai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import androidx.core.content.FileProvider;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollemex.lottothai.Imageloader.MemoryCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StatisActivity extends FragmentActivity {

    /**
     * Written by StatisView only while the overall mode is loaded, and read for the month and day
     * titles; null until the first overall response has been parsed.
     */
    public static String result_month;
    public static String result_day;

    private String text_Title;
    private ImageView mIvBanner;
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;
    private RelativeLayout mRLView;
    private String app_name;
    private Button button_share;
    private String check_text;
    private TextView mTvTitle;
    private LinearLayout layoutTitle, layout_listview_select;
    private Context mContext;
    BannerShow bannerShow;

    private ListView listViewSelect;

    private ChkInternet chkInternet = new ChkInternet(this);
    private MemoryCache memoryCache = new MemoryCache();
    /**
     * Tab index kept across mode switches, so setStart can reopen the same tab after it replaces
     * the adapter.
     */
    private int posPage = 0;
    private MyPagerAdapter adapter;

    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        setObject();
        setBanner();
    }

    private void setObject() {
        mContext = this;
        app_name = getResources().getString(R.string.app_name);
        check_text = getResources().getString(R.string.title_statistics);
        layout_listview_select = (LinearLayout) findViewById(R.id.layout_listview_select);
        mRLView = (RelativeLayout) findViewById(R.id.mRLView);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        button_share = (Button) findViewById(R.id.button_share);
        layoutTitle = (LinearLayout) findViewById(R.id.layoutTitle);
        listViewSelect = (ListView) findViewById(R.id.listViewSelect);
        // onPageScrolled reports the leftmost visible page while scrolling and the current page at
        // rest, so posPage ends up at the settled tab.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                posPage = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTvTitle = (TextView) findViewById(R.id.mTvTitle);

        // Builds the pager in overall mode before the extras are read, so the tabs exist even
        // before the title text is set.
        setStart("");
        // The launching intent must carry extras; with none, bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        text_Title = bundle.getString("text_title");
        bundle.getBoolean("startAb");

        mTvTitle.setText(getString(R.string.text_statis_all));
        listViewSelect.setAdapter(new SelectAdapter());
        listViewSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row indices match SelectAdapter: 0 is overall, 1 is ByMonth, and every other
                // index, in practice 2, is ByDay.
                if (i == 0) {
                    setStart("");
                } else if (i == 1) {
                    setStart("ByMonth");
                } else {
                    setStart("ByDay");
                }
                // The drop-down hides after every pick, including a pick of the mode already
                // shown.
                layout_listview_select.setVisibility(View.GONE);
            }
        });

        // Tapping the title toggles the mode drop-down between visible and gone.
        layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layout_listview_select.getVisibility() == View.VISIBLE) {
                    layout_listview_select.setVisibility(View.GONE);
                } else {
                    layout_listview_select.setVisibility(View.VISIBLE);
                }
            }
        });

        button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareImageTask(mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // Returning true consumes the touch, so a tap on the overlay around the list closes it
        // instead of reaching the pager underneath.
        layout_listview_select.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                layout_listview_select.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * An empty string means overall, and any other value besides ByDay and ByMonth also falls
     * through to the overall title.
     */
    private void setStart(String strTypeStatis) {
        if (strTypeStatis.equals("ByDay")) {
            mTvTitle.setText(getString(R.string.text_statis_day) + result_day);
        } else if (strTypeStatis.equals("ByMonth")) {
            mTvTitle.setText(getString(R.string.text_statis_mou) + result_month);
        } else {
            mTvTitle.setText(getString(R.string.text_statis_all));
        }
        // The pages build their content from this global, so it must be set before the pager is
        // given the new adapter.
        Consts.strTypeStatis = strTypeStatis;
        adapter = new MyPagerAdapter(getSupportFragmentManager(), strTypeStatis);

        tabs.setIndicatorColor(getResources().getColor(R.color.tabcolorlist));

        pager.setAdapter(adapter);

        // Converts 4 dp to pixels for the gap between pages; at a density of 2.0 that is 8 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        tabs.setViewPager(pager);

        // Restores the tab the user was on, so switching mode does not jump back to the first tab.
        pager.setCurrentItem(posPage);
    }

    private void setBanner() {
        bannerShow = new BannerShow(this, Consts.strEmei);
        bannerShow.getShowBannerSmall(7);
    }

    @Override
    public void onDestroy() {
        // Empties the image memory cache when the activity is destroyed.
        memoryCache.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Two icon-only tabs: position 0 is the result statistics page and position 1 is the
     * suggestion list, both StatisView.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

        private final int[] TITLES = {R.drawable.s_1, R.drawable.s_2};
        String strType;

        public MyPagerAdapter(FragmentManager fm, String strType) {
            super(fm);
            this.strType = strType;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public int getPageIconResId(int position) {
            // The tab strip draws these drawables in place of text titles, so the icon order must
            // match the page order.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Only the position is passed in; the page learns the mode from Consts.strTypeStatis.
            return StatisView.newInstance(position);
        }

    }

    /**
     * Fixed three-row list for the mode drop-down; rows are recycled through a ViewHolder stored
     * in each row's tag.
     */
    public class SelectAdapter extends BaseAdapter {
        private ViewHolder viewHolder;
        private LayoutInflater mInflater;

        public SelectAdapter() {
            mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public class ViewHolder {
            TextView mTv_st;
            ImageView img_st;
        }

        @Override
        public int getCount() {
            // Must stay at three to match the index-to-mode mapping in the item click listener.
            return 3;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_stati_select, null);
                viewHolder.mTv_st = (TextView) convertView.findViewById(R.id.mTv_st);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (i == 0) {
                viewHolder.mTv_st.setText(getString(R.string.text_statis_all));
            } else if (i == 1) {
                // Month and day rows append whatever labels StatisView last stored, so they follow
                // the most recent overall-mode load.
                viewHolder.mTv_st.setText(getString(R.string.text_statis_mou) + result_month);
            } else {
                viewHolder.mTv_st.setText(getString(R.string.text_statis_day) + result_day);
            }

            return convertView;
        }
    }

    /**
     * The bitmap takes the view's current size, so the view must already be laid out:
     * Bitmap.createBitmap throws for a zero width or height. ARGB_8888 uses 4 bytes per pixel, so
     * a 1080 x 1500 view needs about 6.5 MB.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out again at its current bounds so the drawing matches its on-screen
        // position.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * doInBackground returns null without doing any work; the capture and file write happen in
     * onPostExecute on the main thread, where views may be drawn.
     */
    public class ShareImageTask extends AsyncTask<String, String, String> {

        /**
         * Appended to the external storage root to form the folder that holds the shared image.
         */
        String NameOfFolder = "/Android/data/com.sollemex.lottothai";
        String NameOfFile = "lotto_share";
        Intent share;
        File file;
        private ProgressDialog pDialog;
        private Context context;

        public ShareImageTask(Context con) {
            context = con;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                if (file != null) {
                    file.delete();
                }

                // The dialog cannot be cancelled, and onPostExecute dismisses it on both the error
                // path and the success path.
                pDialog = new ProgressDialog(context);
                pDialog.setMessage("Share loading Image ...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(false);
                pDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            String targetFileName = null;
            return targetFileName;
        }

        @Override
        protected void onPostExecute(String s) {
            // Snapshot of the statistics view, saved as a JPEG and shared
            Bitmap bitmap = StatisActivity.loadBitmapFromView(mRLView);
            File filepath = Environment.getExternalStorageDirectory();
            String pathToStore = filepath.getAbsolutePath() + NameOfFolder;
            File dir = new File(pathToStore);
            if (!dir.exists()) {
                // Creates any missing parent folders along with the target folder.
                dir.mkdirs();
            }

            FileOutputStream fOut = null;
            try {
                // The file name is fixed, so each share overwrites the previous image.
                file = new File(dir, NameOfFile + ".jpg");

                fOut = new FileOutputStream(file);
                // Quality 85 on a 0 to 100 scale; JPEG has no alpha channel, so transparent pixels
                // lose their transparency.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                fOut.flush();
            } catch (IOException e) {
                // If the write fails, the dialog is closed and nothing is shared.
                pDialog.dismiss();
                return;
            } finally {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                    }
                }
            }

            pDialog.dismiss();
            share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this folder; otherwise getUriForFile throws IllegalArgumentException.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(StatisActivity.this, "com.sollemex.lottothai.provider", file));
            // Caption is the statistics title, a space and a hashtag of the app name, for example
            // "<title> #<app name>".
            share.putExtra(Intent.EXTRA_TEXT, check_text + " #" + app_name);
            startActivity(Intent.createChooser(share, "Share Image"));
        }
    }
}
