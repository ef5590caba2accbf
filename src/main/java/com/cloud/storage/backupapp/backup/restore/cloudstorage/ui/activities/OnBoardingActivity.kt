/*
 * Runs an onboarding pager with a Next/Done button, a bottom native ad and a tab indicator. A
 * remote-config flag decides whether the pages include a full-screen native ad page.
 * setupViewPager stores that flag in showFullNative and builds the adapter from it, and both the
 * Next handler and the page callback read it. Finishing the last page records "onboarding_shown"
 * in private preferences and then leaves through navigateToMainActivity. Back uses the same exit
 * without recording anything.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.garlenex.ads.adsclas.callNativeAd
import com.garlenex.ads.adsclas.hide
import com.garlenex.ads.adsclas.hideNavigationBar
import com.garlenex.ads.adsclas.preLoadLargeNativeAd
import com.garlenex.ads.adsclas.show
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.OnboardingFragmentStateAdapterApp
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityOnBoardingBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.CommonKeys
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs

class OnBoardingActivity : AppCompatActivity() {
    /**
     * Because the binding is lazy, the layout is inflated on first access, which here is the
     * currentItem assignment in onCreate.
     */
    private val binding: ActivityOnBoardingBinding by lazy {
        ActivityOnBoardingBinding.inflate(layoutInflater)
    }

    lateinit var prefs: SharedPrefsRemoteConfigs
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * This starts as true until setupViewPager overwrites it from remote config. The Next handler
     * uses it to choose between 4 and 3 pages.
     */
    private var showFullNative = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.onBoardingViewPager.currentItem = 0
        setContentView(binding.root)
        prefs = SharedPrefsRemoteConfigs(this)
        Log.d("OnCreate", "onCreateOnBoard: ${prefs.pref_show_onBoarding_native}")

        // This is a separate private preferences file that holds only the onboarding-shown flag.
        sharedPreferences = getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE)

        // Preloads a large native ad using the full-native ad id before the pager is set up.
        preLoadLargeNativeAd(
            this,
            resources.getString(R.string.Onboarding_full_native_id)
        )

        CommonKeys.logCustomEvent("OnBoardingActivity", "OnBoardingActivity_oncreate")

        setupViewPager()

        binding.btnNext.setOnClickListener {
            // For example, with showFullNative true the count is 4: on item 3, 3+1 is not less
            // than 4, so onboarding finishes. These hardcoded counts must match the adapter's page
            // count.
            val itemCount = if (showFullNative) 4 else 3
            if (binding.onBoardingViewPager.currentItem + 1 < itemCount) {
                binding.onBoardingViewPager.currentItem =
                    binding.onBoardingViewPager.currentItem + 1
            } else {
                // apply writes asynchronously. The flag is set only by finishing through Next,
                // never by pressing back.
                sharedPreferences.edit().putBoolean("onboarding_shown", true).apply()
                navigateToMainActivity()
            }

        }

        // When the flag is off, the container is hidden for the whole session. When it is on,
        // showNativeAd may still hide it for premium users.
        if (prefs.pref_show_onBoarding_native) {
            showNativeAd()
        } else {
            hide(binding.adContainersd)
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideNavigationBar(this@OnBoardingActivity)
        }

    }

    private fun showNativeAd() {
        // Premium users get no ad request; the container is simply removed from layout.
        val isPremium = PrefUtil.isPremium(this)
        if (isPremium) {
            binding.adContainersd.visibility = View.GONE
        } else {
            callNativeAd(
                this@OnBoardingActivity,
                resources.getString(R.string.Onboarding_native_id),
                nativeType = "native5",
                startShimmer = false,
                largeMedia = false,
                callback = {},
                impressionCallback = {},
                failedCallback = {},
                mainColor = R.color.main,
                backgroundColor = R.color.white,
                actionBackgroundColor = R.color.white
            )
        }
    }

    private fun setupViewPager() {
        showFullNative = prefs.pref_show_onBoarding_full_native
        val adapter = OnboardingFragmentStateAdapterApp(this, showFullNative)
        binding.onBoardingViewPager.adapter = adapter

        // onPageScrolled fires during drags and on settling, so the button text and bottom views
        // follow the page in view.
        binding.onBoardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Update the button text based on the current page
                if (position == adapter.itemCount - 1) {
                    binding.btnNext.text = getString(R.string.done)
                } else {
                    binding.btnNext.text = getString(R.string.next)
                }

                // When full-native pages are enabled, index 2 is treated as the full-screen ad
                // page, so the ad container and tabs are hidden there.
                if (showFullNative && position == 2) {
                    hideBottomViews()
                } else {
                    showBottomViews()
                }
            }
        })
    }

    fun hideBottomViews() {
        // The ad container is toggled only when the onboarding native flag is on, so
        // showBottomViews never reveals a container that onCreate hid.
        if (prefs.pref_show_onBoarding_native) {
            hide(binding.adContainersd)
        }
        hide(binding.onBoardingTabLayout)
    }

    fun showBottomViews() {
        if (prefs.pref_show_onBoarding_native) {
            show(binding.adContainersd)
        }
        show(binding.onBoardingTabLayout)
    }

    override fun onBackPressed() {
        // Back leaves onboarding without saving "onboarding_shown".
        navigateToMainActivity()
    }

    private fun navigateToMainActivity() {
        // When opened from main, this returns there; otherwise it opens LoginActivity in its
        // place, so back on the login screen does not come here again.
        if (intent.getBooleanExtra("isfromMain", false))
            finish()
        else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

}
