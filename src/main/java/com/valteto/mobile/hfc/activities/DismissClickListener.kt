/*
 * Dialog button listener that dismisses the dialog whose button was clicked.
 */
package com.valteto.mobile.hfc.activities

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
