// Stand-in for com.sollemex.bannersdk.NoticeAds of the maker's banner SDK (not available): a notice slot that no notice fills.
package com.sollemex.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NoticeAds extends FrameLayout {
    public interface NoticeAdsListener {
        void onSuccess(String strJson);
        void onFailed(String strErrorMessage);
        void onClose();
        void onBannerClick(String strJson);
    }

    private NoticeAdsListener listener;

    public NoticeAds(Context context) {
        super(context);
    }

    public NoticeAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoticeAdsListener(NoticeAdsListener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        NoticeAdsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onFailed("no notice"));
    }
}
