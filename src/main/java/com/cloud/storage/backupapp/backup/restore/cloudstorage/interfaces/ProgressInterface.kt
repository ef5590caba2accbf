/*
 * Callback reporting an integer progress value along with a name and type.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.interfaces

interface ProgressInterface {

    fun progresvalue(value: Int, name: String, type: String)

}
