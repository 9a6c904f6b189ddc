// Stand-in for com.sollemex.data.SvGetViews of the maker's SDK (not available): holds the ads the app hands over.
package com.sollemex.data

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

object SvGetViews {
    interface OnCloseInterstitialAd {
        fun onClose()
    }

    @JvmField
    var mOnCloseInterstitialAd: OnCloseInterstitialAd? = null

    var adView: AdView? = null
    var nativeContent: NativeAd? = null
    var adInterstitial: InterstitialAd? = null
    var countAd: Int = 0
}
