/*
 * Shows a paged list of Lao result rows fetched from a server in a pull-to-load RecyclerView, and
 * manages a push-notification choice for them. A refresh or load-more callback calls
 * ExecuteCallData, which downloads one page on a background thread and then, on the UI thread,
 * parses the JSON, appends LaoInfo rows to arrayList and tells LaoAdapter to redraw. The page
 * field tracks the last page requested, and restorePage rolls it back when a request yields
 * nothing. setPushSwitch reads the stored choice, asks for one with a dialog if none is set, and
 * lets the button toggle it. onDestroy restarts registration only if the choice changed during
 * this session.
 */
package com.sollemex.lottothai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.srx.widget.PullCallback;
import com.srx.widget.PullToLoadView;
import com.sollemex.lottothai.info.LaoInfo;
import com.sollemex.lottothai.pushnotification.RegistrationIntentService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LaoActivity extends Activity {

    PullToLoadView listView;
    LaoAdapter laoAdapter;
    /**
     * LaoAdapter reads this field on every call rather than keeping its own copy, so assigning a
     * new list here is what the adapter sees next.
     */
    ArrayList<LaoInfo> arrayList = new ArrayList<>();

    RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;


    int pastVisiblesItems, visibleItemCount, totalItemCount;

    /**
     * Highest page requested so far. onLoadMore raises it before the request is made, and
     * restorePage lowers it again when that request brings back nothing.
     */
    int page = 1;
    Button btn_push_switch, btn_up;

    AppPreferentsLotto appPreferents;

    Context mContext;

    /**
     * Set by any change to the push choice, through the dialog or the button. onDestroy reads it
     * to decide whether registration must run again.
     */
    boolean editPush = false;
    BannerShow bannerShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lao);

        mContext = this;
        appPreferents = new AppPreferentsLotto(mContext);

        bannerShow = new BannerShow(LaoActivity.this, Consts.strEmei);
        bannerShow.getShowBannerSmall(11);


        editPush = false;

        // Kept hidden until the list is scrolled past its first rows; the scroll listener below
        // toggles it.
        laos_title = (LinearLayout) findViewById(R.id.laos_title);
        laos_title.setVisibility(View.GONE);


        listView = (PullToLoadView) findViewById(R.id.listView);
        btn_push_switch = (Button) findViewById(R.id.btn_push_switch);
        btn_up = (Button) findViewById(R.id.btn_up);

        recyclerView = listView.getRecyclerView();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(this);
        // This manager replaces the one set a few lines above, and it is the instance the scroll
        // listener queries for positions, so it must stay the recycler's active manager.
        recyclerView.setLayoutManager(mLayoutManager);
        laoAdapter = new LaoAdapter();
        recyclerView.setAdapter(laoAdapter);


        listView.isLoadMoreEnabled(true);
        listView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // The page number is raised first and passed as text. If the request fails or is
                // empty, restorePage undoes this step so the same page is asked for again.
                page++;
                ExecuteCallData("" + page);
            }

            @Override
            public void onRefresh() {
                // The list is replaced rather than cleared, the adapter is redrawn empty, and then
                // paging restarts from page 1.
                arrayList = new ArrayList<LaoInfo>();
                laoAdapter.notifyDataSetChanged();
                page = 1;
                ExecuteCallData("" + page);
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return false;
            }
        });


        listView.initLoad();


        // View.setOnScrollChangeListener exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Worked thresholds: a first visible position of 11 shows both the up button and
                // the title bar, 5 shows only the title bar, and 0 or 1 hides both.
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();

                if (pastVisiblesItems > 10) {
                    btn_up.setVisibility(View.VISIBLE);
                } else {
                    btn_up.setVisibility(View.GONE);
                }


                if (pastVisiblesItems > 1) {
                    laos_title.setVisibility(View.VISIBLE);
                } else {
                    laos_title.setVisibility(View.GONE);
                }


                super.onScrolled(recyclerView, dx, dy);
            }
        });


        btn_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to row 0 without animation. Once row 0 is visible again, the next
                // onScrolled call hides this button.
                recyclerView.scrollToPosition(0);
            }
        });

        setPushSwitch();

    }


    /**
     * Starts the registration service with no extras, so the service works from whatever the
     * preferences hold at that point.
     */
    private void setPush() {
        Intent intent = new Intent(LaoActivity.this, RegistrationIntentService.class);
        startService(intent);
    }

    @Override
    protected void onDestroy() {

        // Runs only when the choice changed during this session. The edit flag is stored before
        // the service is started.
        if (editPush) {
            appPreferents.setEditPushLao(true);
            setPush();
        }

        super.onDestroy();
    }

    /**
     * Stored value 1 and value 2 each pick a button icon. Any other value means no choice has been
     * made yet, so the button is hidden and a dialog asks for one. The click listener is attached
     * on every call, including the recursive calls made from the dialog.
     */
    private void setPushSwitch() {

        btn_push_switch.setVisibility(View.VISIBLE);

        if (appPreferents.getPushLao() == 1) {
            btn_push_switch.setBackgroundResource(R.drawable.ic_push_lao_a);
        } else if (appPreferents.getPushLao() == 2) {
            btn_push_switch.setBackgroundResource(R.drawable.ic_push_lao_b);
        } else {
            btn_push_switch.setVisibility(View.GONE);
            // If building or showing the dialog throws, the exception is swallowed and the button
            // simply stays hidden until the next time this runs.
            try {
                final AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                alert.setTitle(getString(R.string.lao_title_popup_push));
                alert.setMessage(getString(R.string.lao_des_popup_push));

                // The negative button stores 1 and the positive button stores 2. Calling
                // setPushSwitch again then takes the matching icon branch, so the dialog is not
                // shown a second time.
                alert.setNegativeButton(getString(R.string.lao_on_popup_push), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        editPush = true;
                        appPreferents.setPushLao(1);

                        setPushSwitch();
                    }
                });

                alert.setPositiveButton(getString(R.string.lao_off_popup_push), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        editPush = true;
                        appPreferents.setPushLao(2);

                        setPushSwitch();

                    }
                });

                // The dialog cannot be dismissed without picking a button, so a value is always
                // stored once it is shown.
                alert.setCancelable(false);
                alert.create();

                AlertDialog myDialog = alert.show();
                TextView message = (TextView) myDialog.findViewById(android.R.id.message);
                message.setGravity(Gravity.CENTER);
                message.setMinHeight(120);
                myDialog.show();
            } catch (Exception e) {

            }
        }


        // Toggles between the two values: 1 becomes 2, and any other value becomes 1. The icon and
        // toast are updated before the new value is saved.
        btn_push_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editPush = true;
                if (appPreferents.getPushLao() == 1) {
                    btn_push_switch.setBackgroundResource(R.drawable.ic_push_lao_b);
                    Toast.makeText(mContext, getString(R.string.lao_off), Toast.LENGTH_SHORT).show();
                    appPreferents.setPushLao(2);
                } else {
                    btn_push_switch.setBackgroundResource(R.drawable.ic_push_lao_a);
                    Toast.makeText(mContext, getString(R.string.lao_on), Toast.LENGTH_SHORT).show();
                    appPreferents.setPushLao(1);
                }

            }
        });
    }


    /**
     * Each call makes its own single-thread executor, so several requests can be in flight at
     * once. Only the UI-thread part touches arrayList, the adapter and page.
     */
    public void ExecuteCallData(final String pageNumber) {
        Executor bg = Executors.newSingleThreadExecutor();
        bg.execute(new Runnable() {
            @Override
            public void run() {
                // The network call blocks this background thread. An empty string is treated below
                // as a failed download.
                final String response = Consts.getHttpUrlConnection(Consts.url_Index + "/appsmartdirect"
                        + "/lotto/serverweb/services/get_data_lotto_lao_result_all.php?page=" + pageNumber);
                // Parsing and all list changes happen here on the UI thread, because the adapter
                // and the views may only be touched from that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // On no data, page is rolled back so a later load-more asks for the
                            // same page again.
                            if (response.equals("")) {
                                Toast.makeText(mContext, getText(R.string.text_nonet), Toast.LENGTH_SHORT).show();
                                restorePage(pageNumber);
                                listView.setComplete();
                            } else {

                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("Status").trim();

                                // Only a trimmed Status of exactly "True" is accepted; any other
                                // value rolls the page back and appends nothing.
                                if (status.equals("True")) {
                                    JSONArray getArray = jsonObject.getJSONArray("Datarow");
                                    // An empty Datarow array rolls page back but still falls
                                    // through to setComplete and redraw, so repeated load-more
                                    // calls keep asking for this page.
                                    if (getArray.length() == 0) {
                                        restorePage(pageNumber);
                                    }

                                    for (int i = 0; i < getArray.length(); i++) {
                                        JSONObject json_data = getArray.getJSONObject(i);
                                        String date = json_data.getString("result_date").trim();

                                        try {

                                            // The incoming date must be in yyyy-MM-dd form. If
                                            // parsing throws, the catch blocks leave date holding
                                            // the raw trimmed text.
                                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                            Date newDate = formatter.parse(date);

                                            // Buddhist Era year
                                            int year = newDate.getYear();
                                            // getYear() counts years from 1900, so adding 1900
                                            // restores the calendar year and 543 more gives the
                                            // displayed year. For example, getYear() of 100 gives
                                            // 100 + 1900 + 543 = 2543.
                                            int yearTh = 543 + 1900 + year;

                                            SimpleDateFormat newFormat;

                                            // This reads pageNumber, the page this request asked
                                            // for, not the page field. The newest result gets the long weekday
                                            // format, and every other row gets a short one. The
                                            // year is put into the pattern as literal digits.
                                            if (i == 0 && "1".equals(pageNumber)) {
                                                newFormat = new SimpleDateFormat("EEEE  dd  MMMM " + yearTh, new Locale("th", "THA"));
                                            } else {
                                                newFormat = new SimpleDateFormat("dd MMM " + yearTh, new Locale("th", "THA"));
                                            }
                                            date = newFormat.format(newDate);


                                        } catch (android.net.ParseException e) {
                                            e.printStackTrace();
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        String number_lao = json_data.getString("lao_number").trim();
                                        String number_3 = json_data.getString("three").trim();
                                        String number_2 = json_data.getString("two").trim();
                                        String number_down = json_data.getString("two_bottom").trim();

                                        // the latest result is followed by an ad row and a title row
                                        if (i == 0 && "1".equals(pageNumber)) {
                                            // On page 1, the first result yields three rows in
                                            // order: a row of kind 0 at position 0, an ad row of
                                            // kind 2 and a title row of kind 3. getItemViewType
                                            // matches kinds 2 and 3 through the id field. The ad
                                            // and title rows carry the same numbers, but those are
                                            // never shown for them.
                                            arrayList.add(new LaoInfo(0, date, number_lao, number_3, number_2, number_down));
                                            arrayList.add(new LaoInfo(2, "ADS", number_lao, number_3, number_2, number_down));
                                            arrayList.add(new LaoInfo(3, "Title", number_lao, number_3, number_2, number_down));
                                        } else {
                                            // Every other result, including every row on later
                                            // pages, is added as kind 1 and appended after what is
                                            // already loaded.
                                            arrayList.add(new LaoInfo(1, date, number_lao, number_3, number_2, number_down));
                                        }

                                    }

                                } else {
                                    restorePage(pageNumber);
                                }
                                // Called on both the success path and the non-True path, after any
                                // rollback.
                                listView.setComplete();

                                laoAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body is handled like an empty response: page is rolled
                            // back, loading ends and the list is redrawn.
                            restorePage(pageNumber);
                            listView.setComplete();
                            laoAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Rolls back only when the failed request is for the current page and that page is above 1.
     * Example: load-more raises page to 3 and request "3" fails, so page returns to 2. If a
     * refresh has meanwhile reset page to 1, the late "3" does not match and nothing changes.
     */
    private void restorePage(String pageNumber) {
        if (page > 1 && String.valueOf(page).equals(pageNumber)) {
            page--;
        }
    }

    LinearLayout laos_title;

    /**
     * Draws arrayList using four view types chosen by position and row kind. Only rows given a
     * ViewHolder get data bound to them; ad and title rows bind nothing.
     */
    public class LaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public int VIEW_TYPE_ROW_NB = 1;
        public int VIEW_TYPE_ROW_ADS = 2;
        public int VIEW_TYPE_ROW_TITLE = 3;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Types 1 and 4 both use ViewHolder but with different layouts. Type 1 uses item_lao
            // and is returned only for position 0. Type 4 reaches the final else branch and uses
            // item_lao_sub.
            if (viewType == VIEW_TYPE_ROW_ADS) {
                LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_native, parent, false);
                return new AdsViewHolder(v);
            } else if (viewType == VIEW_TYPE_ROW_NB) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lao, parent, false);
                return new ViewHolder(v);
            } else if (viewType == VIEW_TYPE_ROW_TITLE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lao_title, parent, false);
                return new TitleViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lao_sub, parent, false);
                return new ViewHolder(v);
            }

        }

        /**
         * Two semi-transparent colours are used, alternating by position.
         */
        private int[] colors = new int[]{0xAAFFF9D9, 0xAAFFDBDB};

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AdsViewHolder) {
                AdsViewHolder viewHolder = (AdsViewHolder) holder;
            } else if (holder instanceof TitleViewHolder) {
                TitleViewHolder viewHolder = (TitleViewHolder) holder;
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.mTvDate.setText(arrayList.get(position).date);
                viewHolder.mTv_1.setText(arrayList.get(position).number_lao);
                viewHolder.mTv_3.setText(arrayList.get(position).number_3);
                viewHolder.mTv_2.setText(arrayList.get(position).number_2);

                viewHolder.mTvlao_down.setText(arrayList.get(position).number_down);


                // Even positions get the first colour and odd positions the second; for example,
                // position 3 gives 3 % 2 = 1, the pink-toned value.
                final int colorPos = position % colors.length;
                viewHolder.view.setBackgroundColor(colors[colorPos]);


            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public int getItemViewType(int position) {
            // Position 0 always gets the large row layout, whatever its kind. Other positions are
            // checked by id: 2 gives an ad, 3 gives a title, and anything else gets type 4.
            if (position == 0) {
                return VIEW_TYPE_ROW_NB;
            } else if ((arrayList.get(position).id == 2)) {
                return VIEW_TYPE_ROW_ADS;
            } else if ((arrayList.get(position).id == 3)) {
                return VIEW_TYPE_ROW_TITLE;
            } else {
                return 4;
            }

        }

        /**
         * Holder for the ad row. The ad content is requested once, when the holder is created,
         * rather than on each bind.
         */
        public class AdsViewHolder extends RecyclerView.ViewHolder {
            View view;

            private AdsViewHolder(LinearLayout view) {
                super(view);
                this.view = view;

                bannerShow.showNativeList("19", 1, this.view);
            }
        }

        /**
         * Shared by the large first row and the ordinary rows. The two layouts must both contain
         * the view ids looked up here, or the setText calls in onBindViewHolder would fail.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            View view;

            public TextView mTvDate;
            public TextView mTv_1;
            public TextView mTv_3;
            public TextView mTv_2;
            public TextView mTv_Name_3;
            public TextView mTvlao_down;

            private ViewHolder(View view) {
                super(view);
                this.view = view;

                mTvDate = (TextView) view.findViewById(R.id.mTvDatelao);
                mTv_1 = (TextView) view.findViewById(R.id.mTvlao_1);

                mTv_Name_3 = (TextView) view.findViewById(R.id.mTv_Name_3);

                mTv_3 = (TextView) view.findViewById(R.id.mTvlao_3);
                mTv_2 = (TextView) view.findViewById(R.id.mTvlao_2);
                mTvlao_down = (TextView) view.findViewById(R.id.mTvlao_down);


            }

        }

        /**
         * Holder for the title row. It only keeps its inflated layout, and no data is bound to it.
         */
        public class TitleViewHolder extends RecyclerView.ViewHolder {
            public View view;

            private TitleViewHolder(View view) {
                super(view);
                this.view = view;


            }
        }
    }


}
