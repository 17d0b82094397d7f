package `in`.pelravex.personalfinancemanager.core.pref

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import `in`.pelravex.personalfinancemanager.core.utils.getBase64Encode
import java.security.GeneralSecurityException

/**
 * Stores the salt in EncryptedSharedPreferences, protected by an AES-256-GCM master key.
 */
internal class EncryptedSaltPref(context: Context) {

    /**
     * If creation (the master key among it: a device without a keystore throws there) throws
     * GeneralSecurityException, this stays null. Reads then return null and writes are silently
     * dropped.
     */
    private val encryptedPrefs: SharedPreferences? = try {
        val masterKey: MasterKey = MasterKey.Builder(context).apply {
            setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            setRequestStrongBoxBacked(true)
        }.build()
        EncryptedSharedPreferences.create(
            context,
            "pfm-pref-name-salt",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: GeneralSecurityException) {
        null
    }

    fun getEncryptSalt(): String? {
        // The key name is base64-encoded, matching how the other account prefs store keys.
        return encryptedPrefs?.getString(("pfm-pref-key-sync-encrypt-salt").getBase64Encode(), null)
    }

    fun setEncryptSalt(clientSalt: String?) {
        encryptedPrefs?.edit()?.putString(
            ("pfm-pref-key-sync-encrypt-salt").getBase64Encode(),
            clientSalt
        )?.apply()
    }

}
