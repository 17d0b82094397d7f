package app.prefs.listener

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.text.Html
import android.text.Spanned
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions and reports to the listener: onEntryRemoved when all are granted,
 * onEntryAdded when some are denied and the user declines to be asked again, onEntryUpdated when
 * a permission is denied for good (the system no longer asks). The explanation of each denied
 * permission is shown before asking again.
 */
open class PermissionUtils(private val activity: Activity, private val listener: PrefsListener) {
    private var explanations: Map<*, *> = emptyMap<Any, Any>()

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun isPermissionGranted(permission: String): Boolean = hasPermission(permission)

    /** [permissions]: each permission with the explanation (HTML) shown if it is denied. */
    fun requestPermissions(permissions: Map<*, *>, requestCode: Int) {
        explanations = permissions
        val missing = permissions.keys.map { it.toString() }.filter { !hasPermission(it) }
        if (missing.isEmpty()) listener.onEntryRemoved(requestCode)
        else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            permissions.isEmpty() -> return
            denied.isEmpty() -> listener.onEntryRemoved(requestCode)
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> {
                @Suppress("DEPRECATION")
                val message = Html.fromHtml(denied.joinToString("") { (explanations[it] ?: it).toString() })
                showPermissionDialog(message, DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    if (which == DialogInterface.BUTTON_POSITIVE)
                        ActivityCompat.requestPermissions(activity, denied.toTypedArray(), requestCode)
                    else listener.onEntryAdded(requestCode)
                })
            }
            else -> listener.onEntryUpdated(requestCode)
        }
    }

    open fun showPermissionDialog(message: Spanned, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, okListener)
            .setNegativeButton(android.R.string.cancel, okListener)
            .create()
            .show()
    }
}
