/*
 * Shows a paged list of news entries fetched as JSON, with one native ad row inserted per page,
 * and opens a tapped entry either in a Custom Tab or in WebActivity. The pull-to-load view drives
 * paging. Its callbacks set page_news and call ExecuteDataNew, which downloads on a background
 * thread and then parses and appends rows to listDataNew on the UI thread. The adapter holds that
 * same list object, so appending and calling notifyDataSetChanged is enough to redraw. The
 * loadingNews and refreshlistview flags pass state between the pull callbacks and the fetch, and
 * booConnectWeb follows the Custom Tabs service binding made in onStart and dropped in onStop.
 */
package com.sollemex.lottothai;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.srx.widget.PullCallback;
import com.srx.widget.PullToLoadView;
import com.sollemex.lottothai.Imageloader.MemoryCache;
import com.sollemex.lottothai.customtab.CustomTabActivityHelper;
import com.sollemex.lottothai.customtab.WebviewFallback;
import com.sollemex.lottothai.info.NewsInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends Activity {
    private Context mContext;
    private PullToLoadView mLvNews;
    private TextView mTvTitle;
    private ProgressBar proBarLoading;
    private ChkInternet chkInternet = new ChkInternet(this);
    private String text_Title;
    private MemoryCache memoryCache = new MemoryCache();
    /**
     * The same list object is handed to NewsAdapter, so changes here show up directly in the
     * RecyclerView. Ad placeholder rows with id "ADS" sit among the news rows.
     */
    public ArrayList<NewsInfo> listDataNew = new ArrayList<NewsInfo>();
    private RecyclerView recyclerView;
    private NewsAdapter mNewsAdapter;
    /**
     * When true, a fetch whose JSON equals the cached copy is dropped, and a new payload replaces
     * the whole list from page 1 and is cached. When false, a fetched page is appended.
     */
    private boolean refreshlistview = false;
    /**
     * Set to true when ExecuteDataNew starts and back to false at the end of its UI-thread part.
     * onRefresh and isLoading read it to avoid overlapping fetches.
     */
    private boolean loadingNews = false;
    private AppPreferentsLotto appPre;
    /**
     * Last page number requested. onLoadMore raises it before fetching, onRefresh resets it to 1,
     * and a failed download rolls it back by one.
     */
    public int page_news = 0;

    private CustomTabActivityHelper mCustomTabActivityHelper;
    /**
     * Chooses how a tapped news row opens: a Custom Tab while the service is connected, otherwise
     * WebActivity.
     */
    boolean booConnectWeb = false;
    private CustomTabActivityHelper.ConnectionCallback mConnectionCallback = new CustomTabActivityHelper.ConnectionCallback() {
        @Override
        public void onCustomTabsConnected() {
            booConnectWeb = true;
        }

        @Override
        public void onCustomTabsDisconnected() {
            booConnectWeb = false;
        }
    };

    BannerShow bannerShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        // Order matters here. setObject creates mLvNews and mNewsAdapter, which setRefreshListView
        // uses, and setBanner creates bannerShow before any ad row's holder asks it for an ad.
        setObject();
        setBanner();
        setRefreshListView();
        setupCustomTabHelper();
    }

    private void setRefreshListView() {
        mLvNews.isLoadMoreEnabled(true);
        mLvNews.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // Cleared so the next page is appended rather than replacing the list.
                refreshlistview = false;
                // Example: with page_news at 1, this raises it to 2 and requests
                // "news_page_2.json".
                page_news++;
                ExecuteDataNew(page_news + "");
            }

            @Override
            public void onRefresh() {
                // A refresh during a running fetch is ended at once, so the list isn't cleared
                // while that fetch is still about to append to it.
                if (loadingNews) {
                    mLvNews.setComplete();
                    return;
                }
                // The list is emptied and the adapter notified before the fetch, so stale rows
                // disappear right away; page 1 is then requested directly.
                page_news = 1;
                listDataNew.clear();
                mNewsAdapter.notifyDataSetChanged();
                ExecuteDataNew("1");
            }

            @Override
            public boolean isLoading() {
                // Load-more is held back only while a fetch is running. The only page limit is
                // the page_news <= 20 check when a page is parsed.
                return loadingNews;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Load-more is never reported as finished, so the view keeps asking for further
                // pages.
                return false;
            }
        });
        // Called after setPullCallback so the callback is already in place when loading begins.
        mLvNews.initLoad();
    }

    private void setObject() {
        mContext = this;
        appPre = new AppPreferentsLotto(mContext);
        proBarLoading = findViewById(R.id.proBarLoading);
        mLvNews = findViewById(R.id.mLvNews);
        recyclerView = mLvNews.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mNewsAdapter = new NewsAdapter(this, listDataNew);
        recyclerView.setAdapter(mNewsAdapter);

        mTvTitle = findViewById(R.id.mTvTitle);
        // Requires the launching Intent to carry extras; "text_title" supplies the header text.
        text_Title = getIntent().getExtras().getString("text_title");
        mTvTitle.setText(text_Title);
    }

    /**
     * Downloads "news_page_<page>.json" from a host built from the stored port range, then on the
     * UI thread parses it and appends rows. If the download throws, jsonString stays empty,
     * nothing is added, and page_news is set back to page minus one so the next load-more asks for
     * the same page again.
     */
    public void ExecuteDataNew(final String page) {
        // A new single-thread executor is made on each call; shutdown at the end lets the queued
        // task finish and then frees its thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Set before the task is queued so that isLoading already blocks another load-more.
        loadingNews = true;
        executor.execute(new Runnable() {
            boolean bError = false;
            String jsonString = "";
            JSONObject jsonObject;
            JSONArray jsonArray;

            @Override
            public void run() {
                //Background work
                try {
                    jsonString = Consts.getHttpUrlConnection(Consts.getUrlChang(appPre.getPortBegin(), appPre.getPortEnd()) + "news_page_" + page + ".json");
                    // On a refresh, an unchanged payload is blanked so that the list and the cache
                    // are left alone.
                    if (jsonString.equals(appPre.getJsonNews()) && refreshlistview) {
                        jsonString = "";
                    }
                } catch (Exception e) {
                    bError = true;
                    e.printStackTrace();
                }

                // This runs on the background thread. On a refresh with new content, the list is
                // emptied and paging restarts at 1 before the rows are parsed.
                if (!jsonString.equals("") && refreshlistview) {
                    listDataNew.clear();
                    page_news = 1;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //UI Thread work here
                        try {
                            // An empty string means the download failed or the payload was skipped
                            // as unchanged. Parsing is then skipped, but the completion steps
                            // below still run.
                            if (!jsonString.equals("")) {
                                jsonObject = new JSONObject(jsonString);
                                // The payload is cached only on a refresh, and only when its
                                // Status is "True".
                                if (jsonObject.getString("Status").trim().equals("True") && refreshlistview) {
                                    appPre.setJsonNews(jsonString);
                                }

                                // Pages past 20 are still downloaded, but their rows are not
                                // added, so the list stops growing while load-more keeps firing.
                                if (jsonObject != null && page_news <= 20) {
                                    if (jsonObject.getString("Status").trim().equals("True")) {
                                        jsonArray = jsonObject.getJSONArray("Datarow");
                                        // Counts ad rows inserted in this page, which keeps it to
                                        // one at most.
                                        int index_ads = 0;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject c = jsonArray.getJSONObject(i);
                                            String news_id = c.getString("news_id").trim();
                                            String news_title = c.getString("title").trim();
                                            String news_img = c.getString("img_thumbnail").trim();
                                            String total_view = c.getString("total_view").trim();
                                            String news_date = c.getString("creationdate").trim();
                                            try {
                                                // Dates come as "dd MM yyyy". getYear returns the
                                                // year minus 1900, so adding 543 and 1900 gives the
                                                // Gregorian year plus 543, the Thai Buddhist Era
                                                // year. Digits are not pattern letters, so that year
                                                // is printed literally after the Thai short month
                                                // name.
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy");
                                                Date date = dateFormat.parse(news_date);
                                                int yearThai = (date.getYear() + 543) + 1900;
                                                SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM " + yearThai, new Locale("th", "THA"));
                                                news_date = newFormat.format(date);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            } catch (java.text.ParseException e) {
                                                e.printStackTrace();
                                            }

                                            // A missing or non-boolean "sticky" throws
                                            // JSONException, which ends the loop. Rows added
                                            // before it stay, the progress bar stays visible, and
                                            // the completion steps still run.
                                            boolean news_sticky = c.getBoolean("sticky");

                                            NewsInfo mNewsInfo = new NewsInfo(news_id, news_title, news_img, total_view, news_date, news_sticky);
                                            listDataNew.add(mNewsInfo);

                                            // After the sixth news row (i == 5), one "ADS"
                                            // placeholder is added. A page of 10 entries therefore
                                            // yields 11 rows with the ad seventh, and a page of 5
                                            // or fewer entries gets no ad.
                                            if (i == 5 && index_ads == 0) {
                                                index_ads++;
                                                NewsInfo mNewsInfoAds = new NewsInfo("ADS", "ADS", "ADS", "ADS", "ADS", false);
                                                listDataNew.add(mNewsInfoAds);
                                            }
                                        }

                                        // The progress bar is hidden only once a page has parsed
                                        // through to the end.
                                        proBarLoading.setVisibility(View.GONE);

                                        mNewsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Example: onLoadMore raised page_news to 3 and the download of "3" threw,
                        // so page_news becomes 2 and the next load-more requests 3 again.
                        if (bError) {
                            page_news = Integer.parseInt(page) - 1;
                        }
                        // These steps run whether or not anything parsed, so the pull view stops
                        // its indicator and the next load is allowed.
                        mLvNews.setComplete();
                        mNewsAdapter.notifyDataSetChanged();
                        refreshlistview = false;
                        loadingNews = false;
                    }
                });
            }
        });
        executor.shutdown();
    }

    /**
     * An inner class, so it reads mContext, booConnectWeb and bannerShow and calls openCustomTab
     * on the activity. Rows whose id is "ADS" get the native ad layout, and all other rows get a
     * news card.
     */
    public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<NewsInfo> listData;
        private ChkInternet chkInternet;

        public NewsAdapter(Context context, ArrayList<NewsInfo> listData) {
            super();
            this.listData = listData;
            chkInternet = new ChkInternet(context);
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the ID, so IDs shift whenever rows are inserted or removed.
            return position;
        }

        /**
         * View type 2 marks the "ADS" placeholder rows, and type 1 marks news rows.
         */
        public int VIEW_TYPE_ROW_NB = 1, VIEW_TYPE_ROW_ADS = 2;

        @Override
        public int getItemViewType(int position) {
            String newsID = listData.get(position).getNews_id();
            return (newsID.equals("ADS")) ? VIEW_TYPE_ROW_ADS : VIEW_TYPE_ROW_NB;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View view;
            if (viewType == VIEW_TYPE_ROW_ADS) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_native, viewGroup, false);
                // The root of ads_native must be a LinearLayout, because AdsViewHolder takes one.
                return new AdsViewHolder((LinearLayout) view);
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news, viewGroup, false);
                return new NewViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof NewViewHolder) {
                NewViewHolder newViewHolder = (NewViewHolder) holder;
                // Glide is bound to the activity, and the loading drawable shows until the
                // thumbnail arrives, cropped to fill.
                Glide.with(mContext)
                        .load(listData.get(position).getNews_img())
                        .apply(RequestOptions.placeholderOf(R.drawable.loading).centerCrop())
                        .into(newViewHolder.mIvNews);

                newViewHolder.mTvDate.setText(listData.get(position).getNews_date());
                newViewHolder.mTvView.setText("View " + listData.get(position).getNews_total_view());
                newViewHolder.mTvTitle.setText(listData.get(position).getNews_title());

                // Sticky entries get a blue title and the "a" background; all others get black
                // text and the "b" background.
                if (listData.get(position).isNews_sticky()) {
                    newViewHolder.mTvTitle.setTextColor(Color.BLUE);
                    newViewHolder.mlItem_News.setBackgroundResource(R.drawable.bg_button_item_news_a);
                } else {
                    newViewHolder.mTvTitle.setTextColor(Color.BLACK);
                    newViewHolder.mlItem_News.setBackgroundResource(R.drawable.bg_button_item_news_b);
                }

                // The listener captures the position at bind time. Each notifyDataSetChanged
                // rebinds every row, which renews it after each list change.
                newViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chkInternet.isOnline()) {
                            if (listData.size() > 0) {
                                // The row's view count is raised locally at once. The page then
                                // opens by news id at url_Index.
                                ExecuteClick(position + "", listData.get(position).getNews_total_view());
                                String URL = Consts.url_Index + "webview_lotto/webview.php?id=" + listData.get(position).getNews_id();
                                if (booConnectWeb) {
                                    openCustomTab(URL);
                                } else {
                                    // When no Custom Tabs service is connected, WebActivity gets
                                    // the title, the chk_News flag and the URL.
                                    final Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("text_title", listData.get(position).getNews_title());
                                    intent.putExtra("chk_News", true);
                                    intent.putExtra("str_Url", URL);
                                    context.startActivity(intent);
                                }
                            }
                        } else {
                            Toast.makeText(context, Consts.text_nonet, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else if (holder instanceof AdsViewHolder) {
                AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            }
        }

        public class NewViewHolder extends RecyclerView.ViewHolder {
            View view;
            public LinearLayout mlItem_News;
            public TextView mTvDate;
            public RoundedImageView mIvNews;
            public TextView mTvView;
            public TextView mTvTitle;

            private NewViewHolder(View view) {
                super(view);
                this.view = view;

                mlItem_News = view.findViewById(R.id.mlItem_News);
                mTvDate = view.findViewById(R.id.mTvDate);
                mIvNews = view.findViewById(R.id.mIvNews);
                mTvView = view.findViewById(R.id.mTvView);
                mTvTitle = view.findViewById(R.id.mTvTitle);
            }
        }

        public class AdsViewHolder extends RecyclerView.ViewHolder {
            View view;

            private AdsViewHolder(LinearLayout view) {
                super(view);
                this.view = view;

                // The ad is requested once, when the holder is created, not on each bind. A
                // recycled ad holder therefore keeps its first ad.
                bannerShow.showNativeList("20", 1, view);
            }
        }

        int adWidth;

        /**
         * After a pause of about 500 ms, this sets the row at index data to totalView plus one on
         * the UI thread. For example, "41" becomes "42" and the adapter redraws.
         */
        public void ExecuteClick(final String data, final String totalView) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                int index, totalClick;

                @Override
                public void run() {
                    try {
                        //Background work
                        index = Integer.parseInt(data);
                        totalClick = Integer.parseInt(totalView);

                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //UI Thread work here
                            try {
                                // The catch covers the row no longer existing, for example when a
                                // refresh has cleared the list during the pause.
                                listData.get(index).setNews_total_view(String.valueOf(totalClick + 1));
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            executor.shutdown();
        }
    }

    private void setBanner() {
        // Must run before any ad holder is created, because AdsViewHolder calls bannerShow.
        bannerShow = new BannerShow(this, Consts.strEmei);
        bannerShow.getShowBannerSmall(6);
    }

    @Override
    public void onDestroy() {
        memoryCache.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding here, and unbinding in onStop, drives booConnectWeb through mConnectionCallback.
        mCustomTabActivityHelper.bindCustomTabsService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCustomTabActivityHelper.unbindCustomTabsService(this);
    }

    private void setupCustomTabHelper() {
        mCustomTabActivityHelper = new CustomTabActivityHelper();
        mCustomTabActivityHelper.setConnectionCallback(mConnectionCallback);
    }

    /**
     * This will create an intent for sharing a fixed text
     */
    private PendingIntent createPendingShareIntent() {
        Intent actionIntent = new Intent(Intent.ACTION_SEND);
        actionIntent.setType("text/plain");

        actionIntent.putExtra(Intent.EXTRA_TEXT, "This is sharing some text");
        // FLAG_IMMUTABLE stops the receiving app from filling in or changing this Intent.
        return PendingIntent.getActivity(getApplicationContext(),
                0 /* no requestCode */, actionIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void openCustomTab(String url) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        //Toolbar color
        intentBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        //Set if shows page title
        intentBuilder.setShowTitle(true);


        // Both icons are decoded from resources again every time a tab is opened.
        Bitmap closeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_arrow_back);
        intentBuilder.setCloseButtonIcon(closeIcon);

        Bitmap shareIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_share);
        intentBuilder.setActionButton(shareIcon, "Share", createPendingShareIntent());

        CustomTabsIntent customTabsIntent = intentBuilder.build();

        // WebviewFallback is passed to the helper as its fallback for this URL.
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), new WebviewFallback());
    }
}
