/*
 * Persists a fixed set of on/off switches in a private SharedPreferences file, one Boolean
 * property per key. Each getter reads its own key with false as the default, so a switch never
 * written reads as off. Each setter writes with apply(), which updates the in-memory value at once
 * and saves to disk in the background, so a read right after a set already sees the new value.
 * Every instance opens the same named file, so a value written through one instance is visible
 * through any other.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsRemoteConfigs(context: Context) {

    /**
     * Every instance reads this one store whatever Context it is given. Renaming the file would
     * leave earlier values behind, and every switch would then read false.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("0", Context.MODE_PRIVATE)

    /**
     * Each setter does its own edit and apply, so setting several switches makes several
     * independent writes, not one atomic batch.
     */
    var pref_show_settings_screen_native: Boolean
        get() = preferences.getBoolean("show_settings_native",false)
        set(boolean) = preferences.edit().putBoolean("show_settings_native",boolean).apply()

    var pref_show_get_started_inter: Boolean
        get() = preferences.getBoolean("show_get_started_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_get_started_inter",boolean).apply()

    /**
     * The stored key is show_onBoarding_done_inter rather than a copy of the property name.
     * Changing it would make previously stored values unreachable.
     */
    var pref_show_onBoarding_inter: Boolean
        get() = preferences.getBoolean("show_onBoarding_done_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_onBoarding_done_inter",boolean).apply()

    var pref_show_phone_btn_inter: Boolean
        get() = preferences.getBoolean("show_phone_btn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_phone_btn_inter",boolean).apply()

    var pref_show_cloudBtn_inter: Boolean
        get() = preferences.getBoolean("show_cloudBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_cloudBtn_inter",boolean).apply()

    var pref_show_phone_videosBtn_inter: Boolean
        get() = preferences.getBoolean("show_phone_videosBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_phone_videosBtn_inter",boolean).apply()

    var pref_show_phone_imagesBtn_inter: Boolean
        get() = preferences.getBoolean("show_phone_imagesBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_phone_imagesBtn_inter",boolean).apply()

    var pref_show_phone_audioBtn_inter: Boolean
        get() = preferences.getBoolean("show_phone_audioBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_phone_audioBtn_inter",boolean).apply()

    var pref_show_phone_docsBtn_inter: Boolean
        get() = preferences.getBoolean("show_phone_docsBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_phone_docsBtn_inter",boolean).apply()

    var pref_show_cloud_videosBtn_inter: Boolean
        get() = preferences.getBoolean("show_cloud_videosBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_cloud_videosBtn_inter",boolean).apply()

    var pref_show_cloud_imagesBtn_inter: Boolean
        get() = preferences.getBoolean("show_cloud_imagesBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_cloud_imagesBtn_inter",boolean).apply()

    var pref_show_cloud_audiosBtn_inter: Boolean
        get() = preferences.getBoolean("show_cloud_audiosBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_cloud_audiosBtn_inter",boolean).apply()

    var pref_show_cloud_docsBtn_inter: Boolean
        get() = preferences.getBoolean("show_cloud_docsBtn_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_cloud_docsBtn_inter",boolean).apply()

    var pref_show_phone_my_downloads_inter: Boolean
        get() = preferences.getBoolean("show_phone_my_downloads_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_phone_my_downloads_inter",boolean).apply()

    /**
     * The interstitial and native uploading-screen switches use separate keys and are set
     * independently.
     */
    var pref_show_uploading_screen_inter: Boolean
        get() = preferences.getBoolean("show_uploading_screen_inter",false)
        set(boolean) = preferences.edit().putBoolean("show_uploading_screen_inter",boolean).apply()

    var pref_show_uploading_screen_native: Boolean
        get() = preferences.getBoolean("show_uploading_screen_native",false)
        set(boolean) = preferences.edit().putBoolean("show_uploading_screen_native",boolean).apply()

    var pref_show_language_screen_native: Boolean
        get() = preferences.getBoolean("show_language_screen_native",false)
        set(boolean) = preferences.edit().putBoolean("show_language_screen_native",boolean).apply()

    var pref_show_onBoarding_full_native: Boolean
        get() = preferences.getBoolean("show_onBoarding_full_native",false)
        set(boolean) = preferences.edit().putBoolean("show_onBoarding_full_native",boolean).apply()

    var pref_show_onBoarding_native: Boolean
        get() = preferences.getBoolean("show_onBoarding_native",false)
        set(boolean) = preferences.edit().putBoolean("show_onBoarding_native",boolean).apply()

    var pref_show_home_screen_native: Boolean
        get() = preferences.getBoolean("show_home_screen_native",false)
        set(boolean) = preferences.edit().putBoolean("show_home_screen_native",boolean).apply()

    /**
     * Unlike its neighbours, this key has no show_ prefix, so any code reading the raw preferences
     * must use my_downloads_native.
     */
    var pref_my_downloads_native: Boolean
        get() = preferences.getBoolean("my_downloads_native",false)
        set(boolean) = preferences.edit().putBoolean("my_downloads_native",boolean).apply()

    /**
     * show_appopen and show_appopen_resume are independent keys; neither getter looks at the
     * other.
     */
    var pref_show_appopen: Boolean
        get() = preferences.getBoolean("show_appopen",false)
        set(boolean) = preferences.edit().putBoolean("show_appopen",boolean).apply()

    var pref_show_appopen_resume: Boolean
        get() = preferences.getBoolean("show_appopen_resume",false)
        set(boolean) = preferences.edit().putBoolean("show_appopen_resume",boolean).apply()

    var pref_trial_Screen: Boolean
        get() = preferences.getBoolean("trial_Screen",false)
        set(boolean) = preferences.edit().putBoolean("trial_Screen",boolean).apply()

    /**
     * Separate from trial_Screen; both default to false when unset.
     */
    var pref_trial_screen_Dashboard: Boolean
        get() = preferences.getBoolean("trial_screen_Dashboard",false)
        set(boolean) = preferences.edit().putBoolean("trial_screen_Dashboard",boolean).apply()

    /**
     * Each getter reads only its own key, so this switch does not change what the per-screen
     * getters above return.
     */
    var pref_enable_inter: Boolean
        get() = preferences.getBoolean("enable_inter",false)
        set(boolean) = preferences.edit().putBoolean("enable_inter",boolean).apply()

    var pref_enable_native: Boolean
        get() = preferences.getBoolean("enable_native",false)
        set(boolean) = preferences.edit().putBoolean("enable_native",boolean).apply()
}
