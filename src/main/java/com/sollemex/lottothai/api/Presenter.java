/*
 * Sends HTTP GET and POST requests with OkHttp on a background thread and reports the outcome to
 * one registered listener. A load method stores the url and body on the presenter and then creates
 * a task, which copies them when it is built. The task runs the request on AsyncTask's thread pool
 * and hands the result back in onPostExecute. An empty string marks failure throughout, so a
 * successful response with an empty body is also reported as a failure. GET results are also
 * written to ACache under the url and read back from it when a later request fails.
 */
package com.sollemex.lottothai.api;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Presenter {

    /**
     * Holds one listener at a time, and a later call replaces it; while it is null, results are
     * dropped, except that a failed GET with no cached value shows a Toast.
     */
    private OnLoadDataListener onLoadDataListener;
    private Context mContext;
    private String postBody = "";
    private String url = "";

    public interface OnLoadDataListener {
        void onSucceed(String url, String result);

        void onFailed(String strError);
    }

    public Presenter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnCallBackListener(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
    }

    /**
     * The GET request uses no body: postBody is appended straight onto url, so it must already
     * hold any "?" and query text, for example "/list" plus "?page=2".
     */
    public void loadGetData(String url, String postBody) {
        this.url = url;
        this.postBody = postBody;
        Loge("url : " + url + postBody);

        // Runs on THREAD_POOL_EXECUTOR, so several loads can be in flight at once and their
        // callbacks may arrive in any order; the url passed to onSucceed tells them apart.
        new CallGetTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void loadPostData(String url, String postBody) {
        this.url = url;
        this.postBody = postBody;
        Loge("url : " + url + postBody);

        new CallPostTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class CallPostTask extends AsyncTask<String, Void, String> {
        // This load's own url and body, so that a later load on the presenter does not change them.
        String url = Presenter.this.url, postBody = Presenter.this.postBody;
        String strError = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // postBody is sent as the request body with a JSON content type; its contents are not
            // checked here.
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, postBody)).build();
            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    return response.body().string();
                } else {
                    strError = "Not Success - code : " + response.code();
                }
                // An HTTP error status and an IOException both end in an empty result, with
                // strError set to explain which one occurred.
                return "";
            } catch (IOException e) {
                strError = e.getMessage();
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            Loge(s);

            // Unlike GET, a failed POST has no cache fallback and shows no Toast.
            if (!(s.equals(""))) {
                if (onLoadDataListener != null) onLoadDataListener.onSucceed(url,s);
            } else {
                if (onLoadDataListener != null) onLoadDataListener.onFailed(strError);
            }
            super.onPostExecute(s);
        }
    }

    public class CallGetTask extends AsyncTask<String, Void, String> {
        String url = Presenter.this.url, postBody = Presenter.this.postBody;
        String strError = "";

        @Override
        protected String doInBackground(String... strings) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url + postBody)
                    .build();

            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    return response.body().string();
                } else {
                    strError = "Not Success - code : " + response.code();
                }
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                strError = "Error - " + e.getMessage();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            Loge(s);

            if (!(s.equals(""))) {
                // The cache key is url alone, without postBody, so GETs that differ only in their
                // query share one entry. Responses from urls containing services/push_stock are
                // never stored.
                if(!url.contains("services/push_stock")) ACache.get(mContext).put(url, s);
                if (onLoadDataListener != null) onLoadDataListener.onSucceed(url,s);
            } else {
                // fall back to the last cached response for this url
                String str = ACache.get(mContext).getAsString(url);
                Loge("ACache : " + str);

                if (str != null && !(str.equals(""))) {
                    if (onLoadDataListener != null) onLoadDataListener.onSucceed(url,str);
                } else {
                    // The Toast uses mContext on the main thread, because onPostExecute runs
                    // there.
                    if (onLoadDataListener != null)
                        onLoadDataListener.onFailed(strError);
                    else
                        Toast.makeText(mContext, strError, Toast.LENGTH_SHORT).show();
                }
            }
            super.onPostExecute(s);
        }
    }


    private void Loge(String s) {
    }

}
