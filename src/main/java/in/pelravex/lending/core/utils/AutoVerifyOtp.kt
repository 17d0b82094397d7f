package `in`.pelravex.lending.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import `in`.pelravex.lending.core.prefs.LendingCorePref
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The 11-character app hash that an SMS must end with for the SMS Retriever to hand it to this
 * app: SHA-256 over "<package> <signing certificate>", the first 9 bytes in Base64. The hash is
 * kept in the preferences once worked out.
 */
class AutoVerifyOtp(private val context: Context, private val pref: LendingCorePref) {

    fun getHash(): String {
        val packageName = context.packageName
        @Suppress("DEPRECATION")
        val signatures = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val certificate = signatures?.firstOrNull()?.toCharsString() ?: ""
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$packageName $certificate".toByteArray(StandardCharsets.UTF_8))
        val hash = Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP)
            .substring(0, 11)
        pref.autoVerifyHash = hash
        return hash
    }
}
