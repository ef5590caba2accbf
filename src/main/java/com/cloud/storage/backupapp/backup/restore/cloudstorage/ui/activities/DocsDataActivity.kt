/*
 * Shows a two-tab pager, local documents at position 0 and cloud at position 1, and can open on
 * the cloud tab when the launching intent asks for it. On create it clears Constants.isfromSplash
 * and sets Constants.type to "Docs". Both the toolbar back button and system back go through
 * onBackPressed. That method either finishes at once or first shows an interstitial, depending on
 * a remote-config flag and an intent extra.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.InterstitialAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityDocsDataBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.CloudFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.DocsFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.material.tabs.TabLayoutMediator

class DocsDataActivity : AppCompatActivity() {
    lateinit var binding: ActivityDocsDataBinding
    /**
     * Nullable but assigned in onCreate; onBackPressed dereferences it with !!, so it relies on
     * onCreate having run.
     */
    var prefs: SharedPrefsRemoteConfigs? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocsDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = SharedPrefsRemoteConfigs(this)

        Constants.isfromSplash = false
        Constants.type = "Docs"

        // Routed through onBackPressed so the toolbar button gets the same ad gating as system
        // back.
        binding.backbtn.setOnClickListener {
            onBackPressed()
        }

        binding.viewPager.adapter = ViewPagerAdapter(this)
        // Titles and icons are chosen by position and must match createFragment's order; attach()
        // needs the adapter to be set first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 ->
                {
                    tab.text=getString(R.string.local)
                    tab.icon=this.resources.getDrawable(R.drawable.home)
                }
                1 ->
                {
                    tab.text=getString(R.string.cloud)
                    tab.icon=this.resources.getDrawable(R.drawable.cloud_home)
                }
            }
        }.attach()



        // Missing extra defaults to false, which keeps the local tab.
        if (intent.getBooleanExtra("Cloud", false)) {
            binding.viewPager.currentItem = 1
        }

    }

    private inner class ViewPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            // Must equal the number of cases in createFragment and the tab switch above.
            return 2 // Number of tabs
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DocsFragment()
                1 -> CloudFragment()
                else -> throw IllegalArgumentException("Invalid position: $position")
            }
        }
    }


    override fun onBackPressed() {


        // Finishes directly only when the pref flag is true and "adShown" is true or absent (its
        // default is true). For example, flag true with adShown=false shows the ad instead.
        // Otherwise finish runs only in adDismiss, after the interstitial closes.
        if (prefs!!.pref_show_phone_docsBtn_inter && intent.getBooleanExtra("adShown", true)) {
            finish()

        } else {


            InterstitialAdHelper.loadAndShowInterstitialAd(
                "${resources.getString(R.string.myDownloadsbtn_inter)}",
                showLoader = true,
                adDismiss = {
                    finish()
                },
            )

        }
    }


}
