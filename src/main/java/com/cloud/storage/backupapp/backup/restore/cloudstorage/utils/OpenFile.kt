/*
 * Opens a local file in an app that handles its type, passing a content URI with a read grant
 * instead of the raw path, and shows a toast when no app can open it.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

fun openFile(context: Context, file: File) {
    // The authority must match a FileProvider declared in the manifest, or getUriForFile throws.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()))
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // Starting an activity from a non-Activity context needs a new task.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show()
    }
}
