/*
 * Callback for a chosen language: name, code, list position and flag.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.interfaces

interface ApplyLanguage {
    fun apply(language: String, languagecode: String,position:Int,flag:Int)
}
