/*
 * Shows a ranked table of lottery predictors downloaded as JSON, with a drop-down that reorders it
 * or narrows it to predictors who have an entry for the latest result. onCreate wires the views
 * and starts ExecuteNew, which fetches on a single background thread, caches the text in
 * preferences and parses it on the UI thread into arrayList and listLastResult. setSort then
 * orders and renumbers arrayList, or picks listLastResult, and installs a fresh
 * TheProfessorAdapter, which puts an ad row at every tenth position. posSort carries the chosen
 * order across swipe-refresh reloads, and listSort holds the menu labels with a selected flag that
 * SortAdapter reads.
 */
package com.sollemex.lottothai;

import android.content.Context;
import android.graphics.Color;
import android.net.ParseException;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollemex.lottothai.dialog.PopupListviewThepro;
import com.sollemex.lottothai.info.OfficeInfo;
import com.sollemex.lottothai.info.TheProfessorInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TheProfessorActivity extends AppCompatActivity {
    Context mContext;
    RecyclerView listView;
    ListView list_sort;
    /**
     * Sort menu entries; setSort matches on the label string, and boo marks the highlighted entry.
     */
    ArrayList<TheProInfo> listSort;
    /**
     * Full parsed list; ExecuteNew replaces this reference on each load, so adapters built earlier
     * keep pointing at the older list.
     */
    ArrayList<TheProfessorInfo> arrayList = new ArrayList<>();
    /**
     * Rows whose Details include the lastResult date, kept as separate objects so renumbering
     * arrayList leaves their numbers as parsed.
     */
    ArrayList<TheProfessorInfo> listLastResult= new ArrayList<>();
    Button btn_back, btn_list, btn_up;
    LinearLayout layoutLoading;
    SwipeRefreshLayout refreshLayout;
    TheProfessorAdapter theProfessorAdapter;
    AppPreferentsLotto appPreferents;
    BannerShow bannerShow;
    /**
     * Index into listSort of the chosen order, reapplied by setSort after each load; starts at the
     * first entry.
     */
    int posSort = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theprofessor);
        mContext = this;
        appPreferents = new AppPreferentsLotto(mContext);
        listSort = new ArrayList<TheProInfo>();
        // The first and fifth entries both start highlighted; the first setSort call clears every
        // flag and sets only the chosen one.
        listSort.add(new TheProInfo(getString(R.string.sort_1),true));
        listSort.add(new TheProInfo(getString(R.string.sort_2),false));
        listSort.add(new TheProInfo(getString(R.string.sort_3),false));
        listSort.add(new TheProInfo(getString(R.string.sort_4),false));
        listSort.add(new TheProInfo(getString(R.string.sort_5),true));

        layoutLoading = (LinearLayout)findViewById(R.id.layoutLoading);
        btn_list = (Button)findViewById(R.id.btn_list);
        btn_up = (Button)findViewById(R.id.btn_up);
        btn_back = (Button)findViewById(R.id.btn_back);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);

        list_sort = (ListView)findViewById(R.id.list_sort);
        // The sort menu starts hidden and btn_list toggles it.
        list_sort.setVisibility(View.GONE);
        listView = (RecyclerView)findViewById(R.id.listView);
        sortAdapter = new SortAdapter();
        list_sort.setAdapter(sortAdapter);
        listView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL, false));
        listView.setItemAnimator(new DefaultItemAnimator());
        theProfessorAdapter = new TheProfessorAdapter(arrayList);
        listView.setAdapter(theProfessorAdapter);

        TextView textView1 = new TextView(mContext);
        textView1.setText(getString(R.string.the_pro_des));
        textView1.setTextColor(Color.WHITE);
        textView1.setBackgroundResource(R.color.red);
        textView1.setPadding( 5, 5, 5, 5);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner after two seconds whatever state the load is in; the
                // one-second ticks do nothing.
                CountDownTimer timer = new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        refreshLayout.setRefreshing(false);
                    }
                }.start();
                // Empties the list the current adapter shows so the old rows vanish at once;
                // ExecuteNew then swaps in a new list.
                arrayList.clear();
                theProfessorAdapter.notifyDataSetChanged();
                ExecuteNew();
            }
        });

        btn_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_sort.getVisibility() == View.VISIBLE)
                    list_sort.setVisibility(View.GONE);
                else
                    list_sort.setVisibility(View.VISIBLE);
            }
        });

        list_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored so a later reload applies the same order.
                posSort = i;
                setSort(i);
                list_sort.setVisibility(View.GONE);
                theProfessorAdapter.notifyDataSetChanged();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.smoothScrollToPosition(0);
            }
        });
        // The loading layout stays visible until a load parses without an exception.
        ExecuteNew();
        setBanner();
    }
    private void setBanner(){
        bannerShow = new BannerShow(this, appPreferents.getUserID());
        bannerShow.getShowBannerSmall(12);
    }

    SortAdapter sortAdapter;
    /**
     * Matches the chosen entry by its label text, not its index. The fifth label shows
     * listLastResult unchanged, the first three sort arrayList descending by correct count, total
     * count or percent, and any other label sorts by name. Sorted rows are renumbered from 1, and
     * a new adapter and layout manager are set so the RecyclerView rebinds from the top. pos must
     * be a valid listSort index.
     */
    final void setSort(int pos){
        for (int i=0;i<listSort.size();i++)
            listSort.get(i).setBoo(false);
        if (listSort.get(pos).strData.equals(getString(R.string.sort_5))){
            theProfessorAdapter = new TheProfessorAdapter(listLastResult);
        }else {
            if (listSort.get(pos).strData.equals(getString(R.string.sort_1))) {
                Collections.sort(arrayList, new Comparator<TheProfessorInfo>() {
                    //อันดับ
                    public int compare(TheProfessorInfo p1, TheProfessorInfo p2) {
                        // Descending: with p1 at 5 correct and p2 at 3, p2 < p1 gives -1, so p1
                        // comes first; equal counts return 0 and keep their order because
                        // Collections.sort is stable.
                        return (p2.getNumberTrue() < p1.getNumberTrue() ? -1 : (p2.getNumberTrue() > p1.getNumberTrue() ? 1 : 0));
                    }
                });
            } else if (listSort.get(pos).strData.equals(getString(R.string.sort_2))) {
                Collections.sort(arrayList, new Comparator<TheProfessorInfo>() {
                    //ทายทั้งหมด
                    public int compare(TheProfessorInfo p1, TheProfessorInfo p2) {
                        return (p2.getNumberAll() < p1.getNumberAll() ? -1 : (p2.getNumberAll() > p1.getNumberAll() ? 1 : 0));
                    }
                });
            } else if (listSort.get(pos).strData.equals(getString(R.string.sort_3))) {
                Collections.sort(arrayList, new Comparator<TheProfessorInfo>() {
                    //อัตราถูก
                    public int compare(TheProfessorInfo p1, TheProfessorInfo p2) {
                        return (p2.getPercent() < p1.getPercent() ? -1 : (p2.getPercent() > p1.getPercent() ? 1 : 0));
                    }
                });
            } else {
                Collections.sort(arrayList, new Comparator<TheProfessorInfo>() {
                    //A-Z
                    public int compare(TheProfessorInfo p1, TheProfessorInfo p2) {
                        // String.compareTo orders by character code, not by Thai collation.
                        return p1.getStrName().compareTo(p2.getStrName());
                    }
                });
            }
            // Rewrites the rank label to match the new order, so the third row after sorting gets
            // "3" whatever its rank was when parsed.
            int pos2 = 0;
            for (TheProfessorInfo b : arrayList) {
                pos2++;
                b.strNumber = String.valueOf(pos2);
            }
            theProfessorAdapter = new TheProfessorAdapter(arrayList);
        }
        listSort.get(pos).setBoo(true);
        sortAdapter.notifyDataSetChanged();
        listView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL, false));
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(theProfessorAdapter);
    }

    /**
     * Each call makes a fresh list and a one-thread executor, fetches the JSON off the UI thread
     * and parses it on the UI thread. An empty reply counts as a failure: a nonempty reply is
     * cached, and otherwise the cached copy is parsed instead.
     */
    public void ExecuteNew() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        final ArrayList<TheProfessorInfo> newList = new ArrayList<TheProfessorInfo>();
        // Assigned before the fetch so the UI callback can tell whether a newer call has replaced
        // it.
        arrayList = newList;
        listLastResult = new ArrayList<TheProfessorInfo>();
        executorService.execute(new Runnable() {
            String s;
            @Override
            public void run() {
                s = Consts.getHttpUrlConnection("https://lottery.example:9943/action/file_json/statistics_rank.json");
                Log.e("TAGPRO", "URL : " + s);
                // Only nonempty replies overwrite the cache, so a failed fetch keeps the last good
                // copy.
                if(!s.equals(""))
                    appPreferents.setTheProLotto(s);
                runOnUiThread(new Runnable() {
                    //UI
                    JSONArray jsonArray;
                    JSONObject jsonObject;
                    @Override
                    public void run() {
                        // Drops this result when another ExecuteNew has run since, so an older
                        // reply can't fill the newer list.
                        if (arrayList != newList)
                            return;
                        try {
                            if(s.equals(""))
                                s = appPreferents.getTheProLotto();
                            jsonObject = new JSONObject(s);
                            // Any status other than True leaves both lists empty but still runs
                            // setSort and hides the loader.
                            if (jsonObject.getString("Status").trim().equals("True")) {
                                String lastResult = jsonObject.getString("lastResult");
                                jsonArray = jsonObject.getJSONArray("Datarow");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ArrayList<String> datas = new ArrayList<>();
                                    // Parse order gives the starting rank label, counted from one.
                                    int i2 = i + 1;
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String suggest_name = object.getString("suggest_name").trim();
                                    int countAll = object.getInt("count_all");
                                    int countTrue = object.getInt("count_success");
                                    double percent = object.getDouble("percent");
                                    boolean chkLast = false;
                                    // A missing or broken "Details" entry keeps the row with the details read so far
                                    try {
                                        JSONArray array2 = object.getJSONArray("Details");
                                        for (int j = 0; j < array2.length(); j++) {
                                            String day = "", strText = "";
                                            JSONObject object1 = array2.getJSONObject(j);
                                            day = object1.getString("suggest_date").trim();
                                            strText = object1.getString("suggest_number_success").trim();
                                            // A row joins listLastResult if any of its Details
                                            // dates, after trimming, equals the lastResult string
                                            // exactly.
                                            if(lastResult.equals(day))
                                                chkLast = true;
                                            try {
                                                // A date that doesn't parse keeps its raw text.
                                                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(day);//You will get date object relative to server/client timezone wherever it is parsed
                                                Locale thaiLocale = new Locale("th", "THA");
                                                // Thai Buddhist-era year
                                                day = new SimpleDateFormat("dd MMMM " + (date.getYear() + 543 + 1900), thaiLocale).format(date);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }catch (java.text.ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // Each detail is stored as the date and the numbers
                                            // joined by an underscore.
                                            datas.add(day + "_" + strText);
                                        }
                                    } catch (JSONException e) {
                                    }
                                    // A second object is built for listLastResult so that
                                    // renumbering in setSort doesn't touch it; both objects share
                                    // the same datas list.
                                    arrayList.add(new TheProfessorInfo(String.valueOf(i2), suggest_name, countAll, countTrue,
                                            percent, datas));
                                    if(chkLast)
                                        listLastResult.add(new TheProfessorInfo(String.valueOf(i2), suggest_name, countAll, countTrue,
                                                percent, datas));
                                }
                            }

                            // Reapplies the chosen order, which also installs a new adapter over
                            // the freshly filled list.
                            setSort(posSort);
                            layoutLoading.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        // Lets the executor's thread end after its single task; the task already submitted still
        // runs.
        executorService.shutdown();
    }

    /**
     * One sort menu entry: its label and whether it is highlighted.
     */
    public class TheProInfo {
        String strData;
        boolean boo;
        public TheProInfo(String strData, boolean boo) {
            this.strData = strData;
            this.boo = boo;
        }
        public void setBoo(boolean boo) {
            this.boo = boo;
        }
    }

    /**
     * Shows listArray with an ad row at every adapter position that is a positive multiple of
     * LIST_AD_DELTA; the other positions map back to list indices through getRealPosition.
     */
    public class TheProfessorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int LIST_AD_DELTA = 10;

        private ArrayList<OfficeInfo> listData = new ArrayList<OfficeInfo>();

        public int VIEW_TYPE_ROW_NB = 1;
        public int VIEW_TYPE_ROW_ADS = 2;
        ArrayList<TheProfessorInfo> listArray;

        public TheProfessorAdapter(ArrayList<TheProfessorInfo> listData) {
            super();
            this.listArray = listData;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ROW_ADS) {
                LinearLayout adContainer = (LinearLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ads_native, parent, false);
                return new AdsViewHolder(adContainer);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_theprofessor, parent, false);
                return new ViewHolder(view);
            }

        }
        /**
         * Row backgrounds alternate by adapter position, which counts ad slots too.
         */
        private int[] colors = new int[]{0xAAFFF9D9, 0xAAFFDBDB};
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            if (getItemViewType(position)==VIEW_TYPE_ROW_NB) {
                final ViewHolder holder = (ViewHolder)viewHolder;
                holder.mTvNumber = (TextView) holder.view.findViewById(R.id.mTvNumber);
                holder.mTvTeacher = (TextView) holder.view.findViewById(R.id.mTvTeacher);
                holder.mTvNumberAll = (TextView) holder.view.findViewById(R.id.mTvNumberAll);
                holder.mTvNumberTrue = (TextView) holder.view.findViewById(R.id.mTvNumberTrue);
                holder.mTvPercent = (TextView) holder.view.findViewById(R.id.mTvPercent);

                holder.mTvNumber.setText(listArray.get(getRealPosition(position)).strNumber);
                holder.mTvTeacher.setText(listArray.get(getRealPosition(position)).strName);
                holder.mTvNumberAll.setText(listArray.get(getRealPosition(position)).numberAll + "");
                holder.mTvNumberTrue.setText(listArray.get(getRealPosition(position)).numberTrue + "");
                // Formats to one decimal, then drops ".0": 75.0 shows as 75, while 62.5 stays
                // 62.5.
                holder.mTvPercent.setText(String.format("%.1f", listArray.get(getRealPosition(position)).percent).replace(".0", ""));

                int colorPos = position % colors.length;
                holder.view.setBackgroundColor(colors[colorPos]);
                // The popup receives the row's name, its list index and the whole list.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupListviewThepro theWait = new PopupListviewThepro(listArray.get(getRealPosition(position)).getStrName(), getRealPosition(position), listArray);
                        theWait.show( getSupportFragmentManager() , "PopupListviewThepro");
                    }
                });
            } else {
                final  AdsViewHolder holder = (AdsViewHolder)viewHolder;
            }
        }
        /**
         * Subtracts the ads that come before the position: position 11 follows the ad at 10 and
         * maps to 11 - 1 = 10, and position 25 maps to 25 - 2 = 23.
         */
        private int getRealPosition(int position) {
            return position - (position / LIST_AD_DELTA);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is never an ad; 10, 20, 30 and so on are.
            if (position > 0 && position % LIST_AD_DELTA == 0)
                return VIEW_TYPE_ROW_ADS;
            else
                return VIEW_TYPE_ROW_NB;
        }

        @Override
        public int getItemCount() {
            // Counts ad rows only when the list has more than LIST_AD_DELTA rows: 20 rows give (20
            // - 2) / 9 = 2 ads and 22 positions, with ads at 10 and 20 and the last position, 21,
            // mapping to index 19; 10 rows give no ad.
            int count = 0;
            if (listArray.size() > 0 && listArray.size() > LIST_AD_DELTA) {
                count = (listArray.size() - 2) / (LIST_AD_DELTA - 1);
            }
            return listArray.size() + count;

        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Looks up the row's text views once, when the holder is built.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            View view;

            public TextView mTvNumber, mTvTeacher, mTvPercent, mTvNumberTrue, mTvNumberAll;
            private ViewHolder(View itemView) {
                super(itemView);
                view = itemView;
                mTvNumber = (TextView) view.findViewById(R.id.mTvNumber);
                mTvTeacher = (TextView) view.findViewById(R.id.mTvTeacher);
                mTvNumberAll = (TextView) view.findViewById(R.id.mTvNumberAll);
                mTvNumberTrue = (TextView) view.findViewById(R.id.mTvNumberTrue);
                mTvPercent = (TextView) view.findViewById(R.id.mTvPercent);
            }
        }

        public class AdsViewHolder extends RecyclerView.ViewHolder {
            View view;

            /**
             * The ad is requested when the holder is created, not on each bind, through
             * bannerShow, which setBanner must already have set.
             */
            private AdsViewHolder(LinearLayout v) {
                super(v);
                view = v;
                bannerShow.showNativeList(String.valueOf(21), 1, v);
            }
        }
    }

    /**
     * Feeds the sort menu from listSort; setSort calls notifyDataSetChanged after moving the
     * highlight.
     */
    public class SortAdapter extends BaseAdapter{
        private ViewHolder viewHolder;
        private LayoutInflater mInflater;

        public SortAdapter() {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return listSort.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows reuse the holder stored in the tag; new rows are inflated without a
            // parent.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_stati_select, null);
                viewHolder = new ViewHolder();
                viewHolder.mTv_st = (TextView) view.findViewById(R.id.mTv_st);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.mTv_st.setText(listSort.get(i).strData);
            // The highlighted entry gets a solid color, the others the list background.
            if(listSort.get(i).boo)
                viewHolder.mTv_st.setBackgroundResource(R.color.share_webview);
            else
                viewHolder.mTv_st.setBackgroundResource(R.drawable.bg_list_office);

            return view;
        }
        public class ViewHolder {
            public TextView mTv_st;
        }

    }
}
