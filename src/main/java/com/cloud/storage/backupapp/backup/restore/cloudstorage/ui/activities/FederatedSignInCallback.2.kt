package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants

class FederatedSignInCallback(
    private val mobileClient: AWSMobileClient?,
    private val activity: LoginActivity
) : Callback<UserStateDetails> {

    override fun onResult(userStateDetails: UserStateDetails) {
        Log.i("AmplifyQuickstar", "Sign in success")
        // The client must be non-null, or this throws.
        val identityId = mobileClient!!.identityId
        Log.i("AmplifyQuickstar", identityId)
        // The identity and login flag are saved before navigating, so the next screen already sees
        // a logged-in state.
        Constants.saveIdentityId(activity.applicationContext, identityId)
        Constants.isLogin(activity.applicationContext, true)
        // Guests go to the guest profile. Everyone else goes to premium.
        if (Constants.getGuest(activity.applicationContext)) {
            activity.startActivity(Intent(activity.applicationContext, GuestProfileActivity::class.java))
        } else {
            activity.startActivity(Intent(activity.applicationContext, PremiumActivity::class.java))
        }
        Log.i("AmplifyQuickstar", "Current user state: ${AWSMobileClient.getInstance().currentUserState().userState.toString()}")
        activity.finish()
    }

    /**
     * Only logged, so the login screen stays open for another try.
     */
    override fun onError(e: Exception) {
        Log.e("AmplifyQuickstar", "Sign-in error", e)
    }
}
