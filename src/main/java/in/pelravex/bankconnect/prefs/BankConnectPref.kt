/*
 * Stores an API key, a link id and a from/to date pair as strings in one Preferences DataStore,
 * and exposes each as a Flow. setData writes all four together, and each flow reads its own key
 * from every store snapshot, falling back to emptyString() when the key is absent.
 */
package `in`.pelravex.bankconnect.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import `in`.pelravex.bankconnect.utils.Utility
import `in`.pelravex.bankconnect.utils.emptyString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// One store per process: DataStore refuses a second instance on the same file
private val Context.bankConnectStore: DataStore<Preferences> by preferencesDataStore(
    name = Utility.getBase64Encode("pref-name-bank-connect")
)

class BankConnectPref(context: Context) {

    // The store name and all key names are kept Base64-encoded
    private val prefStore: DataStore<Preferences> = context.bankConnectStore
    private val apiKeyKey: Preferences.Key<String> =
        stringPreferencesKey(name = Utility.getBase64Encode("pref-key-bank-connect-api-key"))
    private val linkIdKey: Preferences.Key<String> =
        stringPreferencesKey(name = Utility.getBase64Encode("pref-id-link-id"))
    private val fromDateKey: Preferences.Key<String> =
        stringPreferencesKey(name = Utility.getBase64Encode("pref-from-date"))
    private val toDateKey: Preferences.Key<String> =
        stringPreferencesKey(name = Utility.getBase64Encode("pref-to-date"))

    // All four values are written in one atomic edit, so readers never see a new apiKey beside an
    // old linkId; an empty argument is stored as a value rather than removing its key.
    suspend fun setData(apiKey: String, linkId: String, fromDate: String, toDate: String) {
        prefStore.edit {
            it[apiKeyKey] = apiKey
            it[linkIdKey] = linkId
            it[fromDateKey] = fromDate
            it[toDateKey] = toDate
        }
    }

    // Each flow maps the whole data snapshot, so it re-emits whenever any key changes, even if its
    // own value stays the same.
    val apiKeyFlow: Flow<String> = prefStore.data.map { it[apiKeyKey] ?: emptyString() }
    val linkIdFlow: Flow<String> = prefStore.data.map { it[linkIdKey] ?: emptyString() }
    val fromDateFlow: Flow<String> = prefStore.data.map { it[fromDateKey] ?: emptyString() }
    val toDateFlow: Flow<String> = prefStore.data.map { it[toDateKey] ?: emptyString() }
}
