/*
 * Robolectric tests for ad placements, the recents table and file helpers. No ad ever fills, so
 * each ad placement must still move the user on, and premium must skip or hide ads. The
 * interstitial, native and app-open flows are driven through real screens, with the main looper
 * run until the next screen or state appears. The recents test calls the DAO on one background
 * thread and watches its LiveData. The utility tests check Constants' formatting, classification,
 * quota, sharing and deleting against worked values.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.view.View
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.OpenAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.native_.NativeAdsUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.db.RecentModel
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DocsDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.GetStartedActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LanguagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LoginActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MusicDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.OnBoardingActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PreStartActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.VideoDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtils
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date
import java.util.concurrent.Executors

class AdsRecentsUtilitiesTest : AppTest() {
    /** The ad path goes on only once the no-fill answer is in; a skipped ad goes on at once. */
    private fun continues(skip: Boolean, loader: Boolean = false, act: () -> Unit, done: () -> Boolean) {
        // With skip, the next step must already have happened when act returns; otherwise it must
        // still be pending at that point.
        act()
        assertEquals(skip, done())
        if (!skip) {
            // While the step waits, a loader dialog is expected only at placements that pass
            // loader = true.
            assertEquals(loader, ShadowDialog.getLatestDialog()?.isShowing == true)
            // Once the no-fill answer arrives the flow goes on, and the loader must be closed by
            // then.
            waitFor(done)
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        }
    }

    /**
     * Builds a check that takes the last started activity off Robolectric's queue and compares its
     * class with type.
     */
    private fun opens(type: Class<*>) = { shadowOf(app).nextStartedActivity?.component?.className == type.name }

    @Test
    fun interstitialPlacesContinueWhenNoAdFillsAndPremiumOrInterOffSkipTheAd() {
        // Turns on every interstitial placement and the global inter switch, so each tap below
        // tries to show an ad.
        val prefs = SharedPrefsRemoteConfigs(app).apply {
            pref_show_cloudBtn_inter = true; pref_show_phone_btn_inter = true
            pref_show_cloud_imagesBtn_inter = true; pref_show_cloud_videosBtn_inter = true
            pref_show_cloud_docsBtn_inter = true; pref_show_cloud_audiosBtn_inter = true
            pref_show_phone_imagesBtn_inter = true; pref_show_phone_videosBtn_inter = true
            pref_show_phone_docsBtn_inter = true; pref_show_phone_audioBtn_inter = true
            pref_show_phone_my_downloads_inter = true; pref_enable_inter = true
        }
        // Registers an external storage dir named sdcard before the phone screens are opened.
        ShadowEnvironment.addExternalDir("sdcard")
        // The first pass is a free user, where each ad waits for the no-fill answer; the second
        // pass is premium, where every ad is skipped.
        for (skip in listOf(false, true)) {
            PrefUtil.setPremium(app, skip)
            val main = main()
            continues(skip, act = { tap(main.binding.iconCloud) }) { main.destination() == R.id.cloudFragment }
            idle()
            // The cloud tab uses the first four entries of buttons, and each of their taps shows a
            // loader while the ad loads.
            for ((id, type) in buttons.take(4)) {
                continues(skip, loader = true, act = { main.findViewById<View>(id)!!.performClick() }, done = opens(type))
            }
            continues(skip, act = { tap(main.binding.iconMobile) }) { main.destination() == R.id.phoneFragment }
            idle()
            // The phone tab uses every entry of buttons, with no loader expected.
            for ((id, type) in buttons) {
                continues(skip, act = { main.findViewById<View>(id)!!.performClick() }, done = opens(type))
            }
            for (type in listOf(VideoDataActivity::class.java, DocsDataActivity::class.java, MusicDataActivity::class.java)) {
                // Each screen starts with adShown false; pressing back then waits on an ad behind
                // a loader before the screen finishes.
                val screen = start(type, Intent().putExtra("adShown", false))
                @Suppress("DEPRECATION")
                continues(skip, loader = true, act = { screen.onBackPressed() }) { screen.isFinishing }
            }
        }
        // Premium is off but the global inter switch is also off, so the cloud tap must still skip
        // the ad.
        PrefUtil.setPremium(app, false)
        prefs.pref_enable_inter = false
        val main = main()
        continues(true, act = { tap(main.binding.iconCloud) }) { main.destination() == R.id.cloudFragment }
    }

    @Test
    fun nativeAdHostsGoOnWhenNoAdFillsAndPremiumHidesThem() {
        SharedPrefsRemoteConfigs(app).apply {
            pref_show_language_screen_native = true; pref_show_settings_screen_native = true
            pref_show_onBoarding_native = true; pref_show_onBoarding_full_native = true
        }
        // Clears any cached native ad, so each host has to load one and get no fill.
        NativeAdsUtil.nativeAd = null
        PrefUtils.setString(app, "", "en")
        // With no native ad, the done button still moves on from the language screen.
        start(LanguagesActivity::class.java).findViewById<View>(R.id.btndone)!!.performClick()
        assertEquals(GetStartedActivity::class.java.name, nextStarted().component!!.className)

        val onboarding = start(OnBoardingActivity::class.java)
        val next = onboarding.findViewById<View>(R.id.btnNext)!!
        // Two taps on next, then running the looper lets the no-fill answer hide the shimmer
        // placeholder.
        repeat(2) { next.performClick() }
        idle()
        assertEquals(View.GONE, onboarding.findViewById<View>(R.id.shimmmmers)!!.visibility)
        // Two more taps finish the pages and open the login screen.
        repeat(2) { next.performClick() }
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        val main = main()
        // Opens the settings tab, whose native placement must not block the downloads row.
        main.binding.iconSettings.performClick()
        idle()
        main.findViewById<View>(R.id.downloads)!!.performClick()
        assertEquals(DownloadedDataActivity::class.java.name, nextStarted().component!!.className)

        PrefUtil.setPremium(app, true)
        // For a premium user both hosts, the language screen and the settings tab, hide the ad
        // container.
        for (host in listOf(start(LanguagesActivity::class.java), main().also { it.binding.iconSettings.performClick(); idle() })) {
            assertEquals(View.GONE, host.findViewById<View>(R.id.adContainer)!!.visibility)
        }
    }

    @Test
    fun appOpenAdsContinueWhenNoAdFills() {
        // Serves show_appopen true as remote config, which the splash copies into the saved prefs.
        remoteConfig("show_appopen" to true)
        val splash = start(PreStartActivity::class.java)
        val next = nextStarted()
        assertTrue(SharedPrefsRemoteConfigs(app).pref_show_appopen)
        assertEquals(LanguagesActivity::class.java.name, next.component!!.className)
        // The splash passes loadadd true to the language screen and then finishes itself.
        assertTrue(next.getBooleanExtra("loadadd", false))
        assertTrue(splash.isFinishing)

        // Drops any cached app-open ad so the helper has to load one.
        OpenAdHelper.appOpenAd = null
        OpenAdHelper.init(start(LanguagesActivity::class.java))
        var closed = 0
        OpenAdHelper.loadAndShowOpenAd { closed++ }
        // A loader dialog shows while the ad loads, and the callback has not run yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, closed)
        // Running the looper delivers the no-fill answer: the callback runs once and the loader
        // closes.
        idle()
        assertEquals(1, closed)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Moving 11 s further on must not run the callback a second time.
        later(11_000)
        assertEquals(1, closed)

        PrefUtil.setPremium(app, true)
        // For a premium user the callback runs at once, before the call returns.
        OpenAdHelper.loadAndShowOpenAd { closed++ }
        assertEquals(2, closed)
    }

    @Test
    fun recentsInsertUpdateFavouriteDeleteAndList() {
        // getDatabase also fills Constants.recentDao, which is read on the next line.
        val db = Constants.getDatabase(app)
        val dao = Constants.recentDao!!
        val io = Executors.newSingleThreadExecutor()
        // Runs a DAO call on the single IO thread and waits for its result, since Room refuses
        // queries on the main thread by default.
        fun <T> bg(f: () -> T): T = io.submit(f).get()
        var rows: List<RecentModel> = emptyList()
        // rows holds the latest list emitted by the DAO's LiveData.
        dao.getAll().observeForever { rows = it }
        val a = RecentModel("1", "content://a", "a.jpg", "today", "1 KB", "Images", false)
        val b = RecentModel("2", "content://b", "b.pdf", null, null, "Docs", false)
        bg { dao.insert(a); dao.insert(b) }
        waitFor { rows.size == 2 }
        // updateItem returns the number of rows changed: 1 for id "1" and 0 for the absent id "9".
        assertEquals(1, bg { dao.updateItem("1", true) })
        assertEquals(0, bg { dao.updateItem("9", true) })
        waitFor { rows.single { it.id == "1" }.isfav }
        // Inserting a row with b's id again replaces it: the name changes and the count stays at
        // 2.
        bg { dao.insert(b.copy(name = "c.pdf")) }
        waitFor { rows.any { it.name == "c.pdf" } }
        assertEquals(2, rows.size)
        bg { dao.delete(a) }
        waitFor { rows.map { it.id } == listOf("2") }
        db.close()
        io.shutdown()
    }

    @Test
    fun constantsFormatsClassesMimeTypesQuotaAndPercentages() {
        with(Constants) {
            // toFileSize steps by 1024 per unit with one decimal: 1536 B gives 1.5 KB, 2 shl 30 B
            // gives 2.0 GB, and zero stays 0 B.
            assertEquals(listOf("0 B", "1.5 KB", "2.0 GB"), listOf(0L, 1536L, 2L shl 30).map { it.toFileSize() })
        }
        // formatFileSize shows two decimals above bytes, so 5 shl 20 B gives 5.00 MB.
        assertEquals(listOf("500 B", "1.50 KB", "5.00 MB", "3.00 GB"),
            listOf(500L, 1536L, 5L shl 20, 3L shl 30).map { Constants.formatFileSize(it) })
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // 1.5 days back counts as yesterday and 5 days plus 1 ms as 5 days; the expected yesterday
        // text begins with a space.
        assertEquals(listOf("Modified Today", " Modified Yesterday", "Modified 5 days ago"),
            listOf(now, now - day - day / 2, now - 5 * day - 1).map { Constants.formatDateAsDaysAgo(Date(it)) })
        // classifyDocument ignores case, since "a.PDF" gives PDF, and a name with no extension
        // gives Unknown Document.
        assertEquals(
            listOf("PDF", "Word", "excel", "PPT", "Text", "Photoshop", "zip", "Audio", "Unknown Document"),
            listOf("a.PDF", "b.docx", "c.xls", "d.pptx", "e.md", "f.psd", "g.rar", "h.mp3", "README").map { Constants.classifyDocument(it) })
        // getMimeType is case-sensitive: "f.PDF" and the extension-less "g" both give null.
        assertEquals(
            listOf("application/pdf", "application/msword", "application/vnd.ms-powerpoint", "text/plain", "audio/mpeg", null, null),
            listOf("a.pdf", "b.doc", "c.ppt", "d.txt", "e.mp3", "f.PDF", "g").map { Constants.getMimeType(it) })

        val gb = 1L shl 30
        // With no saved plan the quota is 10 GB; "Premium" raises it to 30 GB and "Gold" to 50 GB.
        assertEquals(10 * gb, Constants.totalSpace(app))
        Constants.savePlanType(app, "Premium")
        assertEquals(30 * gb, Constants.totalSpace(app))
        Constants.savePlanType(app, "Gold")
        assertEquals(50 * gb, Constants.totalSpace(app))
        assertEquals(2 * gb, Constants.gbToBytes(2))
        // 1 GB of 4 GB is 25 percent, and 1.0 of 8.0 is 12.5 percent.
        assertEquals(25.0, Constants.calculatePercentage(gb, Constants.gbToBytes(4)), 1e-9)
        assertEquals(12.5, Constants.getPercentage(1.0, 8.0), 1e-9)
    }

    @Test
    fun shareCopiesIntoMediaStoreAndOffersTheChooserAndDeleteRemovesTheFile() {
        val media = shadowOf(app.contentResolver)
        val row = Uri.parse("content://media/external/images/media/1")
        val stored = ByteArrayOutputStream()
        // Whatever share writes into the new MediaStore row is captured in stored.
        media.registerOutputStream(row, stored)
        val file = File(app.filesDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // share copies the file into a new MediaStore row, scans its path, then starts a chooser
        // around a send intent that points at that row.
        Constants.share(file.path, main())
        val values = media.insertStatements.single().contentValues
        assertEquals("photo.png", values.getAsString(MediaColumns.DISPLAY_NAME))
        assertEquals("image/png", values.getAsString(MediaColumns.MIME_TYPE))
        assertArrayEquals(byteArrayOf(1, 2, 3), stored.toByteArray())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.absolutePath))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels inside the chooser under EXTRA_INTENT.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION")
        assertEquals(row, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // a file other than a picture goes into the collection of all files
        Constants.share(File(app.filesDir, "notes.pdf").apply { writeText("notes") }.path, main())
        assertEquals(MediaStore.Files.getContentUri("external"), media.insertStatements.last().uri)

        // deleteImageFile returns true when it removes the file and false once the file is gone.
        assertTrue(Constants.deleteImageFile(file.path))
        assertFalse(file.exists())
        assertFalse(Constants.deleteImageFile(file.path))
    }
}
