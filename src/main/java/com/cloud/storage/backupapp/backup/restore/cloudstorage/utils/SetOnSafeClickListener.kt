package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.os.SystemClock
import android.view.View

/**
 * A click that comes within 1000 ms of the last handled one is ignored.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            lastClickTime = SystemClock.elapsedRealtime()
            onSafeClick(it)
        }
    }
}
