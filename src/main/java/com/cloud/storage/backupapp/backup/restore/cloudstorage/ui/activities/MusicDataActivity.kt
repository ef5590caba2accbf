/*
 * Shows music data in two swipeable tabs, local audio and cloud, using a ViewPager2 adapter and a
 * TabLayoutMediator that labels each page. onCreate sets global Constants values, attaches the
 * pager and opens on the cloud tab when the "Cloud" extra is true. Back either closes at once or
 * closes after an interstitial, depending on a remote-config flag and an "adShown" extra.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.InterstitialAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityMusicDataBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.AudioFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.CloudFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.material.tabs.TabLayoutMediator

class MusicDataActivity : AppCompatActivity() {
    lateinit var binding: ActivityMusicDataBinding
    var prefs: SharedPrefsRemoteConfigs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = SharedPrefsRemoteConfigs(this)
        // These global values are written before the pager adapter is attached.
        Constants.isfromSplash = false
        Constants.type = "Music"

        binding.backbtn.setOnClickListener {
            onBackPressed()
        }

        binding.viewPager.adapter = ViewPagerAdapter(this)

        // The mediator's positions must match the adapter's createFragment order: 0 is
        // AudioFragment (local) and 1 is CloudFragment (cloud).
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.local)
                    tab.icon = resources.getDrawable(R.drawable.home)
                }
                1 -> {
                    tab.text = getString(R.string.cloud)
                    tab.icon = resources.getDrawable(R.drawable.cloud_home)
                }
            }
        }.attach()

        // The extra defaults to false, so the pager stays on the local tab unless the caller
        // passes Cloud=true.
        if (intent.getBooleanExtra("Cloud", false)) {
            binding.viewPager.currentItem = 1
        }
    }

    override fun onBackPressed() {
        // The activity closes without an ad only when the flag is true and "adShown" is true or
        // missing, because it defaults to true. If the flag is false, the interstitial path is
        // always taken.
        if (prefs!!.pref_show_phone_audioBtn_inter && intent.getBooleanExtra("adShown", true)) {
            finish()
        } else {
            InterstitialAdHelper.loadAndShowInterstitialAd(
                resources.getString(R.string.myDownloadsbtn_inter),
                showLoader = true
            ) {
               // finish runs inside the callback, so the activity closes only after the ad flow
               // reports back.
               finish()
            }
        }
    }

    private inner class ViewPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            // The tab labels and createFragment cover positions 0 and 1 only, so this count must
            // stay in step with both.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AudioFragment()
                1 -> CloudFragment()
                else -> throw IllegalArgumentException("Invalid position: $position")
            }
        }
    }
}
