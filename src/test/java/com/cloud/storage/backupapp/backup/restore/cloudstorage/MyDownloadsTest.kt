/*
 * Tests the downloads screen, which lists files from the CloudDataBackup subfolders of the public
 * Downloads folder in four tabs (Images, Videos, Docs and Music, in that order). Each tab shows
 * its list, an empty state or a permission view depending on all-files access, and a tapped file
 * opens through a content URI. device() runs before each test, so access depends only on whether
 * the test grants MANAGE_EXTERNAL_STORAGE. page() switches the pager, then finds the tab's
 * fragment by the "f" plus position tag that ViewPager2's FragmentStateAdapter gives it by
 * default.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class MyDownloadsTest : AppTest() {
    @Before
    fun device() {
        sdcard()
        // as on a device, all-files access follows its permission until the user grants it
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
    }

    /**
     * The file is created in the subfolder named by the key, with the key as its content, and is
     * returned.
     */
    private fun downloaded(key: String) = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CloudDataBackup/$key"
    ).apply { parentFile!!.mkdirs(); writeText(key) }

    /** The page of [tab] once shown: its list, empty state and permission view. */
    private fun DownloadedDataActivity.page(tab: Int): View {
        binding.viewPager.currentItem = tab
        // The idle lets the pager create the tab's fragment and bind its list before the view is
        // read. requireView throws if the fragment has no view yet.
        idle()
        return supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun View.rows() = findViewById<RecyclerView>(R.id.recyclerview)

    @Test
    fun eachTabListsItsDownloadsAndATapOpensTheFile() {
        shadowOf(app).grantPermissions(MANAGE_EXTERNAL_STORAGE)
        val files = listOf(
            downloaded("Images/p.jpg") to "image/jpeg", downloaded("Videos/v.mp4") to "video/mp4",
            downloaded("Docs/d.pdf") to "application/pdf", downloaded("Music/m.mp3") to "audio/mpeg",
        )
        // A second image gives tab 0 two rows, while every other tab has one.
        downloaded("Images/q.png")
        val activity = start(DownloadedDataActivity::class.java)
        files.forEachIndexed { tab, (file, type) ->
            val page = activity.page(tab)
            assertEquals(if (tab == 0) 2 else 1, page.rows().adapter!!.itemCount)
            assertTrue(!page.shown(R.id.no_Img) && !page.shown(R.id.view_permission))
            val row = page.rows().findViewHolderForAdapterPosition(0)!!.itemView
            // Images and videos open from their thumbnail, and only the video row shows the
            // indicator. Docs and music open from a click on the whole row.
            if (tab < 2) {
                assertEquals(tab == 1, row.shown(R.id.videoindicator))
                row.findViewById<View>(R.id.img).performClick()
            } else row.performClick()
            val open = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, open.action)
            // The URI is built from the "<package>.provider" authority and the path
            // downloads/<folder>/<name>, for example downloads/Images/p.jpg for tab 0.
            assertEquals(Uri.parse("content://${app.packageName}.provider/downloads/${file.parentFile!!.name}/${file.name}"), open.data)
            assertEquals(type, open.type)
            assertTrue(open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        }
    }

    @Test
    fun withoutAccessThePermissionViewShowsAndWithAccessAnEmptyTabShowsTheEmptyState() {
        downloaded("Docs/d.pdf")
        // Without the grant, the Docs tab shows the permission view and an empty list even though
        // a file exists in its folder.
        var page = start(DownloadedDataActivity::class.java).page(2)
        assertTrue(page.shown(R.id.view_permission) && !page.shown(R.id.no_Img))
        assertEquals(0, page.rows().adapter!!.itemCount)

        shadowOf(app).grantPermissions(MANAGE_EXTERNAL_STORAGE)
        // With the grant, the Music tab has no files, so it shows the empty state instead of the
        // permission view.
        page = start(DownloadedDataActivity::class.java).page(3)
        assertTrue(!page.shown(R.id.view_permission) && page.shown(R.id.no_Img))
        assertEquals(0, page.rows().adapter!!.itemCount)
    }
}
