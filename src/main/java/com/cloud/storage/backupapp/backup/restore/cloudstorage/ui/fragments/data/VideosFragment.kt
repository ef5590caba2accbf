/*
 * Shows a three-column grid of videos from VideosViewModel once storage access is held, lets the
 * user select them, and opens UploadProgressActivity for the selection. Each resume checks access
 * (all-files access on Android 11 and up, read and write storage permission below that) and, when
 * granted, observes the video list, storing its count in size and rebuilding the adapter. The
 * adapter reports selections through DataSelectionModel, whose observer shows the upload button,
 * syncs the select-all box by comparing counts with size, and copies the selection into
 * AppConstants.selectedData. The progress dialog is built in onCreate, shown on upload, and
 * dismissed on resume or on a denied notification permission.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data

import android.Manifest
import android.app.Dialog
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
import androidx.recyclerview.widget.GridLayoutManager
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.VideoAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentVideosBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.enums.UploadDataType
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.UploadProgressActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.VideoDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.dialogs.CustomDialogs
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.AppConstants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DataSelectionModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.VideoViewModelFactory
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.VideosViewModel

class VideosFragment : Fragment() {

    /**
     * Assigned in onCreateView and never cleared, so it always points at the latest inflated view.
     */
    lateinit var binding: FragmentVideosBinding

    private lateinit var videoViewModel: VideosViewModel
    private lateinit var imageAdapter: VideoAdapter
    private lateinit var selectionViewModel: DataSelectionModel
    private lateinit var permissionHandler: PermissionHandler
    /**
     * Mirror of the latest selection delivered by the selection observer.
     */
    var selecteddata: ArrayList<UploadModel> = arrayListOf()
    /**
     * Count of the last video list delivered; the selection observer compares the selection size
     * with it to decide whether select-all shows as checked.
     */
    var size: Int = 0

    /**
     * Request code for the all-files settings screen; this class defines no onActivityResult, so
     * the grant is noticed by the re-check in onResume.
     */
    val PERMISSION_MANAGE_ALL_FILES = 68784
    /**
     * Whether select-all is currently on; flipped by its click and recomputed by the selection
     * observer.
     */
    var ischecked: Boolean = false
    /**
     * Built in onCreate so that onResume, which runs later, can always dismiss it without hitting
     * an uninitialised lateinit.
     */
    lateinit var dialogP: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // The upload's progress dialog is over once the screen is back in view.
        dialogP.dismiss()
        handlePermissionLayout()
    }

    private fun initProgressDialog() {
        dialogP = Dialog(requireContext())
        dialogP.setContentView(R.layout.progress_dialog)
        dialogP.setCancelable(false)
        dialogP.window?.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
    }


    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is started; results are handed to permissionHandler, which only exists after
     * onViewCreated.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionHandler.handlePermissionsResult(permissions)
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the framework adds the returned root itself.
        binding = FragmentVideosBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectionViewModel =
            ViewModelProvider(this).get(DataSelectionModel::class.java)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        permissionHandler = PermissionHandler(requireActivity() as VideoDataActivity, requestPermissionLauncher)
        videoViewModel =
            ViewModelProvider(this, VideoViewModelFactory()).get(VideosViewModel::class.java)
        // Kept hidden until a video list arrives and shows that it is empty.
        binding.noVideo.visibility = View.GONE
        binding.selectall.setOnClickListener {
            // Until the first list is in there is no adapter, and nothing to select.
            if (!::imageAdapter.isInitialized) return@setOnClickListener
            // Toggle: the adapter changes the selection, and the selection observer then
            // recomputes ischecked from the counts as well.
            if (ischecked) {
                imageAdapter.unselectAll()
                binding.checked.setBackgroundResource(R.drawable.unchecked_selector2)
                ischecked = false
            } else {
                imageAdapter.selectAll()
                binding.checked.setBackgroundResource(R.drawable.checked_selector)
                ischecked = true

            }
        }
        selectionViewModel.selectedData
            .observe(viewLifecycleOwner) { data ->
                Log.d("TAGG", "onViewCreated: selection observer")
                if (data.size > 0) {
                    binding.upload.visibility = View.VISIBLE
                } else {
                    binding.upload.visibility = View.GONE
                }
                Log.d("samiii", "onViewCreated: ${size} list ${data.size}")
                // Example: with 20 videos loaded, a selection of 20 marks select-all as checked,
                // while a selection of 19 clears it.
                if (size == data.size) {
                    ischecked = true
                } else {
                    ischecked = false
                }
                if (size == data.size) {
                    binding.checked.setBackgroundResource(R.drawable.checked_selector)
                } else {
                    binding.checked.setBackgroundResource(R.drawable.unchecked_selector2)
                }
                // The adapter's callback in setAdapter later overwrites this label using the
                // string resources.
                binding.upload.text = "Upload ${data.size} items"
                selecteddata = data
                AppConstants.selectedData = data
            }
        // The dialog stays up while the upload screen opens; onResume dismisses it when this
        // screen returns.
        binding.upload.setOnClickListener {
            if (!dialogP.isShowing) {
                dialogP.show()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check notification permission first for Android 13+
                permissionHandler.checkAndRequestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    onGranted = {
                        val intent = Intent(context, UploadProgressActivity::class.java)
                        intent.putExtra("data_type", UploadDataType.VIDEOS.dataType)
                        startActivity(intent)
                    },
                    onDenied = { dialogP.dismiss() })
            }else{
                // Below Android 13 no notification permission is requested, so the upload screen
                // opens at once.
                val intent = Intent(context, UploadProgressActivity::class.java)
                // Tells UploadProgressActivity, under the key data_type, that the data is videos.
                intent.putExtra("data_type", UploadDataType.VIDEOS.dataType)
                startActivity(intent)
            }

        }

    }

    /**
     * Chooses the check by platform: on Android 11 and up only all-files access counts, below it
     * both storage permissions must be granted; without access the permission layout is left as it
     * is.
     */
    private fun handlePermissionLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                binding.viewPermission.visibility = View.GONE
                binding.selectall.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.VISIBLE
                // size is set before setAdapter so the selection observer compares against the new
                // list's count.
                videoViewModel.getVideoListLiveData(requireContext()).observe(
                    viewLifecycleOwner
                ) {
                    this.size = it.size
                    if (it.size == 0) {
                        binding.noVideo.visibility = View.VISIBLE
                    } else {
                        binding.noVideo.visibility = View.GONE
                    }
                    setAdapter(
                        it
                    )
                }
            }
        } else if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            binding.viewPermission.visibility = View.GONE
            binding.selectall.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.VISIBLE
            videoViewModel.getVideoListLiveData(requireContext()).observe(
                viewLifecycleOwner
            ) {
                this.size = it.size
                if (it.size == 0) {
                    binding.noVideo.visibility = View.VISIBLE
                } else {
                    binding.noVideo.visibility = View.GONE
                }
                setAdapter(
                    it
                )
            }
        }
        // Set on every call; the dialog's confirm callback leads to requestpermission.
        binding.btnRequestPermission.setOnClickListener {
            activity?.let { ctx ->
                CustomDialogs.storagePermissionDialog(ctx) { requestpermission() }
            }
        }
    }

    private fun isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(
            requireContext(), permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * On Android 11 and up, opens the all-files access settings page for this package if access is
     * missing; a missing settings screen is caught and only printed. Below that, asks through
     * permissionHandler and, when granted, shows the grid just as handlePermissionLayout does; a
     * denial changes nothing.
     */
    internal fun requestpermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    // The package name is written out here instead of being read from the context.
                    val uri =
                        Uri.parse("package:com.cloud.storage.backupapp.backup.restore.cloudstorage")
                    val intent = Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri
                    )
                    startActivityForResult(intent, PERMISSION_MANAGE_ALL_FILES)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }
        } else {
            permissionHandler.checkAndRequestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), onGranted = {
                    binding.viewPermission.visibility = View.GONE
                    binding.selectall.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.VISIBLE
                    videoViewModel.getVideoListLiveData(requireContext()).observe(viewLifecycleOwner)
                    {
                        size = it.size
                        if (it.size == 0) {
                            binding.noVideo.visibility = View.VISIBLE
                        } else {
                            binding.noVideo.visibility = View.GONE
                        }
                        setAdapter(
                            it
                        )
                    }
                },
                onDenied = { })
        }
    }

    /**
     * Builds a fresh adapter for each delivered list, sharing selectionViewModel so selections
     * reach the observer; the callback relabels the upload button with the upload text, the
     * current selection count and the items text.
     */
    fun setAdapter(list: List<UploadModel>) {
        imageAdapter = VideoAdapter(
            list, requireActivity(),selectionViewModel
        ) { _, _ ->
            binding.upload.text =
                "${getString(R.string.upload)} ${selectionViewModel.selectedData.value?.size} ${
                    getString(
                        R.string.items
                    )
                }"
        }
        // Three columns; a new layout manager replaces the old one on each call.
        binding.recyclerview.layoutManager = GridLayoutManager(
            requireContext(), 3
        )
        binding.recyclerview.adapter = imageAdapter
    }
}
