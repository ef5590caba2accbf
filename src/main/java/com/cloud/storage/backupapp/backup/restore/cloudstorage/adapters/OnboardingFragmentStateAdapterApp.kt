/*
 * Supplies ViewPager2 with the onboarding pages: three fixed fragments, plus a full-screen native
 * ad page inserted at index 2 when showFullNative is true.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.onbarding.FirstFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.onbarding.FullNativeAdFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.onbarding.SecondFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.onbarding.ThirdFragment

class OnboardingFragmentStateAdapterApp(
    activity: AppCompatActivity,
    private val showFullNative: Boolean
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {

        return  if (showFullNative) 4 else 3
    }

    override fun createFragment(position: Int): Fragment {
        return if (showFullNative) {
            when (position) {
                // With the ad page, positions map as 0 to First, 1 to Second, 2 to the ad and 3 to
                // Third, the last through getAdjustedFragment.
                2 -> FullNativeAdFragment()
                else -> getAdjustedFragment(position)
            }
        } else {
            // Any position outside 0 to 2 falls back to FirstFragment, the same as in
            // getAdjustedFragment.
            when (position) {
                0 -> FirstFragment()
                1 -> SecondFragment()
                2 -> ThirdFragment()
                else -> FirstFragment()
            }
        }
    }

    private fun getAdjustedFragment(position: Int): Fragment {
        // Positions after the ad slot shift down by one. For example, 3 becomes 2 and yields
        // ThirdFragment, while 0 and 1 pass through unchanged.
        val adjustedPosition = if (position > 2) position - 1 else position

        return when (adjustedPosition) {
            0 -> FirstFragment()
            1 -> SecondFragment()
            2 -> ThirdFragment()
            else -> FirstFragment()
        }
    }
}
