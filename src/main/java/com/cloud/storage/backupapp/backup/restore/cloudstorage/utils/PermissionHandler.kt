/*
 * Narrows a set of runtime permissions to the ones not yet granted, asks the system for those
 * through an activity-result launcher, and reports each permission to one of two callbacks. The
 * callbacks from the latest checkAndRequestPermissions call are kept in fields. The launcher's
 * result must be forwarded to handlePermissionsResult, which reads those fields; calling it before
 * any check throws, because the lateinit fields are still unset.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class PermissionHandler(
    private val activity: AppCompatActivity,
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>>
) {

    private lateinit var onGranted: (permission: String) -> Unit
    private lateinit var onDenied: (permission: String) -> Unit

    fun checkAndRequestPermissions(
        permissions: Array<String>,
        onGranted: (permission: String) -> Unit,
        onDenied: (permission: String) -> Unit
    ) {
        // Overwriting the fields means a result still pending from an earlier call is routed to
        // these newer callbacks.
        this.onGranted = onGranted
        this.onDenied = onDenied

        // Check which permissions need to be requested
        val permissionsToRequest = permissions.filter { !isPermissionGranted(it) }
        if (permissionsToRequest.isEmpty()) {
            // All permissions are already granted
            permissions.forEach { onGranted(it) }
        } else {
            // Only the missing permissions are requested. If CAMERA is already granted and
            // RECORD_AUDIO is not, only RECORD_AUDIO is launched and reported back, and CAMERA
            // gets no callback.
            requestPermissionLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun handlePermissionsResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        permissions.entries.forEach { entry ->
            if (entry.value) {
                onGranted(entry.key)
            } else {
                onDenied(entry.key)
            }
        }
    }
}
