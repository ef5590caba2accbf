/*
 * Waits 200 ms without blocking the thread, then opens MainActivity and finishes the upload
 * progress screen.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import kotlinx.coroutines.delay

internal suspend fun UploadProgressActivity.returnToMainAfterDelay() {
    delay(200)
    val intent = Intent(this, MainActivity::class.java)
    startActivity(intent)
    finish()
}
