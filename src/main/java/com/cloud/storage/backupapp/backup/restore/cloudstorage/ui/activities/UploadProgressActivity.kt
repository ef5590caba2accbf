/*
 * Shows upload progress as a growing list and a percentage ring. onCreate stores this activity in
 * the companion's progress field and initializes the AWS mobile client with a
 * FederatedSignInCallback. uploadData snapshots AppConstants.selectedData and passes it to
 * uploadDataSequentially in lifecycleScope with a fresh AtomicInteger. Each progresvalue call
 * appends a row and updates the percentage, and reaching the total triggers an optional
 * interstitial and returnToMainAfterDelay. Back and the cancel button both call
 * cancelUploadingDialog with a lambda that cancels uploadRequest.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.storage.operation.StorageUploadFileOperation
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.adapters.ProgressAdapter
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.InterstitialAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityUploadProgressBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.interfaces.ProgressInterface
import com.cloud.storage.backupapp.backup.restore.cloudstorage.model.UploadedData
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.dialogs.CustomDialogs
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.AppConstants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class UploadProgressActivity : AppCompatActivity(), ProgressInterface {
    private val binding by lazy { ActivityUploadProgressBinding.inflate(layoutInflater) }
    /**
     * This class only reads it; a null value makes the cancel call a no-op.
     */
    var uploadRequest: StorageUploadFileOperation<*>? = null
    private val uploadedData = ArrayList<UploadedData>()
    /**
     * Set by uploadData and used as the percentage divisor, so uploadData must run before
     * progresvalue.
     */
    private var total = 0

    companion object {
        /**
         * Static, and set to the newest instance in onCreate so callers without a reference can
         * report progress.
         */
        var progress: ProgressInterface? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progress = this
        InterstitialAdHelper.init(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ProgressAdapter(uploadedData)
        binding.cancelUploadBtn.setOnClickListener { onBackPressed() }
        AWSMobileClient.getInstance().initialize(applicationContext, FederatedSignInCallback(AWSMobileClient.getInstance(), this))
    }

    fun uploadData(type: String) {
        // Copied so later changes to the shared selection affect neither total nor the files being
        // uploaded.
        val dataCopy = ArrayList(AppConstants.selectedData)
        total = dataCopy.size
        lifecycleScope.launch {
            uploadDataSequentially(this, dataCopy, type, AtomicInteger())
        }
    }

    fun showLoginErrorToast() {
        Toast.makeText(this, "Sign-in failed. Please check your connection and try again.", Toast.LENGTH_SHORT).show()
    }

    override fun progresvalue(value: Int, name: String, type: String) {
        uploadedData.add(UploadedData(name, type))
        binding.recyclerView.adapter?.notifyItemInserted(uploadedData.size - 1)
        // value counts up to total in integer math: with total 3, value 1 gives 33 and value 3
        // gives 100.
        val percent = value * 100 / total
        binding.percentage.text = "$percent%"
        binding.circularProgressBar.progress = percent.toFloat()
        if (value == total) {
            // The ad needs nothing done on its dismissal: the screen returns to main either way.
            if (SharedPrefsRemoteConfigs(this).pref_show_uploading_screen_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(getString(R.string.uploading_done_inter), adDismiss = NoOpCallback)
            }
            // Runs whether or not the ad was shown.
            lifecycleScope.launch { returnToMainAfterDelay() }
        }
    }

    /**
     * super is never called, so back leaves only through the dialog's lambda.
     */
    override fun onBackPressed() {
        CustomDialogs.cancelUploadingDialog(this) {
            uploadRequest?.cancel()
            lifecycleScope.launch { returnToMainAfterDelay() }
        }
    }
}
