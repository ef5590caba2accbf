/*
 * Shows the files that the view model fetches for the "Music" category in a list, but only once
 * storage access has been granted. onCreateView inflates the binding and builds a
 * PermissionHandler. onViewCreated then sets up the list, gets the view model, picks which views
 * to show from the current permission state and starts a fetch. On Android 11 and later the user
 * grants all-files access in a system settings screen, and the result comes back through
 * onActivityResult. Older versions request read and write storage permissions through the launcher
 * and the PermissionHandler.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.DownloadedDocsAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentDownloadedMusicBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DownloadedItemVm

class DownloadedMusicFragment : Fragment() {
    /**
     * Scoped to this fragment by ViewModelProvider(this), so its fileList survives configuration
     * changes and feeds the adapter.
     */
    private lateinit var imageViewModel: DownloadedItemVm
    private lateinit var permissionHandler: PermissionHandler
    /**
     * Request code passed with the settings intent and compared in onActivityResult to recognise
     * that the user is returning from that screen.
     */
    val PERMISSION_MANAGE_ALL_FILES = 15484848
    private lateinit var imageAdapter: DownloadedDocsAdapter
    var imagesList = arrayListOf<UploadModel>()
    lateinit var binding: FragmentDownloadedMusicBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Registered as a property initializer because a launcher has to be registered before the
     * fragment is started. Its result is forwarded to permissionHandler, which is assigned in
     * onCreateView, before the request button can be tapped.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissionHandler.handlePermissionsResult(permissions)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadedMusicBinding.inflate(layoutInflater, container, false)

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // DownloadedDataActivity.
        permissionHandler = PermissionHandler(context as DownloadedDataActivity, requestPermissionLauncher)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty list. The fileList observer later replaces adapter.list and
        // refreshes the rows.
        imageAdapter = DownloadedDocsAdapter(emptyList(), requireActivity(), "Docs")
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = imageAdapter

        imageViewModel = ViewModelProvider(this).get(DownloadedItemVm::class.java)

        handlePermissionLayout()

        // The fetch runs whatever the permission state is. Its results only reach the screen once
        // an observer has been attached in one of the granted branches.
        imageViewModel.fetchFiles("Music")

    }

    /**
     * Has three outcomes. If access is granted, the permission view is hidden and fileList is
     * observed. If access is missing on Android 11+ or pre-11, the permission view stays as laid
     * out and the empty placeholder is hidden. In every case the request button gets its click
     * handler.
     */
    private fun handlePermissionLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (Environment.isExternalStorageManager()) {

                binding.viewPermission.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                // For example, a list of three files hides noImg and gives the adapter three rows.
                // An empty list shows noImg instead. notifyDataSetChanged rebinds every row
                // because the whole list is replaced.
                imageViewModel.fileList.observe(viewLifecycleOwner) { list ->
                    if(list.isNotEmpty()){
                        binding.noImg.visibility = View.GONE
                    }else{
                        binding.noImg.visibility = View.VISIBLE
                    }
                    imageAdapter.list = list
                    imageAdapter.notifyDataSetChanged()

                }
            } else {
                // Hides the "no items" placeholder while access is missing, so only the permission
                // prompt is shown.
                binding.noImg.visibility = View.GONE
            }
        } else if (!isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) ||
            !isPermissionGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) {

            binding.noImg.visibility = View.GONE
        } else {
            binding.viewPermission.visibility = View.GONE
            binding.recyclerview.visibility = View.VISIBLE
            imageViewModel.fileList.observe(viewLifecycleOwner) { list ->
                if(list.isNotEmpty()){
                    binding.noImg.visibility = View.GONE
                }else{
                    binding.noImg.visibility = View.VISIBLE
                }
                imageAdapter.list = list
                imageAdapter.notifyDataSetChanged()

            }
        }
        binding.btnRequestPermission.setOnClickListener {

            requestpermission()
        }
    }

    /**
     * Returns true only when the permission's status equals PERMISSION_GRANTED.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestpermission() {
        // On Android 11+ all-files access has to be granted from the system settings screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (!Environment.isExternalStorageManager()) {
                try {
                    // The package URI opens the settings entry for this app specifically. If no
                    // activity can handle the intent, the exception is caught and only its stack
                    // trace is printed.
                    val uri = Uri.parse("package:com.cloud.storage.backupapp.backup.restore.cloudstorage")
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri
                        ), PERMISSION_MANAGE_ALL_FILES
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

        } else {
            val requiredPermissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // The first callback runs when access is granted: it fetches again, reveals the list
            // and observes fileList. The second callback is empty, so after a denial the
            // permission view stays visible.
            permissionHandler.checkAndRequestPermissions(requiredPermissions, { permissions ->

                imageViewModel.fetchFiles("Music")
                binding.viewPermission.visibility = View.GONE
                binding.recyclerview.visibility = View.VISIBLE
                imageViewModel.fileList.observe(viewLifecycleOwner) { list ->
                    if(list.isNotEmpty()){
                        binding.noImg.visibility = View.GONE
                    }else{
                        binding.noImg.visibility = View.VISIBLE
                    }
                    imageAdapter.list = list
                    imageAdapter.notifyDataSetChanged()

                }
            }, {

            })

        }
    }

    /**
     * resultCode is not consulted. Whether access was granted is decided by checking
     * isExternalStorageManager again after the user returns from the settings screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSION_MANAGE_ALL_FILES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    imageViewModel.fetchFiles("Music")
                    binding.viewPermission.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                    imageViewModel.fileList.observe(viewLifecycleOwner) { list ->
                        if(list.isNotEmpty()){
                            binding.noImg.visibility = View.GONE
                        }else{
                            binding.noImg.visibility = View.VISIBLE
                        }
                        imageAdapter.list = list
                        imageAdapter.notifyDataSetChanged()

                    }
                    // Logs whether all-files access was granted after returning from settings.
                    // Nothing else changes on the screen when it was not.
                    Log.e("MainActivitydsdsds", "Image selection Done")

                } else {
                    Log.e("MainActivitydsdsds", "Image selection Virr")
                }
            }
        }
    }
}
