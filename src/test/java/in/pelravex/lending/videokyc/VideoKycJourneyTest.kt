package `in`.pelravex.lending.videokyc

import android.content.Intent
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.LendingJourney
import `in`.pelravex.lending.core.utils.Actions
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoKycJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @Test
    fun sessionOpensInTheBrowserAndTheLeaveDialogReopensItOrLeaves() {
        val a = LendingJourney.at("WEBVIEW", "LEAD-V1", "9000000001")
        val app = RuntimeEnvironment.getApplication()
        val device = Device().launch(Actions.openVideoKycIntent(app))
        device.until { device.outsideIntents.any { it.action == Intent.ACTION_VIEW } }
        val session = device.outsideIntents.last().dataString!!
        assertEquals(Servers.server.base + "/video_kycs/VIDEO_KYC_SESSION_ID", session)
        val page = OkHttpClient().newCall(Request.Builder().url(session).build()).execute().body()!!.string()
        assertTrue(page.contains("Video KYC"))
        // the agent ends the call with the applicant's PAN card shown
        OkHttpClient().newCall(Request.Builder().url("$session/complete").post(FormBody.Builder().add("pan", "LMNOP4321Q").build()).build()).execute()
        assertEquals("DISBURSAL", a.module)
        // back from the browser
        device.launch(Intent().setClassName(app, "android.app.Activity"))
        device.back()
        device.untilText("Leave this step?")
        device.click("\"Cancel\"")
        assertEquals(2, device.outsideIntents.count { it.dataString == session })
        device.launch(Intent().setClassName(app, "android.app.Activity"))
        device.back()
        device.untilText("Leave this step?")
        device.click("\"OK\"")
        device.until { device.activity.javaClass.simpleName == "PelraVexDashboardActivity" }
        // the dashboard goes on to the step after video KYC
        device.untilText("Continue").click("btnApply")
        device.until { LendingJourney.opened(device, "PelraVexSignActivity") }
    }
}
