/*
 * Fragment that renders one tab of the statistics pager. Tab 0 downloads result statistics with
 * the CallDataLot AsyncTask into a sticky-header list, and tab 1 downloads suggestion rows with a
 * one-off single-thread executor (ExecuteNew) into a plain list. Both build their URL from
 * Consts.getUrlChang with the port preferences, a fixed name, the current mode
 * Consts.strTypeStatis and "ALL.json". Both keep trying until six requests have failed and hand an
 * empty string to the main-thread step, which then shows a no-network toast. Otherwise the
 * main-thread step parses a JSON object with Status and Datarow, fills the list, sets a new
 * adapter and calls bannerShow.showNativeList on the root view. In overall mode the suggestion
 * parsing also stores translated day and month labels into StatisActivity's static fields.
 */
package com.sollemex.lottothai;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sollemex.lottothai.adapter.StatisLotAdapter;
import com.sollemex.lottothai.adapter.StatisOffAdapter;
import com.sollemex.lottothai.info.StatisLotInfo;
import com.sollemex.lottothai.info.StatisOffInfo;
import com.sollemex.lottothai.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisView extends Fragment {

    private ListView mLvStatis;
    /**
     * Bundle key for the tab position stored by newInstance and read back in onCreate.
     */
    private static final String ARG_POSITION = "positionTab";

    private int positionTab;

    private ProgressBar mProgressBar;
    private View rootView = null;
    private ArrayList<StatisLotInfo> listDataLot;
    private ArrayList<StatisOffInfo> listDataOff;
    private StickyListHeadersListView mLvStatisLot;
    BannerShow bannerShow;

    private StatisLotAdapter mStatisLotAdapter;
    private StatisOffAdapter mStatisOffAdapter;
    TableLayout layout_title_lot, layout_title_teacher;

    private AppPreferentsLotto appPreferents;

    /**
     * Stores the position in the fragment arguments, which the framework keeps when it recreates
     * the fragment.
     */
    public static Fragment newInstance(int position) {
        StatisView f = new StatisView();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for instances made through newInstance; any other
        // construction throws here.
        positionTab = getArguments().getInt(ARG_POSITION);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created on each view creation; getData reads the begin and end ports from it on the
        // worker thread.
        appPreferents = new AppPreferentsLotto(getActivity());
        // Kept across view recreations of the same fragment instance, so only the first
        // onCreateView creates one.
        if (bannerShow == null) {
            bannerShow = new BannerShow(requireActivity(), Consts.strEmei);
        }

        // Positions other than 0 and 1 inflate nothing and return the previous rootView, which is
        // null on a fresh instance.
        if (positionTab == 0) {
            rootView = inflater.inflate(R.layout.fm_statistics_lot, container, false);
            mLvStatisLot = (StickyListHeadersListView) rootView.findViewById(R.id.mLvStatisLot);
            mProgressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBar);
            // A fresh list on each view creation keeps rows from being appended twice when the
            // view is rebuilt.
            listDataLot = new ArrayList<StatisLotInfo>();
            new CallDataLot().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (positionTab == 1) {
            rootView = inflater.inflate(R.layout.fm_statistics_teacher, container, false);
            layout_title_teacher = (TableLayout) rootView.findViewById(R.id.layout_title_teacher);
            mLvStatis = (ListView) rootView.findViewById(R.id.mLvStatis);
            mProgressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBar);
            // Called once here, before data arrives, and again after the list is filled.
            bannerShow.showNativeList("17", 1, rootView);
            listDataOff = new ArrayList<StatisOffInfo>();
            ExecuteNew();
            // Header colour follows the mode at view creation: ByDay uses fm_ter_3, ByMonth uses
            // fm_ter_2, and overall or any other value uses fm_ter_1.
            if (Consts.strTypeStatis.equals("ByDay")) {
                layout_title_teacher.setBackgroundResource(R.color.fm_ter_3);
            } else if (Consts.strTypeStatis.equals("ByMonth")) {
                layout_title_teacher.setBackgroundResource(R.color.fm_ter_2);
            } else {
                layout_title_teacher.setBackgroundResource(R.color.fm_ter_1);
            }
        }
        return rootView;
    }

    /**
     * Each call makes its own single-thread executor, and the shutdown at the end lets the one
     * queued task finish while accepting no more.
     */
    public void ExecuteNew() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The blocking network call runs on the executor thread,
                                        // never on the main thread.
                                        final String data = getData();

                                        // Null when the fragment has been detached during the
                                        // download; the result is then dropped.
                                        final FragmentActivity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            JSONObject jsonObject = null;
                                                                            JSONArray jsonArray = null;
                                                                            try {
                                                                                // data is never null: getData returns either "" or a
                                                                                // response that passed the contains check without
                                                                                // throwing.
                                                                                if (data.equals("")) {
                                                                                    Toast.makeText(getActivity(), getActivity().getText(R.string.text_nonet), Toast.LENGTH_SHORT).show();

                                                                                } else {
                                                                                    jsonObject = new JSONObject(data);

                                                                                    if (jsonObject != null) {
                                                                                        // Rows are read only when Status, trimmed, is
                                                                                        // exactly "True"; otherwise the adapter is still set
                                                                                        // over whatever the list already holds.
                                                                                        if (jsonObject.getString("Status").trim().equals("True")) {

                                                                                            jsonArray = jsonObject.getJSONArray("Datarow");
                                                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                                                // Each row must have all five suggestion keys, plus
                                                                                                // result_day and result_month in overall mode; a
                                                                                                // missing key throws JSONException, which stops the
                                                                                                // loop and skips the adapter and banner steps.
                                                                                                JSONObject c = jsonArray.getJSONObject(i);

                                                                                                // Day and month labels are only sent with the overall statistics
                                                                                                if (Consts.strTypeStatis.equals("")) {
                                                                                                    // Every row overwrites the shared labels, so the
                                                                                                    // last row's day and month win; unknown codes become
                                                                                                    // "".
                                                                                                    StatisActivity.result_day = checkStrDay(c.getString("result_day").trim());
                                                                                                    StatisActivity.result_month = checkStrMonth (c.getString("result_month").trim());
                                                                                                }

                                                                                                String suggest_date = c.getString("suggest_date").trim();
                                                                                                String suggest_name = c.getString("suggest_name").trim();
                                                                                                String top_second = c.getString("top_second").trim();
                                                                                                String bottom_second = c.getString("bottom_second").trim();
                                                                                                String top_third = c.getString("top_third").trim();

                                                                                                //set data in array
                                                                                                StatisOffInfo mr = new StatisOffInfo(
                                                                                                        suggest_date,
                                                                                                        suggest_name,
                                                                                                        top_second,
                                                                                                        bottom_second,
                                                                                                        top_third
                                                                                                );
                                                                                                listDataOff.add(mr);

                                                                                            }
                                                                                        }
                                                                                        // Hidden whatever the Status, once the JSON object
                                                                                        // has parsed.
                                                                                        mProgressBar.setVisibility(View.GONE);
                                                                                    }
                                                                                    // A new adapter over the whole list replaces any
                                                                                    // earlier one on each load.
                                                                                    mStatisOffAdapter = new StatisOffAdapter(getActivity(), R.layout.item_statistics_teacher, listDataOff);
                                                                                    mLvStatis.setAdapter(mStatisOffAdapter);
                                                                                    bannerShow.showNativeList("17", 1, rootView);

                                                                                }

                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                        }
                                                                    }

                                        );
                                    }

                                    // Fields of this Runnable, so the attempt counter and error
                                    // flag carry across the recursive getData calls of one
                                    // download and start fresh on each ExecuteNew.
                                    int numbercheck = 0;
                                    boolean bError = false;

                                    // Retries while the response is empty or reports failure
                                    String getData() {
                                        StringBuilder sBuilder = new StringBuilder();
                                        String line = "";
                                        try {
                                            // Counted before the request, so the first attempt is
                                            // 1.
                                            numbercheck++;
                                            // The path is base, "LottoSuggest", the mode and
                                            // "ALL.json"; in ByDay mode it ends in
                                            // LottoSuggestByDayALL.json, and in overall mode in
                                            // LottoSuggestALL.json.
                                            sBuilder.append(Consts.getUrlChang(appPreferents.getPortBegin(), appPreferents.getPortEnd()));
                                            sBuilder.append("LottoSuggest");
                                            sBuilder.append(Consts.strTypeStatis);
                                            sBuilder.append("ALL");
                                            sBuilder.append(".json");
                                            line = Consts.getHttpUrlConnection(sBuilder.toString());
                                            // Empty responses and responses containing "False"
                                            // both count toward the limit.
                                            if (line.contains("False") || line.equals("")) {
                                                // With every response failing, this is reached on the
                                                // sixth request, when numbercheck becomes 6.
                                                if (numbercheck > 5) {
                                                    bError = true;
                                                } else {
                                                    // Recursion depth is at most six, and the innermost
                                                    // attempt's response becomes the return value.
                                                    line = getData();
                                                }
                                            }
                                        } catch (Exception ex) {
                                            try {
                                                ex.printStackTrace();
                                                // bError is shared, so an exception in any nested
                                                // attempt makes every outer call return "" too.
                                                bError = true;
                                            } catch (Exception ex1) {
                                                ex1.printStackTrace();
                                            }
                                        }
                                        return (bError) ? "" : line;
                                    }
                                }
        );
        executorService.shutdown();

    }

    /**
     * Maps the upper-case three-letter English month codes to localized names, for example "MAR"
     * to mou_3; any other text, including lower case, gives "". getString needs the fragment
     * attached to a context.
     */
    public String checkStrMonth(String mou) {
        String mouInf = "";
        if (mou.equals("JAN")) {
            mouInf = getString(R.string.mou_1);
        } else if (mou.equals("FEB")) {
            mouInf = getString(R.string.mou_2);
        } else if (mou.equals("MAR")) {
            mouInf = getString(R.string.mou_3);
        } else if (mou.equals("APR")) {
            mouInf = getString(R.string.mou_4);
        } else if (mou.equals("MAY")) {
            mouInf = getString(R.string.mou_5);
        } else if (mou.equals("JUN")) {
            mouInf = getString(R.string.mou_6);
        } else if (mou.equals("JUL")) {
            mouInf = getString(R.string.mou_7);
        } else if (mou.equals("AUG")) {
            mouInf = getString(R.string.mou_8);
        } else if (mou.equals("SEP")) {
            mouInf = getString(R.string.mou_9);
        } else if (mou.equals("OCT")) {
            mouInf = getString(R.string.mou_10);
        } else if (mou.equals("NOV")) {
            mouInf = getString(R.string.mou_11);
        } else if (mou.equals("DEC")) {
            mouInf = getString(R.string.mou_12);
        }
        return mouInf;
    }

    /**
     * Week starts on Sunday: "SUN" gives day_1 and "WED" gives day_4; unmatched codes give "".
     */
    public String checkStrDay(String mou) {
        String mouInf = "";
        if (mou.equals("SUN")) {
            mouInf = getString(R.string.day_1);
        } else if (mou.equals("MON")) {
            mouInf = getString(R.string.day_2);
        } else if (mou.equals("TUE")) {
            mouInf = getString(R.string.day_3);
        } else if (mou.equals("WED")) {
            mouInf = getString(R.string.day_4);
        } else if (mou.equals("THU")) {
            mouInf = getString(R.string.day_5);
        } else if (mou.equals("FRI")) {
            mouInf = getString(R.string.day_6);
        } else if (mou.equals("SAT")) {
            mouInf = getString(R.string.day_7);
        }

        return mouInf;
    }

    /**
     * Statistics download for tab 0: onPreExecute shows the progress bar, doInBackground runs the
     * retrying fetch off the main thread, and onPostExecute parses and binds on the main thread.
     */
    public class CallDataLot extends AsyncTask<String, Void, String> {

        JSONObject jsonObject;
        JSONArray jsonArray;


        @Override
        protected void onPreExecute() {
            mProgressBar.setVisibility(ProgressBar.VISIBLE);
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            return getData();
        }

        /**
         * Per-task fields, so each CallDataLot starts counting attempts at zero.
         */
        int numbercheck = 0;
        boolean bError = false;

        // Retries while the response is empty or reports failure
        String getData() {
            StringBuilder sBuilder = new StringBuilder();
            String line = "";
            try {
                numbercheck++;
                // In ByMonth mode the path ends in LottoStatisticByMonthALL.json, and in overall
                // mode in LottoStatisticALL.json.
                sBuilder.append(Consts.getUrlChang(appPreferents.getPortBegin(), appPreferents.getPortEnd()));
                sBuilder.append("LottoStatistic");
                sBuilder.append(Consts.strTypeStatis);
                sBuilder.append("ALL");
                sBuilder.append(".json");
                line = Consts.getHttpUrlConnection(sBuilder.toString());
                // Same retry rule: six failed responses, empty or containing "False", give up.
                if (line.contains("False") || line.equals("")) {
                    if (numbercheck > 5) {
                        bError = true;
                    } else {
                        line = getData();
                    }
                }
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    bError = true;
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            }
            return (bError) ? "" : line;
        }


        @Override
        protected void onPostExecute(String strJson) {

            try {
                // An empty string means the retries ran out or an exception occurred.
                if (strJson.equals("")) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.text_nonet), Toast.LENGTH_SHORT).show();
                } else {

                    jsonObject = new JSONObject(strJson);
                    // Only a True status hides the progress bar here; the adapter is set in either
                    // case.
                    if (jsonObject.getString("Status").trim().equals("True")) {

                        jsonArray = jsonObject.getJSONArray("Datarow");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);

                            String lotto_id = c.getString("lotto_id").trim();
                            String result_date = c.getString("result_date").trim();
                            String last_two = c.getString("last_two").trim();
                            String last_three = c.getString("last_three").trim();
                            String first = c.getString("first").trim();
                            String first_three = c.getString("first_three").trim();
                            // getBoolean throws JSONException when form_new is missing or not a
                            // boolean, which abandons the remaining rows.
                            boolean form_new = c.getBoolean("form_new");

                            //set data in array
                            StatisLotInfo mr = new StatisLotInfo(
                                    lotto_id,
                                    result_date,
                                    last_two,
                                    last_three,
                                    first_three,
                                    first,
                                    form_new
                            );
                            // The values go to StatisLotInfo with first_three before first, not in
                            // the order they were read; keep this order in step with that
                            // constructor.
                            listDataLot.add(mr);

                        }
                        mProgressBar.setVisibility(View.GONE);
                    }
                    mStatisLotAdapter = new StatisLotAdapter(getActivity(), R.layout.item_statistics_lot, listDataLot);
                    mLvStatisLot.setAdapter(mStatisLotAdapter);
                    // Same native-list call as the suggestion tab, made after the list is bound.
                    bannerShow.showNativeList("17", 1, rootView);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(strJson);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
