/*
 * Loads and shows an AdMob app-open ad for the activity last passed to init, putting a black
 * full-screen loading dialog up during the wait. loadAppOpen only caches an ad and its load time.
 * loadAndShowOpenAd requests a fresh ad, shows it when it arrives, and races it against a delayed
 * coroutine fallback. The shared shouldShowAd flag decides that race, and hideLoadingDialog
 * cancels the scope so the fallback stops once the ad path has answered. init must run first,
 * because scope is lateinit and is used without a check.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PremiumActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OpenAdHelper {
    /**
     * Held weakly so this singleton does not keep a finished activity alive; a cleared reference
     * makes the load and show methods return without doing anything.
     */
    private var activityReference: WeakReference<Activity>? = null
    private var loadingDialog: Dialog? = null
    private lateinit var scope: CoroutineScope
    var appOpenAd: AppOpenAd? = null
    private var loadTime: Long = 0
    /**
     * Set to true before each request and to false by the fallback, so an ad that arrives after
     * the fallback has run is dropped.
     */
    private var shouldShowAd = true

    fun init(activity: Activity) {
        activityReference = WeakReference(activity)
        scope = CoroutineScope(Dispatchers.Main)
    }

    fun loadAppOpen(context: Context) {
        if (isAdAvailable()) {
            return
        }
        val request = AdRequest.Builder().build()
        // The ad is loaded with the stored activity, and the context is only used to read the ad
        // unit string, so nothing loads if the reference is empty.
        activityReference?.get()?.let {
            AppOpenAd.load(
                it,
                context.getString(R.string.admob_open_app_Resume),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(appOpenAd: AppOpenAd) {
                        super.onAdLoaded(appOpenAd)
                        this@OpenAdHelper.appOpenAd = appOpenAd
                        // Recorded so that isAdAvailable can expire the cached ad.
                        loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }
                },
            )
        }
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
    }

    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        // 4 * 3600000 is 14,400,000 ms, or four hours; an ad loaded three hours ago gives
        // 10,800,000, which is less, so it still counts as available.
        return Date().time - this.loadTime < 4 * 3600000
    }

    fun loadAndShowOpenAd(showLoader: Boolean = true, delay: Long = 10000, onAdClosed: () -> Unit) {
        val activity = activityReference?.get() ?: return
        val isPremium = PrefUtil.isPremium(activity)
        // premium users or an already loaded ad skip the request
        if (isPremium || isAdAvailable()) {
            onAdClosed.invoke()
            return
        }

        // Neither the ad's own screen nor the premium screen gets an ad, and onAdClosed is not
        // called here.
        if (activity is AdActivity || activity is PremiumActivity) {
            return
        }

        shouldShowAd = true
        Log.e("testcase", "loadAndShowOpenAd: ad request sent")
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            activity,
            activity.getString(R.string.admob_open_app_Resume),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    // The ad is shown only if the fallback has not already continued and the
                    // activity is still alive; otherwise it is discarded without being stored.
                    if (!activity.isFinishing && shouldShowAd) {
                        hideLoadingDialog()
                        appOpenAd = ad
                        showAppOpenAd(activity, onAdClosed)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // After the fallback has gone on, a late answer changes nothing.
                    if (!shouldShowAd) return
                    hideLoadingDialog()
                    onAdClosed.invoke()
                }
            },
        )

        // fallback: continue after the given delay if the ad has not taken over by then
        scope.launch {
            // The default wait is 10000 ms, or ten seconds, before the caller's flow goes on
            // without an ad.
            delay(delay)
            // The flow goes on here, so an ad that loads later is not shown.
            shouldShowAd = false
            onAdClosed.invoke()
            hideLoadingDialog()
        }
        // The dialog appears after the request and the fallback are started, so a quick callback
        // may hide a dialog that was never shown.
        if (showLoader) {
            showLoadingDialog()
        }
    }

    fun showAppOpenAd(activity: Activity, onAdClosed: () -> Unit) {
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing the ad makes isAdAvailable false, so each ad is shown at most once and
                // the next call loads a new one.
                appOpenAd = null
                hideLoadingDialog()
                onAdClosed.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                hideLoadingDialog()
                onAdClosed.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                hideLoadingDialog()
            }
        }
        appOpenAd?.show(activity)
    }

    private fun showLoadingDialog() {
        val activity = activityReference?.get() ?: return
        // The dialog cannot be cancelled and covers the whole screen in black until one of the ad
        // or fallback paths hides it.
        loadingDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_loading)

            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable(Color.BLACK))
            }
        }

        if (!activity.isFinishing) {
            loadingDialog?.show()
        }
    }

    private fun hideLoadingDialog() {
        // Cancelling the scope stops a pending fallback, so onAdClosed is not called a second time
        // after the ad has answered.
        scope.cancel()
        val activity = activityReference?.get()

        // Dismissing a dialog whose activity is finishing or destroyed is skipped; the reference
        // is dropped either way.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        }
        loadingDialog = null
    }
}
