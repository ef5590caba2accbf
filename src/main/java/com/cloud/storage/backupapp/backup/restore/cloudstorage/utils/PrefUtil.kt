/*
 * Wraps the "my_prefs" file: instance methods read and write any string key, and companion methods
 * read and write the premium flag under "isPremium" and a separate string under "premium" without
 * needing an instance.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE

class PrefUtil(context: Context) {
    private val preferences = context.getSharedPreferences("my_prefs", MODE_PRIVATE)

    fun getString(key: String): String? {
        // A missing key reads as an empty string, not null.
        return preferences.getString(key, "")
    }

    fun setString(key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        fun isPremium(context: Context): Boolean {
            return context.getSharedPreferences("my_prefs", MODE_PRIVATE).getBoolean("isPremium", false)
        }

        fun setPremium(context: Context, value: Boolean) {
            context.getSharedPreferences("my_prefs", MODE_PRIVATE).edit().putBoolean("isPremium", value).apply()
        }

        fun getPremium(context: Context): String? {
            return context.getSharedPreferences("my_prefs", MODE_PRIVATE).getString("premium", "")
        }

        fun setPremiumString(value: String, context: Context) {
            context.getSharedPreferences("my_prefs", MODE_PRIVATE).edit().putString("premium", value).apply()
        }
    }
}
