package `in`.pelravex.personalfinancemanager.core.pref

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.getBase64Decode
import `in`.pelravex.personalfinancemanager.core.utils.getBase64Encode
import kotlin.random.Random

/**
 * Keeps account details under base64-encoded key names and builds request signatures and tokens
 * from them and the salt.
 */
internal class AccountPref(private val context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(("pref-name-account-details").getBase64Encode(), Context.MODE_PRIVATE)

    private fun currentTimeSeconds(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * Returns a char from ':' (0x3a) to 'z' (0x7a). It is never a digit, so it cannot merge into
     * the numeric parts of the token.
     */
    private fun randomChar(): Char {
        return Random.nextInt(0x3a, 0x7b).toChar()
    }

    private fun loadSalt(): String? {
        val encryptedSaltPref = EncryptedSaltPref(context)
        return encryptedSaltPref.getEncryptSalt()
    }

    /**
     * Synchronized so concurrent callers do not interleave fetching and storing the salt.
     */
    @Synchronized
    private fun resolveSalt(): String? {
        // With the native library, the salt is fetched, decoded and stored on every call. Without
        // it, the last stored salt is used, which is null if none was ever stored.
        return if (libraryLoaded) {
            val clientSalt = getClientSalt()
            val realSalt = clientSalt.getBase64Decode()
            storeSalt(realSalt)
            realSalt
        } else {
            loadSalt()
        }
    }

    private fun storeSalt(clientSalt: String) {
        val encryptedSaltPref = EncryptedSaltPref(context)
        encryptedSaltPref.setEncryptSalt(clientSalt)
    }

    fun getApiKey(): String? {
        // Values are stored base64-encoded and decoded on read; null when the key was never
        // written.
        return prefs.getString(("pref-key-message-account-api-key").getBase64Encode(), null)?.let {
            it.getBase64Decode()
        }
    }

    fun getUserHash(): String? {
        return prefs.getString(("pref-key-user-hash").getBase64Encode(), null)?.let {
            it.getBase64Decode()
        }
    }

    fun getUsername(): String? {
        return prefs.getString(("pref-key-username").getBase64Encode(), null)?.let {
            it.getBase64Decode()
        }
    }

    fun buildSignature(): String? {
        // A null API key, salt or user hash is concatenated as the text "null".
        return Hashing.sha256(Hashing.md5(getApiKey() + resolveSalt()) + getUserHash())
    }

    /**
     * Builds a token from the first half of the epoch seconds times 3, a random char, the hash,
     * another random char and the second half times 7 with its leading zeros kept.
     */
    fun generateRequestToken(): String {
        val currentTime = currentTimeSeconds()
        val half = currentTime.length / 2
        // Example: "1234506789" gives half 5, part1 12345*3 = 37035 and part2 "06789". With an odd
        // length, the second half gets the extra digit.
        val part1 = currentTime.substring(0, half).toInt().times(3)
        val part2 = currentTime.substring(half)
        // toInt drops leading zeros, so they are counted and put back in front of the product:
        // 6789*7 = 47523, making latter "047523".
        val zeroCount = part2.takeWhile { it == '0' }.count()
        val zeroString = "0".repeat(zeroCount)
        val latter = "$zeroString${part2.toInt().times(7)}"
        val sha256 = Hashing.sha256(getUserHash() + resolveSalt() + currentTime)
        return "$part1${randomChar()}$sha256${randomChar()}$latter"
    }

    fun setLatestBudgetAmount(amount: Long) {
        prefs.edit().putLong("pfm-pref-key-latest-budget-amount", amount).apply()
    }

    fun getLatestBudgetAmount(): Long {
        // -1 means no amount has been stored.
        return prefs.getLong("pfm-pref-key-latest-budget-amount", -1L)
    }

    /**
     * A null token removes the key.
     */
    fun setRiskAccessToken(token: String?) {
        prefs.edit().putString("pfm-pref-key-risk-access-token", token).apply()
    }

    fun getRiskAccessToken(): String? {
        return prefs.getString("pfm-pref-key-risk-access-token", null)
    }

    fun setClientLogoUrl(url: String?) {
        prefs.edit().putString("pfm-pref-key-client-logo-url", url).apply()
    }

    companion object {
        private val debugLog = false
        /**
         * Runs once, on first use of the companion. A failed load is retried once, then reported
         * as false.
         */
        private val libraryLoaded = try {
            System.loadLibrary("pfm-core-lib")
            true
        } catch (e: UnsatisfiedLinkError) {
            if (debugLog) Log.d("AccountPref", "Unsatisfied Link Error: ${e.message}")
            try {
                System.loadLibrary("pfm-core-lib")
                true
            } catch (e: UnsatisfiedLinkError) {
                if (debugLog) Log.d("AccountPref", "Unsatisfied Link Error: ${e.message}")
                false
            }
        }
    }

    /**
     * Only called when libraryLoaded is true; without the native library it throws
     * UnsatisfiedLinkError.
     */
    private external fun getClientSalt(): String

}
