package `in`.pelravex.mobileriskmanager

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.common.init.CommonInitProvider
import `in`.pelravex.mobileriskmanager.devicematch.DeviceMatch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.LendingCoreArea

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PelraVexTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @Before
    fun sdk() {
        val app = RuntimeEnvironment.getApplication()
        CommonInitProvider.initLibrary(app)
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
    }

    private class Result : PelraVex.PelraVexAuthCallback {
        var token: String? = null
        var error: Int? = null
        override fun onSuccess(accessToken: String) { token = accessToken }
        override fun onError(errorCode: Int) { error = errorCode }
    }

    private fun create(customer: String): Result {
        val result = Result()
        PelraVex.createUser("YOUR_PELRAVEX_USER_API_KEY", customer, result)
        val end = System.currentTimeMillis() + 10000
        while (result.token == null && result.error == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun createUserThenThePeriodicSyncSendsTheDeviceMatch() {
        val result = create("LEAD-R1")
        assertEquals(LendingCoreArea.riskTokens["LEAD-R1"], result.token)
        PelraVex().apply {
            setSyncFrequency(3600)
            setDeviceMatch(DeviceMatch.Builder().setName("Asha Verma").setEmail("asha@example.com").setPhone("9876543210").build())
            startPeriodicSync()
        }
        val end = System.currentTimeMillis() + 10000
        while (LendingCoreArea.deviceMatches["device_match:LEAD-R1"] == null && System.currentTimeMillis() < end) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        val batch = LendingCoreArea.deviceMatches["device_match:LEAD-R1"]!!.single()
        assertEquals("asha@example.com", batch.getAsJsonArray("batch")[0].asJsonObject.get("email").asString)
    }

    @Test
    fun withoutNetworkCreateUserReports7671() {
        val url = System.getProperty("risk.auth.url")
        System.setProperty("risk.auth.url", "http://127.0.0.1:9/risk/")
        try {
            assertEquals(7671, create("LEAD-R2").error)
        } finally {
            System.setProperty("risk.auth.url", url)
        }
    }
}
