/*
 * Mutable language entry holding a name, flag Int, code and selection state.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.model

data class Lanaguages(var name: String, var flag: Int,var code:String,var setSelected: Boolean)
