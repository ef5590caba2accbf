/*
 * Shows a four-tab pager of downloaded images, videos, docs and audio, and clears the shared
 * Constants.isfromSplash flag on create. The tab-title switch and the adapter's createFragment map
 * the same positions 0–3 to the same categories, so reordering one without the other mislabels
 * tabs. The toolbar back button calls onBackPressed, which this class does not override.
 * folderContainsItem is a standalone file-system check that reads no state of the activity.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityDownloadedDataBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.downloadeddata.DownloadedDocsFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.downloadeddata.DownloadedImagesFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.downloadeddata.DownloadedMusicFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.downloadeddata.DownloadedVideosFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File

class DownloadedDataActivity : AppCompatActivity() {
    lateinit var binding: ActivityDownloadedDataBinding
    var prefs: SharedPrefsRemoteConfigs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadedDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = SharedPrefsRemoteConfigs(this)
        Constants.isfromSplash = false


        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.viewPager.adapter = ViewPagerAdapter(this)
        // Position 0 is images, 1 videos, 2 docs and 3 audios, matching createFragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.images)
                1 -> tab.text = getString(R.string.videos)
                2 -> tab.text = getString(R.string.docs)
                3 -> tab.text = getString(R.string.audios)
            }
        }.attach()

    }

    private inner class ViewPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            // Kept at 4 so positions stay within the when cases; any other position throws.
            return 4 // Number of tabs
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DownloadedImagesFragment()
                1 -> DownloadedVideosFragment()
                2 -> DownloadedDocsFragment()
                3 -> DownloadedMusicFragment()
                else -> throw IllegalArgumentException("Invalid position: $position")
            }
        }
    }

    /**
     * Returns true only when folderPath is an existing directory and a child named itemName
     * exists, whether that child is a file or a directory.
     */
    fun folderContainsItem(folderPath: String, itemName: String): Boolean {
        val folder = File(folderPath)
        // The directory check means a path to a regular file yields false instead of probing a
        // child beneath it. For example, "/x/a.txt" being a file gives false, and a missing "/x"
        // also gives false.
        if (folder.exists() && folder.isDirectory) {
            val item = File(folder, itemName)
            return item.exists()
        }
        return false
    }
}
