// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads is not served here).
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

open class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
