/*
 * Shows the files that the view model fetches under the "Videos" key in a three-column grid, and
 * keeps that list hidden until storage access is granted. On Android 11 and later it checks
 * all-files access and, if it is missing, opens the system settings screen and checks again in
 * onActivityResult. On older versions it asks for read and write storage permissions through
 * PermissionHandler and the launcher registered at construction. onViewCreated must run first,
 * because it creates the handler, adapter and view model that every later path uses. Each path
 * that finds access granted observes the view model's file list, copies each emission into the
 * adapter, and shows the empty-state image when the list is empty.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.downloadeddata

import android.annotation.SuppressLint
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.DownloadedImagesAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentDownloadedVideosBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DownloadedItemVm

class DownloadedVideosFragment : Fragment() {
    private lateinit var imageAdapter: DownloadedImagesAdapter
    private lateinit var imageViewModel: DownloadedItemVm
    private lateinit var permissionHandler: PermissionHandler
    /**
     * Request code that onActivityResult matches to recognise the return from the all-files access
     * settings screen.
     */
    val PERMISSION_MANAGE_ALL_FILES = 15484848
    var imagesList: ArrayList<UploadModel> = ArrayList()
    lateinit var binding: FragmentDownloadedVideosBinding

    /**
     * Registered as a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires. Its callback hands the permission map to permissionHandler, so
     * permissionHandler must be assigned in onViewCreated before any request can be launched.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionHandler.handlePermissionsResult(permissions)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadedVideosBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        val downloadedDataActivity = context as DownloadedDataActivity
        permissionHandler = PermissionHandler(downloadedDataActivity, requestPermissionLauncher)

        // The adapter starts empty, and items only arrive through a fileList observer once access
        // is confirmed.
        imageAdapter = DownloadedImagesAdapter(emptyList(), requireActivity(), "Docs")
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerview.adapter = imageAdapter
        // The view model is scoped to this fragment, so it survives configuration changes while
        // the fragment instance lives.
        imageViewModel = ViewModelProvider(this).get(DownloadedItemVm::class.java)

        // The layout state is set before the fetch, and the fetch starts whether or not access has
        // been granted.
        handlePermissionLayout()
        imageViewModel.fetchFiles("Videos")

    }


    @SuppressLint("NotifyDataSetChanged")
    private fun handlePermissionLayout() {
        // Android 11 (API 30) and later use all-files access; older versions use the runtime read
        // and write permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                binding.viewPermission.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                // The observer is tied to the view's lifecycle, so it stops delivering once the
                // view is destroyed and each new view registers its own.
                imageViewModel.fileList.observe(viewLifecycleOwner) { fileList ->
                    if (fileList.isNotEmpty()) {
                        binding.noImg.visibility = View.GONE
                    } else {
                        binding.noImg.visibility = View.VISIBLE
                    }
                    imageAdapter.imagesList = fileList
                    imageAdapter.notifyDataSetChanged()
                }
            } else {
                // Without access the list is not observed and only the empty-state image is
                // hidden. The permission view and the list keep whatever visibility the layout
                // gives them.
                binding.noImg.visibility = View.GONE
            }
        } else {
            // Both read and write permissions must be granted. If either is missing, the code
            // falls to the branch that leaves the list unobserved.
            if (isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE) &&
                isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                binding.viewPermission.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                imageViewModel.fileList.observe(viewLifecycleOwner) { fileList ->
                    if (fileList.isNotEmpty()) {
                        binding.noImg.visibility = View.GONE
                    } else {
                        binding.noImg.visibility = View.VISIBLE
                    }
                    imageAdapter.imagesList = fileList
                    imageAdapter.notifyDataSetChanged()
                }
            } else {
                binding.noImg.visibility = View.GONE
            }
        }

        // The request button is wired in every branch, so it also responds after access is
        // granted.
        binding.btnRequestPermission.setOnClickListener {
            requestpermission()
        }
    }

    private fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED


    @SuppressLint("NotifyDataSetChanged")
    private fun requestpermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If access is already granted this does nothing, because no settings screen is
            // needed.
            if (!Environment.isExternalStorageManager()) {
                try {
                    val uri =
                        Uri.parse("package:com.cloud.storage.backupapp.backup.restore.cloudstorage")
                    val intent = Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        uri
                    )
                    // The user's choice comes back through onActivityResult under
                    // PERMISSION_MANAGE_ALL_FILES, not through the launcher above.
                    startActivityForResult(intent, PERMISSION_MANAGE_ALL_FILES)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        } else {
            val permissions =
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            // On grant the callback fetches again, reveals the list and starts observing, matching
            // what handlePermissionLayout does when access already exists.
            permissionHandler.checkAndRequestPermissions(
                permissions,
                onGranted = {
                    imageViewModel.fetchFiles("Videos")
                    binding.viewPermission.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    imageViewModel.fileList.observe(viewLifecycleOwner) { fileList ->
                        if (fileList.isNotEmpty()) {
                            binding.noImg.visibility = View.GONE
                        } else {
                            binding.noImg.visibility = View.VISIBLE
                        }
                        imageAdapter.imagesList = fileList
                        imageAdapter.notifyDataSetChanged()
                    }
                },
                onDenied = {
                }
            )
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are passed to super and otherwise ignored.
        if (requestCode == PERMISSION_MANAGE_ALL_FILES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Access is checked again here rather than trusting resultCode, because the user
                // can return from settings without granting it.
                if (Environment.isExternalStorageManager()) {
                    imageViewModel.fetchFiles("Videos")
                    binding.viewPermission.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    imageViewModel.fileList.observe(viewLifecycleOwner) { fileList ->
                        if (fileList.isNotEmpty()) {
                            binding.noImg.visibility = View.GONE
                        } else {
                            binding.noImg.visibility = View.VISIBLE
                        }
                        imageAdapter.imagesList = fileList
                        imageAdapter.notifyDataSetChanged()
                    }
                    Log.e("MainActivitydsdsds", "Image selection Done")
                } else {
                    // Access is still missing, so only a log line is written and the permission
                    // layout stays unchanged.
                    Log.e("MainActivitydsdsds", "Image selection Virr")
                }
            }
        }
    }
}
