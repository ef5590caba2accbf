/*
 * Runs the start screen: onCreate shows a progress bar, hides the get-started button, starts
 * typeWrite on the title and applies remote config settings. A stored login flag picks the path.
 * When it is set, the AWS mobile client is initialized with a FederatedSignInCallback holding this
 * activity. Otherwise a consent check runs, and only that path calls showGetStarted here. Tapping
 * the button runs OpenGetStartedDestination, through an interstitial when a remote-config flag
 * asks for one.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.amazonaws.mobile.client.AWSMobileClient
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.InterstitialAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityGetStartedBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.launch

class GetStartedActivity : AppCompatActivity() {
    /**
     * lazy delays inflation until onCreate first reads it, when layoutInflater is usable.
     */
    val binding by lazy { ActivityGetStartedBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        InterstitialAdHelper.init(this)
        binding.progress.visibility = View.VISIBLE
        binding.getstarted.visibility = View.GONE
        // Launched in lifecycleScope, so the typeWrite coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            typeWrite(getString(R.string.secure_your_data_with_us), 60L, binding.title)
        }
        // Applied asynchronously; the returned task is not awaited.
        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsInitializer))
        if (Constants.getLogin(applicationContext)) {
            AWSMobileClient.getInstance().initialize(applicationContext, FederatedSignInCallback(AWSMobileClient.getInstance(), this))
        } else {
            requestConsentDialog()
        }

        binding.getstarted.setOnClickListener {
            // The flag is read at tap time, from a SharedPrefsRemoteConfigs built for each tap.
            if (SharedPrefsRemoteConfigs(this).pref_show_get_started_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(getString(R.string.inter_getStarted), adDismiss = OpenGetStartedDestination(this))
            } else {
                OpenGetStartedDestination(this).invoke()
            }
        }
    }

    fun requestConsentDialog() {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext)
        // The success path, after any required form is dismissed, ends in showGetStarted, and so
        // does the failure listener, so a consent error still reveals the button.
        consentInformation.requestConsentInfoUpdate(
            this, params, {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { showGetStarted() }
            },
            { showGetStarted() })
    }

    private fun showGetStarted() {
        binding.getstarted.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }

    fun showLoginErrorToast() {
        Toast.makeText(this, "Sign-in failed. Please check your connection and try again.", Toast.LENGTH_SHORT).show()
    }
}
