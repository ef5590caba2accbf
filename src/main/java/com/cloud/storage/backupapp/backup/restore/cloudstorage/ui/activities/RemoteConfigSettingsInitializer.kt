/*
 * Supplies Remote Config settings that let values be fetched anew at most once an hour (3600
 * seconds).
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L)
    }
}
