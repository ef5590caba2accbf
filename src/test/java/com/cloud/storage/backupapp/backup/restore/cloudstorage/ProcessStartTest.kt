/*
 * Tests the Application's start-up and its app-open observer. The start-up stores an AWS identity
 * that the mobile client reports and creates the local Amplify storage directory. The process
 * lifecycle is driven by setting LifecycleRegistry states by hand. With pref_show_appopen_resume
 * off, going to the background and back shows no dialog. After the flag is turned on and onCreate
 * runs again, a second return from the background shows a loading dialog, which closes once the
 * looper idles.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.app.Activity
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.amazonaws.mobile.client.AWSMobileClient
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.FreeTrailActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Application
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File

class ProcessStartTest : AppTest() {
    // Under Robolectric the process owner tracks only the first test's Application, so the test plays the host.
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    private fun backgroundAndBack() {
        // Lowering the state to CREATED and raising it to STARTED again delivers ON_STOP, then
        // ON_START, to the observers.
        process.currentState = Lifecycle.State.CREATED
        process.currentState = Lifecycle.State.STARTED
    }

    /**
     * Only dialogs whose base context is the given activity are kept. The cast throws if a
     * dialog's context is not a ContextWrapper.
     */
    private fun dialogsOn(screen: Activity) =
        ShadowDialog.getShownDialogs().filter { (it.context as ContextWrapper).baseContext === screen }

    @Test
    fun applicationStartsStandInsAndAppOpenObserverFollowsBackgroundAndForeground() {
        val identity = app.getSharedPreferences("aws_mobile_client", 0).getString("identityId", null)
        assertEquals(identity, AWSMobileClient.getInstance().identityId)
        assertNotNull(identity)
        assertTrue(File(System.getProperty("amplify.storage.dir") ?: "${app.filesDir}/amplify-storage").isDirectory)

        val screen = start(FreeTrailActivity::class.java)
        backgroundAndBack()
        assertTrue(dialogsOn(screen).isEmpty())

        // the flag is read at process start: the next start sees it
        SharedPrefsRemoteConfigs(app).pref_show_appopen_resume = true
        // Clearing recentDao first lets the assertion prove that this onCreate call ran.
        Constants.recentDao = null
        // The state is lowered before onCreate so that the STARTED below is a real transition for
        // the newly added observer.
        process.currentState = Lifecycle.State.CREATED
        (app as Application).onCreate()
        assertNotNull(Constants.recentDao)
        // the first foreground comes before any background: the helper is not prepared yet
        process.currentState = Lifecycle.State.STARTED
        idle()
        backgroundAndBack()
        // The newest dialog on the screen is the loading dialog, and the idle that follows lets it
        // dismiss.
        val loading = dialogsOn(screen).last()
        assertTrue(loading.isShowing)
        idle()
        assertFalse(loading.isShowing)
    }
}
