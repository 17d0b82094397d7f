/*
 * Downloads a record list from a remote service into the database through the shared DAO, and
 * looks up a service number by company and account name. fetchAbcnList launches the download in
 * the external scope and joins it. The caller therefore waits for the download, while the job
 * itself belongs to that scope.
 */
package `in`.pelravex.personalfinancemanager.core.data.accountservicenumber

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AbcnRepository(
    private val externalScope: CoroutineScope
) {

    companion object {
        private val DEBUG_ENABLED = false
    }

    suspend fun fetchAbcnList() {
        externalScope.launch {
            retrieveAbcnList()
        }.join()
    }

    suspend fun getServiceNumber(company: String?, accountName: String?): String? =
        AppServices.dao?.findAccountNumberByName(
            company, accountName
        )

    private suspend fun retrieveAbcnList() {
        try {
            val abcnList = RetrofitProvider.serviceSix
                ?.getAbcn()
            // A null service or a null response stops here, so nothing is inserted.
            abcnList ?: return
            AppServices.dao?.insertAll(
                abcnEntityList = abcnList
            )
        } catch (e: Exception) {
            // Failures are ignored
            if (DEBUG_ENABLED) ("Abcn Error: ${e.message}")
        }
    }
}
