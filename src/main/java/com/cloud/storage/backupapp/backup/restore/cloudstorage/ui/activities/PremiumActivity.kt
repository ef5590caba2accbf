/*
 * Shows the subscription screen, where two plan cards set the pkg selection and restyle each
 * other, and the upgrade button maps pkg to a Billing product index. Prices come from PrefUtil
 * keys key0 and key1. Purchase state is rechecked through Billing each time the screen resumes.
 * The close button's visibility depends on the isFromMain extra. The close controls all go through
 * onBackPressed, which clears the task and restarts MainActivity.
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.ActivityPremiumBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Billing
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil

class PremiumActivity : AppCompatActivity() {
    private val binding by lazy { ActivityPremiumBinding.inflate(layoutInflater) }
    private val prefUtil by lazy { PrefUtil(applicationContext) }

    /**
     * Read by the upgrade handler: "monthly" launches product 0, "year" launches product 1,
     * "basic" goes back and any other value shows a toast. The card handlers here only assign
     * "monthly" or "year".
     */
    var pkg:String="monthly"
    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including when the screen comes back after the
        // billing flow.
        Billing.verifySubPurchase(applicationContext)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Lets links inside this text respond to taps.
        binding.textView9.movementMethod = LinkMovementMethod.getInstance()



        binding.textView00.setOnClickListener {
            onBackPressed()
        }


        // Plays the premium drawable as an animated GIF in the progress view.
        Glide.with(applicationContext).asGif().load(R.drawable.premium).into(binding.progress)

        if (intent!=null) {
            // The default of true means a missing extra behaves like coming from main, so the
            // close button shows after the delay.
            val isFromLogin=intent.getBooleanExtra("isFromMain", true)
            // INVISIBLE keeps the button's layout space. With the extra false, nothing here makes
            // it visible again.
            binding.imageView7.visibility=View.INVISIBLE
            binding.imageView7.setOnClickListener {
                onBackPressed()
            }

            // The close button only appears after a delay
            if (isFromLogin)
            {
                // The no-argument Handler binds to the current thread's looper, the main thread in
                // onCreate, so the visibility change runs there after 4000 ms.
                Handler().postDelayed({
                    binding.imageView7.visibility=View.VISIBLE
                }, 4000)
            }
        }
        else
        {
            binding.imageView7.visibility=View.VISIBLE
            binding.imageView7.setOnClickListener {
                onBackPressed()
            }
        }

        // A stored price string gets a suffix, e.g. "4.99" is shown as "4.99/Month"; key0 feeds
        // the monthly card and key1 the second card.
        binding.txtmonth.setText(prefUtil.getString("key0")+"/Month")
        binding.txtSix.setText(prefUtil.getString("key1")+"/Month")


        binding.upgrade.setText(getString(R.string.premiumplan))



        // Selects the monthly plan by outlining this card, making its texts white and the other
        // card's black, and switching the button label.
        binding.premium.setOnClickListener {
            binding.textView9aa.setText(getString(R.string.priw))

            binding.premium.setBackgroundDrawable(resources.getDrawable(R.drawable.outline_purple))
            binding.platinum.setBackgroundDrawable(resources.getDrawable(R.drawable.simple))
             pkg="monthly"

            binding.textView7.setTextColor(resources.getColor(R.color.white))
            binding.txtmonth.setTextColor(resources.getColor(R.color.white))

            binding.textView8.setTextColor(resources.getColor(R.color.black))
            binding.txtSix.setTextColor(resources.getColor(R.color.black))

            binding.upgrade.setText(getString(R.string.premiumplan))

        }

         // Mirror of the premium handler; it selects "year" and sets the unlimited plan label.
         binding.platinum.setOnClickListener {
            binding.textView9aa.setText(getString(R.string.priw2))
            binding.premium.setBackgroundDrawable(resources.getDrawable(R.drawable.simple))
            binding.platinum.setBackgroundDrawable(resources.getDrawable(R.drawable.outline_purple))

             pkg="year"

            binding.textView7.setTextColor(resources.getColor(R.color.black))
            binding.txtmonth.setTextColor(resources.getColor(R.color.black))

            binding.textView8.setTextColor(resources.getColor(R.color.white))
            binding.txtSix.setTextColor(resources.getColor(R.color.white))

            binding.upgrade.setText(getString(R.string.unlimitedplan))

        }

        // Compares pkg by value, so only the exact strings listed above select a branch.
        binding.upgrade.setOnClickListener {
             if (pkg.equals("monthly"))
             {
                 Billing.launchPurchaseFlow(0, this@PremiumActivity)

             }
             else if (pkg.equals("basic"))
             {
                 onBackPressed()
             }
             else if (pkg.equals("year"))
             {
                 Billing.launchPurchaseFlow(1, this@PremiumActivity)

             }
            else
            {
                Toast.makeText(applicationContext, "Select Plan", Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * so MainActivity starts fresh instead of being returned to. super is not called, so the
     * default back handling is replaced.
     */
    override fun onBackPressed() {
        finishAffinity()
        val intent = Intent(this@PremiumActivity, MainActivity::class.java)
        startActivity(intent)
    }


}
