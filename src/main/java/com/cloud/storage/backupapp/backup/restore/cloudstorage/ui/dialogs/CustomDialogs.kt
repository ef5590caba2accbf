/*
 * Builds modal dialogs with one shared recipe: inflate a view binding, make a non-cancelable
 * Dialog with no title, size its window to full width and content height, give it a transparent
 * background inset by 60 pixels, show it, then wire its buttons. Each function takes an Activity
 * and a callback that runs from the confirm button. premiumDialog also sets
 * Constants.premiumdialogshown and fills in a price read from PrefUtil under "key1".
 */
package com.cloud.storage.backupapp.backup.restore.cloudstorage.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.ViewGroup
import android.view.Window
import com.cloud.storage.backupapp.backup.restore.cloudstorage.R
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.FragmentExitDialogBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.PermissionDialogBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.databinding.PremiumPopupBinding
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.Constants
import com.cloud.storage.backupapp.backup.restore.cloudstorage.utils.PrefUtil

object CustomDialogs {

    /**
     * The flag is set on entry, before the dialog is built or shown.
     */
    fun premiumDialog(context: Activity, subscribe: () -> Unit) {

        Constants.premiumdialogshown = true
        val binding = PremiumPopupBinding.bind(
            context.layoutInflater.inflate(
                R.layout.premium_popup,
                null
            )
        )

        val builder = Dialog(context)
        // With cancelable false, back presses and outside taps do not close the dialog, so only
        // its buttons can.
        builder.setCancelable(false)
        // The no-title feature must be requested before setContentView, or requestFeature throws.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)

        builder.setContentView(binding.root)

            // Window sizing comes after setContentView so the match-parent width applies to the
            // attached content.
            builder.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val PRICE =PrefUtil(context).getString("key1")

        // A stored value of 4.99 is shown as "4.99/Month".
        binding.txtprice.text ="$PRICE/Month"

            val back = ColorDrawable(Color.TRANSPARENT)
            // The 60-pixel inset on every side leaves a transparent margin between the content and
            // the screen edges.
            val inset = InsetDrawable(back, 60)
            builder.window?.setBackgroundDrawable(inset)

        binding.textView7ss.isSelected =true

        // The Dialog is new on each call, so this check always passes and show() always runs.
        if (!builder.isShowing)
                builder.show()

            binding.close.setOnClickListener() {
                if (builder.isShowing) {
                    builder.dismiss()
                }
            }
            // subscribe() runs without dismissing the dialog, so it stays open until close is
            // tapped or the callback closes it.
            binding.getstarted.setOnClickListener() {
                subscribe()
            }
        }



    /**
     * Asks for confirmation: No only cancels the dialog, and Yes cancels it and then calls
     * onCancel.
     */
    fun cancelUploadingDialog(activity: Activity, onCancel: () -> Unit) {

        val binding = FragmentExitDialogBinding.bind(
            activity.layoutInflater.inflate(
                R.layout.fragment_exit_dialog,
                null
            )
        )

        val builder = Dialog(activity)
        builder.setCancelable(false)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)

        builder.setContentView(binding.root)

        // Unlike premiumDialog, this uses !!, so a null window throws here.
        builder.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val back = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(back, 60)
        builder.window?.setBackgroundDrawable(inset)

        if (!builder.isShowing)
            builder.show()

        binding.btnNoP.setOnClickListener() {
            if (builder.isShowing) {
                builder.cancel()
            }
        }
        binding.btnYesP.setOnClickListener() {
            if (builder.isShowing) {
                builder.cancel()
            }
            // The callback runs after the dialog has been cancelled.
            onCancel()
        }
    }


    /**
     * Follows the same flow as cancelUploadingDialog, using the permission layout, and calls
     * onAllow when Yes is tapped.
     */
    fun storagePermissionDialog(activity: Activity, onAllow: () -> Unit) {

        val binding = PermissionDialogBinding.bind(
            activity.layoutInflater.inflate(
                R.layout.permission_dialog,
                null
            )
        )

        val builder = Dialog(activity)
        builder.setCancelable(false)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)

        builder.setContentView(binding.root)

        builder.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val back = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(back, 60)
        builder.window?.setBackgroundDrawable(inset)

        if (!builder.isShowing)
            builder.show()

        binding.btnNoP.setOnClickListener() {
            if (builder.isShowing) {
                builder.cancel()
            }
        }
        binding.btnYesP.setOnClickListener() {
            if (builder.isShowing) {
                builder.cancel()
            }
            // onAllow runs after the dialog has closed, so any permission prompt it opens does not
            // appear beneath the dialog.
            onAllow()
        }

    }

}
