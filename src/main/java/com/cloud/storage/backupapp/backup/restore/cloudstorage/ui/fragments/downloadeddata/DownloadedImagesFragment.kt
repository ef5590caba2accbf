/*
 * Shows downloaded images in a three-column grid once storage access is granted, and otherwise
 * leaves a permission prompt with a request button. On view creation it attaches an empty adapter,
 * checks access, and asks the view model to fetch "Images". An observer on the view model's file
 * list then replaces the adapter's list and toggles the empty-state view. On Android 11 (R) and
 * later, access means all-files access granted from a settings screen and rechecked in
 * onActivityResult. Below R, it means the read and write storage permissions, requested through a
 * permission handler built around the activity result launcher.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.downloadeddata

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.DownloadedImagesAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentDownloadedImagesBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DownloadedItemVm

class DownloadedImagesFragment : Fragment() {
    private lateinit var imageViewModel: DownloadedItemVm

    private lateinit var imageAdapter: DownloadedImagesAdapter
    lateinit var binding: FragmentDownloadedImagesBinding
    /**
     * Request code passed to startActivityForResult for the all-files settings screen;
     * onActivityResult acts only when the returned code equals it.
     */
    val PERMISSION_MANAGE_ALL_FILES = 15484848
    var imagesList = ArrayList<UploadModel>()
    /**
     * Created in onCreateView because it needs both the hosting activity and
     * requestPermissionLauncher; requestpermission relies on it having been set.
     */
    private lateinit var permissionHandler: PermissionHandler
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDownloadedImagesBinding.inflate(layoutInflater, container, false)
        (context as DownloadedDataActivity).also {
            permissionHandler = PermissionHandler(it, requestPermissionLauncher)
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dummyImages = emptyList<UploadModel>()
        // Starts empty so the grid can be attached before any data exists; the file list observer
        // swaps in real items later.
        imageAdapter = DownloadedImagesAdapter(dummyImages, requireActivity(), "pic")
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 3)


        binding.recyclerview.adapter = imageAdapter
        // Scoped to this fragment, so the view model and its file list outlive configuration
        // changes of this fragment.
        imageViewModel = ViewModelProvider(this).get(DownloadedItemVm::class.java)

        // Must run after imageViewModel is assigned, because it may register an observer on its
        // file list.
        handlePermissionLayout()
        // Fetched even without access; nothing fills the grid unless handlePermissionLayout
        // registered an observer.
        imageViewModel.fetchFiles("Images")

    }


    /**
     * Chooses between the grid and the permission prompt from current access, registering the list
     * observer only when access exists; the request button is wired in every case.
     */
    private fun handlePermissionLayout() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
            // On R and later, all-files access is the only check here; the read and write
            // permissions are not consulted.
            if (Environment.isExternalStorageManager()){
                binding.viewPermission.visibility=View.GONE
                binding.recyclerview.visibility=View.VISIBLE
                // On each emission, an empty list shows noImg and a non-empty one hides it; the
                // adapter's list is replaced and fully redrawn, so 0 files leaves an empty grid
                // with noImg visible.
                imageViewModel.fileList.observe(viewLifecycleOwner, Observer { vm ->
                    if (vm.isNotEmpty()){
                        binding.noImg.visibility=View.GONE
                    }
                    else{
                        binding.noImg.visibility=View.VISIBLE
                    }
                    imageAdapter.imagesList = vm
                    imageAdapter.notifyDataSetChanged()
                })
            }else{
                // Without access, the permission view keeps its layout visibility and the
                // empty-state message is hidden, so only the prompt shows.
                binding.noImg.visibility=View.GONE
            }
        } else {
            // Both permissions must be granted; holding read access alone still leaves the prompt.
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                binding.viewPermission.visibility=View.GONE
                binding.recyclerview.visibility=View.VISIBLE
                imageViewModel.fileList.observe(viewLifecycleOwner, Observer { vm ->
                    if (vm.isNotEmpty()){
                        binding.noImg.visibility=View.GONE
                    }
                    else{
                        binding.noImg.visibility=View.VISIBLE
                    }
                    imageAdapter.imagesList = vm
                    imageAdapter.notifyDataSetChanged()
                })
            }else{
                binding.noImg.visibility=View.GONE
            }
        }
        binding.btnRequestPermission.setOnClickListener {
            requestpermission()
        }
    }

    /**
     * Requires the fragment to be attached because of requireContext.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests whichever kind of access matches the OS version; on R and later it does nothing if
     * all-files access is already granted.
     */
    private fun requestpermission() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            if (!Environment.isExternalStorageManager()) {
                try {
                    // Opens the "all files access" settings page for this app
                    val uri = Uri.parse("package:com.cloud.storage.backupapp.backup.restore.cloudstorage")
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                    // The outcome is handled in onActivityResult, which rechecks
                    // Environment.isExternalStorageManager rather than reading resultCode.
                    startActivityForResult(intent, PERMISSION_MANAGE_ALL_FILES)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        else{
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // The first lambda fetches again, swaps the prompt for the grid and observes the file
            // list; the second lambda is empty, so the UI stays unchanged when it is called.
            permissionHandler.checkAndRequestPermissions(permissions,
                {

                    imageViewModel.fetchFiles("Images")
                    binding.viewPermission.visibility=View.GONE
                    binding.recyclerview.visibility=View.VISIBLE
                    imageViewModel.fileList.observe(viewLifecycleOwner, Observer { vm ->
                        if (vm.isNotEmpty()){
                            binding.noImg.visibility=View.GONE
                        }
                        else {
                            binding.noImg.visibility = View.VISIBLE
                        }
                        imageAdapter.imagesList = vm
                        imageAdapter.notifyDataSetChanged()
                    })
                },{

                }
            )
        }
    }
    /**
     * Registered as a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; each answer map is forwarded to
     * permissionHandler.handlePermissionsResult.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        permissionHandler.handlePermissionsResult(permissions)
    }

    /**
     * Handles only the all-files settings return on R and later; every call is still passed to the
     * superclass first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSION_MANAGE_ALL_FILES && Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
            // If access is now granted, the same steps as the pre-R grant path run; otherwise only
            // a log line is written and the prompt remains.
            if (Environment.isExternalStorageManager()) {
                imageViewModel.fetchFiles("Images")
                binding.viewPermission.visibility=View.GONE
                binding.recyclerview.visibility=View.VISIBLE
                imageViewModel.fileList.observe(viewLifecycleOwner, Observer { vm ->
                    if (vm.isNotEmpty()){
                        binding.noImg.visibility=View.GONE
                    }
                    else{
                        binding.noImg.visibility=View.VISIBLE
                    }
                    imageAdapter.imagesList = vm
                    imageAdapter.notifyDataSetChanged()

                })

                Log.e("MainActivitydsdsds", "Image selection Done")
            } else {
                Log.e("MainActivitydsdsds", "Image selection Virr")
            }
        }
    }
}
