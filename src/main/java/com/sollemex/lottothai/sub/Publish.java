/*
 * Shows a list of notices loaded for the stored user ID. An error text appears when loading fails
 * and hides when it succeeds. Notice clicks do nothing.
 */
package com.sollemex.lottothai.sub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollemex.bannersdk.NoticeAdsListView;
import com.sollemex.lottothai.AppPreferentsLotto;
import com.sollemex.lottothai.R;

public class Publish extends Activity {
    private Context mContext;
    TextView mTvError;
    AppPreferentsLotto appPreferents;
    NoticeAdsListView noticeAdsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        setContentView(R.layout.publish);

        appPreferents = new AppPreferentsLotto(mContext);

        mTvError = (TextView) findViewById(R.id.mTvError);

        noticeAdsListView = findViewById(R.id.listView);
        // The listener is set before loadAds is called, so the results of that load reach
        // mTvError.
        noticeAdsListView.setNoticeAdsListener(new NoticeAdsListView.NoticeAdsListViewListener() {
            @Override
            public void onSuccess(String message) {
                mTvError.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String message) {
                mTvError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNoticeClick(String linkUrl) {
            }
        });
        noticeAdsListView.loadAds(appPreferents.getUserID());

    }


}
