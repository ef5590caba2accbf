/*
 * Hosts the app's navigation graph under a bottom bar of cloud, phone and settings icons, and uses
 * remote-config flags from SharedPrefsRemoteConfigs to decide which promotions to show. On
 * creation, a user who is not premium is sent to FreeTrailActivity or shown a premium dialog after
 * one second. It then starts a cloud-size tally and wires up the bar. The tally lists four storage
 * folders in sequence, each success callback adding item sizes into the shared Constants.cloudSize
 * and starting the next listing. The back button exits only on a second press within two seconds.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.options.StorageListOptions
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ads.InterstitialAdHelper
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityMainBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.dialogs.CustomDialogs
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Billing
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.SharedPrefsRemoteConfigs
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.setOnSafeClickListener

class MainActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, and every later use
     * reuses that same instance.
     */
    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate before bottomClicks wires the listeners that use it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Nullable, but every use here applies !!, so each relies on onCreate having assigned it
     * first.
     */
    var pref: SharedPrefsRemoteConfigs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pref = SharedPrefsRemoteConfigs(this@MainActivity)
        InterstitialAdHelper.init(this)
        // The cast throws if the layout's nav_host_fragment is missing or is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

            Log.d("onCreate", "onCreate: ${pref!!.pref_trial_screen_Dashboard}")
            // The trial-screen flag picks between two offers: true opens FreeTrailActivity, false
            // shows the premium dialog in place. Both are skipped when
            // Constants.premiumdialogshown is set or the user is premium, and this activity never
            // sets that flag itself.
            if (pref!!.pref_trial_screen_Dashboard) {
                if (!Constants.premiumdialogshown) {
                    if (!PrefUtil.isPremium(applicationContext)){
                    Handler(Looper.getMainLooper()).postDelayed({
                        // A screen destroyed in the meantime (e.g. rotated) offers nothing.
                        if (isDestroyed) return@postDelayed
                        val intent = Intent(this, FreeTrailActivity::class.java)
                        intent.putExtra("isLang", false)
                        startActivity(intent)
                        // Finishing removes this activity from the back stack, so a later
                        // MainActivity must be started afresh.
                        finish()
                    }, 1000)
                }}
            } else {
                if (!Constants.premiumdialogshown) {
                    if (!PrefUtil.isPremium(applicationContext)){
                        Handler(Looper.getMainLooper()).postDelayed({
                        if (isDestroyed) return@postDelayed
                        CustomDialogs.premiumDialog(this) {
                            Billing.launchPurchaseFlow(1, this)
                        }
                    }, 1000)}
                }
            }



        // Runs on every onCreate, including recreation, and returns at once; the total fills in
        // asynchronously.
        calculateCloudSize()
        bottomClicks()
    }

    private fun bottomClicks() {
        binding.iconCloud.setOnSafeClickListener {
            // An interstitial appears only when the config flag is on and Constants.isfromSplash
            // is false. In that branch the tab switch waits until the helper invokes the callback,
            // so the switch happens only if the helper calls it.
            if (pref!!.pref_show_cloudBtn_inter && !Constants.isfromSplash) {
                InterstitialAdHelper.loadAndShowInterstitialAd(resources.getString(R.string.cloud_btn_inter), isCount = true) {
                    // Each tab switch shows the other two icons, hides its own icon as INVISIBLE
                    // so the bar keeps its spacing, shows its own selected view and removes the
                    // other two selected views with GONE.
                    binding.iconMobile.visibility = View.VISIBLE
                    binding.iconSettings.visibility = View.VISIBLE
                    binding.cloudBtn.visibility = View.VISIBLE
                    binding.iconCloud.visibility = View.INVISIBLE
                    binding.settingsBtn.visibility = View.GONE
                    binding.homeBtn.visibility = View.GONE
                    navController.navigate(R.id.cloudFragment)
                }
            } else {
                binding.iconMobile.visibility = View.VISIBLE
                binding.iconSettings.visibility = View.VISIBLE
                binding.cloudBtn.visibility = View.VISIBLE
                binding.iconCloud.visibility = View.INVISIBLE
                binding.settingsBtn.visibility = View.GONE
                binding.homeBtn.visibility = View.GONE
                navController.navigate(R.id.cloudFragment)
            }
        }
        binding.iconMobile.setOnSafeClickListener {
            // Unlike the cloud icon, this ad check ignores Constants.isfromSplash.
            if (pref!!.pref_show_phone_btn_inter) {
                InterstitialAdHelper.loadAndShowInterstitialAd(resources.getString(R.string.phone_btn_inter), isCount = true) {
                    binding.iconCloud.visibility = View.VISIBLE
                    binding.iconSettings.visibility = View.VISIBLE
                    binding.homeBtn.visibility = View.VISIBLE
                    binding.iconMobile.visibility = View.INVISIBLE
                    binding.cloudBtn.visibility = View.GONE
                    binding.settingsBtn.visibility = View.GONE
                    navController.navigate(R.id.phoneFragment)
                }
            } else {
                binding.iconCloud.visibility = View.VISIBLE
                binding.iconSettings.visibility = View.VISIBLE
                binding.homeBtn.visibility = View.VISIBLE
                binding.iconMobile.visibility = View.INVISIBLE
                binding.cloudBtn.visibility = View.GONE
                binding.settingsBtn.visibility = View.GONE
                navController.navigate(R.id.phoneFragment)
            }
        }
        // Uses a plain click listener rather than setOnSafeClickListener, and never shows an ad
        // before switching.
        binding.iconSettings.setOnClickListener {
            binding.iconCloud.visibility = View.VISIBLE
            binding.iconMobile.visibility = View.VISIBLE
            binding.iconSettings.visibility = View.INVISIBLE
            binding.settingsBtn.visibility = View.VISIBLE
            binding.homeBtn.visibility = View.GONE
            binding.cloudBtn.visibility = View.GONE
            navController.navigate(R.id.settingsFragment)
        }
    }

    /**
     * Set by the first back press and cleared by a runnable 2000 ms later, so two presses count as
     * an exit only within that window.
     */
    private var doubleBackToExitPressedOnce = false
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // finishAffinity closes this task's activities, and System.exit then ends the whole
            // process.
            finishAffinity()
            System.exit(0)
        } else {
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Please click again to exit", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000L)
        }
    }

    // Adds up the sizes of the Images, Videos, Music and Docs folders, one listing after another.
    private fun calculateCloudSize() {

        // PROTECTED access paired with a target identity lists that identity's protected objects.
        val option = StorageListOptions.builder()
            .accessLevel(StorageAccessLevel.PROTECTED)
            .targetIdentityId(Constants.getIdentityId(applicationContext))
            .build()

        Amplify.Storage.list("Images/",
            option,
            { result ->
                // Each run of this chain counts the total afresh from the first folder.
                Constants.cloudSize = 0L
                for (item: StorageItem in result.items) {
                    // Example: Images items of 100 and 200 bytes give 300, and a 50-byte video in
                    // the next step raises it to 350.
                    Constants.cloudSize = Constants.cloudSize+item.size
                    Log.e("MyAmplifyApp", "List ${item.key}")
                }
                // The next folder starts only from this success callback. If a listing fails, the
                // chain stops there and cloudSize keeps the partial sum of the folders already
                // counted.
                cloudVideoSize()
            },
            { error -> Log.e("MyAmplifyApp", "List failure ${error.message}") }
        )
    }

    /**
     * Adds Videos onto the running total without resetting it, so it is meaningful only when
     * started from the Images callback.
     */
    private fun cloudVideoSize() {

        val option = StorageListOptions.builder()
            .accessLevel(StorageAccessLevel.PROTECTED)
            .targetIdentityId(Constants.getIdentityId(applicationContext))
            .build()

        Amplify.Storage.list("Videos/",
            option,
            { result ->
                for (item: StorageItem in result.items) {
                    Constants.cloudSize = Constants.cloudSize+item.size
                    Log.e("MyAmplifyApp", "List ${item.key}")
                }
                cloudAudioSize()
            },
            { error -> Log.e("MyAmplifyApp", "List failure ${error.message}") }
        )
    }

    private fun cloudAudioSize() {

        val option = StorageListOptions.builder()
            .accessLevel(StorageAccessLevel.PROTECTED)
            .targetIdentityId(Constants.getIdentityId(applicationContext))
            .build()

        Amplify.Storage.list("Music/",
            option,
            { result ->
                for (item: StorageItem in result.items) {
                    Constants.cloudSize = Constants.cloudSize+item.size
                    Log.e("MyAmplifyApp", "List ${item.key}")
                }
                cloudDocsSize()
            },
            { error -> Log.e("MyAmplifyApp", "List failure ${error.message}") }
        )
    }

    /**
     * Public, unlike the other steps. Called on its own, it adds Docs sizes on top of whatever
     * total is already stored, because only the Images step resets it.
     */
    fun cloudDocsSize() {

        val option = StorageListOptions.builder()
            .accessLevel(StorageAccessLevel.PROTECTED)
            .targetIdentityId(Constants.getIdentityId(applicationContext))
            .build()

        Amplify.Storage.list("Docs/",
            option,
            { result ->
                for (item: StorageItem in result.items) {
                    Constants.cloudSize = Constants.cloudSize+item.size
                    Log.e("MyAmplifyApp", "List ${item.key}")
                }
                // Reached only after all four listings have succeeded, so it logs the complete
                // total.
                Log.d("saami", "sas  "+ Constants.cloudSize)
            },
            { error -> Log.e("MyAmplifyApp", "List failure ${error.message}") }
        )
    }

}
