// Stand-in for Google Mobile Ads (play-services-ads, not available here): written from the app's callers; every load fails (no fill).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) {
        headline = v;
    }

    public View getHeadlineView() {
        return headline;
    }

    public void setBodyView(View v) {
        body = v;
    }

    public View getBodyView() {
        return body;
    }

    public void setCallToActionView(View v) {
        callToAction = v;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public void setIconView(View v) {
        icon = v;
    }

    public View getIconView() {
        return icon;
    }

    public void setMediaView(MediaView v) {
    }

    /**
     * Does nothing in this stub; the real NativeAdView registers the ad here to track its
     * impressions and clicks.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
