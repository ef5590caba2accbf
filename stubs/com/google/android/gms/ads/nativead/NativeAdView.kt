// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads is not served here): a plain
// FrameLayout that holds the views an ad's assets go in.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null

    fun setNativeAd(nativeAd: NativeAd) {}
}
