/*
 * File entry with mutable check state; type sits outside the constructor, so equals ignores it.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.model

import android.net.Uri

data class UploadModel(val id: String, val uri: Uri?, val fileName: String?, val size: Long,var checked:Boolean,var path:String) {
    var type:String = ""
}
