/*
 * Dialog button listener that does nothing when clicked.
 */
package com.valteto.mobile.hfc.activities

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
