/*
 * Lists the device's documents for selection and sends the chosen ones to the upload screen.
 * Storage access is checked first: all-files access on Android 11 and later, the read and write
 * storage permissions before that. Once access is granted, the documents view model's LiveData
 * list is observed, and each emission builds a fresh adapter. The shared selection view model's
 * observer keeps the upload button, the count, the select-all mark and AppConstants.selectedData
 * in step. Pressing upload shows a blocking progress dialog, asks for notification permission on
 * Android 13 and later, then starts UploadProgressActivity; onResume closes the dialog and checks
 * storage access again.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.DocsMusicAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentDocsBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.enums.UploadDataType
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DocsDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.UploadProgressActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.dialogs.CustomDialogs
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.AppConstants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DataSelectionModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DocsViewModelFactory
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DocumentsViewModel

/**
 * Must be hosted by DocsDataActivity, because onViewCreated casts the activity to that type.
 */
class DocsFragment : Fragment() {
    lateinit var binding: FragmentDocsBinding
    private lateinit var selectionViewModel: DataSelectionModel
    /**
     * Holds the latest value from the selection observer.
     */
    var selecteddata: ArrayList<UploadModel> = ArrayList()
    private lateinit var docsViewModel: DocumentsViewModel
    /**
     * Replaced by setadapter on every list emission and left uninitialized until the first list
     * arrives.
     */
    private lateinit var docsdapter: DocsMusicAdapter
    private lateinit var permissionHandler: PermissionHandler
    /**
     * Created in onViewCreated, so onResume, which runs later, can always dismiss it.
     */
    lateinit var dialogP: Dialog
    /**
     * Select-all state, flipped by the select-all button and recomputed by the selection observer.
     */
    var ischecked = false
    /**
     * Count of the latest document list, compared with the selection count to decide the
     * select-all mark.
     */
    var size = 0
    /**
     * Request code passed to startActivityForResult for the all-files settings screen.
     */
    val PERMISSION_MANAGE_ALL_FILES = 435435
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * The dialog is not cancelable, so back presses and outside touches leave it up until code
     * dismisses it.
     */
    private fun initProgressDialog() {
        dialogP = Dialog(requireContext())
        dialogP.setContentView(R.layout.progress_dialog)
        dialogP.setCancelable(false)
        val window = dialogP.window
        window?.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
    }
    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * fragment is created; results are passed on to permissionHandler.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionHandler.handlePermissionsResult(permissions)
        }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before handlePermissionLayout and the upload listener, both of which go through
        // permissionHandler.
        permissionHandler = PermissionHandler(requireActivity() as DocsDataActivity, requestPermissionLauncher)
        initProgressDialog()
        // Scoped to this fragment; the same instance is handed to each adapter.
        selectionViewModel = ViewModelProvider(this).get(DataSelectionModel::class.java)

        // Manually create ViewModelFactory
        val factory = DocsViewModelFactory()
        docsViewModel = ViewModelProvider(this, factory).get(DocumentsViewModel::class.java)

        // Called only after both view models exist, because it observes docsViewModel.
        handlePermissionLayout()
        binding.selectall.setOnClickListener {
            // Until the first list is in there is no adapter, and nothing to select.
            if (!::docsdapter.isInitialized) return@setOnClickListener
            if (ischecked) {
                docsdapter.unselectAll()
                binding.checked.setBackgroundResource(R.drawable.unchecked_selector2)
                ischecked = false
            } else {
                docsdapter.selectAll()
                binding.checked.setBackgroundResource(R.drawable.checked_selector)
                ischecked = true
            }
        }

        // Worked example: 5 documents with 5 selected gives the checked mark, 3 selected gives
        // unchecked. An empty list with an empty selection also counts as checked, because 0
        // equals 0.
        selectionViewModel.selectedData.observe(viewLifecycleOwner) {
            Log.d("TAGG", "onViewCreated: selection observer")
            // In quick-upload mode the button's visibility is left as it is.
            if (!Constants.isquickupload) {
                binding.upload.visibility = if (it.size > 0) View.VISIBLE else View.GONE
            }
            Log.d("samiii", "onViewCreated: $size list ${it.size}")
            if (size == it.size) {
                ischecked = true
                binding.checked.setBackgroundResource(R.drawable.checked_selector)
            } else {
                ischecked = false
                binding.checked.setBackgroundResource(R.drawable.unchecked_selector2)
            }
            binding.upload.text = "Upload ${it.size} items"
            binding.size.text = "${it.size}"
            selecteddata = it
            // Also copied into a global, not just the fragment field.
            AppConstants.selectedData = it
        }
        // The dialog stays up until a denial or the next onResume, which happens when the user
        // returns from UploadProgressActivity.
        binding.upload.setOnClickListener {
            if(!dialogP.isShowing){
                dialogP.show()
            }
            // Notification permission is a runtime request only from Android 13 (TIRAMISU) onward.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                permissionHandler.checkAndRequestPermissions(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ),
                    onGranted = {
                        val intent = Intent(context, UploadProgressActivity::class.java)
                        intent.putExtra("data_type", UploadDataType.DOCUMENTS.dataType)
                        startActivity(intent)
                    }, onDenied = { dialogP.dismiss() })
            }else {
                // Below Android 13 no notification permission is needed, so the upload starts at
                // once.
                val intent = Intent(context, UploadProgressActivity::class.java)
                intent.putExtra("data_type", UploadDataType.DOCUMENTS.dataType)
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
        // On Android 11 and later, all-files access replaces the read and write storage
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                binding.viewPermission.visibility = View.GONE
                binding.selectall.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.VISIBLE

                // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
                // The list drives the count, the empty state and a new adapter.
                docsViewModel.getDocsListLiveData(requireContext()).observe(viewLifecycleOwner) { list ->
                    size = list.size
                    if(list.size==0){
                        binding.noMusic.visibility = View.VISIBLE
                    }else{
                        binding.noMusic.visibility = View.GONE
                    }

                    setadapter(list)
                }
            } else {
                // Without access, the empty-state view is hidden so it does not show beside the
                // permission prompt.
                binding.noMusic.visibility = View.GONE
            }
        } else if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            binding.viewPermission.visibility = View.GONE
            binding.selectall.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.VISIBLE

            // ViewModelProvider(this) returns the instance already stored for this fragment under
            // this class, the one created through the factory.
            docsViewModel = ViewModelProvider(this).get(DocumentsViewModel::class.java)
            docsViewModel.getDocsListLiveData(requireContext()).observe(viewLifecycleOwner) { list ->
                size = list.size
                if(list.size==0){
                    binding.noMusic.visibility = View.VISIBLE
                }else{
                    binding.noMusic.visibility = View.GONE
                }
                setadapter(list)
            }
        } else binding.noMusic.visibility = View.GONE
        // Confirming the storage dialog calls requestpermission; the outcome is picked up when
        // onResume runs handlePermissionLayout again.
        binding.btnRequestPermission.setOnClickListener {
            activity?.let { activity -> CustomDialogs.storagePermissionDialog(activity, {
                requestpermission()
            }) }

        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * On Android 11 and later this opens the system settings page instead of a runtime prompt, and
     * it does nothing if access is already granted.
     */
    fun requestpermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    // The package URI points the settings screen at this app's own entry.
                    val uri = Uri.parse("package:com.cloud.storage.backupapp.backup.restore.cloudstorage")
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                    startActivityForResult(intent, PERMISSION_MANAGE_ALL_FILES)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Before Android 11, both runtime storage permissions are requested together through
            // the shared launcher.
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // On grant, the list is revealed and observed right away, without waiting for
            // onResume.
            permissionHandler.checkAndRequestPermissions(permissions, onGranted = {
                binding.viewPermission.visibility = View.GONE
                binding.selectall.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.VISIBLE
                docsViewModel.getDocsListLiveData(requireContext()).observe(viewLifecycleOwner) { list ->
                    size = list.size
                    if(list.size==0){
                        binding.noMusic.visibility = View.VISIBLE
                    }else{
                        binding.noMusic.visibility = View.GONE
                    }

                    setadapter(list)
                }
            }, onDenied = {
                // permission denied; nothing to do
            })
        }

    }

    /**
     * Each call replaces the adapter and resets the layout manager. The adapter gets
     * selectionViewModel, and its click callback rebuilds the upload label from the current
     * selection count using string resources.
     */
    fun setadapter(list: List<UploadModel>) {
        docsdapter = DocsMusicAdapter(
            list,
            requireActivity(),
            "Docs",
            selectionViewModel,
            click = { position, dataModel ->
                binding.upload.text = "${getString(R.string.upload)} ${selectionViewModel.selectedData.value?.size} ${getString(R.string.items)}"
            }
        )
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = docsdapter
    }
}
