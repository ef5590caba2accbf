// Stand-in for Google Mobile Ads' MediaView (play-services-ads is not served here): a plain FrameLayout.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
}
