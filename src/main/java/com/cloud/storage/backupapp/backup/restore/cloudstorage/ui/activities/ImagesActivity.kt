/*
 * Hosts a two-tab pager with local images at position 0 and cloud images at position 1. onCreate
 * resets the global Constants flags, attaches the pager adapter, and labels each tab with text and
 * an icon through TabLayoutMediator. If the "Cloud" extra is true, it opens on the cloud tab.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.ViewPagerAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityImagesBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.material.tabs.TabLayoutMediator

class ImagesActivity : AppCompatActivity() {
    /**
     * Lazy, so inflation happens on first access in onCreate, when layoutInflater is usable.
     */
    private val binding: ActivityImagesBinding by lazy {
        ActivityImagesBinding.inflate(layoutInflater)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    var prefs: SharedPrefsRemoteConfigs? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        prefs = SharedPrefsRemoteConfigs(this)
        // These global values are set before the adapter and its pages are created.
        Constants.isfromSplash = false
        Constants.type = "Images"
        binding.backbtn.setOnClickListener {
            onBackPressed()
        }
        binding.viewPager.adapter = ViewPagerAdapter(this)
        // The mediator asks for each tab by position; positions other than 0 and 1 get no text or
        // icon.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                1 -> {
                    tab.text = getString(R.string.cloud)
                    tab.icon = resources.getDrawable(R.drawable.cloud_home)
                }

                0 -> {
                    tab.text = getString(R.string.local)
                    tab.icon = resources.getDrawable(R.drawable.home)
                }

            }

        }.attach()
        // The extra defaults to false, so the pager otherwise stays on the local tab at position
        // 0.
        if (intent.getBooleanExtra("Cloud", false)) {
            binding.viewPager.setCurrentItem(1)
        }

    }
}
