// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served here): carries nothing.
package com.google.android.gms.ads

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}
