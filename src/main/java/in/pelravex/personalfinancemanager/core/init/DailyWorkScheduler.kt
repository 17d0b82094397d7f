package `in`.pelravex.personalfinancemanager.core.init

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import `in`.pelravex.personalfinancemanager.core.work.PeriodicDailyWork
import java.util.concurrent.TimeUnit

object DailyWorkScheduler {

    /**
     * Schedules a periodic work request using [PeriodicDailyWork].
     * The work repeats every 10 hours with a flex interval of 2 hours, starts after an
     * initial delay of 10 hours and has constraints ensuring:
     * - Device battery is not low.
     * - Network connectivity is available.
     *
     * The work request is uniquely identified by "pfm_periodic_data_fetch" and will replace any
     * existing work with the same name.
     */
    fun scheduleDailyFetch() {
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true) // Only run if battery is not low
            .setRequiredNetworkType(NetworkType.CONNECTED) // Only run if connected to network
            .build()

        // With a 10 hour period and 2 hour flex, each run may start only in the last 2 hours of
        // its period, between hour 8 and hour 10.
        val alarm = PeriodicWorkRequestBuilder<PeriodicDailyWork>(
            repeatInterval = 10,
            repeatIntervalTimeUnit = TimeUnit.HOURS,
            flexTimeInterval = 2,
            flexTimeIntervalUnit = TimeUnit.HOURS
        )
            .setConstraints(constraints)
            .setInitialDelay(10, TimeUnit.HOURS)
            .build()

        // REPLACE cancels any existing schedule and starts a new one. Calling this again restarts
        // the 10 hour initial delay.
        workManager.enqueueUniquePeriodicWork(
            "pfm_periodic_data_fetch",
            ExistingPeriodicWorkPolicy.REPLACE,
            alarm
        )
    }

    /**
     * Lazily initializes and provides a reference to the [WorkManager] instance.
     */
    private val workManager by lazy {
        // Resolved on first scheduling, after appContext has been assigned.
        WorkManager.getInstance(appContext)
    }

}
