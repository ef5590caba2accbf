/*
 * Shows the cloud home screen: a storage banner whose percentage is recomputed from the saved plan
 * each time the fragment resumes, and four buttons that open the image, video, document or audio
 * list with a "Cloud" extra set to true. onCreate has to run first, because it builds the
 * preference object that the click handlers read, while onCreateView fills the binding that
 * onResume writes to. Each button checks its own remote-config flag. When the flag is set, the
 * launch is handed to the interstitial helper as a callback; otherwise the activity starts at
 * once.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.InterstitialAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentCloudMainBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DocsDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.ImagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MusicDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PremiumActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.VideoDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs

class CloudMainFragment : Fragment() {
    /**
     * Assigned in onCreateView. onResume can read it because a fragment resumes only after its
     * view exists, but any read before onCreateView throws.
     */
    lateinit var binding: FragmentCloudMainBinding
    /**
     * Null until onCreate runs; the click handlers force-unwrap it, so they depend on onCreate
     * having run before any button is clicked.
     */
    private var pref: SharedPrefsRemoteConfigs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = SharedPrefsRemoteConfigs(requireContext())

        // Clears the shared splash flag whenever this fragment is created.
        Constants.isfromSplash = false
    }

    override fun onResume() {
        super.onResume()
        val usedspace = Constants.cloudSize
        // Maps the saved plan id to a quota in GB; any other value, including no saved plan, falls
        // to the 5 GB tier. The preference is read again for each comparison.
        val gb = if (PrefUtil.getPremium(requireContext()) == "monthly_unlimited") {
            10_000L // 10,000 GB
        } else if (PrefUtil.getPremium(requireContext()) == "monthly_premium") {
            50L // 50 GB
        } else {
            5L // 5 GB (default)
        }


        val totalSizeInBytes = Constants.gbToBytes(gb)
        val percentage = Constants.calculatePercentage(usedspace, totalSizeInBytes)

        // Two decimals in the default locale, so 12.3456 shows as "12.35", or as "12,35" where a
        // comma is the decimal mark; the same text feeds both labels.
        val resultString = String.format("%.2f", percentage)
        binding.banner.percentage.text = "$resultString%"
        binding.banner.usedspace.text = "$resultString% " + getString(R.string.of_storage)
        // The progress bar gets the unrounded value as a float.
        binding.banner.circularProgressBar.progress = percentage.toFloat()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter,
        // without attaching to the container; the framework attaches the returned root.
        binding = FragmentCloudMainBinding.inflate(layoutInflater, container, false)



        binding.banner.premium.setOnClickListener {
            val intent = Intent(requireContext(), PremiumActivity::class.java)
            startActivity(intent)
        }


        binding.btnImages.setOnClickListener {
            // When the remote flag is set, the activity launch runs inside the helper's trailing
            // lambda, with this button's ad unit id and a loader shown; the video, document and
            // audio buttons follow the same pattern.
            if (pref!!.pref_show_cloud_imagesBtn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.imagesbtn_inter), showLoader = true
                ) {
                    val imagesintent = Intent(requireActivity(), ImagesActivity::class.java)
                    // The "Cloud" extra is set on both paths, as for the other buttons.
                    imagesintent.putExtra("Cloud", true)
                    startActivity(imagesintent)
                }


            } else {
                // Only this path resets the quick-upload flag before opening the image list.
                Constants.isquickupload = false
                startActivity(Intent(requireActivity(), ImagesActivity::class.java).putExtra("Cloud", true))
            }
        }

        binding.btnVideos.setOnClickListener {
            if (pref!!.pref_show_cloud_videosBtn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.videosbtn_inter), showLoader = true
                ) {
                    val videosintent = Intent(requireActivity(), VideoDataActivity::class.java)
                    videosintent.putExtra("Cloud", true)
                    startActivity(videosintent)

                }


            } else {
                val videosintent = Intent(requireActivity(), VideoDataActivity::class.java)
                videosintent.putExtra("Cloud", true)
                startActivity(videosintent)
            }

        }

        binding.btnDocs.setOnClickListener {
            if (pref!!.pref_show_cloud_docsBtn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.docsbtn_inter), showLoader = true
                ) {
                    val docsintent = Intent(requireActivity(), DocsDataActivity::class.java)
                    docsintent.putExtra("Cloud", true)
                    startActivity(docsintent)

                }


            } else {
                val docsintent = Intent(requireActivity(), DocsDataActivity::class.java)
                docsintent.putExtra("Cloud", true)
                startActivity(docsintent)
            }

        }
        binding.btnAudio.setOnClickListener {
            if (pref!!.pref_show_cloud_audiosBtn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(
                    resources.getString(R.string.audiosbtn_inter), showLoader = true
                ) {
                    val audiosintent = Intent(requireActivity(), MusicDataActivity::class.java)
                    audiosintent.putExtra("Cloud", true)
                    startActivity(audiosintent)

                }


            } else {
                val audiosintent = Intent(requireActivity(), MusicDataActivity::class.java)
                audiosintent.putExtra("Cloud", true)
                startActivity(audiosintent)
            }

        }

        return binding.root
    }

}
