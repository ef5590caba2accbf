/*
 * Starts one Amplify Storage upload per call and wires its callbacks. Progress is logged, and a
 * failure is only logged. A success increments the shared counter and reports it on the UI thread
 * to the static progress listener. The call returns as soon as the request is issued, and the
 * operation handle replaces whatever uploadRequest held before.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.util.Log
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

internal fun UploadProgressActivity.uploadFileAsync(
    model: UploadModel,
    uploadPath: String,
    completedFileCount: AtomicInteger
) {
    val fileToUpload = File(model.path)

    uploadRequest = Amplify.Storage.uploadFile(
        StoragePath.fromIdentityId(UploadPathResolver(this, uploadPath, fileToUpload)), fileToUpload,
        StorageUploadFileOptions.defaultInstance(),
        {
            Log.d(
                "MyAmplifyApp",
                "Progress uploaded: ${Math.round(it.fractionCompleted * 100)}%"
            )
        },
        { uploadResult -> onFileUploaded(completedFileCount, this, model, uploadPath, uploadResult) },
        { Log.e("MyAmplifyApp", "Upload failed ${it.cause}") }
    )
}

private fun onFileUploaded(
    completedFileCount: AtomicInteger,
    activity: UploadProgressActivity,
    model: UploadModel,
    uploadPath: String,
    uploadResult: StorageUploadFileResult
) {
    // Incremented before the UI update so the count reported includes this file, e.g. the third
    // success reports 3.
    completedFileCount.incrementAndGet()

    activity.runOnUiThread {
        // progress is nullable; when it is null the update is skipped, but the counter has still
        // advanced.
        UploadProgressActivity.progress?.progresvalue(
            completedFileCount.get(),
            model.fileName.toString(),
            uploadPath
        )
    }
    Log.d("MyAmplifyApp", "Successfully uploaded: ${uploadResult.path}")
}
