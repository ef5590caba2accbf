/*
 * Shows this app's downloaded "Docs" files in a RecyclerView, but only once storage access is
 * present. From API 30 access means all-files access (Environment.isExternalStorageManager); below
 * that, both READ and WRITE external storage runtime permissions. When access exists, the view
 * model's fileList LiveData is observed and each emission replaces the adapter list and toggles
 * the empty-state image. Without access, the request button opens the all-files settings page
 * (result handled in onActivityResult) or asks through PermissionHandler, whose launcher results
 * are routed back into it.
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.DownloadedDocsAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentDownloadedDocsBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DownloadedItemVm

class DownloadedDocsFragment : Fragment() {
    lateinit var binding: FragmentDownloadedDocsBinding
    private lateinit var imageAdapter: DownloadedDocsAdapter
    private lateinit var imageViewModel: DownloadedItemVm
    private lateinit var permissionHandler: PermissionHandler
    /**
     * Request code for the all-files settings screen; onActivityResult acts only when the returned
     * code equals it.
     */
    val PERMISSION_MANAGE_ALL_FILES = 15484848
    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, as the Activity Result API requires. The callback reads permissionHandler,
     * which is assigned in onViewCreated, and requests are only launched through that handler.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissionHandler.handlePermissionsResult(permissions)
    }
    var imagesList = ArrayList<UploadModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing container with attachToParent false gives the root layout params while leaving
        // attachment to the fragment manager.
        binding = FragmentDownloadedDocsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host is any activity other than DownloadedDataActivity.
        val activity = context as DownloadedDataActivity
        permissionHandler = PermissionHandler(activity, requestPermissionLauncher)
        // Starts empty; rows appear only when a fileList observer pushes a list.
        imageAdapter = DownloadedDocsAdapter(emptyList(), requireActivity(),"Docs")
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = imageAdapter
        // Scoped to this fragment, so the view model and its fileList outlive configuration
        // changes of the view.
        imageViewModel = ViewModelProvider(this).get(DownloadedItemVm::class.java)
        handlePermissionLayout()
        // Runs even without storage access, but the result is only shown once an observer is
        // attached by a grant path.
        imageViewModel.fetchFiles("Docs")

    }

    /**
     * Picks the visible layout from the current access state and wires the request button.
     */
    private fun handlePermissionLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                binding.viewPermission.setVisibility(View.GONE)
                binding.recyclerview.setVisibility(View.VISIBLE)
                // Tied to viewLifecycleOwner so it stops when the view is destroyed. Example: an
                // empty list shows noImg, three items hide it.
                imageViewModel.fileList.observe(viewLifecycleOwner) { imageList ->
                    if (imageList.isNotEmpty()) {
                        binding.noImg.setVisibility(View.GONE)
                    } else {
                        binding.noImg.setVisibility(View.VISIBLE)
                    }
                    // Assigning list alone does not redraw; the full refresh below makes the new list
                    // visible.
                    imageAdapter.list = imageList
                    imageAdapter.notifyDataSetChanged()
                }
            } else {
                // No access yet: noImg stays hidden, and viewPermission is left as it is.
                binding.noImg.setVisibility(View.GONE)
            }
        } else {
            // Both permissions must be granted; if either is missing the else branch runs.
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                binding.viewPermission.setVisibility(View.GONE)
                binding.recyclerview.setVisibility(View.VISIBLE)
                imageViewModel.fileList.observe(viewLifecycleOwner) { imageList ->
                    if (imageList.isNotEmpty()) {
                        binding.noImg.setVisibility(View.GONE)
                    } else {
                        binding.noImg.setVisibility(View.VISIBLE)
                    }
                    imageAdapter.list = imageList
                    imageAdapter.notifyDataSetChanged()
                }
            } else {
                binding.noImg.setVisibility(View.GONE)
            }
        }

        // Set in every branch, so the button is wired whether or not access was granted.
        binding.btnRequestPermission.setOnClickListener {
            requestpermission()
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }


    private fun requestpermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // If all-files access is already held, nothing happens.
            if (!Environment.isExternalStorageManager()) {
                try {
                    // The package URI opens the settings toggle for this app specifically.
                    val uri =
                        Uri.parse("package:com.cloud.storage.backupapp.backup.restore.cloudstorage")
                    startActivityForResult(
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri),
                        PERMISSION_MANAGE_ALL_FILES
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no activity handles the intent, only the stack trace is printed and the
                    // layout stays unchanged.
                    e.printStackTrace()
                }

            }

        } else {
            // The first lambda runs the grant path; the second is empty, so nothing changes on
            // that path.
            permissionHandler.checkAndRequestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                {
                    // Fetches again now that access exists, then reveals the list and attaches the
                    // observer.
                    imageViewModel.fetchFiles("Docs")
                    binding.viewPermission.setVisibility(View.GONE)
                    binding.recyclerview.setVisibility(View.VISIBLE)
                    imageViewModel.fileList.observe(viewLifecycleOwner) { imageList ->
                        if (imageList.isNotEmpty()) {
                            binding.noImg.setVisibility(View.GONE)
                        } else {
                            binding.noImg.setVisibility(View.VISIBLE)
                        }
                        imageAdapter.list = imageList
                        imageAdapter.notifyDataSetChanged()
                    }
                },
                {}
            )
        }

    }


    /**
     * The outcome is read from Environment.isExternalStorageManager, not from resultCode, because
     * the settings screen is only a toggle page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSION_MANAGE_ALL_FILES) {
            // Guards the API 30 call isExternalStorageManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    imageViewModel.fetchFiles("Docs")
                    binding.viewPermission.setVisibility(View.GONE)
                    binding.recyclerview.setVisibility(View.VISIBLE)
                    imageViewModel.fileList.observe(viewLifecycleOwner) { imageList ->
                        if (imageList.isNotEmpty()) {
                            binding.noImg.setVisibility(View.GONE)
                        } else {
                            binding.noImg.setVisibility(View.VISIBLE)
                        }
                        imageAdapter.list = imageList
                        imageAdapter.notifyDataSetChanged()
                    }
                    Log.e("MainActivitydsdsds", "Image selection Done")
                } else {
                    // Access still missing: only a log line, and the permission layout is left
                    // unchanged.
                    Log.e("MainActivitydsdsds", "Image selection Virr")
                }
            }
        }
    }

}
