/*
 * Stores strings and ints in the "_Pref_" file, which is separate from PrefUtil's "my_prefs", so
 * the same key can hold different values in each file; a missing string reads as an empty string.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE

object PrefUtils {
    fun getString(ctx: Context, key: String): String? {
        return ctx.getSharedPreferences("_Pref_", MODE_PRIVATE).getString(key, "")
    }

    fun setString(ctx: Context, key: String, value: String) {
        ctx.getSharedPreferences("_Pref_", MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun setInt(ctx: Context, key: String, value: Int) {
        ctx.getSharedPreferences("_Pref_", MODE_PRIVATE).edit().putInt(key, value).apply()
    }
}
