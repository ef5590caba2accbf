/*
 * Starts uploads for each model in list order, wrapping every call in its own async block in the
 * given scope and awaiting it before moving on. An empty list returns at once.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun UploadProgressActivity.uploadDataSequentially(
    scope: CoroutineScope,
    dataCopy: ArrayList<UploadModel>,
    uploadPath: String,
    completedFileCount: AtomicInteger
) {
    for (model in dataCopy) {
        val deferred = scope.async {
            uploadFileAsync(model, uploadPath, completedFileCount)
        }

        // uploadFileAsync only issues the Amplify request, so this await returns once the upload
        // has started; completion arrives later through its callbacks.
        deferred.await()
    }
}
