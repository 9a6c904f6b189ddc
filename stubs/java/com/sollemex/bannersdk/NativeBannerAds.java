// Stand-in for com.sollemex.bannersdk.NativeBannerAds of the maker's banner SDK (not available): a native slot that no ad fills.
package com.sollemex.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeBannerAds extends FrameLayout {
    public interface BannerAdsListener {
        void onSuccess(String message);
        void onFailed(String message);
        void onBannerClick(String message);
        void onOtherAds(String ads);
    }

    private BannerAdsListener listener;

    public NativeBannerAds(Context context) {
        super(context);
    }

    public NativeBannerAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdsListener(BannerAdsListener listener) {
        this.listener = listener;
    }

    public void loadAds(int type, int width) {
        BannerAdsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onFailed("no ad"));
    }
}
