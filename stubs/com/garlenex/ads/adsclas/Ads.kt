// Stand-in for the com.garlenex.ads ads helper module's functions (its R and bindings are in the
// app; its code is not). Native ads go through the Google Mobile Ads stand-in, which never fills.
package com.garlenex.ads.adsclas

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Requests a native ad and runs the failure callbacks when none loads. The parameters cover each
 * call form the app uses (positional and named).
 */
fun callNativeAd(
    activity: Activity,
    adId: String,
    nativeType: String,
    startShimmer: Boolean = true,
    largeMedia: Boolean = false,
    callback: () -> Unit = {},
    impressionCallback: () -> Unit = {},
    failedCallback: () -> Unit = {},
    mainColor: Int = 0,
    backgroundColor: Int = 0,
    actionBackgroundColor: Int = 0,
    isLoadAd: Boolean = true,
    isShowAd: Boolean = true,
    onAdFailedToLoad: () -> Unit = {},
    onAdImpression: () -> Unit = {},
    onAdLoadAndShow: () -> Unit = {},
    textColor: Int = 0,
    textBackground: Int = 0,
    btnDrawable: Int = 0,
) {
    AdLoader.Builder(activity, adId).withAdListener(object : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            failedCallback()
            onAdFailedToLoad.invoke()
        }
    }).build().loadAd(AdRequest.Builder().build())
}

/** Requests a large native ad ahead of use; a failure is ignored. */
fun preLoadLargeNativeAd(activity: Activity, adId: String) =
    AdLoader.Builder(activity, adId).build().loadAd(AdRequest.Builder().build())

fun hide(view: View) {
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hideNavigationBar(activity: Activity) =
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).run {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.navigationBars())
    }
