/*
 * Shows a two-tab video screen: tab 0 holds VideosFragment under the local label and tab 1 holds
 * CloudFragment under the cloud label. onCreate writes shared Constants values, attaches the pager
 * adapter and the tab mediator, then may jump to the cloud tab. Back navigation from the toolbar
 * button or the system goes through onBackPressed, which either finishes at once or shows an
 * interstitial and finishes from its callback.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.InterstitialAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityVideoDataBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.CloudFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.VideosFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.material.tabs.TabLayoutMediator

class VideoDataActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoDataBinding
    var prefs: SharedPrefsRemoteConfigs? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // prefs must be set here because onBackPressed dereferences it with !!.
        prefs = SharedPrefsRemoteConfigs(this)

        // These global values are written before the adapter is attached.
        Constants.isfromSplash = false
        Constants.type = "Videos"
        binding.backbtn.setOnClickListener {
            onBackPressed()
        }
        // Set up ViewPager with tabs
        val viewPager = binding.viewPager
        viewPager.adapter = ViewPagerAdapter(this)

        // Connect TabLayout with ViewPager2 and set custom icons
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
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

        // The extra defaults to false, so the local tab shows unless the caller passes Cloud=true;
        // it is set after attach() so the selected tab follows the page.
        if (intent.getBooleanExtra("Cloud", false)) {
            binding.viewPager.currentItem = 1
        }
    }

    override fun onBackPressed() {
        // The screen finishes directly only when the remote flag is true and the "adShown" extra
        // is true or absent (it defaults to true); for example, flag false always takes the ad
        // path.
        if (prefs!!.pref_show_phone_videosBtn_inter && intent.getBooleanExtra("adShown",true)){
            finish()
        } else {
            // finish() runs only inside this callback, so the activity stays open until the helper
            // invokes it.
            InterstitialAdHelper.loadAndShowInterstitialAd(
                resources.getString(R.string.myDownloadsbtn_inter), lifecycle = 0L, true
            ) {
                finish()
            }
        }
    }

    // ViewPagerAdapter structure inner class
    private inner class ViewPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {

        /**
         * The count must match the positions handled in createFragment and in the mediator's when
         * block.
         */
        override fun getItemCount(): Int = 2

        /**
         * Any position other than 0 or 1 throws.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> VideosFragment()
            1 -> CloudFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
