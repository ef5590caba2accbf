/*
 * Requests a native ad through the Google Mobile Ads AdLoader, keeps it in a shared property, and
 * binds it into a NativeAdView shown inside a FrameLayout container. loadNativeAd takes one of two
 * paths. When an ad is already held, it rebinds that ad at once. Otherwise it starts an
 * asynchronous request whose load callback stores the ad and then binds it. Both paths bind
 * through populateNativeAdView, which maps layout views found by id onto the ad's assets.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.native_

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdsUtil {
    /**
     * Ad reused by every later call; within this object it is only set in the load callback, so
     * after one success no new request is made.
     */
    var nativeAd: NativeAd? = null

    fun loadNativeAd(
        context: Context,
        adId: String,
        adView: NativeAdView?,
        adContainer: View?,
        onAdLoaded: (NativeAd) -> Unit = {},
        onAdPreLoaded: () -> Unit = {},
        onAdFailedToLoaded: (LoadAdError) -> Unit = {},
        onAdClicked: () -> Unit= {},
        onAdImpression: () -> Unit= {},
        ) {


        // With a cached ad and a null adView nothing happens, and no callback fires.
        if(nativeAd!=null)
        {
            if(adView!=null)
            {
                Log.d("_NativeAdSdk", "preLoaded NativeAd")
                onAdPreLoaded()
                populateNativeAdView(nativeAd!!, adView)
                // The cast means the container must be a FrameLayout; its old children are swapped
                // for the ad view.
                val layout = adContainer as FrameLayout
                layout.removeAllViews()
                layout.addView(adView)

            }
        }
        else
        {
            val builder = AdLoader.Builder(context, adId)
                .forNativeAd { ad ->
                    Log.d("_NativeAdSdk", "New Request NativeAd")
                    // Cached first, so the next loadNativeAd takes the preloaded path.
                    nativeAd=ad
                    onAdLoaded(ad)
                    if(adView!=null)
                    {
                        populateNativeAdView(ad, adView)
                    }
                    adContainer?.apply {
                        (this as FrameLayout).removeAllViews()
                        this.addView(adView)
                    }
                }
                .withAdListener(object : AdListener() {
                    // Failure leaves the cache null, so the next call sends a new request.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        onAdFailedToLoaded(adError)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        onAdImpression()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

            builder.loadAd(AdRequest.Builder().build())
        }




    }

    /**
     * The layout must hold TextViews and an ImageView with these ids, and each asset view is
     * registered on the NativeAdView before setNativeAd ties the ad to them.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Set other ad assets.
        adView.apply {
            headlineView = findViewById(R.id.ad_headline)
            (headlineView as TextView).text = nativeAd.headline

            bodyView = findViewById(R.id.ad_body)
            (bodyView as TextView).text = nativeAd.body

            callToActionView = findViewById(R.id.ad_call_to_action)
            (callToActionView as TextView).text = nativeAd.callToAction

            iconView = findViewById(R.id.ad_app_icon)
            (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)

            // Set media view if available
            if (mediaView != null) {
                // Media is bound only when the layout has a MediaView; otherwise null is
                // registered.
                mediaView.mediaContent = nativeAd.mediaContent
            }
            this.mediaView = mediaView

            // Assign native ad object to the ad view.
            setNativeAd(nativeAd)
        }
    }
}
