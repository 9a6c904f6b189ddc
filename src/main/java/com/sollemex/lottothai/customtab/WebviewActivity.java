/*
 * Shows a single web page in its own screen. On creation it inflates the web view layout, reads
 * the address passed by the launching intent under the "KEY_URL" extra, turns on JavaScript, and
 * loads that address.
 */
package com.sollemex.lottothai.customtab;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.sollemex.lottothai.R;

public class WebviewActivity extends AppCompatActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        mWebView = (WebView) findViewById(R.id.web_view);

        // The extra must be put on the launching intent under exactly this key, or nothing is
        // found for it.
        final String url = getIntent().getStringExtra("KEY_URL");

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.loadUrl(url);
    }
}
