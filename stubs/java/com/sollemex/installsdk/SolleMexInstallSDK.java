// Stand-in for com.sollemex.installsdk.SolleMexInstallSDK of the maker's SDK (not available): the install report is not sent.
package com.sollemex.installsdk;

import android.content.Context;

import com.sollemex.Const;

public class SolleMexInstallSDK {
    private String url, packageName;

    public SolleMexInstallSDK(Context context) {
    }

    public void setUrlInstall(String url) {
        this.url = url;
    }

    public void setPacketNameInstall(String packageName) {
        this.packageName = packageName;
    }

    public void setAppBannerID(String id) {
    }

    public void setSendContact(boolean send) {
    }

    public void setGetAccount(boolean get) {
    }

    public void startService() {
        Const.INSTANCE.log("SolleMexInstallSDK", "startService " + packageName + " " + url + " (not sent)");
    }
}
