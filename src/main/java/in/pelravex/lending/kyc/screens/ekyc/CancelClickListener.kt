/*
 * Dialog button listener whose click deliberately does nothing.
 */
package `in`.pelravex.lending.kyc.screens.ekyc

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

}
