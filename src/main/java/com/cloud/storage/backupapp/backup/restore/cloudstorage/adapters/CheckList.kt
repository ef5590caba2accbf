/*
 * Receives the item count the adapter reports after each successful removal.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters

interface CheckList {
    fun checkiflistEmpty(size:Int)
}
