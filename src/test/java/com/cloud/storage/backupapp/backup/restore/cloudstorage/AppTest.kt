package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * Base of the app's tests on Robolectric, its host here. It does the host's part only: a device with no
 * billing service, the remote config "server" file, and running the main looper while background work
 * posts back. Every app class runs as the app joins it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        // as on a device: unbinding a service (the billing client's) reports no disconnection
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // the stand-in keeps its user for the process, a device keeps it per install
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun clearRemoteConfig() {
        // the stand-in keeps activated values for the process, a device keeps them per install
        remoteConfig()
        Firebase.remoteConfig.fetchAndActivate()
        System.clearProperty("remoteconfig.file")
    }

    /** The device's primary storage, a fresh folder for each test, holding the public Downloads folder. */
    fun sdcard() {
        ShadowEnvironment.addExternalDir("emulated")
        val storage = RuntimeEnvironment.getTempDirectory().create("sdcard")
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
    }

    /** Serves [flags] as the remote config "server" values. */
    fun remoteConfig(vararg flags: Pair<String, Boolean>) {
        val file = File(app.filesDir, "remote_config.json")
        file.writeText(flags.joinToString(",", "{", "}") { "\"${it.first}\":${it.second}" })
        System.setProperty("remoteconfig.file", file.path)
    }

    /** Starts [type] as the system would, with [intent]'s extras, and lets it settle. */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get().also { idle() }

    /** Runs the main looper for [ms], so background work can post back. */
    fun idle(ms: Long = 100) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the main looper until [done], for at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var ok = done()
        while (!ok && System.currentTimeMillis() < end) {
            idle(10)
            ok = done()
        }
        assertTrue("timed out", ok)
    }

    /** The next activity the app started, waiting for it up to 10 s. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Starts the activity the app asked for, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(): Activity {
        val next = nextStarted()
        return start(Class.forName(next.component!!.className) as Class<Activity>, next)
    }
}
