/*
 * Shows and edits the user's profile name and picture. In guest mode both come from the "image"
 * and "username" shared preferences. Otherwise the name comes from the signed-in Firebase user,
 * and the picture comes from a stored URI or else the Firebase photo URL. Tapping the picture runs
 * the permission check, then opens the gallery picker, and onActivityResult stores and shows the
 * chosen URI. Save writes the trimmed name to preferences and opens PremiumActivity.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityGuestProfileBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PermissionHandler
import com.google.firebase.auth.FirebaseAuth

@Suppress("DEPRECATION")
class GuestProfileActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGuestProfileBinding
    /**
     * The launcher callback below dereferences this, so it must be created in onCreate before any
     * permission request can return.
     */
    private lateinit var permissionHandler: PermissionHandler
    companion object {
        /**
         * Passed with the picker intent and checked in onActivityResult to recognise the gallery
         * result.
         */
        const val PICK_IMAGE_REQUEST = 1
    }
    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, as the result API requires; the callback hands the permission-to-granted map to the
     * handler.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsResult ->
        permissionHandler.handlePermissionsResult(permissionsResult)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuestProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
       permissionHandler=PermissionHandler(this,requestPermissionLauncher)

        binding.backbtn.setOnClickListener {
            onBackPressed()
        }

        // A missing extra defaults to false; INVISIBLE hides the button but keeps its layout
        // space.
        if (intent.getBooleanExtra("issettings", false))
            binding.backbtn.visibility = View.VISIBLE
        else
            binding.backbtn.visibility = View.INVISIBLE


        if (Constants.getGuest(applicationContext)) {
            val imageuri = getSharedPreferences("image", Context.MODE_PRIVATE).getString("image", "")
            // An empty string is the default when no picture was ever picked, so the placeholder
            // drawable is shown.
            if (imageuri.equals(""))
                binding.loginIllus.setBackgroundResource(R.drawable.ic_human)
            else
                binding.loginIllus.setImageURI(Uri.parse(imageuri))
            val username =
                getSharedPreferences("username", Context.MODE_PRIVATE).getString("username", "")
            binding.etName.setText(username)
        } else {
            val imageuri = getSharedPreferences("image", Context.MODE_PRIVATE).getString("image", "")
            // A locally picked picture takes priority; the Firebase photo is loaded with Glide
            // only when nothing is stored and a user with a photo URL is signed in.
            if (imageuri.equals("")){
                if(FirebaseAuth.getInstance().currentUser!=null) {
                    if (FirebaseAuth.getInstance().currentUser!!.photoUrl != null)
                        Glide.with(applicationContext).load(FirebaseAuth.getInstance().currentUser!!.photoUrl!!).into(binding.loginIllus)

                }

            }
            else
                binding.loginIllus.setImageURI(Uri.parse(imageuri))
            // In this branch the name shown comes only from the Firebase display name; the saved
            // "username" preference is not read.
            if(FirebaseAuth.getInstance().currentUser!=null) {
                if (FirebaseAuth.getInstance().currentUser!!.displayName != null)
                    binding.etName.setText(FirebaseAuth.getInstance().currentUser!!.displayName)
            }
        }

        binding.save.setOnClickListener {
            // Trimming makes a name of only spaces count as empty, so it shows the toast and
            // nothing is saved.
            val name = binding.etName.text.toString().trim()
            if (name.isEmpty())
                Toast.makeText(this, "Please set your name.", Toast.LENGTH_LONG).show()
            else {
                // apply() writes asynchronously, so PremiumActivity can start before the value
                // reaches disk.
                val editor = getSharedPreferences("username", MODE_PRIVATE).edit()
                editor.putString("username", name)
                editor.apply()
                startActivity(Intent(this,PremiumActivity::class.java))
            }
        }

        binding.loginIllus.setOnClickListener {
            requestStoragePermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // For request code 100, a grant calls requestStoragePermission again so the picker opens;
        // an empty result or a denial only shows a toast.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission()
            } else
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT)
                    .show()
        }

    }
    private fun requestStoragePermission() {
        // From API 33 the images-only media permission is requested. Below 33, the legacy storage
        // read permission is requested.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
            // On grant, the system picker for external images is started with PICK_IMAGE_REQUEST;
            // a denial does nothing.
            permissionHandler.checkAndRequestPermissions(
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                onGranted = {
                    // Permission granted, proceed with picking an image
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(intent, PICK_IMAGE_REQUEST)
                },
                onDenied = {
                }
            )
        }else{
            permissionHandler.checkAndRequestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                onGranted = {
                    // Permission granted, proceed with picking an image
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(intent, PICK_IMAGE_REQUEST)
                },
                onDenied = {
                }
            )
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // All three conditions must hold, so a cancelled pick keeps the current picture and stored
        // URI.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            val imageUri = data.data
            // The URI is stored as a string so onCreate can reload it under the same "image" key
            // next time.
            val editor = getSharedPreferences("image", MODE_PRIVATE).edit()
            editor.putString("image", imageUri.toString())
            editor.apply()
            binding.loginIllus.setImageURI(imageUri)
        }
    }
}
