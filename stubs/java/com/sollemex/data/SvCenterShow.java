// Stand-in for com.sollemex.data.SvCenterShow of the maker's SDK (not available): the centre answers as for a free,
// not signed-in, not unlocked user; it hands out the news addresses and opens news links in a browser.
package com.sollemex.data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollemex.Const;

public class SvCenterShow {
    /** The app's own news host (api/URL.kt: BASE_URL_RADIO on port 9943 + lotto_news). */
    static final String NEWS_BASE = "https://lotto-api.example:9943/action/file_json/news_page_";
    private static final String TAG = "SvCenterShow";

    public interface CheckListener {
        void onCheckPopup(boolean isPopup);
        void onCheckIsAd(boolean isSdkAd);
        void onCheckUnlock(boolean isUnlock);
        void onCheckIsSDK(boolean isSdkSDK);
        void onCheckIsInstall(boolean isInstall);
        void onCheckLG(boolean isLgSDK);
        void onCheckFloat(boolean isFloat);
        void onCheckLogin(boolean isLogin);
        void onSetOffcialIcon(String icon);
    }

    public interface ListenerAfterCloseNews {
        void onClickClose();
    }

    public interface LisClickClosePopup {
        void onClose();
    }

    public interface ListenerLoadNews {
        void onSuccess(String urlTab, String urlNewsCat, String urlNewsApp);
        void onFailed(String text);
    }

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SvCenterShow(Activity activity) {
        this.activity = activity;
    }

    public void checkStatus(String appId) {
        Const.INSTANCE.log(TAG, "checkStatus " + appId + ": free user, not signed in, not unlocked");
    }

    public void setClickListener(CheckListener listener) {
        if (listener == null) return;
        main.post(() -> {
            listener.onCheckPopup(false);
            listener.onCheckIsAd(false);
            listener.onCheckUnlock(SvConst.INSTANCE.isUnlock());
            listener.onCheckIsSDK(SvConst.INSTANCE.isSdkSDK());
            listener.onCheckIsInstall(false);
            listener.onCheckLG(false);
            listener.onCheckFloat(SvConst.INSTANCE.isFloat());
            listener.onCheckLogin(statusLogin());
            listener.onSetOffcialIcon(SvConst.INSTANCE.getOfficial_icon());
        });
    }

    public void setImageIcAppPageUnlock(int resId) {
    }

    public void setRunThreeMin() {
    }

    public void setTimerFirstInstall() {
    }

    public boolean getCheckCloseAdsPg() {
        return false;
    }

    public boolean statusLogin() {
        return false;
    }

    /** Opens the url in whatever app views it, then tells the caller the page was closed. */
    public void getUrlToWebView(String url, String tag, ListenerAfterCloseNews listener) {
        Const.INSTANCE.log(TAG, "getUrlToWebView " + tag + " " + url);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Const.INSTANCE.log(TAG, "no app opens " + url);
        }
        if (listener != null) main.post(listener::onClickClose);
    }

    /** No popup banner fills: the caller hears that it closed. */
    public void setPopupBannerSDK(String packageName, LisClickClosePopup listener) {
        if (listener != null) main.post(listener::onClose);
    }

    public void getMainCenter(String packageName) {
        Const.INSTANCE.log(TAG, "getMainCenter " + packageName + ": the official centre is not available");
    }

    public void setAlertRating() {
    }

    public void setOfficialIcon(String icon, int fallbackRes, ImageView imageView) {
        if (icon == null || icon.isEmpty()) imageView.setImageResource(fallbackRes);
        else Glide.with(imageView).load(icon).placeholder(fallbackRes).error(fallbackRes).into(imageView);
    }

    public void setLoadNews(ListenerLoadNews listener) {
        if (listener == null) return;
        main.post(() -> listener.onSuccess(NEWS_BASE + "1.json", NEWS_BASE + "1.json", NEWS_BASE + "2.json"));
    }
}
