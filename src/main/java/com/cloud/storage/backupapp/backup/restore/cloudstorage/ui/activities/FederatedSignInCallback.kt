/*
 * Handles the result of an AWSMobileClient sign-in for whichever of three activities started it,
 * branching on that activity's concrete type. On success each branch stores the identity id from
 * mobileClient and marks the user logged in through Constants before moving on. GetStartedActivity
 * then reveals its start button or asks for consent, LoginActivity opens the next screen and
 * finishes, and UploadProgressActivity resumes its upload. On failure the error is logged and a
 * toast is shown, except for LoginActivity; other activity types are ignored.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil

class FederatedSignInCallback(
    private val mobileClient: AWSMobileClient?, private val activity: AppCompatActivity,
) : Callback<UserStateDetails> {
    override fun onResult(result: UserStateDetails?) {
        Log.i("AmplifyQuickstar", "Sign in success")
        when (activity) {
            is GetStartedActivity -> {
                // This branch and the LoginActivity branch dereference mobileClient with !!, so a
                // null client throws here, after the success log.
                val id: String = mobileClient!!.getIdentityId()
                Constants.saveIdentityId(activity.applicationContext, id)
                Constants.isLogin(activity.applicationContext, true)
                // Premium users skip the consent dialog: the progress indicator is hidden and the
                // start button is shown instead.
                if (PrefUtil.isPremium(activity.applicationContext)) {
                    activity.binding.getstarted.visibility = View.VISIBLE
                    activity.binding.progress.visibility = View.GONE
                } else {
                    activity.requestConsentDialog()
                }
            }
            is LoginActivity -> {
                val identityId = mobileClient!!.identityId
                Log.i("AmplifyQuickstar", identityId)
                Constants.saveIdentityId(activity.applicationContext, identityId)
                Constants.isLogin(activity.applicationContext, true)
                // The stored guest flag picks the next screen, and finish afterwards removes
                // LoginActivity from the back stack.
                if (Constants.getGuest(activity.applicationContext)) {
                    activity.startActivity(Intent(activity.applicationContext, GuestProfileActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity.applicationContext, PremiumActivity::class.java))
                }
                Log.i("AmplifyQuickstar", "Current user state: ${AWSMobileClient.getInstance().currentUserState().userState}")
                activity.finish()
            }
            is UploadProgressActivity -> {
                // The identity id is saved before uploadData runs because upload keys are built from it.
                // Throws if mobileClient is null.
                Constants.saveIdentityId(activity.applicationContext, mobileClient!!.identityId)
                Constants.isLogin(activity.applicationContext, true)

                val currentUser = AWSMobileClient.getInstance().currentUserState()
                Log.i("AmplifyQuickstar", "Current user state: ${currentUser.userState}")
                // If the extras or the data_type extra are missing, toString turns the null into
                // the text "null", which uploadData then receives.
                val dataType = activity.intent?.extras?.getString("data_type")
                activity.uploadData(dataType.toString())
            }
        }
    }

    override fun onError(e: Exception?) {
        Log.e("AmplifyQuickstar", "Sign-in error", e)
        when (activity) {
            is GetStartedActivity -> activity.showLoginErrorToast()
            is LoginActivity -> {}
            is UploadProgressActivity -> activity.showLoginErrorToast()
        }
    }
}
