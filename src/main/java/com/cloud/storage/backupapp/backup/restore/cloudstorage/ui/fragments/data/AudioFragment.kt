/*
 * Lists the device's music for upload selection once storage access is held: all-files access on
 * Android 11 and up, or both read and write storage grants below that. handlePermissionLayout
 * observes the AudioViewModel list, keeps its count in size and rebuilds a DocsMusicAdapter that
 * records picks in DataSelectionModel. The selection observer then drives the upload button, the
 * select-all checkbox and AppConstants.selectedData, and the upload button starts
 * UploadProgressActivity with the audio data type. initProgressDialog must run in onViewCreated
 * before onResume dismisses dialogP, or the lateinit access throws.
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
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.DocsMusicAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentAudioBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.enums.UploadDataType
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MusicDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.UploadProgressActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.dialogs.CustomDialogs
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.AppConstants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.AudioViewModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DataSelectionModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.MusicViewModelFactory

class AudioFragment : Fragment() {
    lateinit var binding: FragmentAudioBinding
    private lateinit var musicAdpter: DocsMusicAdapter
    private lateinit var musicViewModel: AudioViewModel
    private lateinit var selectionViewModel: DataSelectionModel
    /**
     * Mirrors the latest selection emitted by selectionViewModel, replaced on each change.
     */
    var selecteddata: ArrayList<UploadModel> = ArrayList()
    private lateinit var permissionHandler: PermissionHandler
    /**
     * Non-cancelable progress dialog shown on upload and dismissed on denial or in onResume.
     */
    lateinit var dialogP: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Built once per view; the transparent window background leaves only the progress_dialog
     * layout visible.
     */
    private fun initProgressDialog() {
        dialogP = Dialog(requireContext())
        dialogP.setContentView(R.layout.progress_dialog)
        dialogP.setCancelable(false)
        val window: Window? = dialogP.window
        if (window != null) {
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAudioBinding.inflate(layoutInflater, container, false)
        // The cast requires the host to be MusicDataActivity; any other host throws
        // ClassCastException here. The launcher passed in is already registered, because property
        // initializers run at construction.
        permissionHandler = PermissionHandler(
            requireActivity() as MusicDataActivity,
            requestPermissionLauncher
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgressDialog()
        // Scoped to this fragment, so the selection lives and dies with it, not with the activity.
        selectionViewModel = ViewModelProvider(this).get(DataSelectionModel::class.java)
        val factory = MusicViewModelFactory()
        musicViewModel = ViewModelProvider(this, factory)[AudioViewModel::class.java]
        // Toggles between selecting and clearing every row, keeping ischecked and the checkbox
        // drawable in step.
        binding.selectall.setOnClickListener() {
            // Until the first list is in there is no adapter, and nothing to select.
            if (!::musicAdpter.isInitialized) return@setOnClickListener
            if (ischecked) {
                musicAdpter.unselectAll()
                binding.checked.setBackgroundResource(R.drawable.unchecked_selector2)
                ischecked = false
            } else {
                musicAdpter.selectAll()
                binding.checked.setBackgroundResource(R.drawable.checked_selector)
                ischecked = true
            }
        }
        // Fires for adapter picks and select-all alike, so the button, checkbox and shared
        // selection stay consistent with one source.
        selectionViewModel.selectedData.observe(viewLifecycleOwner) { selectedFiles ->
            // Runs whenever the selection changes
            Log.d("TAGG", "onViewCreated: selection observer")
            // The upload button is only visible while at least one item is picked.
            if (selectedFiles.size > 0) {
                binding.upload.visibility = View.VISIBLE
            } else {
                binding.upload.visibility = View.GONE
            }

            Log.d("samiii", "onViewCreated: ${size} list ${selectedFiles.size}")
            // Compares selection count with the list count, e.g. 12 tracks with 12 picked marks
            // all checked, 11 picked unchecks it. Before any list arrives size is 0, so an empty
            // selection also counts as all checked.
            ischecked = size == selectedFiles.size
            if (size == selectedFiles.size) {
                binding.checked.setBackgroundResource((R.drawable.checked_selector))
            } else {
                binding.checked.setBackgroundResource(R.drawable.unchecked_selector2)
            }
            // A literal label here, while the adapter callback builds the same text from string
            // resources.
            binding.upload.text = "Upload ${selectedFiles.size} items"
            selecteddata = selectedFiles
            // Shared globally so later screens can read the selection without passing it through
            // the intent.
            AppConstants.selectedData = selectedFiles
        }
        binding.noMusic.visibility = View.GONE


        // Run again in onResume so returning from the settings screen with access granted shows
        // the list.
        handlePermissionLayout()

        binding.upload.setOnClickListener() {

            // Shown before the permission check; on a grant it stays up until this screen resumes.
            if (!dialogP.isShowing) dialogP.show()

            // Notification permission is a runtime grant only from Android 13 (TIRAMISU), so older
            // versions upload directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionHandler.checkAndRequestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    onGranted = {
                        val intent: Intent = Intent(context, UploadProgressActivity::class.java)
                        intent.putExtra("data_type", UploadDataType.AUDIOS.dataType)
                        startActivity(intent)
                    },
                    onDenied = { dialogP.dismiss() }
                )
            } else {
                val intent: Intent = Intent(context, UploadProgressActivity::class.java)
                intent.putExtra("data_type", UploadDataType.AUDIOS.dataType)
                startActivity(intent)
            }

        }

    }


    override fun onResume() {
        super.onResume()
        // The upload's progress dialog is over once the screen is back in view.
        dialogP.dismiss()
        handlePermissionLayout()
    }

    private fun handlePermissionLayout() {

        // From Android 11 only all-files access opens the list; the legacy storage grants are not
        // consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                binding.viewPermission.visibility = View.GONE
                binding.selectall.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.VISIBLE
                // Each emission resets size, toggles the empty-state view and replaces the adapter
                // with a fresh one.
                musicViewModel.getMusicListLiveData(requireContext())
                    .observe(viewLifecycleOwner) { musicList ->
                        size = musicList.size
                        if (musicList.size == 0) {
                            binding.noMusic.visibility = View.VISIBLE
                        } else {
                            binding.noMusic.visibility = View.GONE
                        }
                        setadapter(musicList)
                    }
            }
        } else {
            // Below Android 11 both read and write grants are needed; one alone leaves the list
            // hidden.
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                binding.viewPermission.visibility = View.GONE
                binding.selectall.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.VISIBLE
                musicViewModel.getMusicListLiveData(requireContext())
                    .observe(viewLifecycleOwner) { musicList ->
                        size = musicList.size
                        if (musicList.size == 0) {
                            binding.noMusic.visibility = View.VISIBLE
                        } else {
                            binding.noMusic.visibility = View.GONE
                        }
                        setadapter(musicList)
                    }
            }
        }



        // The rationale dialog runs requestpermission only through its callback.
        binding.btnRequestPermission.setOnClickListener {

            activity?.let {
                CustomDialogs.storagePermissionDialog(it) { requestpermission() }
            }
        }
    }

    /**
     * True only for an exact PERMISSION_GRANTED result for this fragment's context.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Select-all state, flipped by the checkbox click and recomputed by the selection observer.
     */
    var ischecked = false;

    /**
     * Takes one of two paths: on Android 11 and up it opens the system all-files access screen,
     * and the result is picked up by handlePermissionLayout in onResume; below that it asks for
     * the two storage permissions through PermissionHandler.
     */
    internal fun requestpermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (!Environment.isExternalStorageManager()) {
                try {
                    // The package URI opens this app's own page instead of the general all-files
                    // list.
                    val uri =
                        Uri.parse("package:com.cloud.storage.backupapp.backup.restore.cloudstorage")
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            uri
                        ), PERMISSION_MANAGE_ALL_FILES
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

        } else {

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // On a grant the same view switch and list observation as in handlePermissionLayout
            // run at once, without waiting for a resume.
            permissionHandler.checkAndRequestPermissions(
                permissions,
                onGranted = {
                    binding.viewPermission.visibility = View.GONE
                    binding.selectall.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.VISIBLE
                    musicViewModel.getMusicListLiveData(requireContext())
                        .observe(viewLifecycleOwner) { musicList ->
                            size = musicList.size
                            if (musicList.size == 0) {
                                binding.noMusic.visibility = View.VISIBLE
                            } else {
                                binding.noMusic.visibility = View.GONE
                            }
                            setadapter(musicList)
                        }
                },
                onDenied = {
                }
            )
        }

    }

    /**
     * Registered during construction as required; every result is forwarded to PermissionHandler,
     * which calls the matching onGranted or onDenied.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionHandler.handlePermissionsResult(permissions)
        }

    /**
     * Request code paired with the all-files access intent in requestpermission.
     */
    val PERMISSION_MANAGE_ALL_FILES = 15484848
    /**
     * Count of the latest music list, used to tell whether every item is selected.
     */
    var size = 0

    /**
     * Builds a new adapter for every list emission, so row state comes from selectionViewModel,
     * not from the previous adapter.
     */
    fun setadapter(musicList: List<UploadModel>) {

        musicAdpter = DocsMusicAdapter(
            musicList,
            requireActivity(),
            "Music",
            selectionViewModel,
        ) { _, _ ->
            binding.upload.text =
                "${getString(R.string.upload)} ${selectionViewModel.selectedData.value?.size} ${
                    getString(R.string.items)
                }"
        }
        // A new vertical layout manager is attached along with each new adapter.
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = musicAdpter
    }


}
