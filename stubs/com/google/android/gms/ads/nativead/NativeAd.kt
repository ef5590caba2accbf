// Stand-in for Google Mobile Ads' NativeAd and its media content (play-services-ads is not served
// here): the assets a loaded native ad gives; the stand-in loader never loads one.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

interface NativeAd {
    val headline: String?
    val body: String?
    val callToAction: String?
    val icon: Image?
    val mediaContent: MediaContent?

    interface Image {
        val drawable: Drawable?
    }
}

interface MediaContent
