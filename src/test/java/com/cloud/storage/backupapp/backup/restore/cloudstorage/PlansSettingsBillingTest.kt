/*
 * Tests the plans screen, the subscription check, the settings rows and the logout and delete
 * confirmations. PremiumActivity reads its prices from the PrefUtil strings "key0" and "key1", and
 * card clicks change its pkg and its colours. With no billing service bound, starting the plans
 * screen clears premium and upgrading changes nothing. playStore() registers a billing service
 * whose binder hands the client a reflection proxy, so Billing sees whatever purchases the test
 * passes in. settings() opens the main screen with the premium offer suppressed and moves to the
 * settings tab, and answer() drives one confirmation dialog.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.GuestProfileActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LanguagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LoginActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.MainActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.OnBoardingActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PremiumActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PreStartActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Billing
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.time.Duration

class PlansSettingsBillingTest : AppTest() {
    private fun PremiumActivity.text(id: Int) = findViewById<TextView>(id)!!

    /**
     * The selected card's price text is expected in white and the other card's price text in
     * black, along with the description and upgrade label strings that match pkg.
     */
    private fun PremiumActivity.assertCard(pkg: String, desc: Int, upgrade: Int, lit: Int, dim: Int) {
        assertEquals(pkg, this.pkg)
        assertEquals(getString(desc), text(R.id.textView9aa).text.toString())
        assertEquals(getString(upgrade), text(R.id.upgrade).text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.white), text(lit).currentTextColor)
        assertEquals(ContextCompat.getColor(app, R.color.black), text(dim).currentTextColor)
    }

    @Test
    fun plansShowStoredPricesSwitchCardsAndCloseToMain() {
        // "key0" feeds the monthly card (txtmonth) and "key1" feeds the other card (txt_six). Both
        // get "/Month" appended, and the screen starts with pkg "monthly".
        PrefUtil(app).setString("key0", "$1.99")
        PrefUtil(app).setString("key1", "$9.99")
        val plans = start(PremiumActivity::class.java)
        assertEquals("$1.99/Month", plans.text(R.id.txtmonth).text.toString())
        assertEquals("$9.99/Month", plans.text(R.id.txt_six).text.toString())
        assertEquals("monthly", plans.pkg)

        // Platinum selects "year" with the unlimited plan's texts, and premium switches back to
        // "monthly".
        plans.findViewById<View>(R.id.platinum)!!.performClick()
        plans.assertCard("year", R.string.priw2, R.string.unlimitedplan, R.id.txt_six, R.id.txtmonth)
        plans.findViewById<View>(R.id.premium)!!.performClick()
        plans.assertCard("monthly", R.string.priw, R.string.premiumplan, R.id.txtmonth, R.id.txt_six)

        val close = plans.findViewById<View>(R.id.imageView7)!!
        assertEquals(View.INVISIBLE, close.visibility)
        // The close button is hidden at first and shows after 4 s of looper time. Clicking it
        // starts MainActivity and finishes the plans screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(plans.isFinishing)

        // With isFromMain set to false, the close button stays hidden after the same 4 s.
        val fromMain = start(PremiumActivity::class.java, Intent().putExtra("isFromMain", false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.INVISIBLE, fromMain.findViewById<View>(R.id.imageView7)!!.visibility)
    }

    @Test
    fun withoutStoreUpgradeLeavesUserUnpaidAndCheckClearsPremium() {
        // Premium is stored before the screen starts. Because no store can be bound, the check
        // made on start clears both the flag and the plan string.
        PrefUtil.setPremium(app, true)
        PrefUtil.setPremiumString("monthly_premium", app)
        val plans = start(PremiumActivity::class.java)
        assertFalse(PrefUtil.isPremium(app))
        assertEquals("", PrefUtil.getPremium(app))

        for (card in listOf(R.id.premium, R.id.platinum)) {
            plans.findViewById<View>(card)!!.performClick()
            plans.findViewById<View>(R.id.upgrade)!!.performClick()
            idle()
            assertNull(shadowOf(app).nextStartedActivity)
            // Either no toast is shown or the failure text is, but no activity starts and the user
            // stays unpaid after either card.
            assertTrue(ShadowToast.getTextOfLatestToast() in listOf(null, "Something went wrong!"))
            assertFalse(PrefUtil.isPremium(app))
        }
    }

    /** A Play Store billing service that answers every query with OK and [purchases] (JSON). */
    private fun playStore(vararg purchases: String) {
        // The bind intent must resolve to a service, or bindService finds nothing. The package and
        // name here match the ComponentName registered at the end.
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        val service = ServiceInfo().apply { packageName = "com.android.vending"; name = "InAppBillingService" }
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply { serviceInfo = service })
        // The proxy answers every method by its return type: 0 for Int results, the binder for
        // IBinder, and for Bundle an OK response code with three lists of equal length (the
        // purchase JSONs plus an empty string per purchase for signatures and item names). Any
        // other type gets null.
        val api = Class.forName("com.google.android.gms.internal.play_billing.zzan")
        // The proxy and the binder refer to each other, so the binder is assigned after the proxy
        // is created but before any call can reach it.
        lateinit var binder: Binder
        val store = Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, _ ->
            when (method.returnType) {
                Int::class.java -> 0
                IBinder::class.java -> binder
                Bundle::class.java -> Bundle().apply {
                    putInt("RESPONSE_CODE", 0)
                    putStringArrayList("INAPP_PURCHASE_DATA_LIST", arrayListOf(*purchases))
                    putStringArrayList("INAPP_DATA_SIGNATURE_LIST", arrayListOf(*purchases.map { "" }.toTypedArray()))
                    putStringArrayList("INAPP_PURCHASE_ITEM_LIST", arrayListOf(*purchases.map { "" }.toTypedArray()))
                }
                else -> null
            }
        }
        binder = object : Binder() {
            // Returning the proxy from queryLocalInterface makes the AIDL client use it directly
            // instead of sending transactions through the binder.
            override fun queryLocalInterface(descriptor: String) = store as android.os.IInterface
        }
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName("com.android.vending", "InAppBillingService"), binder
        )
    }

    private fun purchase(product: String, state: Int) =
        """{"orderId":"GPA.$product","packageName":"${app.packageName}","productId":"$product","purchaseTime":1,
        "purchaseState":$state,"purchaseToken":"token-$product","acknowledged":true}"""

    @Test
    fun subscriptionCheckSetsPremiumAndPlanFromCompletedPurchase() {
        // The purchase with state 4 is listed first but is not taken. Only the state-0 purchase
        // sets the plan and premium.
        playStore(purchase("pending_plan", 4), purchase("monthly_unlimited", 0))
        Billing(app)
        waitFor { PrefUtil.getPremium(app) != "" }
        assertEquals("monthly_unlimited", PrefUtil.getPremium(app))
        assertTrue(PrefUtil.isPremium(app))
    }

    private fun settings(): MainActivity {
        // The flag is set beforehand so the offer dialog never covers settings. The settings icon
        // is clicked without advancing the clock.
        Constants.premiumdialogshown = true
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.icon_settings)!!.performClick()
        idle()
        return main
    }

    @Test
    fun settingsRowsOpenTheirScreensAndIntents() {
        val main = settings()
        // This local tap hides the top-level one: it clicks without advancing the clock and
        // returns the next started intent, failing if there is none.
        fun tap(id: Int): Intent {
            main.findViewById<View>(id)!!.performClick()
            return nextStarted()
        }
        assertEquals(DownloadedDataActivity::class.java.name, tap(R.id.downloads).component!!.className)
        tap(R.id.profile).let {
            assertEquals(GuestProfileActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("issettings", false))
        }
        // The flag is set to true beforehand so the assertion shows that the language row clears
        // it.
        Constants.langScreenAd = true
        tap(R.id.language).let {
            assertEquals(LanguagesActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("isfromMain", false))
            assertFalse(Constants.langScreenAd)
        }
        tap(R.id.walkth).let {
            assertEquals(OnBoardingActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("isfromMain", false))
        }
        tap(R.id.share).let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("text/plain", it.type)
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=${app.packageName}"))
        }
        tap(R.id.privacy).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https", it.data!!.scheme)
        }
        tap(R.id.rate).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("market://details?id=${app.packageName}", it.data.toString())
        }
        // None of the rows finishes the main screen, including those that launch external intents.
        assertFalse(main.isFinishing)
    }

    /**
     * Fails unless the row opens a showing dialog with the given message and the chosen button
     * dismisses it.
     */
    private fun answer(row: Int, main: MainActivity, button: Int, text: Int) {
        main.findViewById<View>(row)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(text), dialog.findViewById<TextView>(R.id.textView3).text.toString())
        dialog.findViewById<View>(button).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun logoutAndDeleteAskFirstAndLogoutClearsPrefsAndSignsOut() {
        // Login state, both preference stores and a Firebase user are set up so the logout can be
        // seen clearing each one.
        Constants.isLogin(app, true)
        PrefUtil(app).setString("key0", "$1.99")
        PrefUtils.setString(app, "k", "v")
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30.e30.sig", null))
        val main = settings()

        // Choosing No on delete and on logout must leave all of that state in place and start
        // nothing.
        answer(R.id.delete, main, R.id.btn_no_p, R.string.delete_desc)
        answer(R.id.logout, main, R.id.btn_no_p, R.string.logout_desc)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("$1.99", PrefUtil(app).getString("key0"))
        assertEquals("v", PrefUtils.getString(app, "k"))
        assertTrue(FirebaseAuth.getInstance().currentUser != null)

        // Choosing Yes on logout starts LoginActivity, empties both preference files, signs out of
        // Firebase and finishes the main screen.
        answer(R.id.logout, main, R.id.btn_yes_p, R.string.logout_desc)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(app.getSharedPreferences("my_prefs", 0).all.isEmpty())
        assertTrue(app.getSharedPreferences("_Pref_", 0).all.isEmpty())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(main.isFinishing)
        // With the preferences cleared, PreStartActivity routes to LanguagesActivity.
        start(PreStartActivity::class.java)
        assertEquals(LanguagesActivity::class.java.name, nextStarted().component!!.className)
    }
}
