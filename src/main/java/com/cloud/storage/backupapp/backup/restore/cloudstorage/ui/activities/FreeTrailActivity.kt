/*
 * Shows the subscription offer screen: it fills in the monthly price, starts a purchase through
 * Billing from the upgrade button, and rechecks the subscription through Billing on every resume.
 * The close button goes through the same back handler, which picks the next screen from the isLang
 * and isfromMain extras and the stored login flag. Each of its paths ends this screen with finish
 * or finishAffinity.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityFreeTrailBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Billing
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil

class FreeTrailActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivityFreeTrailBinding.inflate(layoutInflater)
    }
    private val prefUtil by lazy { PrefUtil(applicationContext) }

    override fun onResume() {
        super.onResume()
        Billing.verifySubPurchase(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Constants.premiumdialogshown = true
        binding.closeBtn.setOnClickListener {
            onBackPressed()
        }
        // The close button only appears after a short delay
        binding.closeBtn.visibility = View.INVISIBLE
        // Handler() binds to the main looper here, so the button is shown on the UI thread 4000 ms
        // after creation.
        Handler().postDelayed({
            binding.closeBtn.visibility = View.VISIBLE
        }, 4000)

        binding.textView00.movementMethod = LinkMovementMethod.getInstance()
        // The price comes from the key1 preference with "/Month" appended, so a stored "4.99 USD"
        // appears as "4.99 USD/Month" inside the string resource.
        binding.upgradess.text=getString(R.string._3_day_free_trail_then_subscrption_will_auto_renews_cancel_anytime_via_google_play,prefUtil.getString("key1")+"/Month")
        binding.upgrade.setOnClickListener {
            Billing.launchPurchaseFlow(1, this)
        }


    }


    /**
     * super is not called, so the default back behaviour never runs; isLang counts as true when
     * the extra is absent.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("isLang", true)) {
            if (Constants.getLogin(applicationContext)) {
                val flag = intent.getBooleanExtra("isfromMain", false)

                if (flag) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    val intent = Intent(this, OnBoardingActivity::class.java)
                    intent.putExtra("isfromMain", false)
                    startActivity(intent)
                    finish()
                }
            } else {
                val intent = Intent(this, GetStartedActivity::class.java)
                intent.putExtra("isfromMain", false)
                startActivity(intent)
                finish()
            }
        } else {
            // finishAffinity closes this activity and those below it with the same affinity, then
            // MainActivity is started.
            finishAffinity()
            startActivity(Intent(this, MainActivity::class.java))

        }
    }
}
