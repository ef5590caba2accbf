package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.widget.TextView
import kotlinx.coroutines.delay

// Reveals the text one character at a time
suspend fun typeWrite(text: String, intervalMs: Long, view: TextView) {
    for (i in text.indices) {
        // The delay comes before each character, so the first one appears after intervalMs. Empty
        // text leaves the view unchanged.
        delay(intervalMs)
        view.text = text.substring(0, i + 1)
    }
}
