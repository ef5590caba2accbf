package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

/**
 * A no-op callback: invoking it does nothing.
 */
internal data object ProgressValue : Function0<Unit> {
    override fun invoke() {
    }
}
