/*
 * Defines a WorkManager job that fetches recent transactions, naming its own class as the source,
 * and then reports success.
 */
package `in`.pelravex.personalfinancemanager.core.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import `in`.pelravex.personalfinancemanager.core.fetch.spends.TransactionFetchRepository
import kotlinx.coroutines.coroutineScope

class PeriodicDailyWork(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            if (DEBUG_LOGGING) {
                TAG
            }
            // The simple class name is passed as the source tag so the fetch can be attributed to
            // this job.
            val tag = PeriodicDailyWork::class.java.simpleName
            TransactionFetchRepository.fetchRecent(source = tag)
            // Success is returned once fetchRecent returns; this job never produces a failure or
            // retry result itself.
            Result.success()
        }
    }

    companion object {
        private val TAG = "PeriodicDailyWork"
        private val DEBUG_LOGGING = false
    }
}
