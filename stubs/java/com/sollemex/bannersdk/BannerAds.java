// Stand-in for com.sollemex.bannersdk.BannerAds of the maker's banner SDK (not available): a banner slot that no ad fills.
package com.sollemex.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerAds extends FrameLayout {
    public interface BannerAdsListener {
        void onSuccess(String message);
        void onFailed(String message);
        void onBannerClick(String message);
        void onOtherAds(String ads);
    }

    private BannerAdsListener listener;

    public BannerAds(Context context) {
        super(context);
    }

    public BannerAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdsListener(BannerAdsListener listener) {
        this.listener = listener;
    }

    public void loadAds(String type) {
        BannerAdsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onFailed("no ad"));
    }
}
