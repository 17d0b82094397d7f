/*
 * Bundles four executors so callers choose where work runs: disk, network, sleep or the Android
 * main thread.
 */
package `in`.pelravex.personalfinancemanager.core.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppExecutors(
        private val diskIO: Executor,
        private val networkIO: Executor,
        private val sleepIO: Executor,
        private val mainThread: Executor,
) {
    /**
     * Defaults: disk and sleep tasks each run one at a time on their own thread, while network
     * tasks share a pool of three threads.
     */
    constructor() : this(
            Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(3),
            Executors.newSingleThreadExecutor(),
            MainThreadExecutor()
    )

    fun getDiskIO() = diskIO

    fun getMainThread() = mainThread

    fun getNetworkIO() = networkIO

    fun getSleepIO() = sleepIO

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Queues the command on the main looper, so it runs later on the UI thread and never
            // inline in the caller.
            mainThreadHandler.post(command)
        }
    }
}
