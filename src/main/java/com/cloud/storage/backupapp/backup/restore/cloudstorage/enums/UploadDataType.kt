/*
 * Upload categories, each paired with a display label string.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.enums

enum class UploadDataType(val dataType: String) {
    IMAGES("Images"),
    VIDEOS("Videos"),
    AUDIOS("Music"),
    DOCUMENTS("Docs"),
}
