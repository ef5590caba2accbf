/*
 * Drives the first-run screens under Robolectric: the language list, get started, onboarding, the
 * free trial, and the whole walk from the launcher to the main screen. Each test starts an
 * activity, taps its views and then checks which activity it asked to start next and with which
 * extras, using the helpers here along with start, follow, nextStarted and idle from AppTest.
 * Choosing a language sets the app-wide locale, so the locale is cleared around every test. The
 * next helper empties the started-activity queue, so a later assertNull on nextStartedActivity
 * only sees starts made after that point.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amazonaws.mobile.client.AWSMobileClient
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.FreeTrailActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.GetStartedActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.GuestProfileActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LanguagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LoginActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MainActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.OnBoardingActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PremiumActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PreStartActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtils
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class FirstRunFlowTest : AppTest() {
    /**
     * Runs both before and after each test. An empty locale list puts the app back on the system
     * locale, so a language picked in one test cannot change the strings or tags another test
     * reads.
     */
    @Before
    @After
    fun noAppLocale() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    /**
     * Moves the main looper forward by ms milliseconds of fake time and runs every task posted
     * with a delay up to then. Page turns and timers in the screens only fire through this.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The !! makes a lookup of an id that is not in the layout throw right here, instead of
     * failing later on a null.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Only rows the RecyclerView has laid out have a view holder, so a position that is off screen
     * or past the end makes this throw.
     */
    private fun Activity.row(position: Int): View =
        view<RecyclerView>(R.id.country_list_recyclerview).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Setting the text fires the screen's text watcher; idling lets any filtering posted to the
     * looper finish before the test reads the adapter.
     */
    private fun Activity.search(text: String) {
        view<EditText>(R.id.search_edt).setText(text)
        idle()
    }

    /**
     * Asserts that the most recently started activity is of the given type, then clears
     * Robolectric's queue so the next check only sees later starts. It returns the intent so its
     * extras can be read.
     */
    private fun next(type: Class<*>): Intent {
        val next = nextStarted()
        assertEquals(type.name, next.component!!.className)
        shadowOf(app).clearNextStartedActivities()
        return next
    }

    /**
     * The isfromMain extra separates a visit from the main screen (true, the default here) from
     * the first-run path (false).
     */
    private fun fromMain(value: Boolean = true) = Intent().putExtra("isfromMain", value)

    @Test
    fun languagesListSearchAndChoice() {
        // isfromMain false together with loadadd true is how the splash opens this screen on a
        // first run.
        val screen = start(LanguagesActivity::class.java, fromMain(false).putExtra("loadadd", true))
        val rows = screen.view<RecyclerView>(R.id.country_list_recyclerview).adapter!!
        val noLanguage = screen.view<View>(R.id.noLanguageTv)
        // An empty query lists 16 languages. A query that matches nothing empties the list and
        // shows the no-language text, and clearing the query brings all 16 back and hides that
        // text.
        assertEquals(16, rows.itemCount)
        screen.search("xyz")
        assertEquals(0, rows.itemCount)
        assertEquals(View.VISIBLE, noLanguage.visibility)
        screen.search("")
        assertEquals(16, rows.itemCount)
        assertEquals(View.GONE, noLanguage.visibility)

        val done = screen.view<View>(R.id.btndone)
        // Done stays invisible until a row is picked, but it still takes clicks: with no choice it
        // only shows a toast and starts nothing.
        assertEquals(View.INVISIBLE, done.visibility)
        done.performClick()
        assertEquals("Select Language First", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // Row 1 of the full list is German, as the asserts show. Done then stores the name and its
        // tag de in prefs, makes de the app locale, opens get started with isfromMain false and
        // finishes the list.
        screen.row(1).performClick()
        assertEquals(View.VISIBLE, done.visibility)
        done.performClick()
        assertEquals("German", PrefUtils.getString(app, "language"))
        assertEquals("de", PrefUtils.getString(app, ""))
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertFalse(next(GetStartedActivity::class.java).getBooleanExtra("isfromMain", true))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun newUserWalksFromTheLauncherThroughOnboardingAndGuestSignInToMain() {
        // Starts the splash with the real launcher intent. Each follow() then yields the activity
        // the previous screen asked to start.
        start(PreStartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val languages = follow() as LanguagesActivity
        // With no stored login, any row plus done leads to get started.
        languages.row(0).performClick()
        languages.view<View>(R.id.btndone).performClick()
        (follow() as GetStartedActivity).view<View>(R.id.getstarted).performClick()
        val onboarding = follow() as OnBoardingActivity
        // Onboarding has three pages: two taps turn pages, and the third tap, on the last page,
        // opens login. Each advance lets the page-turn delay run.
        repeat(3) {
            onboarding.view<View>(R.id.btnNext).performClick()
            advance(1000)
        }
        val login = follow() as LoginActivity
        // onboarding gives way to login, so back there does not lead to onboarding and login again
        assertTrue(onboarding.isFinishing)
        // materialCardView2 is the guest option, and it leads to the guest profile.
        login.view<View>(R.id.materialCardView2).performClick()
        val profile = follow() as GuestProfileActivity
        // Save needs a non-blank name before it moves on to the plans screen.
        profile.view<EditText>(R.id.etName).setText("Sam")
        profile.view<View>(R.id.save).performClick()
        val plans = follow() as PremiumActivity
        // The wait lets delayed work on the plans screen run before imageView7 is tapped; that tap
        // opens main.
        advance(4000)
        plans.view<View>(R.id.imageView7).performClick()
        next(MainActivity::class.java)
    }

    @Test
    fun languagesRouteByStoredChoiceExtrasTrialFlagAndLogin() {
        // A stored language and a stored login: the list should show that choice as already
        // checked, and done should work without a tap.
        PrefUtils.setString(app, "language", "Greek")
        PrefUtils.setString(app, "", "el")
        Constants.isLogin(app, true)
        var screen: Activity = start(LanguagesActivity::class.java)
        // Without isfromMain the back control is hidden; with it (below), back shows and leads to
        // main.
        assertEquals(View.INVISIBLE, screen.view<View>(R.id.back).visibility)
        // Filtering to the stored language puts it at row 0, and its radio button is already
        // checked.
        screen.search("gre")
        assertTrue(screen.row(0).findViewById<CompoundButton>(R.id.materialRadioButton)!!.isChecked)
        // When logged in, done on the first-run path skips get started and opens onboarding with
        // isfromMain false.
        screen.view<View>(R.id.btndone).performClick()
        assertFalse(next(OnBoardingActivity::class.java).getBooleanExtra("isfromMain", true))

        // Coming from main, done only finishes the screen and starts nothing.
        screen = start(LanguagesActivity::class.java, fromMain())
        screen.view<View>(R.id.btndone).performClick()
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        screen = start(LanguagesActivity::class.java, fromMain())
        assertEquals(View.VISIBLE, screen.view<View>(R.id.back).visibility)
        screen.view<View>(R.id.back).performClick()
        next(MainActivity::class.java)

        // When logged out, system back on the first-run path goes to get started.
        Constants.isLogin(app, false)
        @Suppress("DEPRECATION") start(LanguagesActivity::class.java).onBackPressed()
        next(GetStartedActivity::class.java)

        // With trial_Screen on in remote config, the language screen reached from the splash opens
        // the free trial with isLang true.
        remoteConfig("trial_Screen" to true)
        start(PreStartActivity::class.java)
        screen = follow()
        // Drops the splash's own start of the language screen, so next sees only the start caused
        // by done.
        shadowOf(app).clearNextStartedActivities()
        screen.row(0).performClick()
        screen.view<View>(R.id.btndone).performClick()
        assertTrue(next(FreeTrailActivity::class.java).getBooleanExtra("isLang", false))
    }

    @Test
    fun getStartedSignsInOnlyAReturningUserAndOpensMainOrOnboarding() {
        // Logged out: no identity is stored on start, and get started opens onboarding with
        // isfromMain false.
        var screen = start(GetStartedActivity::class.java)
        assertEquals("", Constants.getIdentityId(app))
        assertFalse(Constants.getLogin(app))
        assertEquals(View.VISIBLE, screen.view<View>(R.id.getstarted).visibility)
        screen.view<View>(R.id.getstarted).performClick()
        assertFalse(next(OnBoardingActivity::class.java).getBooleanExtra("isfromMain", true))

        // Logged in: the screen stores the AWS client's identity id, shows the button with the
        // progress hidden, and the tap opens main.
        Constants.isLogin(app, true)
        screen = start(GetStartedActivity::class.java)
        assertEquals(AWSMobileClient.getInstance().identityId, Constants.getIdentityId(app))
        val button = screen.view<View>(R.id.getstarted)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.GONE, screen.view<View>(R.id.progress).visibility)
        button.performClick()
        next(MainActivity::class.java)
    }

    @Test
    fun getStartedContinuesWhenItsInterstitialDoesNotFill() {
        // Turns on the interstitial before get started in the stored remote config. The tap alone
        // starts nothing right away, yet onboarding still follows when no ad is shown.
        SharedPrefsRemoteConfigs(app).apply {
            pref_show_get_started_inter = true
            pref_enable_inter = true
        }
        start(GetStartedActivity::class.java).view<View>(R.id.getstarted).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        next(OnBoardingActivity::class.java)
    }

    @Test
    fun getStartedTitleTypesOneCharacterPerInterval() {
        // frames don't move the clock, so the typing's own delays set the times
        ShadowChoreographer.setPaused(true)
        // The clock is read before start so the checkpoints count from when typing can begin.
        // Characters appear every 60 ms: nothing at +59, S at +60, still S at +119, Se at +120.
        val started = SystemClock.uptimeMillis()
        val title = start(GetStartedActivity::class.java).view<TextView>(R.id.title)
        val text = app.getString(R.string.secure_your_data_with_us)
        val shown = mutableListOf<String>()
        title.doAfterTextChanged { shown += it.toString() }
        // Lands exactly 59 ms after started, however long start itself took on the clock.
        advance(started + 59 - SystemClock.uptimeMillis())
        assertEquals("", title.text.toString())
        advance(1)
        assertEquals("S", title.text.toString())
        advance(59)
        assertEquals("S", title.text.toString())
        advance(1)
        assertEquals("Se", title.text.toString())
        // 60 ms per character is enough to finish typing. Each text change added one character, so
        // shown holds every prefix in order, starting S, Se.
        advance(60L * text.length)
        assertEquals(text.indices.map { text.substring(0, it + 1) }, shown)
    }

    @Test
    fun onboardingNextWalksThePagesAndTheLastSaysDoneAndOpensLogin() {
        val screen = start(OnBoardingActivity::class.java, fromMain(false))
        val pager = screen.view<ViewPager2>(R.id.onBoardingViewPager)
        // Three pages: two taps, each with a second for the scroll, reach index 2. There the
        // button reads done, and a third tap opens login and sets onboarding_shown in
        // onboarding_prefs.
        assertEquals(3, pager.adapter!!.itemCount)
        val button = screen.view<TextView>(R.id.btnNext)
        repeat(2) {
            button.performClick()
            advance(1000)
        }
        assertEquals(2, pager.currentItem)
        assertEquals(app.getString(R.string.done), button.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
        button.performClick()
        next(LoginActivity::class.java)
        assertTrue(app.getSharedPreferences("onboarding_prefs", 0).getBoolean("onboarding_shown", false))
    }

    @Test
    fun onboardingWithFullNativeHasFourPagesAndEndsWithDone() {
        // The full-native flag adds a fourth page. The tab indicator is hidden at index 2 and
        // comes back at index 3, where the button reads done.
        SharedPrefsRemoteConfigs(app).pref_show_onBoarding_full_native = true
        val screen = start(OnBoardingActivity::class.java, fromMain(false))
        val pager = screen.view<ViewPager2>(R.id.onBoardingViewPager)
        val button = screen.view<TextView>(R.id.btnNext)
        val tabs = screen.view<View>(R.id.onBoardingTabLayout)
        assertEquals(4, pager.adapter!!.itemCount)
        repeat(2) {
            button.performClick()
            advance(1000)
        }
        assertEquals(View.GONE, tabs.visibility)
        button.performClick()
        advance(1000)
        assertEquals(3, pager.currentItem)
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(app.getString(R.string.done), button.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
        button.performClick()
        next(LoginActivity::class.java)
    }

    @Test
    fun onboardingBackSkipsWithoutMarkingShownAndFromMainEndCloses() {
        // Back skips straight to login without setting onboarding_shown.
        @Suppress("DEPRECATION") start(OnBoardingActivity::class.java, fromMain(false)).onBackPressed()
        next(LoginActivity::class.java)
        assertFalse(app.getSharedPreferences("onboarding_prefs", 0).getBoolean("onboarding_shown", false))

        val screen = start(OnBoardingActivity::class.java, fromMain())
        // From main, three taps with no time passed still reach the end, and the screen finishes
        // instead of opening login.
        repeat(3) { screen.view<View>(R.id.btnNext).performClick() }
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun freeTrialShowsStoredPriceAndCloseOpensGetStarted() {
        // key1 holds the price that the trial screen shows as price/Month.
        PrefUtil(app).setString("key1", "$2.49")
        val screen = start(FreeTrailActivity::class.java, Intent().putExtra("isLang", true))
        assertTrue(screen.view<TextView>(R.id.upgradess).text.contains("$2.49/Month"))
        val close = screen.view<View>(R.id.close_btn)
        // Close stays invisible for the first 4000 ms.
        assertEquals(View.INVISIBLE, close.visibility)
        advance(4000)
        assertEquals(View.VISIBLE, close.visibility)
        // With isLang true and no login, close opens get started with isfromMain false and
        // finishes the trial screen.
        close.performClick()
        assertFalse(next(GetStartedActivity::class.java).getBooleanExtra("isfromMain", true))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun freeTrialCloseRoutesByLoginAndExtras() {
        // Logged in, close with no extras opens onboarding, and from main it opens main. Logged
        // out with isLang false, it also opens main and finishes.
        Constants.isLogin(app, true)
        fun close(intent: Intent) = start(FreeTrailActivity::class.java, intent).also {
            it.view<View>(R.id.close_btn).performClick()
        }
        close(Intent())
        assertFalse(next(OnBoardingActivity::class.java).getBooleanExtra("isfromMain", true))
        close(fromMain())
        next(MainActivity::class.java)
        Constants.isLogin(app, false)
        assertTrue(close(Intent().putExtra("isLang", false)).isFinishing)
        next(MainActivity::class.java)
    }
}
