/*
 * Shows a full-screen native ad during onboarding. It inflates the fragment's binding and passes
 * NativeAdsUtil the ad unit id, an ad view inflated from its own layout and the container to fill.
 * If the ad fails to load, the shimmer placeholder is stopped and hidden.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.onbarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.native_.NativeAdsUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentFullNativeAdBinding
import com.google.android.gms.ads.nativead.NativeAdView

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FullNativeAdFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding = FragmentFullNativeAdBinding.inflate(inflater, container, false)
        NativeAdsUtil.loadNativeAd(
            requireContext(),
            getString(R.string.Onboarding_full_native_id),
            inflater.inflate(R.layout.native_main, null) as NativeAdView,
            binding.adContainers,
            onAdFailedToLoaded = {
                binding.shimmmmers.stopShimmer()
                binding.shimmmmers.visibility = View.GONE
            }
        )
        return binding.root
    }
}
