package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants

class FederatedSignInCallback internal constructor(
    private val mobileClient: AWSMobileClient?,
    private val activity: UploadProgressActivity
) : Callback<UserStateDetails> {

    /**
     * The identity id is saved before uploadData runs because upload keys are built from it.
     */
    override fun onResult(result: UserStateDetails?) {
        Log.i("AmplifyQuickstar", "Sign in success")
        // Throws if mobileClient is null.
        Constants.saveIdentityId(activity.applicationContext, mobileClient!!.identityId)
        Constants.isLogin(activity.applicationContext, true)

        val currentUser = AWSMobileClient.getInstance().currentUserState()
        Log.i("AmplifyQuickstar", "Current user state: ${currentUser.userState}")
        val dataType = activity.intent?.extras?.getString("data_type")
        // A missing "data_type" extra becomes the string "null".
        activity.uploadData(dataType.toString())
    }

    override fun onError(e: Exception?) {
        Log.e("AmplifyQuickstar", "Sign-in error", e)
        activity.showLoginErrorToast()
    }
}
