/*
 * Shows the privacy policy page in a WebView and offers accept and decline buttons until the user
 * has accepted once. Accepting stores the flag in AppPreferentsLotto, starts SplashSrceen and
 * closes every activity in this task below and including this one; declining only closes them.
 * After the flag is set, the screen only displays the page.
 */
package com.sollemex.lottothai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {
    Context context;
    WebView webView;
    AppPreferentsLotto appPreferentsLotto;
    ProgressBar progressBar;
    BannerShow bannerShow;
    Button btnOK, btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        getSupportActionBar().hide();
        // Must be set before setObject, which builds AppPreferentsLotto and BannerShow from it.
        context = this;

        setObject();
        setWebView();
    }

    private void setObject() {
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btnOK = (Button) findViewById(R.id.btn_ok);
        btnCancel = (Button) findViewById(R.id.btn_no);
        appPreferentsLotto = new AppPreferentsLotto(context);

        bannerShow = new BannerShow(this, appPreferentsLotto.getUserID());
        bannerShow.loadPopupBanner(1);

        // True means the policy was accepted earlier, so both buttons are hidden.
        if (appPreferentsLotto.getKeyFirstPolicy()) {
            btnOK.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        } else {
            btnOK.setVisibility(View.VISIBLE);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PolicyActivity.this, SplashSrceen.class);
                    // The flag is stored before the restart, so SplashSrceen and later visits see
                    // the policy as accepted.
                    appPreferentsLotto.setKeyFirstPolicy(true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    overridePendingTransition(R.anim.filp_out, R.anim.filp_out);
                    startActivity(intent);
                    // Closes this activity and the ones below it in the same task, leaving
                    // SplashSrceen as the new start.
                    finishAffinity();
                }
            });

            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishAffinity();
                }
            });
        }
    }

    private void setWebView() {
        webView.loadUrl("https://www.vendor.example/term/privacy.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //Hide Progress Bar ตอนโหลดหมดแล้ว
                progressBar.setVisibility(View.GONE);
            }

            // Paired with onPageFinished, the bar is visible from the start of each page load
            // until it finishes.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //Show Progress Bar ตอนที่ page กำลังโหลด
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }
}
