package com.valteto.mobile.hfc.testing

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

/**
 * WorkManager as its start-up provider would start it in the app (that provider does not run
 * under Robolectric). Robolectric keeps the static instance between tests, bound to an earlier
 * test's application: every test gets a fresh one on its own application.
 */
object Work {
    @JvmStatic
    fun start(context: Context) {
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }
}
