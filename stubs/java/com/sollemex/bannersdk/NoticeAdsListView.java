// Stand-in for com.sollemex.bannersdk.NoticeAdsListView of the maker's banner SDK (not available): a notices list with no notices.
package com.sollemex.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NoticeAdsListView extends FrameLayout {
    public interface NoticeAdsListViewListener {
        void onSuccess(String strJson);
        void onFailed(String strErrorMessage);
        void onNoticeClick(String strJson);
    }

    private NoticeAdsListViewListener listener;

    public NoticeAdsListView(Context context) {
        super(context);
    }

    public NoticeAdsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoticeAdsListener(NoticeAdsListViewListener listener) {
        this.listener = listener;
    }

    public void loadAds(String userId) {
        NoticeAdsListViewListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onFailed("no notices"));
    }
}
