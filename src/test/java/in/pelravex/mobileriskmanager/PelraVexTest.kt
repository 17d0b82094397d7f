package `in`.pelravex.mobileriskmanager

import com.valteto.mobile.hfc.testing.Work
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.logger.init.LogInitProvider
import `in`.pelravex.mobileriskmanager.data.RiskDataRepository
import `in`.pelravex.mobileriskmanager.devicematch.DeviceMatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // the system creates the logger's manifest provider (which starts common) with the process
        Robolectric.setupContentProvider(LogInitProvider::class.java, "com.valteto.mobile.hfc.pelravex-logger-init")
        Work.start(RuntimeEnvironment.getApplication())
    }

    /** the risk database is one per process, and Robolectric keeps it between tests */
    @After
    fun forgetProcess() {
        RiskDataRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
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
        until { LendingCoreArea.riskBatches["device_match:LEAD-R1"] != null }
        val batch = LendingCoreArea.riskBatches["device_match:LEAD-R1"]!!.single()
        assertEquals("asha@example.com", batch.getAsJsonArray("batchArray")[0].asJsonObject.get("email").asString)
    }

    @Test
    fun thePeriodicSyncSendsThePermissionsAndStoresThemSoTheNextSendsNothingNew() {
        val app = RuntimeEnvironment.getApplication()
        // as the system does when the user allows it
        app.packageManager.grantRuntimePermission(app.packageName, Manifest.permission.READ_SMS, Process.myUserHandle())
        create("LEAD-R3")
        for (run in 1..2) {
            PelraVex().startPeriodicSync()
            until { LendingCoreArea.riskBatches["device_match:LEAD-R3"]?.size == run }
        }
        val sent = LendingCoreArea.riskBatches["permissions:LEAD-R3"]!!.single().getAsJsonArray("batchArray")
            .associate { it.asJsonObject.get("permissionName").asString to it.asJsonObject.get("permissible").asBoolean }
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertEquals(requested.toSet(), sent.keys)
        assertEquals(true, sent[Manifest.permission.READ_SMS])
        assertEquals(false, sent[Manifest.permission.READ_CONTACTS])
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
