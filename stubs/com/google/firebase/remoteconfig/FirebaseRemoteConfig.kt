// Stand-in for Firebase Remote Config (firebase-config is not served here and its server can't be
// had). Setting: the Java system property `remoteconfig.file` names a JSON file of key/boolean pairs
// that plays the server. fetchAndActivate() reads and activates it; with no such file it fails as
// an unreachable server does. getBoolean gives the activated value, else false.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseNetworkException
import java.io.File
import org.json.JSONObject

class FirebaseRemoteConfig internal constructor() {
    private var settings: FirebaseRemoteConfigSettings? = null
    private var activated: JSONObject? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = try {
        activated = JSONObject(File(System.getProperty("remoteconfig.file") ?: "").readText())
        Tasks.forResult(true)
    } catch (e: Exception) {
        Tasks.forException(FirebaseNetworkException("Remote config server unreachable: $e"))
    }

    fun getBoolean(key: String) = activated?.optBoolean(key) ?: false
}
