/*
 * Acts as the launch screen that decides where the user goes next. onCreate starts a Firebase
 * Remote Config fetch, whose completion listener copies the flags into SharedPrefsRemoteConfigs
 * and then sets idsfetched. A background poll waits up to 12 seconds for that flag before calling
 * initView either way. Logged-in users go straight to GetStartedActivity. Everyone else passes
 * through the consent check and then an optional app-open ad before LanguagesActivity.
 * isMobileAdsInitializeCalled is the state that keeps the ads SDK from being initialized twice
 * across those callbacks.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garlenex.ads.adsclas.preLoadLargeNativeAd
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityHomeBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.CommonKeys
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class PreStartActivity : AppCompatActivity() {
    /**
     * Holds the fully qualified class name, so consent log lines carry the package as well.
     */
    private val TAG = PreStartActivity::class.java.name
    /**
     * Assigned only in requestConsentDialog, before any consent callback or canRequestAds check
     * reads it.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Written true by fetchsharedprefs on the main thread and read by the polling coroutine on a
     * background dispatcher. onTrue sets it back to false.
     */
    var idsfetched = false
    /**
     * Every use is a safe call. If this were null, no fetch starts, fetchsharedprefs never runs,
     * and routing happens only on the 12-second timeout.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    lateinit var prefs: SharedPrefsRemoteConfigs
    private val binding: ActivityHomeBinding by lazy {
        ActivityHomeBinding.inflate(layoutInflater)
    }
    /**
     * requestConsentDialog can reach initializeMobileAdsSdk twice in one run: once synchronously
     * and once from the consent callback. The atomic flag lets only the first call through.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both fields must be set before getValueFromRemoteConfig, because its listener calls
        // fetchsharedprefs, which reads both of them.
        prefs = SharedPrefsRemoteConfigs(this)
        remoteConfig = Firebase.remoteConfig

        Constants.setEvent("splash_onCreate", "splash_onCreate")
        preLoadLargeNativeAd(this, getString(R.string.language_native_id))
        CommonKeys.logCustomEvent("PreStartActivity", "pre_start_oncreate")

        getValueFromRemoteConfig()

        // Both outcomes route through initView. For example, if the fetch completes after 800 ms,
        // onTrue runs at about 800 ms. If it never completes, initView runs at 12000 ms, before
        // fetchsharedprefs has written any flags in this run.
        checkConditionWithTimeout(
            condition = { idsfetched },
            onTrue = {
                idsfetched = false
                initView()
            },
            onTimeout = {
                initView()
            }
        )
    }

    private fun initView() {
        // Returning users skip both the consent check and the app-open ad. The new-user branch
        // hands control to the consent callbacks, which do the navigation.
        if (Constants.getLogin(applicationContext)) {
            Constants.setEvent("splash_returning_user", "splash_returning_user")
            val intent = Intent(this, GetStartedActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            Constants.setEvent("splash_new_user", "splash_new_user")
            requestConsentDialog()
        }
        // Runs after either branch, because finish() does not return early from this method.
        Constants.langScreenAd = false
    }

    private fun requestConsentDialog() {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext)
        // The update is asynchronous. The first lambda handles success and shows a form only when
        // one is required, and the second handles failure. Both eventually leave this activity.
        consentInformation.requestConsentInfoUpdate(
            this, params, {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { loadAndShowError ->
                    Log.d(
                        TAG, String.format(
                            "%s: %s",
                            loadAndShowError?.errorCode,
                            loadAndShowError?.message
                        )
                    )
                    // This is checked after any form has closed, so it reflects the user's latest
                    // choice. When it is true, loadAndShowOpenAd takes over navigation.
                    if (consentInformation.canRequestAds()) {
                        Log.d(TAG, "can request ad")
                        initializeMobileAdsSdk()
                        loadAndShowOpenAd()
                    } else {
                        // No ad may be requested, so the flow goes on to the language screen at once.
                        startActivity(Intent(this, LanguagesActivity::class.java).putExtra("isfromMain", false).putExtra("loadadd", true))
                        finish()
                    }
                }
            },
            { requestConsentError ->
                Constants.setEvent("splash_consent_failed", "splash_consent_failed")
                Log.d(
                    TAG,
                    String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)
                )
                // Without consent information the flow goes on to the language screen, with no ad.
                startActivity(Intent(this, LanguagesActivity::class.java).putExtra("isfromMain", false).putExtra("loadadd", true))
                finish()
            })

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            Constants.setEvent("splash_consent_given", "splash_consent_given")
            Log.w(TAG, "request ad now")
            // This call and the one in the consent callback can both happen in one launch; the
            // AtomicBoolean reduces them to a single initialize.
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value. The first caller sees false and goes on, and every
        // later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK on a background thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Launched in lifecycleScope, so if the activity is destroyed before the coroutine
            // starts, initialization is cancelled with it.
            MobileAds.initialize(this@PreStartActivity)
        }
    }

    private fun loadAndShowOpenAd() {
        val context = this

        // This reads a fresh SharedPrefsRemoteConfigs rather than the prefs field. When the
        // show_appopen flag is false, no ad is requested and the user goes straight to the
        // language screen.
        if (!SharedPrefsRemoteConfigs(context).pref_show_appopen) {
            val intent = Intent(context, LanguagesActivity::class.java)
            intent.putExtra("isfromMain", false)
            intent.putExtra("loadadd", true)
            startActivity(intent)
            finish()
            return
        }

        val request = AdRequest.Builder().build()
        // The callback either shows the loaded ad or navigates on failure, so the user leaves this
        // activity on both outcomes.
        AppOpenAd.load(context, resources.getString(R.string.admob_open_app), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                super.onAdLoaded(appOpenAd)
                Log.e("testcase", "onAdLoaded")
                Constants.setEvent("splash_app_open_loaded", "splash_app_open_loaded")
                showAd(appOpenAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Constants.setEvent("splash_app_open_failed_to_load", "splash_app_open_failed_to_load")

                // This method is reached only from the new-user path. So this branch matters only
                // if Constants.getLogin has turned true since initView checked it.
                if (Constants.getLogin(applicationContext)) {
                    val intent = Intent(this@PreStartActivity, GetStartedActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this@PreStartActivity, LanguagesActivity::class.java)
                    intent.putExtra("isfromMain", false)
                    intent.putExtra("loadadd", true)
                    startActivity(intent)
                    finish()
                }
                Log.e("testcase", "onAdFailedToLoad: ${loadAdError.message}")
            }
        }
        )
    }

    fun showAd(appOpenAd: AppOpenAd) {
        // The callback is installed before show() so that dismissal and failure are caught.
        // Navigation happens only on dismissal or on failure to show; showing alone keeps this
        // activity open.
        appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Constants.setEvent("splash_app_open_dismissed", "splash_app_open_dismissed")

                if (Constants.getLogin(applicationContext)) {
                    val intent = Intent(this@PreStartActivity, GetStartedActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this@PreStartActivity, LanguagesActivity::class.java)
                    intent.putExtra("isfromMain", false)
                    intent.putExtra("loadadd", true)
                    startActivity(intent)
                    finish()
                }
                Log.d("testcase", "Ad dismissed fullscreen content.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Constants.setEvent("splash_app_open_failed_to_fullscreen", "splash_app_open_failed_to_fullscreen")

                if (Constants.getLogin(applicationContext)) {
                    val intent = Intent(this@PreStartActivity, GetStartedActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this@PreStartActivity, LanguagesActivity::class.java)
                    intent.putExtra("isfromMain", false)
                    intent.putExtra("loadadd", true)
                    startActivity(intent)
                    finish()
                }
                Log.d("testcase", adError.message)
            }

            override fun onAdShowedFullScreenContent() {
                Constants.setEvent("splash_app_open_shown", "splash_app_open_shown")

                Log.d("testcase", "Ad showed fullscreen content.")
            }
        }

        appOpenAd.show(this)
    }

    /**
     * super is not called, so back never just closes the screen. It always opens LanguagesActivity
     * with the new-user extras, whatever the login state.
     */
    override fun onBackPressed() {
        val intent = Intent(this, LanguagesActivity::class.java)
        intent.putExtra("isfromMain", false)
        intent.putExtra("loadadd", true)
        startActivity(intent)
        finish()
    }

    private fun getValueFromRemoteConfig() {
        val configSettings = remoteConfigSettings {
            // With an interval of zero, every launch asks the backend instead of reusing cached
            // values.
            minimumFetchIntervalInSeconds = 0
        }
        Log.e("splashScreen", "getValueFromRemoteConfig: start")

        remoteConfig?.setConfigSettingsAsync(configSettings)
        remoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener(this) { task ->

                if (task.isSuccessful) {
                    // The result is true when fetched values were activated, and false when the
                    // active values were already current.
                    val updated = task.result
                    Log.e("splashScreen", "firebase Config parameters updated: $updated")

                } else {
                    Log.e("splashScreen", "firebase Config parameters not updated")
                }

                // This runs on success and on failure. On failure the active or default values are
                // copied, and idsfetched still becomes true.
                fetchsharedprefs()

            }
    }

    /**
     * Copies each remote boolean into the matching prefs property. getBoolean yields false for a
     * key with no fetched or default value. Two names differ from their keys:
     * pref_show_onBoarding_inter reads show_onBoarding_done_inter, and
     * pref_show_settings_screen_native reads show_settings_native.
     */
    fun fetchsharedprefs() {
        remoteConfig?.let { config ->
            prefs.apply {
                pref_my_downloads_native = config.getBoolean("my_downloads_native")
                pref_show_appopen = config.getBoolean("show_appopen")
                pref_show_appopen_resume = config.getBoolean("show_appopen_resume")
                pref_show_cloud_audiosBtn_inter = config.getBoolean("show_cloud_audiosBtn_inter")
                pref_show_cloud_docsBtn_inter = config.getBoolean("show_cloud_docsBtn_inter")
                pref_show_cloud_imagesBtn_inter = config.getBoolean("show_cloud_imagesBtn_inter")
                pref_show_cloud_videosBtn_inter = config.getBoolean("show_cloud_videosBtn_inter")
                pref_show_cloudBtn_inter = config.getBoolean("show_cloudBtn_inter")
                pref_show_get_started_inter = config.getBoolean("show_get_started_inter")
                pref_show_home_screen_native = config.getBoolean("show_home_screen_native")
                pref_show_phone_btn_inter = config.getBoolean("show_phone_btn_inter")
                pref_show_language_screen_native = config.getBoolean("show_language_screen_native")
                pref_show_onBoarding_native = config.getBoolean("show_onBoarding_native")
                pref_show_onBoarding_full_native = config.getBoolean("show_onBoarding_full_native")
                pref_show_onBoarding_inter = config.getBoolean("show_onBoarding_done_inter")
                pref_show_phone_audioBtn_inter = config.getBoolean("show_phone_audioBtn_inter")
                pref_show_phone_docsBtn_inter = config.getBoolean("show_phone_docsBtn_inter")
                pref_show_phone_imagesBtn_inter = config.getBoolean("show_phone_imagesBtn_inter")
                pref_show_phone_my_downloads_inter =
                    config.getBoolean("show_phone_my_downloads_inter")
                pref_show_phone_videosBtn_inter = config.getBoolean("show_phone_videosBtn_inter")
                pref_show_uploading_screen_inter = config.getBoolean("show_uploading_screen_inter")
                pref_show_uploading_screen_native =
                    config.getBoolean("show_uploading_screen_native")
                pref_show_settings_screen_native = config.getBoolean("show_settings_native")
                pref_enable_inter = config.getBoolean("enable_inter")
                pref_enable_native = config.getBoolean("enable_native")
                pref_trial_Screen = config.getBoolean("trial_Screen")
                pref_trial_screen_Dashboard = config.getBoolean("trial_screen_Dashboard")
            }

            Log.d("getParas", "fetchsharedprefs: ${config.getBoolean("show_onBoarding_done_inter")}")
            // Set last, so the poll sees true only after every property above has been written.
            idsfetched = true
        }
    }


    /**
     * Polls `condition` on a background thread about every millisecond until it is true or
     * `timeoutMillis` has passed. Exactly one of `onTrue` or `onTimeout` runs, always on the main
     * thread, and then the loop ends, unless the activity is destroyed first.
     */
    fun checkConditionWithTimeout(
        condition: () -> Boolean,
        onTrue: () -> Unit,
        onTimeout: () -> Unit,
        timeoutMillis: Long = 12_000L // 12 seconds
    ) {
        // The loop is tied to the activity's lifecycle, so it stops when the activity is destroyed
        // first and neither callback runs then.
        lifecycleScope.launch(Dispatchers.Default) {
            // Wall-clock start time for the timeout comparison below.
            val startTime = System.currentTimeMillis()

            // isActive turns false when lifecycleScope is cancelled on destroy, which ends the
            // loop without running either callback.
            while (isActive) {
                // The condition is tested before the timeout. A condition that becomes true on the
                // last pass therefore wins over onTimeout.
                if (condition()) {
                    withContext(Dispatchers.Main) {
                        onTrue()
                    }
                    break
                }
                // With the default 12000 ms, the first pass where the elapsed time reaches 12000
                // or more runs onTimeout. Because of scheduling, that can be slightly later than
                // 12000 ms.
                if (System.currentTimeMillis() - startTime >= timeoutMillis) {
                    withContext(Dispatchers.Main) {
                        onTimeout()
                    }
                    break
                }
                // Suspends for about 1 ms per pass, so a full timeout makes up to roughly 12000
                // checks.
                delay(1L) // small delay to avoid busy-waiting
            }
        }
    }

}
