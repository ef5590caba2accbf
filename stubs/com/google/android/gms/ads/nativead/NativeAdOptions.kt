// Stand-in for Google Mobile Ads' NativeAdOptions (play-services-ads is not served here): carries nothing.
package com.google.android.gms.ads.nativead

class NativeAdOptions {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
