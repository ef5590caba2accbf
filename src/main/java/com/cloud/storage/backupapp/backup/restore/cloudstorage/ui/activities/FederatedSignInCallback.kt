package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.util.Log
import android.view.View
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil

class FederatedSignInCallback(
    private val mobileClient: AWSMobileClient?, private val activity: GetStartedActivity,
) : Callback<UserStateDetails> {
    override fun onResult(result: UserStateDetails?) {
        Log.i("AmplifyQuickstar", "Sign in success")
        // Throws if mobileClient is null. The id and login flag are saved before the premium
        // check, so both branches see a signed-in user.
        val id: String = mobileClient!!.getIdentityId()
        Constants.saveIdentityId(activity.applicationContext, id)
        Constants.isLogin(activity.applicationContext, true)
        if (PrefUtil.isPremium(activity.applicationContext)) {
            activity.binding.getstarted.visibility = View.VISIBLE
            activity.binding.progress.visibility = View.GONE
        } else {
            activity.requestConsentDialog()
        }
    }

    override fun onError(e: Exception) {
        Log.e("AmplifyQuickstar", "Sign-in error", e)
        activity.showLoginErrorToast()
    }
}
