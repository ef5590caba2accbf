// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served here).
package com.google.android.gms.ads

open class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
    open fun onAdClosed() {}
}
