/*
 * Tests the local image, video, audio and document tabs against a fake MediaStore provider
 * registered under the media authority. media writes real files into the cache dir and serves them
 * as rows, plus one row with no path. allFilesAccess sets the all-files app op on or off. localTab
 * runs the scenario the tabs share: the permission view, the settings intent, the list after
 * resume, select all, unselect, and upload. The selection lives in the static
 * AppConstants.selectedData, so reset clears it and the quick-upload flag before each test.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DocsDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.ImagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MusicDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.UploadProgressActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.VideoDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.AppConstants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch

class LocalMediaTest : AppTest() {
    @Before
    fun reset() {
        AppConstants.selectedData = ArrayList()
        Constants.isquickupload = false
    }

    /**
     * Plays MediaStore: [tables] maps a collection ("images", "video", "file") to the files it lists, and
     * each lists after them, as some entries are, a row with no path. A query waits for [gate].
     */
    private fun media(vararg tables: Pair<String, List<String>>, gate: CountDownLatch? = null): Map<String, List<File>> {
        // Each file holds its own name as text, so sizes are non-zero and differ: a.jpg is 5
        // bytes.
        val rows = tables.associate { (t, names) -> t to names.map { File(app.cacheDir, it).apply { writeText(it) } } }
        val provider = object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf("_id", "title", "_display_name", "_data", "_size", "date_added", "mime_type")).apply {
                    // Blocks the querying thread until the latch is counted down, so a test can
                    // act while the load is still pending.
                    gate?.await()
                    val files = rows[uri.pathSegments[1]].orEmpty()
                    files.forEachIndexed { i, f ->
                        addRow(arrayOf(i + 1, f.nameWithoutExtension, f.name, f.path, f.length(), 0, ""))
                    }
                    // Files get ids 1..n and the extra row gets n+1 with a null _data. A listed
                    // count equal to the file count shows that this row is skipped.
                    addRow(arrayOf(files.size + 1, "gone", "gone.mp3", null, 0, 0, ""))
                }
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, v: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        }
        provider.attachInfo(app, ProviderInfo().apply { authority = "media" })
        ShadowContentResolver.registerProviderInternal("media", provider)
        return rows
    }

    /** The device's primary storage, and the user's all-files access switch for the app. */
    private fun allFilesAccess(on: Boolean = true) {
        // Adds a fake external storage dir. The mode of MANAGE_EXTERNAL_STORAGE for this uid and
        // package, allowed or errored, decides whether all-files access counts as on.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (on) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    private fun Activity.view(id: Int): View = findViewById(id)
    private val Activity.list get() = findViewById<RecyclerView>(R.id.recyclerview)
    private fun Activity.row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Gives the resource id the background drawable came from, so check states can be compared as
     * ids.
     */
    private fun View.bg() = shadowOf(background).createdFromResId

    /**
     * Without all-files access the permission view shows and its button leads, through the dialog, to the
     * system's access screen; back on the screen with access the listed files are [listed]: select all,
     * unselect, and Upload opens the upload screen with [dataType].
     */
    private fun localTab(type: Class<out Activity>, listed: List<File>, dataType: String) {
        allFilesAccess(false)
        // setup runs the activity through create, start and resume while access is still off.
        val screen = Robolectric.buildActivity(type, Intent(app, type).putExtra("adShown", false)).setup()
        idle()
        val a = screen.get()
        assertEquals(View.VISIBLE, a.view(R.id.view_permission).visibility)
        assertNull(a.list.adapter)
        a.view(R.id.btn_requestPermission).performClick()
        // btn_yes_p confirms the explanation dialog, and the screen then starts the system access
        // screen for this package.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes_p).performClick()
        val settings = nextStarted()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        allFilesAccess()
        // Pausing and resuming makes the screen check access again, now granted, and load the
        // list.
        screen.pause().resume()
        // waitFor polls until the adapter holds exactly the expected number of files.
        waitFor { a.list.adapter?.itemCount == listed.size }
        assertEquals(View.GONE, a.view(R.id.view_permission).visibility)
        val upload = a.findViewById<TextView>(R.id.upload)
        a.view(R.id.selectall).performClick()
        idle()
        // Both sides are sorted, so the order in which the screen lists files does not matter.
        assertEquals(listed.map { it.path }.sorted(), AppConstants.selectedData.map { it.path }.sorted())
        // a photo or video carries its own media row's id
        if (dataType == "Images" || dataType == "Videos")
            // Ids are strings numbered from 1 in the same way media assigns them, so two files
            // give 1 and 2.
            assertEquals(listed.indices.map { "${it + 1}" }, AppConstants.selectedData.map { it.id }.sorted())
        assertEquals(View.VISIBLE, upload.visibility)
        assertEquals("Upload ${listed.size} items", upload.text.toString())
        // A second select-all clears everything and hides Upload.
        a.view(R.id.selectall).performClick()
        idle()
        assertEquals(0, AppConstants.selectedData.size)
        assertEquals(View.GONE, upload.visibility)

        a.view(R.id.selectall).performClick()
        idle()
        // With notifications already granted, upload goes straight to the upload screen; the
        // denied path is covered in the last test.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        upload.performClick()
        val next = nextStarted()
        assertEquals(UploadProgressActivity::class.java.name, next.component!!.className)
        assertEquals(dataType, next.getStringExtra("data_type"))
        // back from the upload screen, its progress dialog is gone
        screen.pause().resume()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun localImagesAreListedSelectedAndUploaded() =
        localTab(ImagesActivity::class.java, media("images" to listOf("a.jpg", "b.png"))["images"]!!, "Images")

    @Test
    fun localVideosAreListedSelectedAndUploaded() =
        localTab(VideoDataActivity::class.java, media("video" to listOf("a.mp4", "b.mkv"))["video"]!!, "Videos")

    @Test
    fun localAudioListsOnlyMp3Files() {
        // Only a.mp3 counts as audio: b.MP3 with its upper-case extension, c.pdf and d.wav are
        // left out, hence take(1).
        val files = media("file" to listOf("a.mp3", "b.MP3", "c.pdf", "d.wav"))["file"]!!
        localTab(MusicDataActivity::class.java, files.take(1), "Music")
    }

    @Test
    fun localDocumentsListKnownDocumentClassesButNotAudio() {
        // pdf, docx and upper-case TXT are listed (indexes 0, 1 and 4); mp3 and the unknown xyz
        // are not.
        val files = media("file" to listOf("a.pdf", "b.docx", "c.mp3", "d.xyz", "e.TXT"))["file"]!!
        localTab(DocsDataActivity::class.java, files.slice(listOf(0, 1, 4)), "Docs")
    }

    @Test
    fun selectAllBeforeTheListIsInSelectsNothing() {
        allFilesAccess()
        // The latch holds the query, so select all lands on an empty screen. It selects nothing,
        // and that empty selection does not carry over once the row arrives.
        val gate = CountDownLatch(1)
        media("file" to listOf("a.mp3"), gate = gate)
        val a = Robolectric.buildActivity(MusicDataActivity::class.java).setup().get()
        a.view(R.id.selectall).performClick()
        idle()
        assertEquals(0, AppConstants.selectedData.size)
        gate.countDown()
        waitFor { a.list.adapter?.itemCount == 1 }
        a.view(R.id.selectall).performClick()
        idle()
        assertEquals(1, AppConstants.selectedData.size)
    }

    @Test
    fun rowTapsKeepAdapterAndSelectionInStepAndTickFollowsTheCount() {
        allFilesAccess()
        media("images" to listOf("a.jpg", "b.jpg", "c.jpg"))
        val a = start(ImagesActivity::class.java)
        waitFor { a.list.adapter?.itemCount == 3 }
        val tick = a.view(R.id.checked)
        // Taps go to each row's image, and checked reads the background of the row's checkbox.
        fun tap(i: Int) = a.row(i).findViewById<View>(R.id.img).performClick().also { idle() }
        fun checked(i: Int) = a.row(i).findViewById<View>(R.id.checkbox).bg() == R.drawable.checked_selector

        tap(0)
        assertEquals(listOf("a"), AppConstants.selectedData.map { it.fileName })
        assertTrue(checked(0) && !checked(1) && AppConstants.selectedData[0].checked)
        // tick is the select-all control: it is unchecked while any row is unselected and checked
        // once all three are.
        assertEquals(R.drawable.unchecked_selector2, tick.bg())
        // The size text shows how many items are selected.
        assertEquals("1", a.findViewById<TextView>(R.id.size).text.toString())
        tap(1); tap(2)
        assertEquals(R.drawable.checked_selector, tick.bg())
        // Unticking the first row removes it and keeps b and c in their order.
        tap(0)
        assertEquals(listOf("b", "c"), AppConstants.selectedData.map { it.fileName })
        assertTrue(!checked(0) && checked(1))
        assertEquals(R.drawable.unchecked_selector2, tick.bg())

        a.view(R.id.selectall).performClick()
        idle()
        assertEquals(3, AppConstants.selectedData.size)
        assertTrue((0..2).all { checked(it) })
        // Two taps on the same row leave it selected, so the tick goes back to checked.
        tap(1); tap(1)
        assertEquals(R.drawable.checked_selector, tick.bg())
        a.view(R.id.selectall).performClick()
        idle()
        assertEquals(0, AppConstants.selectedData.size)
        assertTrue((0..2).none { checked(it) })
        assertEquals(R.drawable.unchecked_selector2, tick.bg())
    }

    @Test
    fun uploadAsksForNotificationsOpensTheUploadScreenOnlyWhenGrantedAndADenialClosesTheDialog() {
        allFilesAccess()
        media("video" to listOf("a.mp4"))
        val a = start(VideoDataActivity::class.java)
        waitFor { a.list.adapter?.itemCount == 1 }
        a.view(R.id.selectall).performClick()
        idle()
        // Each Upload click asks for POST_NOTIFICATIONS through the system request activity, and
        // the test hands back the given grant code as its result.
        fun answer(result: Int) {
            a.view(R.id.upload).performClick()
            val ask = shadowOf(app).nextStartedActivity
            val asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            assertEquals(listOf(POST_NOTIFICATIONS), asked.toList())
            shadowOf(a).receiveResult(ask, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
            idle()
        }
        // A denial starts no upload screen and closes the progress dialog.
        answer(PackageManager.PERMISSION_DENIED)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals("Videos", nextStarted().getStringExtra("data_type"))
    }
}
