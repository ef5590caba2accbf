/*
 * Tests the login choices and the guest profile screen. Guest sign-in stores the identity, login
 * and guest flags and opens the profile. Google sign-in is driven by handing LoginActivity a fake
 * sign-in result whose ID token carries name and picture claims; it must end signed in to Firebase
 * with those values. The profile screen needs a non-blank trimmed name, loads a picked photo
 * through a fake media provider, and shows the signed-in account's name over a saved one.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.GuestProfileActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LoginActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.PremiumActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File

class LoginProfileTest : AppTest() {
    /**
     * Builds a three-part dotted token. Only the middle part carries data: the claims as URL-safe
     * base64 with no padding or wrapping. The first and last parts are fixed text.
     */
    private fun jwt(claims: String) =
        "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"

    /** The result Google's sign-in screen returns: the account with its ID token. */
    private fun signInResult(idToken: String) = Intent().putExtra(
        "googleSignInAccount",
        GoogleSignInAccount.zab(
            """{"tokenId":"$idToken","email":"ann@example.com","expirationTime":"${Long.MAX_VALUE / 1000}",
            "grantedScopes":["email"],"obfuscatedIdentifier":"ann"}"""
        )
    )

    /**
     * Taps the Google option, hands result and code back as the answer to the intent it started,
     * then idles so work posted to the main looper runs.
     */
    private fun signInWithGoogle(result: Intent, code: Int = Activity.RESULT_OK): LoginActivity {
        val login = start(LoginActivity::class.java)
        login.findViewById<View>(R.id.materialCardView)!!.performClick()
        shadowOf(login).receiveResult(nextStarted(), code, result)
        idle()
        return login
    }

    private fun GuestProfileActivity.name() = findViewById<EditText>(R.id.etName)!!
    private fun GuestProfileActivity.photo() = findViewById<ImageView>(R.id.login_illus)!!

    @Test
    fun guestSignInSavesIdentityAndOpensGuestProfile() {
        val login = start(LoginActivity::class.java)
        login.findViewById<View>(R.id.materialCardView2)!!.performClick()
        assertEquals(GuestProfileActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(Constants.getIdentityId(app)!!.isNotEmpty())
        assertTrue(Constants.getLogin(app))
        assertTrue(Constants.getGuest(app))
        assertTrue(login.isFinishing)
    }

    @Test
    fun googleSignInOpensPlansWithUserNamedFromToken() {
        // The guest flag is set first so the test can show that Google sign-in clears it.
        Constants.isGuest(app, true)
        val login = signInWithGoogle(signInResult(jwt("""{"name":"Ann Lee","picture":"https://pics.example/ann.png"}""")))
        assertEquals(PremiumActivity::class.java.name, nextStarted().component!!.className)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("Ann Lee", user.displayName)
        assertEquals("https://pics.example/ann.png", user.photoUrl.toString())
        assertFalse(Constants.getGuest(app))
        assertTrue(Constants.getLogin(app))
        assertTrue(Constants.getIdentityId(app)!!.isNotEmpty())
        assertTrue(login.isFinishing)
    }

    @Test
    fun failedGoogleSignInToastsAndStays() {
        // A cancelled result with no account shows a toast, goes nowhere, leaves no Firebase user
        // and keeps the login flag false.
        val login = signInWithGoogle(Intent(), Activity.RESULT_CANCELED)
        assertEquals("Google sign-in failed. Please try again.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(Constants.getLogin(app))
    }

    @Test
    fun profileRejectsBlankNameAndSavesTrimmedNameThenOpensPlans() {
        Constants.isGuest(app, true)
        val profile = start(GuestProfileActivity::class.java)
        assertEquals(View.INVISIBLE, profile.findViewById<View>(R.id.backbtn)!!.visibility)
        // A name of only spaces counts as blank.
        profile.name().setText("   ")
        profile.findViewById<View>(R.id.save)!!.performClick()
        assertEquals("Please set your name.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // Surrounding spaces are trimmed before saving, as the next visit shows.
        profile.name().setText("  Sam  ")
        profile.findViewById<View>(R.id.save)!!.performClick()
        assertEquals(PremiumActivity::class.java.name, nextStarted().component!!.className)
        // Save opens the plans screen but does not finish the profile.
        assertFalse(profile.isFinishing)

        // With issettings true the back button shows and the saved name is filled in again.
        val again = start(GuestProfileActivity::class.java, Intent().putExtra("issettings", true))
        assertEquals("Sam", again.name().text.toString())
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.backbtn)!!.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedPhotoShowsOnTheProfileAndOnTheNextVisit() {
        // Native graphics make the PNG really decode; a 4 by 3 bitmap lets the size checks prove
        // it was loaded.
        Constants.isGuest(app, true)
        val photo = File(app.filesDir, "me.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Serves the same PNG for any uri under media.
        val gallery = object : ContentProvider() {
            override fun onCreate() = true
            override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun getType(uri: Uri) = "image/png"
            override fun insert(uri: Uri, v: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        }
        gallery.attachInfo(app, ProviderInfo().apply { authority = "media" })
        ShadowContentResolver.registerProviderInternal("media", gallery)
        // Image read access is granted so the tap opens the picker and not a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val profile = start(GuestProfileActivity::class.java)
        profile.photo().performClick()
        val pick = nextStarted()
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        // Width 4 here and height 3 on a fresh screen show that the photo is shown now and kept
        // for the next visit.
        assertEquals(4, profile.photo().drawable.intrinsicWidth)
        assertEquals(3, start(GuestProfileActivity::class.java).photo().drawable.intrinsicHeight)
    }

    @Test
    fun signedInProfileShowsTheAccountNameNotTheSavedOne() {
        signInWithGoogle(signInResult(jwt("""{"name":"Ann Lee"}""")))
        // A different saved username is written after sign-in; the profile still shows the token's
        // name.
        app.getSharedPreferences("username", 0).edit().putString("username", "Sam").commit()
        assertEquals("Ann Lee", start(GuestProfileActivity::class.java).name().text.toString())
    }
}
