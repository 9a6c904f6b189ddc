/*
 * Downloads the suggestions for one date and the matching summary of suggested numbers, then fills
 * the activity's lists on the UI thread and refreshes its views. run calls getData on the executor
 * thread; getData requests both files in order, returns the suggestion body and stores the summary
 * in jsonStrResult. Parsing only appends to activity.listData and the three summary lists, so the
 * caller must clear them first, as OfficeActivity.ExecuteData does. A new instance is created for
 * each request, so its attempt counters start at zero each time.
 */
package com.sollemex.lottothai;

import android.view.View;

import com.sollemex.lottothai.info.OfficeInfo;
import com.sollemex.lottothai.info.OfficeNumberInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SuggestLoader implements Runnable{

    final OfficeActivity activity;
    final String data;
    /**
     * Attempt counters for the suggestion and summary requests; they live on the instance so they
     * keep counting across the recursive retries in getData.
     */
    private int numbercheck,numbercheckRe;
    /**
     * result is written on the executor thread and jsonStrResult inside getData; the UI-thread
     * runnable posted in run reads both afterwards.
     */
    String result,jsonStrResult;
    JSONObject jsonObject,jsonObjectRe;
    JSONArray jsonArray,jsonArrayRe;

    SuggestLoader(OfficeActivity activity, String data)
    {
        this.activity = activity;
        this.data = data;
        numbercheck=0;
        numbercheckRe=0;
        jsonStrResult ="";
    }

    /**
     * Both URLs share the base from Consts.getUrlChang over the stored port range, with the date
     * string inserted into the file names suggest_<date>.json and suggest_by_result_<date>.json.
     */
    String getData(String date){

        String s = "", urlStr="";

        boolean bError = false;
        try {
            numbercheck++;
            urlStr = Consts.getUrlChang(activity.appPreferents.getPortBegin(),activity.appPreferents.getPortEnd())+"suggest_"+date+".json";

            s = Consts.getHttpUrlConnection(urlStr);

            if (s.contains("False") || s.equals("")) {
                // Retries until a body comes back that is non-empty and free of "False"; the
                // retries stop after more than 5 attempts.
                if(numbercheck <= 5)
                    s = getData(date);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            bError = true;
        }
        if (bError) {
            s ="";
        }

        // The second request runs after the first has finished, whether or not the first
        // succeeded; its body goes to jsonStrResult, not to the return value.
        try {
            numbercheckRe++;
            urlStr = Consts.getUrlChang(activity.appPreferents.getPortBegin(),activity.appPreferents.getPortEnd())+"suggest_by_result_"+date+".json";

            jsonStrResult = Consts.getHttpUrlConnection(urlStr);

            if (jsonStrResult.contains("False") || jsonStrResult.equals("")) {
                if(numbercheckRe <= 5)
                    getData(date);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            bError = true;
        }

        if (bError) {
            jsonStrResult ="";
        }

        return s;
    }

    @Override
    public void run() {

        result = getData(data);

        // Parsing and all list changes happen on the UI thread, so the adapters never see the
        // lists change while they are drawing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty body skips the parsing below; the progress bar is still hidden.
                    if (!result.equals("")) {
                        jsonObject = new JSONObject(result);
                        if (jsonObject != null && jsonObject.getString("Status").trim().equals("True")) {
                            jsonArray = jsonObject.getJSONArray("Datarow");
                            // i2 counts entries since the last ad row. For example, 12 entries
                            // give rows 1 to 5, an ad, rows 6 to 10, an ad, then rows 11 and 12,
                            // for 14 rows in all. An ad row copies the date and numbers of the
                            // entry before it and uses "ADS" as its id and name.
                            int i2=0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                i2++;
                                JSONObject dataArray = jsonArray.getJSONObject(i);
                                String of_id = dataArray.getString("suggest_id").trim();
                                String of_date = dataArray.getString("suggest_date").trim();
                                String of_name = dataArray.getString("suggest_name").trim();
                                String of_top_second = dataArray.getString("top_second").trim();
                                String of_bottom_second = dataArray.getString("bottom_second").trim();
                                String of_top_third = dataArray.getString("top_third").trim();

                                OfficeInfo item = new OfficeInfo(of_id, of_date, of_name, of_top_second, of_bottom_second, of_top_third);

                                activity.listData.add(item);
                                // an ad row after every five entries
                                if(i2 >= 5){
                                    OfficeInfo item_ads = new OfficeInfo("ADS", of_date, "ADS", of_top_second, of_bottom_second, of_top_third);
                                    activity.listData.add(item_ads);
                                    i2=0;
                                }
                            }
                        }

                        // Parsed even if the suggestion Status was not "True". An empty or
                        // malformed summary is skipped, and the lists are still refreshed.
                        try {
                        jsonObjectRe = new JSONObject(jsonStrResult);
                        if (jsonObjectRe != null && jsonObjectRe.getString("Status").trim().equals("True")) {
                            // Each summary array keeps only rows with a non-empty result. The id
                            // is the index in the JSON array, so when row 1 is skipped the ids run
                            // 0, 2, 3.
                            jsonArrayRe = jsonObjectRe.getJSONArray("Datarow_TopSecond");
                            for (int i = 0; i < jsonArrayRe.length(); i++) {
                                JSONObject dataArray = jsonArrayRe.getJSONObject(i);
                                String of_number_lucky = dataArray.getString("result").trim();
                                String of_count_suggest = dataArray.getString("count_suggest").trim();
                                String of_count_check = dataArray.getString("suggest_name").trim();

                                if(!of_number_lucky.equals("")) {
                                    OfficeNumberInfo item = new OfficeNumberInfo("" + i, of_number_lucky, of_count_suggest, of_count_check);
                                    activity.list_TwoUp.add(item);
                                }
                            }

                            jsonArrayRe = jsonObjectRe.getJSONArray("Datarow_BottomSecond");
                            for (int i = 0; i < jsonArrayRe.length(); i++) {
                                JSONObject dataArray = jsonArrayRe.getJSONObject(i);
                                String of_number_lucky = dataArray.getString("result").trim();
                                String of_count_suggest = dataArray.getString("count_suggest").trim();
                                String of_count_check = dataArray.getString("suggest_name").trim();

                                if(!of_number_lucky.equals("")) {
                                    OfficeNumberInfo item = new OfficeNumberInfo("" + i, of_number_lucky, of_count_suggest, of_count_check);
                                    activity.list_TwoDown.add(item);
                                }
                            }

                            jsonArrayRe = jsonObjectRe.getJSONArray("Datarow_TopThird");
                            for (int i = 0; i < jsonArrayRe.length(); i++) {
                                JSONObject dataArray = jsonArrayRe.getJSONObject(i);
                                String of_number_lucky = dataArray.getString("result").trim();
                                String of_count_suggest = dataArray.getString("count_suggest").trim();
                                String of_count_check = dataArray.getString("suggest_name").trim();

                                if(!of_number_lucky.equals("")) {
                                    OfficeNumberInfo item = new OfficeNumberInfo(""+i, of_number_lucky, of_count_suggest, of_count_check);
                                    activity.list_Three.add(item);
                                }
                            }
                        }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        activity.mProgressBar.setVisibility(View.GONE);
                        // mOfficeAdapter exists from setObject, but mAnalysisAdapter stays null
                        // until the analysis view has been opened once; these try blocks absorb
                        // that NullPointerException so the remaining steps still run.
                        try {
                            activity.mOfficeAdapter.notifyDataSetChanged();
                            activity.recyclerView.scrollToPosition(activity.intlistOff);
                        }catch(Exception e){
                        }
                        try {
                            activity.mAnalysisAdapter.notifyDataSetChanged();
                            activity.recyclerView.scrollToPosition(activity.intlistAny);
                        }catch(Exception e){
                        }
                        activity.mLvOffice.setComplete();

                    } else {
                        // With no suggestion body, only the indicators are stopped, and the lists
                        // stay empty after the clear in ExecuteData.
                        activity.mProgressBar.setVisibility(View.GONE);
                        activity.mLvOffice.setComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
