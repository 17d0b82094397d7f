package `in`.pelravex.personalfinancemanager.core.crashes.alarm

import android.app.Application
import com.valteto.mobile.hfc.testing.Device
import `in`.pelravex.personalfinancemanager.PfmTesting
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashHandlerWorkTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { PfmTesting.server }
    }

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
}
