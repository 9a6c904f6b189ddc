// Stand-in for com.sollemex.view.SvWebChromeClient of the maker's SDK (not available): a plain WebChromeClient.
package com.sollemex.view;

import android.app.Activity;
import android.webkit.WebChromeClient;

public class SvWebChromeClient extends WebChromeClient {
    public SvWebChromeClient(String tag, Activity activity) {
    }
}
