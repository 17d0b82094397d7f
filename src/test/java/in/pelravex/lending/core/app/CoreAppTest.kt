package `in`.pelravex.lending.core.app

import com.valteto.mobile.hfc.testing.Servers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreAppTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @Test
    fun initDiBuildsTheCoreComponentOnTheLendingServer() {
        val context = RuntimeEnvironment.getApplication()
        CoreApp.initDi(context)
        val core = CoreApp.getCoreComponent()
        assertSame(core.lendingSharedPreferences(), core.lendingSharedPreferences())
        assertSame(core.retrofit(), core.retrofit())
        assertEquals(Servers.server.base + "/", core.retrofit().baseUrl().toString())
    }
}
