/*
 * Supplies Amplify with a key builder that ignores the identity id passed in and reads one from
 * Constants on each call, e.g. id abc, path Photos and file a.jpg give protected/abc/Photos/a.jpg.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import java.io.File

// Builds the storage key under the user's protected identity folder
internal class UploadPathResolver(
    private val activity: UploadProgressActivity,
    private val uploadPath: String,
    private val fileToUpload: File
) : (String) -> String {
    override fun invoke(it: String): String {
        val identityId = Constants.getIdentityId(activity.applicationContext)
        return "protected/$identityId/$uploadPath/${fileToUpload.name}"
    }
}
