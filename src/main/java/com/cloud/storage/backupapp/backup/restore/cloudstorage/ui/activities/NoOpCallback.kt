/*
 * A stateless function object whose invocation does nothing, usable as any () -> Unit argument.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

internal data object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
