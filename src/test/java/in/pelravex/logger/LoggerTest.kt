package `in`.pelravex.logger

import android.app.Application
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.common.PlatformAccount
import `in`.pelravex.common.pref.AccountPref
import `in`.pelravex.logger.entities.LogEntry
import `in`.pelravex.logger.init.LogInitProvider
import `in`.pelravex.logger.sync.LoggerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.server.PlatformArea
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    private val device = Device()
    private val log = Logger.getLogger("LoanSummary")

    @Before
    fun clear() {
        // the system creates the logger's manifest provider when the process starts
        Robolectric.setupContentProvider(LogInitProvider::class.java, "com.valteto.mobile.hfc.pelravex-logger-init")
        Logger.getLogger("test").deleteLogsList(rows())
        PlatformArea.logRequests.clear()
    }

    /** the rows in the logger's database, oldest first */
    private fun rows(): List<LogEntry> {
        val done = CountDownLatch(1)
        var result = emptyList<LogEntry>()
        Logger.getLogger("test").findOldLogs(10000) { result = it; done.countDown() }
        done.await(10, TimeUnit.SECONDS)
        return result
    }

    private fun messages() = rows().map { it.message }

    private fun writeSix(tag: String) {
        log.info("$tag opened")
        log.warn("$tag slow", "$tag 3 s")
        log.error("$tag failed")
        log.debug("$tag title", "$tag debug")
        log.fail("$tag fail")
        log.rareError("$tag rare")
        device.until { messages().count { it.startsWith("$tag ") } == 6 }
    }

    private fun sentMessages(): List<String> =
        PlatformArea.batches.values.flatMap { b -> b["batchArray"].asJsonArray.map { it.asJsonObject["message"].asString } }

    @Test
    fun loggedRowsGoToLogsaverAndOnlyTheAcceptedOnesAreDeleted() {
        PlatformAccount.signIn(context)
        writeSix("a")
        val levels = rows().filter { it.message.startsWith("a ") }.map { it.level }
        assertEquals(listOf("info", "warn", "error", "debug", "fail", "wtf"), levels)
        LoggerData(context).syncData(-1, -1)
        device.until { messages().none { it.startsWith("a ") } }
        assertTrue(sentMessages().containsAll(listOf("a opened", "a 3 s", "a failed", "a debug", "a fail", "a rare")))
        // written after the batch was taken, so kept for the next one
        assertTrue(rows().any { it.level == "debug" && it.title == "Batch Id" })
    }

    @Test
    fun rateLimitAndServerErrorsAreRetriedAndEveryThirdAttemptGivesUp() {
        PlatformAccount.signIn(context)
        writeSix("b")
        PlatformArea.outage(503, 1)
        PlatformArea.outage(429, 1)
        LoggerData(context).syncData(-1, -1)
        device.until { messages().none { it.startsWith("b ") } }
        assertEquals(listOf(503, 429, 200), PlatformArea.logRequests.map { it.second })

        PlatformArea.logRequests.clear()
        writeSix("c")
        PlatformArea.outage(500, 3)
        LoggerData(context).syncData(-1, -1)
        device.until { PlatformArea.logRequests.size == 3 }.settle(500)
        Thread.sleep(500)
        assertEquals(listOf(500, 500, 500), PlatformArea.logRequests.map { it.second })
        assertEquals(6, messages().count { it.startsWith("c ") })
    }

    @Test
    fun refusedOrFailedBatchesKeepTheirRows() {
        val pref = PlatformAccount.signIn(context)
        writeSix("d")
        pref.saveUsername("someone-else")
        LoggerData(context).syncData(-1, -1)
        device.until { PlatformArea.logRequests.size == 1 }.settle(300)
        assertEquals(200, PlatformArea.logRequests[0].second)
        AccountPref(context).saveAccessToken("expired")
        LoggerData(context).syncData(-1, -1)
        device.until { PlatformArea.logRequests.size == 2 }.settle(300)
        Thread.sleep(300)
        assertEquals(listOf(200, 401), PlatformArea.logRequests.map { it.second })
        assertEquals(6, messages().count { it.startsWith("d ") })
    }
}
