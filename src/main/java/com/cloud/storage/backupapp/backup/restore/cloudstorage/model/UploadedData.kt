/*
 * Pairs a file name with its type, both nullable; equality compares both.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.model

data class UploadedData(val name: String?, val type: String?)
