/*
 * Lists the stored items under a folder named after Constants.type and shows them in a vertical
 * list. onViewCreated starts an Amplify listing at protected access for the identity id that
 * Constants gives. On success it fills datalist, then on the main thread sets the empty-state
 * image, hides the progress bar and builds a CloudDataAdapterLinear over datalist. The fragment is
 * handed to that adapter as its CheckList, and checkiflistEmpty sets the same empty-state image
 * from a size.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.options.StorageListOptions
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.CheckList
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.CloudDataAdapterLinear
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentCloudBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CloudFragment : Fragment(), CheckList {
    /**
     * Made once per fragment instance, so each onCreateView returns the same root view.
     */
    private val binding by lazy {
        FragmentCloudBinding.inflate(layoutInflater)
    }

    /**
     * Set only in the success callback while an activity is attached; reading it earlier throws.
     */
    lateinit var imageAdapter: CloudDataAdapterLinear
    var datalist: ArrayList<StorageItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.noImg.visibility = View.GONE
        // A view made again lists afresh into a new list; the shown adapter keeps the old one.
        datalist = ArrayList()
        val options: StorageListOptions =
            StorageListOptions.builder().accessLevel(StorageAccessLevel.PROTECTED)
                .targetIdentityId(
                    Constants.getIdentityId(
                        requireContext()
                    )
                ).build()

        // Uses the same Constants.type as the listed folder, so the message names what was
        // searched for.
        binding.notxt.text = "No ${Constants.type} found"
        // Only keys under the prefix of the type followed by a slash are returned.
        Amplify.Storage.list("${Constants.type}/",
            options,
            { result ->
                result.items.forEach { item ->
                    datalist.add(item)
                    Log.e("MyAmplifyApp", "List ${item.key}")
                }
                // The Amplify callback runs off the main thread; UI updates are posted back to it.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Uses the count from this result: zero items shows the empty image, any other
                    // count hides it.
                    if (result.items.size==0){
                        binding.noImg.visibility = View.VISIBLE
                    }else{
                        binding.noImg.visibility = View.GONE
                    }
                    binding.progressBar.visibility = View.GONE

                    // If the fragment has lost its activity by the time the result arrives, no
                    // adapter is attached and the list stays blank.
                    activity?.let {
                        imageAdapter =
                            CloudDataAdapterLinear(datalist, Constants.type, it,this@CloudFragment)
                        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
                        binding.recyclerview.adapter = imageAdapter
                    }
                }
            },
            { error ->
                Log.e("MyAmplifyApp", "List failure ${error.cause}")
                // With no listing there is nothing to show: the empty state replaces the progress.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.noImg.visibility = View.VISIBLE
                }
            })

    }

    override fun checkiflistEmpty(size: Int) {
        // A size of 0 shows the image; any other size, for example 3, hides it.
        if (size==0){
            binding.noImg.visibility = View.VISIBLE
        }else{
            binding.noImg.visibility = View.GONE
        }
    }
}
