/*
 * Tests the upload progress screen. upload() writes files to the cache directory, puts them in
 * AppConstants.selectedData and starts UploadProgressActivity, with data_type naming the cloud
 * folder. The first test waits until the screen shows 100%, then checks the copies in the local
 * Amplify storage under protected/<identity>/<type>, checks the list rows and checks the return to
 * main after 200 ms. The second shows that the cancel button and the back button both ask first:
 * only Yes finishes the screen and returns to main.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MainActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.UploadProgressActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.AppConstants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class UploadTest : AppTest() {
    private fun upload(type: String, vararg names: String): UploadProgressActivity {
        // Each file's content is "bytes of <name>", so its uploaded copy can be compared by text.
        AppConstants.selectedData = ArrayList(names.map { name ->
            val f = File(app.cacheDir, name).apply { writeText("bytes of $name") }
            UploadModel("0", null, name, f.length(), true, f.path)
        })
        return start(UploadProgressActivity::class.java, Intent().putExtra("data_type", type))
    }

    /** Lets the main thread's clock run on by [ms], for the screen's delayed steps. */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    @Config(qualifiers = "h640dp")
    fun selectedFilesLandInTheIdentitysCloudFolderAndTheScreenShowsThem() {
        val a = upload("Videos", "a.mp4", "b.mp4")
        waitFor { a.findViewById<TextView>(R.id.percentage).text.toString() == "100%" }
        val bucket = System.getProperty("amplify.storage.dir") ?: File(app.filesDir, "amplify-storage").path
        // The folder is built from the stored identity and the data_type, for example
        // protected/<id>/Videos.
        val folder = File(bucket, "protected/${Constants.getIdentityId(app)}/Videos")
        assertEquals(listOf("a.mp4", "b.mp4"), folder.list()!!.sorted())
        assertEquals("bytes of b.mp4", File(folder, "b.mp4").readText())
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        idle()
        // The rows are compared as a set, so the order of the list is not asserted.
        assertEquals(setOf("a.mp4", "b.mp4"), (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name).text.toString()
        }.toSet())
        // 200 ms after the upload completes, the screen starts MainActivity and finishes.
        pass(200)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun cancelAsksAndOnlyYesStopsAndReturnsToMain() {
        val a = upload("Images")
        a.findViewById<View>(R.id.cancelUploadBtn).performClick()
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.btn_no_p).performClick()
        // After No, a full second passes with the dialog closed and no activity started or
        // finished.
        pass(1000)
        assertFalse(ask.isShowing || a.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        // Pressing back asks again through a new dialog, not the one that was closed.
        @Suppress("DEPRECATION") a.onBackPressed()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== ask && again.isShowing)
        again.findViewById<View>(R.id.btn_yes_p).performClick()
        // Yes stops the upload, and 200 ms later MainActivity starts and the screen finishes.
        pass(200)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(a.isFinishing)
    }
}
