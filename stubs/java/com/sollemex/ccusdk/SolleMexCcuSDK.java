// Stand-in for com.sollemex.ccusdk.SolleMexCcuSDK of the maker's SDK (not available): the user-count service is not run.
package com.sollemex.ccusdk;

import android.content.Context;

import com.sollemex.Const;

public class SolleMexCcuSDK {
    public SolleMexCcuSDK(Context context) {
    }

    public void startService(String appId, String uuid, String packageName, String name) {
        Const.INSTANCE.log("SolleMexCcuSDK", "startService " + packageName + " (not run)");
    }
}
