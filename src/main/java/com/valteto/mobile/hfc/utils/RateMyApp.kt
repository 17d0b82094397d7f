/*
 * Shows a rating dialog that can be closed only by its two buttons. Both buttons dismiss it and
 * reset two values in the "App Preferences" store, and only the rate button also opens the Play
 * Store listing. The listing is tried first through the market: scheme and then through a web URL.
 * The title and message come from string templates filled with the app name.
 */
package com.valteto.mobile.hfc.utils

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.prefs.store.SharedPrefsManager
import com.valteto.mobile.hfc.R

class RateMyApp {
    companion object {
        /**
         * Method to navigate to Play Store listing to get user rate on Google Play.
         */
        private fun openStoreListing(context: Context?) {
            // A null context makes this do nothing, so no listing is opened.
            if (context != null) {
                val packageName = context.packageName
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            }
        }

        /**
         * Method to reset the account statement view count and the payment completed flag.
         */
        private fun resetRatingPreferences() {
            // findPreferences can return null, in which case ?. skips that write silently; each
            // entry is looked up separately.
            SharedPrefsManager.findPreferences("App Preferences")
                ?.putLong("account_statement_view_count", 0)
            SharedPrefsManager.findPreferences("App Preferences")
                ?.putBoolean("did_just_payment_completed_successfully", false)
        }


        /**
         * Method to display Rate Dialog to get user rating on the app.
         */
        fun showRateDialog(context: Context?) {
            // Unlike openStoreListing, a null context here throws a NullPointerException
            // immediately.
            val rate_dialog = Dialog(context!!)
            rate_dialog.setContentView(R.layout.rate_dialog)
            // Back presses and outside taps cannot close the dialog, so the two buttons are the
            // only ways out and both always reset the preferences.
            rate_dialog.setCancelable(false)
            rate_dialog.setTitle(context.getString(R.string.template_appName, "IIFL Loans"))
            val tvTitle = rate_dialog.findViewById<TextView>(R.id.title)
            val tvMsg = rate_dialog.findViewById<TextView>(R.id.rate_dialog_message)
            val btnNotNow = rate_dialog.findViewById<TextView>(R.id.btn_not_now)
            val rate_now = rate_dialog.findViewById<TextView>(R.id.btn_rate_now)
            tvMsg.text = context.getString(R.string.rate_dialog_messageTemplate, "IIFL Loans")
            tvTitle.text = context.getString(R.string.template_appName, "IIFL Loans")

            rate_now.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The listing is opened before the dialog is dismissed and the preferences
                    // reset; all three run in this order on every tap.
                    openStoreListing(context)
                    rate_dialog.dismiss()
                    resetRatingPreferences()
                }
            })

            btnNotNow.text = context.getString(R.string.label_not_now)
            btnNotNow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Declining also clears both stored values, the same as rating.
                    resetRatingPreferences()
                    rate_dialog.dismiss()
                }

            })
            rate_dialog.show()
        }
    }
}
