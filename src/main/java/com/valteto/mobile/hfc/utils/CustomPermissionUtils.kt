/*
 * Replaces PermissionUtils's permission dialog with the policy_dialog_view layout, whose message
 * text can hold tappable links, shown in an AlertDialog built on the constructor's Activity.
 */
package com.valteto.mobile.hfc.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.prefs.listener.PermissionUtils
import app.prefs.listener.PrefsListener
import com.valteto.mobile.hfc.R

class CustomPermissionUtils(context: Activity, permissionResultCallback: PrefsListener) : PermissionUtils(context, permissionResultCallback) {

    private var activity: Activity = context

    override fun showPermissionDialog(message: Spanned, okListener: DialogInterface.OnClickListener) {
        val dialogView = activity.layoutInflater.inflate(R.layout.policy_dialog_view, null)
        val textView = dialogView.findViewById<TextView>(R.id.message)
        textView.text = message
        val messageView = dialogView.findViewById<TextView>(R.id.message)
        // LinkMovementMethod makes any URL or clickable spans in the Spanned message respond to
        // taps instead of displaying as plain text.
        messageView.movementMethod = LinkMovementMethod.getInstance()

        // Both buttons share okListener, so it must tell Proceed from Later by the which argument
        // it receives.
        AlertDialog.Builder(activity)
            .setView(dialogView)
            .setPositiveButton("Proceed", okListener)
            .setNegativeButton("Later", okListener)
            .create()
            .show()
    }


}
