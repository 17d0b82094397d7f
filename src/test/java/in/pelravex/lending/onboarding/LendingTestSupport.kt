package `in`.pelravex.lending.onboarding

import android.Manifest
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.common.init.CommonInitProvider
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.dashboard.di.DashboardComponentProvider
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the host app does before it starts the lending journey (HFCApplication, AccountSummary). */
object LendingTestSupport {
    const val API_KEY = "YOUR_PELRAVEX_NON_PROD_API_KEY"

    /** the lender's token endpoint, as the account summary asks it for the lead */
    fun token(lead: String, mobile: String): String {
        val body = JsonObject().apply {
            add("body", JsonObject().apply { addProperty("LeadID", lead); addProperty("MobileNumber", mobile); addProperty("Product", "PL") })
            add("head", JsonObject())
        }
        val request = Request.Builder().url(Servers.server.base + "/GetUserTokenFromFinboxV2")
            .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()
        val text = OkHttpClient().newCall(request).execute().body()!!.string()
        return JsonParser.parseString(text).asJsonObject.getAsJsonObject("body").get("token").asString
    }

    /**
     * The SDK's modules keep their components for the process; Robolectric keeps them from one
     * test (application, server) to the next, so each test starts without them.
     */
    fun forgetComponents() {
        listOf(OnBoardingComponentHolder, DashboardComponentProvider).forEach { holder ->
            holder.javaClass.getDeclaredField("component").apply { isAccessible = true }.set(holder, null)
        }
    }

    /** the app's start (initDi), the permissions granted, and the intent the account summary starts */
    fun lendingIntent(lead: String, mobile: String, grant: Boolean = true): Intent {
        val app = RuntimeEnvironment.getApplication()
        forgetComponents()
        CoreApp.initDi(app)
        CommonInitProvider.initLibrary(app)
        // WorkManager's start-up provider does not run under Robolectric
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        if (grant) shadowOf(app).grantPermissions(
            Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        return PelraVexLending.Builder(app)
            .setCustomerId(lead)
            .setLendingEnvironment("UAT")
            .setPelraVexApiKey(API_KEY)
            .setUserToken(token(lead, mobile))
            .build()
            .getLendingIntent(app)
    }
}
