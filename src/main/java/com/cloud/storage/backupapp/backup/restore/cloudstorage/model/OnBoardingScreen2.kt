/*
 * Immutable record of nullable template, title and description strings.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.model

data class OnBoardingScreen2(
    val template: String?,
    val title: String?,
    val description: String?
)
