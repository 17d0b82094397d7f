package `in`.pelravex.personalfinancemanager.core.crashes.alarm

import android.app.Application
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valteto.mobile.hfc.testing.Device
import `in`.pelravex.personalfinancemanager.PfmTesting
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashHandlerWorkTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

    // the server is shared by the class's tests: each finds only its own crash there
    @After fun forget() { PfmTesting.state.crashKeys.clear(); PfmTesting.state.uploads.clear() }

    @Test
    fun crashIsUploadedByTheWorkTheCrashHandlerSchedules() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        try {
            // the app's crash handler with nothing before it (Robolectric's would fail the test)
            Thread.setDefaultUncaughtExceptionHandler(null)
            PfmTesting.freshInstall()
            Thread { throw IllegalStateException("pfm test crash") }.apply { start(); join() }
            // the upload waits ten seconds (WorkManager reads the wall clock as well as the looper's)
            Thread.sleep(10_000)
            Device().settle(11_000).until(20_000) { PfmTesting.state.uploads.values.any { String(it).contains("pfm test crash") } }
            val key = PfmTesting.state.crashKeys.values.single()
            assertTrue(key, key.matches(Regex("8\\.35\\.0/\\d+/\\d+/\\d+/\\d+-[0-9a-f-]+\\.stacktrace")))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun crashWhoseUploadTheServerRejectsIsRetriedAndDeliveredLater() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        try {
            Thread.setDefaultUncaughtExceptionHandler(null)
            PfmTesting.freshInstall()
            // the first upload is refused: the app's client asks three times
            PfmTesting.state.outage(500, 3)
            Thread { throw IllegalStateException("pfm rejected crash") }.apply { start(); join() }
            Thread.sleep(10_000)
            val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            fun upload() = work.getWorkInfosForUniqueWork("pfm-work-name-crash-upload").get().single()
            // the rejected upload: the work is to run again, the crash kept
            Device().settle(11_000).until(20_000) { upload().let { it.runAttemptCount == 1 && it.state != WorkInfo.State.RUNNING } }
            assertTrue(upload().state.toString(), upload().state == WorkInfo.State.ENQUEUED)
            assertTrue(PfmTesting.state.uploads.isEmpty())
            // the retry after WorkManager's 30 s back-off delivers it
            Thread.sleep(30_000)
            Device().settle(31_000).until(20_000) { PfmTesting.state.uploads.values.any { String(it).contains("pfm rejected crash") } }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
