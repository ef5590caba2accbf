/*
 * Holds shared string key constants and a helper that logs a Firebase Analytics event.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object CommonKeys {

    const val POSITION = "position"
    const val DATA_TYPE = "data_type"
    const val IS_FROM_MAIN = "isfromMain"
    const val FLAG = "flag"
    const val LANGCODE = ""
    const val SELECTED_LANGUAGE = "language"


    /**
     * The name is used both as the event name and as its single parameter key, so ("x", "y") logs
     * event x with x = "y".
     */
    fun logCustomEvent(name:String, value:String) {
        val bundle = Bundle()
        bundle.putString(name, value)
        Firebase.analytics.logEvent(name, bundle)
    }

}
