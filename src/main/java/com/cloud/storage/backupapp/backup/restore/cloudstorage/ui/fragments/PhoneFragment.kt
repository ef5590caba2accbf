/*
 * Builds the phone tab of the app: a header with a premium button and the signed-in user's photo,
 * five category buttons that each open their own activity, and a swipeable pager of two slides. A
 * preference object read in onCreate decides, per button, whether an interstitial ad is requested
 * before the activity starts. With an ad, navigation runs inside the lambda handed to the ad
 * helper; without one, it starts at once and sends the extra "adShown" = false. Some branches also
 * reset the shared flags in Constants before navigating, so their order matters to the activities
 * that read those flags.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.SliderAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.InterstitialAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentPhoneBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.OnBoardingScreen2
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DocsDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.ImagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MusicDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PremiumActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.VideoDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

class PhoneFragment : Fragment() {

    /**
     * Inflated once, on first access, from the fragment's own layoutInflater, and then kept for as
     * long as this fragment instance lives; onCreateView returns its root, so the same view tree
     * is reused.
     */
    private val binding: FragmentPhoneBinding by lazy {
        FragmentPhoneBinding.inflate(layoutInflater)
    }
    /**
     * Set in onCreate, which runs before onViewCreated, so the click handlers below can read it
     * without a lateinit failure.
     */
    private lateinit var prefs: SharedPrefsRemoteConfigs
    private val adapter: SliderAdapter by lazy { SliderAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = SharedPrefsRemoteConfigs(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }

    private fun setClickListeners() {
        // The premium button opens its activity directly, with no ad check.
        binding.premium.setOnClickListener {
            startActivity(Intent(requireContext(), PremiumActivity::class.java))
        }
        // The photo is loaded only when a user is signed in and has a photo URL; otherwise userImg
        // keeps whatever image the layout gives it.
        if (FirebaseAuth.getInstance().currentUser != null) {
            if (FirebaseAuth.getInstance().currentUser?.photoUrl != null) Glide.with(
                requireContext()
            ).load(FirebaseAuth.getInstance().currentUser?.photoUrl).into(binding.userImg)
        }

        // Each category button follows the same pattern: when its preference flag is true, the ad
        // helper gets the button's ad unit string and a lambda that performs the navigation; when
        // false, the activity starts immediately with "adShown" = false. The ad path puts no
        // "adShown" extra on its Intent.
        binding.mydownloads.setOnClickListener {
            if (prefs.pref_show_phone_my_downloads_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.myDownloadsbtn_inter),
                    backPressRestrict = true
                ) {
                    // isfromSplash is cleared only on the ad path; the direct path leaves it as it
                    // was.
                    Constants.isfromSplash = false
                    Intent(requireActivity(), DownloadedDataActivity::class.java).apply {
                        startActivity(this)
                    }
                }
            }else{
                Intent(requireActivity(), DownloadedDataActivity::class.java).apply {
                    putExtra("adShown", false)
                    startActivity(this)
                }
            }
        }
        binding.btnImages.setOnClickListener {
            if (prefs.pref_show_phone_imagesBtn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.imagesbtn_inter),
                    backPressRestrict = true
                ) {
                    Constants.isfromSplash = false
                    Intent(requireActivity(), ImagesActivity::class.java).apply {
                        startActivity(this)
                    }
                }
            } else {
                Intent(requireActivity(), ImagesActivity::class.java).apply {
                    putExtra("adShown", false)
                    startActivity(this)
                }
            }
        }
        // Unlike downloads and images, the videos, docs and audio handlers clear isquickupload on
        // both paths before starting their activity.
        binding.btnVideos.setOnClickListener {
            if (prefs.pref_show_phone_videosBtn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.videosbtn_inter),
                    backPressRestrict = true
                ) {
                    Constants.isquickupload = false
                    Constants.isfromSplash = false
                    Intent(requireActivity(), VideoDataActivity::class.java).apply {
                        startActivity(this)
                    }
                }
            } else {
                Constants.isquickupload = false
                Intent(requireActivity(), VideoDataActivity::class.java).apply {
                    putExtra("adShown", false)
                    startActivity(this)
                }
            }
        }
        binding.btnDocs.setOnClickListener {
            if (prefs.pref_show_phone_docsBtn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.docsbtn_inter),
                    backPressRestrict = true
                ) {
                    Constants.isquickupload = false
                    Constants.isfromSplash = false
                    Intent(requireActivity(), DocsDataActivity::class.java).apply {
                        startActivity(this)
                    }
                }
            } else {
                Constants.isquickupload = false
                Intent(requireActivity(), DocsDataActivity::class.java).apply {
                    putExtra("adShown", false)
                    startActivity(this)
                }
            }
        }
        binding.btnAudio.setOnClickListener {
            if (prefs.pref_show_phone_audioBtn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.audiosbtn_inter),
                    backPressRestrict = true
                ) {
                    Constants.isquickupload = false
                    Constants.isfromSplash = false
                    Intent(requireActivity(), MusicDataActivity::class.java).apply {
                        startActivity(this)
                    }
                }
            } else {
                Constants.isquickupload = false
                Intent(requireActivity(), MusicDataActivity::class.java).apply {
                    putExtra("adShown", false)
                    startActivity(this)
                }
            }
        }
        setUpViewPager()
    }


    /**
     * The adapter and orientation are set before the list is submitted, so the pager is ready to
     * show pages when the data arrives.
     */
    private fun setUpViewPager() {
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // getOnBoardingList is not a suspend function, so this coroutine builds the list on the
        // main thread; the launch only defers the submit until the coroutine is dispatched.
        lifecycleScope.launch {
            adapter.submitList(getOnBoardingList(requireActivity()))
        }
        // The empty lambda gives each tab no text or icon, so the TabLayout serves only as a page
        // indicator, one tab per slide. The mediator keeps the tabs in step with the adapter's
        // data, so attaching it before the list is submitted still yields two tabs.
        TabLayoutMediator(
            binding.onBoardingTabLayout,
            binding.viewPager
        ) { _: TabLayout.Tab, _: Int -> }.attach()
    }

    /**
     * Always returns exactly two slides, in order. Each slide pairs the fixed first argument with
     * two string resources resolved through the given context, so the text follows the app's
     * current locale.
     */
    fun getOnBoardingList(context: Context): List<OnBoardingScreen2> {
        val list = mutableListOf<OnBoardingScreen2>()
        list.add(
            OnBoardingScreen2(
                "Robin", context.getString(R.string.wktxt1), context.getString(R.string.wk1)
            )
        )
        list.add(
            OnBoardingScreen2(
                "Robin", context.getString(R.string.wktxt2), context.getString(R.string.wk12)
            )
        )
        return list
    }
}
