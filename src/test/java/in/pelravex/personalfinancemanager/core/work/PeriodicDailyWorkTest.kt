package `in`.pelravex.personalfinancemanager.core.work

import android.app.Application
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import `in`.pelravex.personalfinancemanager.PfmTesting
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodicDailyWorkTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    @Before fun fresh() = PfmTesting.freshInstall()

    @Test
    fun homeSchedulesTheDailyWorkWhichFetchesNewSpends() {
        val device = PfmTesting.openHome()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("pfm_periodic_data_fetch").get().single().state)

        PfmTesting.addServerSpend("s-new", "Tea Stall", 99.0)
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> done() }, { _, _, _ -> done() })
        runBlocking { PeriodicDailyWork(app, params).doWork() }
        device.until { runBlocking { AppServices.settingsDao!!.getSpendById("s-new") } != null }
        device.untilText("Tea Stall")
    }
}
