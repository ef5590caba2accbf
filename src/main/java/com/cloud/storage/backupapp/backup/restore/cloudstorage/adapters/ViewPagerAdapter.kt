/*
 * Supplies the two pages of a ViewPager2: position 0 creates a new ImagesFragment and position 1
 * creates a new CloudFragment.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.CloudFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.ImagesFragment

class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // getItemCount returns 2, so the pager only asks for positions 0 and 1, and any other
        // position throws.
        return when (position) {
            0 -> ImagesFragment()
            1 -> CloudFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
