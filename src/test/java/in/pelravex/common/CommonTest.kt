package `in`.pelravex.common

import android.app.Application
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.common.auth.AuthClientUser
import `in`.pelravex.common.init.CommonInitProvider
import `in`.pelravex.common.network.RetrofitProvider
import `in`.pelravex.common.pref.AccountPref
import `in`.pelravex.common.pref.SaltPref
import `in`.pelravex.logger.init.LogInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    private val context: Application = RuntimeEnvironment.getApplication()

    /** the system creates the logger's manifest provider when the process starts */
    @Before
    fun process() {
        Robolectric.setupContentProvider(LogInitProvider::class.java, "com.valteto.mobile.hfc.pelravex-logger-init")
    }

    @Test
    fun createdUserTakesATokenThatOpensTheEncryptedConfig() {
        assertSame(context, CommonInitProvider.mContext)
        PlatformAccount.signIn(context)
        val config = RetrofitProvider.getInstance().configApiService.config.execute()
        assertEquals(200, config.code())
        @Suppress("UNCHECKED_CAST")
        val flows = (config.body() as Map<String, Any>)["flows"] as Map<String, Any>
        assertEquals(true, flows["logger"])
        // the salt the native library gave is kept for when it cannot be loaded
        assertEquals("stand-in-salt", SaltPref(context).getSalt())
    }

    @Test
    fun saltTokensOfAnotherCustomerOrTokensWithoutTheHashAreRefused() {
        val pref = AccountPref(context)
        pref.saveApiKey("pv-demo-key")
        val services = RetrofitProvider.getInstance()
        val forged = services.createApiService.createUser(
            mapOf("customerId" to "cust-0078", "salt" to AuthClientUser(context).getSalt("cust-0077"))).execute()
        assertEquals(403, forged.code())
        pref.saveAccessToken("not-a-token")
        assertEquals(401, services.configApiService.config.execute().code())
    }
}
