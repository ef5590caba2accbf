/*
 * Robolectric tests of the main screen: switching the bottom bar between the phone, cloud and
 * settings destinations, the timed premium offer or free-trial screen, the back-to-exit toast, the
 * phone home's device storage figure, and the cloud home's usage against the plan's quota, along
 * with the screens each home button opens. The top-level helpers are internal, so other tests in
 * the module can use them too. main() resets two Constants flags, launches MainActivity and blocks
 * until the launch writes a new "saami" log entry, so each test starts from a screen that has
 * finished its count of the cloud's usage. Timed behaviour is driven by later, which advances the
 * main looper's fake clock rather than sleeping.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DocsDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.FreeTrailActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.ImagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MainActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MusicDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.VideoDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.fragments.CloudMainFragment
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** Runs the main looper's clock on by [ms], firing what falls due. */
internal fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A click past the bottom bar's 1 s guard. */
internal fun tap(view: View) {
    // Advancing the clock by 1000 ms first lets a click that comes right after another one get
    // through the guard instead of being dropped.
    later(1000)
    view.performClick()
}

/**
 * The !! throws if the nav graph has no current destination yet, for example when it is called
 * before the activity has been set up.
 */
internal fun MainActivity.destination() = navController.currentDestination!!.id

/**
 * Index 0 is read because the NavHostFragment's child manager is expected to hold only the
 * fragment of the current destination.
 */
internal fun MainActivity.tab() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    .childFragmentManager.fragments[0]

/** The home buttons (cloud home has the first four) and the screens they open. */
internal val buttons = listOf(
    R.id.btn_images to ImagesActivity::class.java, R.id.btn_videos to VideoDataActivity::class.java,
    R.id.btn_docs to DocsDataActivity::class.java, R.id.btn_audio to MusicDataActivity::class.java,
    R.id.mydownloads to DownloadedDataActivity::class.java,
)

/** Opens the main screen, the premium offer only when [offer], and waits for its count of the cloud's usage. */
internal fun AppTest.main(offer: Boolean = false): MainActivity {
    // With offer false, the flag already reads as shown, so the screen skips the premium offer.
    // With offer true, the offer is still pending.
    Constants.premiumdialogshown = !offer
    Constants.isfromSplash = false
    // Taking the count before launch means the wait only ends on an entry written by this launch.
    // For example, if an earlier main() left 3 entries, waitFor returns once there are 4.
    val counted = ShadowLog.getLogsForTag("saami").size
    return start(MainActivity::class.java).also { waitFor { ShadowLog.getLogsForTag("saami").size > counted } }
}

class MainHomesTest : AppTest() {
    /**
     * The order is fixed (the three icons, then the three buttons), and every assertion below
     * compares against it. The selected tab's icon turns INVISIBLE and its own button turns
     * VISIBLE. The other two icons stay VISIBLE and their buttons are GONE.
     */
    private fun bar(m: MainActivity) = m.binding.run {
        listOf(iconMobile, iconCloud, iconSettings, homeBtn, cloudBtn, settingsBtn).map { it.visibility }
    }

    @Test
    fun bottomBarSwitchesPhoneCloudAndSettings() {
        val main = main()
        assertEquals(R.id.phoneFragment, main.destination())
        tap(main.binding.iconCloud)
        assertEquals(R.id.cloudFragment, main.destination())
        assertEquals(listOf(VISIBLE, INVISIBLE, VISIBLE, GONE, VISIBLE, GONE), bar(main))
        main.binding.iconSettings.performClick()
        assertEquals(R.id.settingsFragment, main.destination())
        assertEquals(listOf(VISIBLE, VISIBLE, INVISIBLE, GONE, GONE, VISIBLE), bar(main))
        tap(main.binding.iconMobile)
        assertEquals(R.id.phoneFragment, main.destination())
        assertEquals(listOf(INVISIBLE, VISIBLE, VISIBLE, VISIBLE, GONE, GONE), bar(main))
    }

