/*
 * Robolectric tests for the cloud tab of each file-type screen. A guest signs in through the login
 * screen, files are written under the storage folder at protected/<identity>/<type>/<name>, and
 * each screen opened with the Cloud extra lists them. Download and delete are driven through a
 * row's dialog and checked against that folder, the Downloads folder, toasts, logs and
 * Constants.cloudSize. CloudTab reads views from the fragment on each access, because the
 * fragment's view can be re-created.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DocsDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.ImagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LoginActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MusicDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.VideoDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.data.CloudFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

class CloudFilesTest : AppTest() {
    /**
     * The signed-in guest's identity id; cloud sets it and bucket uses it to build paths.
     */
    private lateinit var identity: String

    @Before
    fun device() {
        // Needed before any download, because downloads are written under the public Downloads
        // folder.
        sdcard()
    }

    /** Signs in as a guest through the login screen and puts [files] ("<type>/<name>") in the cloud folder. */
    private fun cloud(vararg files: String) {
        start(LoginActivity::class.java).findViewById<View>(R.id.materialCardView2).performClick()
        // Read after the guest sign-in, because the cloud paths include it.
        identity = Constants.getIdentityId(app)!!
        files.forEach { bucket(it).apply { parentFile!!.mkdirs() }.writeText("bytes of $it") }
    }

    /**
     * Uses the amplify.storage.dir property when it is set, otherwise amplify-storage under
     * filesDir.
     */
    private val root get() = File(System.getProperty("amplify.storage.dir") ?: File(app.filesDir, "amplify-storage").path)

    private fun bucket(key: String) = File(root, "protected/$identity/$key")

    private class CloudTab(val activity: Activity, val fragment: CloudFragment) {
        fun <V : View> view(id: Int): V = fragment.requireView().findViewById(id)
        // These are getters rather than stored views, so rows and empty follow a re-created view.
        val rows get() = view<RecyclerView>(R.id.recyclerview)
        val empty get() = view<View>(R.id.no_img).visibility == View.VISIBLE
    }

    private fun cloudTab(type: Class<out AppCompatActivity>): CloudTab {
        // The Cloud extra makes the screen show its cloud listing.
        val activity = start(type, Intent().putExtra("Cloud", true))
        var fragment: CloudFragment? = null
        // Waits until the cloud fragment exists and its progress bar is gone, meaning the listing
        // has finished.
        waitFor {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<CloudFragment>().firstOrNull()
            fragment?.view?.findViewById<View>(R.id.progress_bar)?.visibility == View.GONE
        }
        idle()
        return CloudTab(activity, fragment!!)
    }

    private fun CloudTab.tapRow(position: Int, button: Int) {
        // The row tap opens a dialog, and the button is then tapped in the latest dialog.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    /**
     * Every row must be bound, since this reads each view holder's name text.
     */
    private fun names(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map {
        rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name).text.toString()
    }

    private fun download(key: String) = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CloudDataBackup/$key"
    )

    @Test
    fun cloudTabListsEachTypesFilesAndAnEmptyTypeShowsTheEmptyState() {
        // Three types get files and Videos gets none, so the Videos tab must show the empty state.
        cloud("Images/a.jpg", "Images/b.png", "Docs/d.pdf", "Music/m.mp3")
        for ((type, files) in listOf(
            ImagesActivity::class.java to listOf("a.jpg", "b.png"),
            DocsDataActivity::class.java to listOf("d.pdf"),
            MusicDataActivity::class.java to listOf("m.mp3"),
        )) {
            val tab = cloudTab(type)
            assertEquals(files, names(tab.rows))
            assertFalse(tab.empty)
        }
        val videos = cloudTab(VideoDataActivity::class.java)
        assertEquals(0, videos.rows.adapter!!.itemCount)
        assertTrue(videos.empty)
        assertEquals("No Videos found", videos.view<TextView>(R.id.notxt).text.toString())
    }

    @Test
    fun aTabViewMadeAgainListsEachFileOnceAndAFailedListingShowsTheEmptyState() {
        cloud("Images/a.jpg")
        val tab = cloudTab(ImagesActivity::class.java)
        val shown = tab.rows.adapter
        // Detaching and attaching the fragment re-creates its view, which must list a.jpg once,
        // not twice.
        with(tab.fragment.parentFragmentManager) {
            beginTransaction().detach(tab.fragment).commitNow()
            beginTransaction().attach(tab.fragment).commitNow()
        }
        // A new adapter shows that the listing ran again.
        waitFor { tab.rows.adapter !== shown }
        idle()
        assertEquals(listOf("a.jpg"), names(tab.rows))

        // With the storage folder gone the listing fails, and the tab must show the empty state.
        root.deleteRecursively()
        assertTrue(cloudTab(ImagesActivity::class.java).empty)
    }

    /**
     * Native graphics and a fixed screen size give real text layout, so lineCount is actually
     * measured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun downloadPutsTheSameBytesInTheDownloadsFolder() {
        cloud("Images/a.jpg")
        val tab = cloudTab(ImagesActivity::class.java)
        tab.rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Images/a.jpg", dialog.findViewById<TextView>(R.id.name).text.toString())
        // each of the three buttons shows its word on one line
        assertEquals(listOf(1, 1, 1), listOf(R.id.close, R.id.delete, R.id.upload).map { dialog.findViewById<TextView>(it).lineCount })
        dialog.findViewById<View>(R.id.upload).performClick()
        // The dialog closes at once, and the toast appears only after the copy ends.
        assertFalse(dialog.isShowing)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("File Downloaded to path /Download/CloudDataBackup", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(bucket("Images/a.jpg").readBytes(), download("Images/a.jpg").readBytes())
    }

    @Test
    fun downloadOrDeleteOfAnObjectGoneFromTheCloudWritesNothingAndKeepsTheRow() {
        cloud("Music/m.mp3")
        val tab = cloudTab(MusicDataActivity::class.java)
        // The object is removed without the tab knowing, so its row still shows.
        bucket("Music/m.mp3").delete()
        tab.tapRow(0, R.id.upload)
        // The failed download only logs under downloadFile: it writes no file and shows no toast.
        waitFor { ShadowLog.getLogsForTag("downloadFile").isNotEmpty() }
        idle()
        assertFalse(download("Music/m.mp3").exists())
        assertNull(ShadowToast.getTextOfLatestToast())
        tab.tapRow(0, R.id.delete)
        // The failed remove logs "Remove failure", and both the row and the screen stay.
        waitFor { ShadowLog.getLogsForTag("MyAmplifyApp").any { it.msg == "Remove failure" } }
        idle()
        assertEquals(1, tab.rows.adapter!!.itemCount)
        assertFalse(tab.empty)
        assertFalse(tab.activity.isFinishing)
    }

    @Test
    fun deleteRemovesTheObjectItsRowAndItsUsageAndTheLastShowsTheEmptyState() {
        cloud("Docs/a.pdf", "Docs/b.txt")
        val left = bucket("Docs/b.txt").length()
        // Opening the main screen sets cloudSize to the total bytes of the stored objects.
        main()
        assertEquals(bucket("Docs/a.pdf").length() + left, Constants.cloudSize)
        val tab = cloudTab(DocsDataActivity::class.java)
        tab.tapRow(0, R.id.delete)
        waitFor { tab.rows.adapter!!.itemCount == 1 }
        idle()
        assertFalse(bucket("Docs/a.pdf").exists())
        assertEquals(listOf("b.txt"), names(tab.rows))
        assertFalse(tab.empty)
        // Deleting a.pdf takes exactly its bytes off cloudSize.
        assertEquals(left, Constants.cloudSize)
        tab.tapRow(0, R.id.delete)
        waitFor { tab.empty }
        assertFalse(bucket("Docs/b.txt").exists())
        assertEquals(0, tab.rows.adapter!!.itemCount)
        assertEquals(0L, Constants.cloudSize)
    }

    @Test
    fun deletesTappedBeforeTheListRefreshesEachRemoveTheirOwnRow() {
        cloud("Docs/a.pdf", "Docs/b.txt", "Docs/c.doc")
        val tab = cloudTab(DocsDataActivity::class.java)
        tab.tapRow(0, R.id.delete)
        // Spins without running the main looper, so the list has not refreshed and row 1 is still
        // b.txt.
        while (bucket("Docs/a.pdf").exists()) Thread.sleep(5)
        Thread.sleep(50)
        tab.tapRow(1, R.id.delete)
        waitFor { !bucket("Docs/b.txt").exists() }
        idle()
        // Each delete removed its own object, which leaves only c.doc.
        assertEquals(listOf("c.doc"), names(tab.rows))
    }
}
