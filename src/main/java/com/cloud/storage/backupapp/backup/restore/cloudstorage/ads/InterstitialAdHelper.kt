/*
 * Loads and shows a Google Mobile Ads interstitial over the activity last passed to init, then
 * hands control back through adDismiss. init must run before loadAndShowInterstitialAd, which
 * reads the stored activity afresh on each call. Control passes from the gate checks to an
 * optional loading dialog, then to the asynchronous load, then to show, and each outcome ends in
 * the local done function.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ads

import android.app.Activity
import android.app.Dialog
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.lang.ref.WeakReference

/**
 * Holds one activity at a time; each init call replaces the previous one. adDismiss is the
 * caller's only continuation, so every path runs it once.
 */
object InterstitialAdHelper {
    /**
     * Weak, so a finished activity can still be collected; after that get() returns null and the
     * next call skips the ad.
     */
    private var activityReference: WeakReference<Activity>? = null

    fun init(activity: Activity) {
        activityReference = WeakReference(activity)
    }

    fun loadAndShowInterstitialAd(
        adId: String,
        lifecycle: Long = 0L,
        showLoader: Boolean = false,
        isCount: Boolean = false,
        backPressRestrict: Boolean = false,
        adDismiss: () -> Unit
    ) {
        val activity = activityReference?.get()
        // Premium users, interstitials off by remote config or no activity: continue at once.
        if (activity == null || PrefUtil.isPremium(activity) || !SharedPrefsRemoteConfigs(activity).pref_enable_inter) {
            adDismiss()
            return
        }
        // Made on every call even when no loader is shown, so done can test isShowing without a
        // null check.
        val dialog = Dialog(activity)
        if (showLoader) {
            Constants.displayLoading(activity, dialog)
        }
        // Single exit for load failure, show failure and dismissal: it closes the loader first,
        // then continues.
        fun done() {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            adDismiss()
        }
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        done()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        done()
                    }
                }
                // The callback is set before show so that a dismissal or a failed show reaches
                // done.
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                done()
            }
        })
    }
}
