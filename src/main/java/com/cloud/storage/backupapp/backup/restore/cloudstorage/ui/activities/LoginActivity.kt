/*
 * Signs the user in with Google or as a guest. The Google card starts GmailLogin's sign-in intent
 * for a result, and onActivityResult passes matching data to GmailLogin, which was built with this
 * activity as its GmailLoginInterface. In OnGmailLogin the ID token signs into Firebase and
 * federates the AWS mobile client. The guest card sets the guest flag and initializes that client.
 * Both paths pass a FederatedSignInCallback holding this activity.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.IdentityProvider
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityLoginBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.GmailLogin
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

@Suppress("DEPRECATION")
class LoginActivity : AppCompatActivity(), GmailLogin.GmailLoginInterface {
    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    private lateinit var gmailLogin: GmailLogin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Created in onCreate so the lateinit is set before onActivityResult can read it.
        gmailLogin = GmailLogin(this, this)

        binding.materialCardView.setOnClickListener {
            // The !! throws if mGoogleSignInClient is still null at tap time.
            startActivityForResult(GmailLogin.mGoogleSignInClient!!.signInIntent, GmailLogin.GmailRequestCode)
        }
        binding.materialCardView2.setOnClickListener {
            Constants.isGuest(applicationContext, true)
            AWSMobileClient.getInstance().initialize(applicationContext, FederatedSignInCallback(AWSMobileClient.getInstance(), this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GmailLogin.GmailRequestCode) {
            gmailLogin.GmailonResult(data)
        }
    }

    override fun OnGmailLogin(account: GoogleSignInAccount) {
        Constants.isGuest(applicationContext, false)
        // The !! throws when the account carries no ID token.
        val idToken = account.idToken!!
        // The Firebase task is not awaited; AWS federation starts at once with the same token.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
        AWSMobileClient.getInstance().federatedSignIn(IdentityProvider.GOOGLE.toString(), idToken, FederatedSignInCallback(AWSMobileClient.getInstance(), this))
    }

    override fun onGmailError() {
        Toast.makeText(this, "Google sign-in failed. Please try again.", Toast.LENGTH_SHORT).show()
    }
}
