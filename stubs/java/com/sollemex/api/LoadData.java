// Stand-in for com.sollemex.api.LoadData of the maker's SDK (not available): there is no ad data to load.
package com.sollemex.api;

import android.app.Activity;

import com.sollemex.Const;

public class LoadData {
    public LoadData(Activity activity) {
    }

    public void loadAdsData() {
        Const.INSTANCE.log("LoadData", "loadAdsData: no ad data (free user, no ads)");
    }
}
