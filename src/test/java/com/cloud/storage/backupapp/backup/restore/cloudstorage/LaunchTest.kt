/*
 * Checks where the splash sends the user, both on launch and on back. The manifest's launch intent
 * targets PreStartActivity. A new user goes to languages with loadadd true; a logged-in user goes
 * to get started and the splash finishes. Back on the splash also goes to languages, and a splash
 * left before its remote config is in must start nothing afterwards.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.GetStartedActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LanguagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PreStartActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {
    @Test
    fun launcherRoutesNewUserToLanguagesAndReturningUserToGetStarted() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(PreStartActivity::class.java.name, launch.component!!.className)
        start(PreStartActivity::class.java, launch)
        val next = nextStarted()
        assertEquals(LanguagesActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("loadadd", false))

        Constants.isLogin(app, true)
        val splash = start(PreStartActivity::class.java)
        assertEquals(GetStartedActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backOnTheSplashGoesToLanguages() {
        val splash = start(PreStartActivity::class.java)
        // Drops the splash's own routing start, so nextStarted sees the start caused by back.
        shadowOf(app).clearNextStartedActivities()
        @Suppress("DEPRECATION") splash.onBackPressed()
        assertEquals(LanguagesActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)

        // back before the remote config is in: the splash's own routing does not follow later
        val early = Robolectric.buildActivity(PreStartActivity::class.java).create()
        @Suppress("DEPRECATION") early.get().onBackPressed()
        early.destroy()
        assertEquals(LanguagesActivity::class.java.name, nextStarted().component!!.className)
        // After more looper time the destroyed splash has started nothing further.
        idle(300)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