    @Test
    fun freeUserGetsThePremiumOfferAfterOneSecondPremiumUserDoesNot() {
        // A premium user should see neither the offer dialog nor the trial screen, whatever the
        // trial flag says, even 1500 ms after launch.
        val prefs = SharedPrefsRemoteConfigs(app)
        PrefUtil.setPremium(app, true)
        for (trial in listOf(false, true)) {
            prefs.pref_trial_screen_Dashboard = trial
            main(offer = true)
            later(1500)
            assertNull(ShadowDialog.getLatestDialog())
            assertNull(shadowOf(app).nextStartedActivity)
        }

        PrefUtil.setPremium(app, false)
        // For the price shown in the offer, the stored "key1" string is used with "/Month"
        // appended.
        PrefUtil(app).setString("key1", "4.99")
        prefs.pref_trial_screen_Dashboard = false
        main(offer = true)
        // At 900 ms no dialog is shown yet. The extra 100 ms brings the total to 1000 ms, when the
        // offer appears and premiumdialogshown is set.
        later(900)
        assertNull(ShadowDialog.getLatestDialog())
        later(100)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("4.99/Month", dialog.findViewById<TextView>(R.id.txtprice).text.toString())
        assertTrue(Constants.premiumdialogshown)

        // With the trial flag on, a free user gets FreeTrailActivity at the 1 s mark instead of
        // the dialog, with isLang false, and the main screen finishes.
        prefs.pref_trial_screen_Dashboard = true
        val main = main(offer = true)
        later(1000)
        val trial = shadowOf(app).nextStartedActivity
        assertEquals(FreeTrailActivity::class.java.name, trial.component!!.className)
        assertFalse(trial.getBooleanExtra("isLang", true))
        assertTrue(main.isFinishing)
    }

    @Test
    fun firstBackToastsAndABackAfterTwoSecondsDoesNotExit() {
        val main = main()
        @Suppress("DEPRECATION") main.onBackPressed()
        assertEquals("Please click again to exit", ShadowToast.getTextOfLatestToast())
        // Waiting 2000 ms lets the exit window lapse. The second press then counts as a first
        // press again: it shows a second toast and the screen does not finish.
        later(2000)
        @Suppress("DEPRECATION") main.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
    }

    @Test
    fun phoneHomeShowsDeviceStorageAndOpensEachScreen() {
        // With 100 blocks and 25 free and available, 75 blocks are used, so the figure is 75.00%.
        // The expected text is built with the same "%.2f" format in the default locale.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25)
        val main = main()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        // Page 1 of the pager holds the storage view. The idle lets that page be created and bound
        // before its text is read.
        pager.setCurrentItem(1, false)
        idle()
        val used = pager.findViewById<TextView>(R.id.usedspace)!!
        assertEquals("${"%.2f".format(75f)}% ${app.getString(R.string.of_storage)}", used.text.toString())

        for ((id, type) in buttons) {
            // The flag is set to true before every click. Afterwards only the images and downloads
            // buttons leave it true; the others clear it.
            Constants.isquickupload = true
            main.findViewById<View>(id)!!.performClick()
            val next = nextStarted()
            assertEquals(type.name, next.component!!.className)
            assertFalse(next.getBooleanExtra("adShown", true))
            assertEquals(type in listOf(ImagesActivity::class.java, DownloadedDataActivity::class.java), Constants.isquickupload)
        }
    }

    @Test
    fun cloudHomeShowsUsageAgainstThePlanQuotaAndOpensEachCloudTab() {
        // With identity "me", the cloud's files sit under protected/me in the local Amplify
        // storage directory: the system property if set, otherwise under filesDir.
        Constants.saveIdentityId(app, "me")
        val images = File(System.getProperty("amplify.storage.dir") ?: "${app.filesDir}/amplify-storage", "protected/me/Images")
        images.mkdirs()
        // setLength makes a 1 GiB file (1 shl 30 = 1073741824 bytes) without writing data. The
        // asserted shares match quotas of 5 GiB with no plan (20%) and 50 GiB on monthly_premium
        // (2%), while on monthly_unlimited the share rounds to 0.01.
        RandomAccessFile(File(images, "a.jpg"), "rw").use { it.setLength(1L shl 30) }
        main()
        // main opened again counts the cloud afresh
        val main = main()
        for ((plan, percent) in listOf("" to 20.0, "monthly_premium" to 2.0, "monthly_unlimited" to 0.01)) {
            PrefUtil.setPremiumString(plan, app)
            // Going to settings and back to cloud lets the cloud home rebuild with the plan that
            // was just stored.
            main.binding.iconSettings.performClick()
            tap(main.binding.iconCloud)
            idle()
            val banner = (main.tab() as CloudMainFragment).binding.banner
            val text = "%.2f".format(percent)
            assertEquals("$text%", banner.percentage.text.toString())
            assertEquals("$text% ${app.getString(R.string.of_storage)}", banner.usedspace.text.toString())
        }

        // Only the first four buttons exist on the cloud home. Each one opens its screen with the
        // "Cloud" extra set to true.
        for ((id, type) in buttons.take(4)) {
            main.findViewById<View>(id)!!.performClick()
            val next = nextStarted()
            assertEquals(type.name, next.component!!.className)
            assertTrue(next.getBooleanExtra("Cloud", false))
        }
    }
}
