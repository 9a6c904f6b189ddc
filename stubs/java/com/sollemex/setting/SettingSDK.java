// Stand-in for com.sollemex.setting.SettingSDK of the maker's SDK (not available): its public page is not available.
package com.sollemex.setting;

import android.content.Context;

import com.sollemex.Const;

public class SettingSDK {
    public SettingSDK(Context context) {
    }

    public void setPublic() {
        Const.INSTANCE.log("SettingSDK", "setPublic: the SDK's public page is not available");
    }
}
