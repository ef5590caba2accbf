/*
 * Sets up Google Sign-In to request an ID token and the email as soon as an instance is built,
 * then turns the result of the sign-in screen into calls on a GmailLoginInterface. The client
 * lives in the companion object, so every instance shares it and each new construction replaces
 * it. Nothing here launches the sign-in intent; the returned Intent must be passed to
 * GmailonResult. Success hands the account to OnGmailLogin and failure calls onGmailError. signOut
 * and the revokeAccess that follows run their listeners on the context, which must therefore be an
 * Activity.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

/**
 * The constructor runs loginGmail straight away. The listener may be null at construction, but it
 * must be non-null by the time GmailonResult is called, because handleSignInResult dereferences it
 * with !!.
 */
class GmailLogin(private val context: Context, private val gmail_loginInterface: GmailLoginInterface?) {

    private var gso: GoogleSignInOptions? = null
    /**
     * Holds the last signed-in account from construction, or null when there is none, and is
     * overwritten on a successful result. Nothing outside this class can read it.
     */
    private var account: GoogleSignInAccount? = null

    companion object {


        /**
         * A shared, mutable request code; no code in this class reads it.
         */
        var GmailRequestCode = 10009
        /**
         * Static, so signOut on any instance acts on the client from the most recent construction.
         */
        var mGoogleSignInClient: GoogleSignInClient? = null
    }

    init {
        loginGmail()
    }

    private fun loginGmail() {
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.resources.getString(R.string.default_web_client_id))
            .requestEmail().build()
        // gso was assigned on the line above, so the !! here cannot fail.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso!!)

        // The result is only stored; loginGmail makes no callback even if an account already
        // exists.
        account = GoogleSignIn.getLastSignedInAccount(context)
    }

    fun signOut() {
        // The cast throws ClassCastException unless the context is an Activity. Revoke starts only
        // after sign-out completes, and it starts whether sign-out succeeded or failed.
        mGoogleSignInClient?.signOut()?.addOnCompleteListener(context as Activity) {
            revokeAccess()
        }
    }

    fun GmailonResult(data: Intent?) {
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInResult(task)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {

            // getResult rethrows the task's failure when it is an ApiException. Other failure
            // types are not caught here and propagate to the caller.
            account = completedTask.getResult(ApiException::class.java)
            gmail_loginInterface!!.OnGmailLogin(account!!)

        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.d("Google Error ", "signInResult:failed code=" + e.statusCode)
            // Only the log keeps the status code; the callback gets no detail.
            gmail_loginInterface!!.onGmailError()
        }
    }

    private fun revokeAccess() {
        // The listener is empty, so the outcome of revoking is ignored.
        mGoogleSignInClient?.revokeAccess()?.addOnCompleteListener(context as Activity) {
        }
    }

    interface GmailLoginInterface {
        fun OnGmailLogin(account: GoogleSignInAccount)
        fun onGmailError()
    }

}
