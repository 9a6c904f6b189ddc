// Stand-in for com.sollemex.bannersdk.PopupAds of the maker's banner SDK (not available): a popup that no ad of its own fills, so
// it hands every request on to the app's AdMob fallback, which no ad fills either.
package com.sollemex.bannersdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PopupAds {
    public interface PopupAdsListener {
        void onSuccess(String adType);
        void onFailed(String message);
        void onClose();
        void onBannerClick(String message);
        void onOtherAds(String message);
    }

    private PopupAdsListener listener;

    public PopupAds(Activity activity) {
    }

    public void setPopupAdsListener(PopupAdsListener listener) {
        this.listener = listener;
    }

    public void loadAds(int type) {
        noFill();
    }

    public void loadAds(Context context, String id) {
        noFill();
    }

    /** Never reached: no popup ever loads. */
    public void show() {
    }

    private void noFill() {
        PopupAdsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onOtherAds("admob"));
    }
}
