/*
 * A singleton holding one process-wide, mutable list of selected UploadModel items.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel

object AppConstants {
    var selectedData: ArrayList<UploadModel> = ArrayList()
}
