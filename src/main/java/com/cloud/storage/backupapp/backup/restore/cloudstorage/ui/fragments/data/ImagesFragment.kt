/*
 * Shows the device's images in a four-column grid, lets the user pick some, and opens the upload
 * progress screen for the picked set. It checks storage access first: all-files access on Android
 * 11 and later, read and write runtime permissions before that. Only with access does it observe
 * the activity-scoped images list, building a fresh ImagesAdapter for each list it emits. The
 * adapter writes picks into a fragment-scoped DataSelectionModel, and this fragment observes that
 * model to drive the select-all box, the upload button and AppConstants.selectedData; the upload
 * intent itself carries only the data type. A non-cancelable progress dialog is shown on upload
 * and dismissed in onResume.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.ImagesAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentImagesBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.enums.UploadDataType
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.ImagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.UploadProgressActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.dialogs.CustomDialogs
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.AppConstants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.DataSelectionModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.ImagesViewModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.viewmodels.PhotosViewModelFactory

class ImagesFragment : Fragment() {

    private lateinit var imagesViewModel: ImagesViewModel
    /**
     * Inflated once per fragment instance from the fragment's own inflater, so onCreateView
     * returns the same root each time it is called.
     */
    internal val binding: FragmentImagesBinding by lazy {
        FragmentImagesBinding.inflate(layoutInflater)
    }
    internal lateinit var selectionViewModel: DataSelectionModel
    private lateinit var imageAdapter: ImagesAdapter
    /**
     * Replaced wholesale by each selection emission rather than appended to.
     */
    var selecteddata: ArrayList<UploadModel> = ArrayList()
    lateinit var dialogP: Dialog
    private lateinit var permissionHandler: PermissionHandler
    /**
     * Mirrors the select-all box: flipped by its click handler and recomputed by the selection
     * observer after every change.
     */
    var ischecked = false
    // Request code for the "all files access" settings screen
    val PERMISSION_MANAGE_ALL_FILES = 68784
    /**
     * Count of the most recently emitted images list; the selection observer compares it with the
     * selection count to decide whether everything is selected.
     */
    var size = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root

    }


    override fun onResume() {
        super.onResume()
        // The upload's progress dialog is over once the screen is back in view.
        dialogP.dismiss()
        // Re-run on every resume so that all-files access granted on the system settings screen
        // takes effect once the user comes back here.
        handlePermissionLayout()
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * activity result API requires; PermissionHandler launches it, and results are routed back to
     * that handler.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionHandler.handlePermissionsResult(permissions)
        }

    /**
     * Builds the blocking dialog used while the upload screen opens; setCancelable(false) means
     * the back button cannot close it, so only onResume or the denied-notification branch dismiss
     * it.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both this cast and the one in handlePermissionLayout assume the host activity is
        // ImagesActivity; any other host throws ClassCastException here.
        permissionHandler = PermissionHandler(requireActivity()as ImagesActivity, requestPermissionLauncher)
        initProgressDialog()
        binding.noVideo.visibility = View.GONE
        // Must run before the observer below, because it is what assigns the lateinit
        // selectionViewModel; observing first would throw UninitializedPropertyAccessException.
        handlePermissionLayout()
        binding.selectall.setOnClickListener {
            // Until the first list is in there is no adapter, and nothing to select.
            if (!::imageAdapter.isInitialized) return@setOnClickListener
            // Toggles on the fragment's flag, not on the adapter's state; the observer then
            // re-syncs the flag from the actual selection count.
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
        // Fires for every selection change made through the adapter. In quick-upload mode the
        // upload button's visibility is left as it is, and only its text and the counters change.
        selectionViewModel.selectedData.observe(viewLifecycleOwner) { itemList ->
            Log.d("TAGG", "onViewCreated: selection observer")
            if (!Constants.isquickupload) {
                if (itemList.size > 0) {
                    binding.upload.visibility = View.VISIBLE
                } else {
                    binding.upload.visibility = View.GONE
                }
            }

            Log.d("samiii", "onViewCreated: " + size + " list " + itemList.size)


            // Example: with 12 images loaded and 12 picked, the box shows checked; after unpicking
            // one, 12 vs 11 clears it, so a manual deselect also turns select-all off.
            if (size == itemList.size) {
                ischecked = true
                binding.checked.setBackgroundResource(R.drawable.checked_selector)
            } else {
                ischecked = false
                binding.checked.setBackgroundResource(R.drawable.unchecked_selector2)
            }
            binding.upload.text = "Upload ${itemList.size} items"
            binding.size.text = itemList.size.toString()

            selecteddata = itemList
            // The selection is also published globally, because the upload intent below carries
            // only the data type.
            AppConstants.selectedData = itemList

        }



        // Shows the dialog before any permission prompt, so it covers the screen until the upload
        // activity returns (dismissed in onResume) or the request is denied.
        binding.upload.setOnClickListener {
            if (!dialogP.isShowing) {
                dialogP.show()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, notification permission is required first: granting it
            // opens the upload screen, and denying it only closes the dialog, with no upload.
            permissionHandler.checkAndRequestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                {
                    val intent = Intent(context, UploadProgressActivity::class.java)
                    intent.putExtra("data_type", UploadDataType.IMAGES.dataType)
                    startActivity(intent) },
                { dialogP.dismiss() })
            }
                else{
                val intent = Intent(context, UploadProgressActivity::class.java)
                intent.putExtra("data_type", UploadDataType.IMAGES.dataType)
                startActivity(intent)
        }
        }
    }

    private fun handlePermissionLayout() {
        // Scoped to this fragment, so the selection is lost with the fragment, while the images
        // list below is scoped to the activity and outlives it.
        selectionViewModel =
            ViewModelProvider(this).get(DataSelectionModel::class.java)
        val photosViewModelFactory = PhotosViewModelFactory()
        imagesViewModel = ViewModelProvider(
            requireActivity(),
            photosViewModelFactory
        ).get(ImagesViewModel::class.java)

        // On Android 11 and later only all-files access is checked; without it, the permission
        // layout and select-all keep whatever visibility the layout gives them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                binding.viewPermission.visibility = View.GONE
                binding.selectall.visibility = View.VISIBLE
                imagesViewModel.getImagesListLiveData(context as ImagesActivity)
                    .observe(viewLifecycleOwner) { imageslist ->
                        Log.d("samiii", "handlePermissionLayout: " + imageslist.size)
                        size = imageslist.size
                        binding.progressBar.visibility = View.GONE
                        if (imageslist.isNotEmpty()) {
                            binding.noVideo.visibility = View.GONE

                        } else {
                            binding.noVideo.visibility = View.VISIBLE
                        }
                        // Each emission gets a new adapter over that list; the callback ignores
                        // position and selection and rebuilds the button text from the model's
                        // current selection size.
                        imageAdapter = ImagesAdapter(
                            imageslist,
                            requireActivity(),
                            selectionViewModel
                        ) { position, selection ->
                            binding.upload.text =
                                getString(R.string.upload) + " " + selectionViewModel.selectedData.value?.size + " " + getString(
                                    R.string.items)
                        }
                        // Four images per row.
                        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
                        binding.recyclerview.adapter = imageAdapter
                    }
            }
        } else {
            // Before Android 11, both read and write storage permissions must already be granted
            // to load the list; otherwise the permission layout stays in view.
            if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                binding.viewPermission.visibility = View.GONE
                binding.selectall.visibility = View.VISIBLE
                // Only this path shows the spinner before loading; both paths hide it once a list
                // arrives.
                binding.progressBar.visibility = View.VISIBLE
                imagesViewModel.getImagesListLiveData(requireActivity())
                    .observe(viewLifecycleOwner) { imageInfoList ->
                        size = imageInfoList.size
                        binding.progressBar.visibility = View.GONE
                        if (imageInfoList.size > 0) {
                            binding.noVideo.visibility = View.GONE
                        } else {
                            binding.noVideo.visibility = View.VISIBLE
                        }
                        imageAdapter = ImagesAdapter(
                            imageInfoList,
                            requireActivity(),
                            selectionViewModel
                        ) { position, selection ->
                            binding.upload.text =
                                getString(R.string.upload) + " " + selectionViewModel.selectedData.value?.size + " " + getString(
                                    R.string.items)
                        }
                        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
                        binding.recyclerview.adapter = imageAdapter
                    }
            }
        }
        // The button first shows an explanatory dialog and only asks for access through its
        // callback.
        binding.btnRequestPermission.setOnClickListener {
            activity?.let { activity ->
                CustomDialogs.storagePermissionDialog(activity) { requestpermission() }
            }
        }

    }

    /**
     * Returns true only for an exact PERMISSION_GRANTED result from the runtime check.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On Android 11 and later it does nothing if all-files access is already held; otherwise it
     * opens the per-app settings screen, and the grant is picked up by onResume.
     */
    internal fun requestpermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    // The package in this URI is written out as a literal, so the settings screen
                    // opens for that package name, not one read from the running context.
                    val uri = Uri.parse("package:com.cloud.storage.backupapp.backup.restore.cloudstorage")
                    intent.setData(uri)
                    // If no activity handles this settings action, the exception is caught and
                    // only its stack trace is printed, so nothing visible happens.
                    startActivityForResult(intent, PERMISSION_MANAGE_ALL_FILES)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Below Android 11, a grant loads the list at once, using the same steps as
            // handlePermissionLayout; a denial runs the empty callback and changes nothing.
            permissionHandler.checkAndRequestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                {
                    binding.viewPermission.visibility = View.GONE
                    binding.selectall.visibility = View.VISIBLE
                    imagesViewModel.getImagesListLiveData(requireActivity())
                        .observe(viewLifecycleOwner) { imageInfoList ->
                            size = imageInfoList.size
                            binding.progressBar.visibility = View.GONE
                            if (imageInfoList.size > 0) {
                                binding.noVideo.visibility = View.GONE
                            } else {
                                binding.noVideo.visibility = View.VISIBLE
                            }
                            imageAdapter = ImagesAdapter(
                                imageInfoList,
                                requireActivity(),
                                selectionViewModel
                            ) { position, selection ->
                                binding.upload.text =
                                    getString(R.string.upload) + " " + selectionViewModel.selectedData.value?.size + " " + getString(
                                        R.string.items)
                            }
                            binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
                            binding.recyclerview.adapter = imageAdapter
                        }
                },
                {}
            )

        }
    }
}
