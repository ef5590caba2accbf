/*
 * Builds the settings screen: each row of the lazily inflated layout starts another screen, shares
 * the app, opens a store or policy page, or runs an account action, and a native ad is shown only
 * when remote config allows it and the user is not premium. onCreateView returns the binding's
 * root, and onViewCreated then attaches every listener. Logout and data deletion both go through
 * eDialog, which runs the action only after the yes button is pressed. Logout clears two
 * preference files and signs out of Firebase. Deletion clears those files too, and on Android 12
 * and later also wipes the app data directory through clearAppData and deleteDir before ending the
 * process.
 */
package com.lorrivel.smart.ciphercloudapp.ui.fragments.mainsreen

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import com.garlenex.ads.adsclas.callNativeAd
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentExitDialogBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentSettingsBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.DownloadedDataActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.GetStartedActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.GuestProfileActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LanguagesActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.LoginActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities.OnBoardingActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.google.firebase.auth.FirebaseAuth
import java.io.File

class SettingsFragment : Fragment() {
    /**
     * Created on first access with the fragment's own layoutInflater. The same instance serves as
     * the root view and is used by every listener, so it lasts as long as the fragment object.
     */
    private val binding by lazy { FragmentSettingsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset each time the fragment is created, so other code reading Constants.isfromSplash
        // sees false once settings has been opened.
        Constants.isfromSplash = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Premium users get a hidden container and no ad request. Otherwise callNativeAd receives the
     * activity, the ad unit id from string resources, a layout key, two flags, three empty
     * callbacks and three colour resources.
     */
    private fun loadAndShowNativeAd() {
        val context = requireContext()
        if(PrefUtil.isPremium(context)){
            binding.adContainer.visibility =View.GONE

            return
        }
        val settingNativeId = resources.getString(R.string.setting_native_id)
        callNativeAd(
            requireActivity(),
            settingNativeId,
            "native5",
            false,
            false,
            {
            }, {
            }, {
            }, R.color.main, R.color.white, R.color.white
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val pref = SharedPrefsRemoteConfigs(context)
        // The remote-config flag is checked before premium status; when it is false the container
        // is hidden and no ad is requested.
        val showNative = pref.pref_show_settings_screen_native
        if (showNative) {
            loadAndShowNativeAd()

        } else {
            binding.adContainer.visibility = View.GONE
        }

        binding.downloads.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    DownloadedDataActivity::class.java
                )
            )
        }
        binding.profile.setOnClickListener {
            val intent = Intent(requireContext(), GuestProfileActivity::class.java)
            intent.putExtra("issettings", true)
            startActivity(intent)
        }
        binding.language.setOnClickListener {
            val intent = Intent(requireContext(), LanguagesActivity::class.java)
            intent.putExtra("isfromMain", true)
            // Cleared before the language screen opens, so a later reader of
            // Constants.langScreenAd sees false.
            Constants.langScreenAd = false
            startActivity(intent)
        }
        binding.walkth.setOnClickListener {
            val intent = Intent(requireContext(), OnBoardingActivity::class.java)
            intent.putExtra("isfromMain", true)
            startActivity(intent)
        }
        binding.logout.setOnClickListener {
            eDialog(requireContext().getString(R.string.logout_desc)) {
                // Clear shared preferences
                val prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                // Both preference files and the login flag are cleared before Firebase sign-out,
                // so nothing from the previous account is left for the next login.
                prefs.edit().clear().apply()
                val prefs2 = requireActivity().getSharedPreferences("_Pref_", Context.MODE_PRIVATE)
                prefs2.edit().clear().apply()
                Constants.isLogin(requireContext(), false)

                // Sign out from Firebase Auth
                FirebaseAuth.getInstance().signOut()
                val intent = Intent(requireContext(), LoginActivity::class.java)
                startActivity(intent)
                // finishAffinity closes this activity and those below it in the task, so pressing
                // back on the login screen cannot return to signed-in screens.
                requireActivity().finishAffinity()
            }
        }
        binding.share.setOnClickListener {
            val shareIntent:Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.cloud.storage.backupapp.backup.restore.cloudstorage")
                type = "text/plain"
            }
            startActivity(shareIntent)
        }
        binding.privacy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://policy.example/home")
            startActivity(intent)
        }
        binding.rate.setOnClickListener {
            // The market scheme needs an installed store app. If nothing handles it,
            // ActivityNotFoundException switches to the store web page for the same package name.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${requireContext().packageName}")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                    )
                )
            }
        }

        binding.delete.setOnClickListener {
            eDialog(requireContext().getString(R.string.delete_desc)) {
                // On API 31 (S) and above, the full wipe in clearAppData runs. Older versions only
                // clear the two preference files synchronously, start the get-started screen and
                // exit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    clearAppData()
                } else {
                    // Written at once, as the process ends right after.
                    val prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                    prefs.edit().clear().commit()
                    val prefs2 = requireActivity().getSharedPreferences("_Pref_", Context.MODE_PRIVATE)
                    prefs2.edit().clear().commit()
                    val intent = Intent(requireActivity(), GetStartedActivity::class.java)
                    startActivity(intent)
                    // Exit the app
                    System.exit(0)

                }
            }
        }
    }

    /**
     * Clears both preference files, then recursively deletes every entry of the data directory
     * except the one named lib. Any exception is printed and swallowed; in that case the start
     * screen is not launched and the process keeps running.
     */
    internal fun clearAppData() {
        try {
            // Clear shared preferences
            val prefs = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
            prefs.edit().clear().apply()
            val prefs2 = requireActivity().getSharedPreferences("_Pref_", Context.MODE_PRIVATE)
            prefs2.edit().clear().apply()
            val cacheDir = requireContext().cacheDir
            // If cacheDir is <data>/cache, this is <data>, so siblings such as shared_prefs and
            // databases are removed along with cache itself.
            val appDir = File(cacheDir.parent)
            if (appDir.exists()) {
                // list() returns null when the directory cannot be read, and then nothing is
                // deleted.
                val children = appDir.list()
                if (children != null) {
                    // Delete everything in the app data directory except native libraries
                    for (s in children) {
                        // The result of deleteDir is ignored here, so a failure in one entry does
                        // not stop the remaining entries from being deleted.
                        if (s != "lib") {
                            deleteDir(File(appDir, s))
                        }
                    }
                }
            }
            val intent = Intent(requireActivity(), GetStartedActivity::class.java)
            startActivity(intent)
            // Exit the app
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Depth-first, because File.delete fails on a non-empty directory. The first child that fails
     * stops the walk and returns false, leaving later siblings and the parent in place. A null
     * listing counts as empty, so the directory's own delete decides the result.
     */
    private fun deleteDir(f: File): Boolean {
        if (f.isDirectory) {
            val content = f.list()
            if (content != null) {
                for (child in content) {
                    val result = deleteDir(File(f, child))
                    if (!result) return false
                }
            }
        }
        return f.delete()
    }

    /**
     * Builds a dialog from the exit-dialog layout showing text. Because setCancelable(false), back
     * presses and outside taps do nothing, so the dialog closes only through No, which just
     * cancels it, or Yes, which cancels it and then runs click.
     */
    private fun eDialog(text: String, click: () -> Unit) {
        val binding =
            FragmentExitDialogBinding.bind(
                layoutInflater.inflate(
                    R.layout.fragment_exit_dialog,
                    null
                )
            )
        val dialog = Dialog(requireContext())
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // The dialog fills the width and wraps its content. The 60-pixel inset around a
        // transparent background leaves a 60 px margin on every side.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val back = ColorDrawable(Color.TRANSPARENT)
        val layer = InsetDrawable(back, 60)
        dialog.window?.setBackgroundDrawable(layer)
        if (!dialog.isShowing) {
            dialog.show()
        }
        binding.textView3.text = text
        binding.btnNoP.setOnClickListener {
            if (dialog.isShowing) {
                dialog.cancel()
            }
        }
        binding.btnYesP.setOnClickListener {
            if (dialog.isShowing) {
                dialog.cancel()
            }
            // The action runs after the dialog is cancelled, so when it starts another screen or
            // ends the process, the dialog is already closing.
            click()
        }
    }
}
