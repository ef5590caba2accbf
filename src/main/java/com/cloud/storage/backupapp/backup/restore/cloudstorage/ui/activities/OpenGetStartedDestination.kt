/*
 * A no-argument function that opens MainActivity for a logged-in user and OnBoardingActivity
 * otherwise, reading the login flag from Constants on each call.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants

internal class OpenGetStartedDestination(
    private val activity: GetStartedActivity,
) : () -> Unit {
    override fun invoke() {
        if (Constants.getLogin(activity.applicationContext)) {
            val intent = Intent(activity, MainActivity::class.java)
            // GetStartedActivity is not finished here, so it stays beneath the opened screen.
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, OnBoardingActivity::class.java)
            intent.putExtra("isfromMain", false)
            activity.startActivity(intent)
        }
    }
}
