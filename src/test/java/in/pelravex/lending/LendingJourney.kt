package `in`.pelravex.lending

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.WorkManager
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.onboarding.LendingTestSupport
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.server.LendingCoreArea
import stub.server.Request

/** An applicant part way through the journey, as the dashboard leaves the app for a module. */
object LendingJourney {
    /** the journey at [module], with a loan of [amount] over [months] applied for and active */
    fun at(module: String, lead: String, mobile: String, amount: Double = 100000.0, months: Int = 12): LendingCoreArea.Applicant {
        val app = RuntimeEnvironment.getApplication()
        LendingTestSupport.lendingIntent(lead, mobile)
        freshModules()
        val pref = LendingCorePref(app)
        val headers = mapOf("token" to pref.userToken, "x-api-key" to pref.apiKey)
        val a = checkNotNull(LendingCoreArea.applicant(Request("GET", "/", emptyMap(), headers, ByteArray(0))))
        a.step = a.steps.indexOf(module).also { check(it >= 0) { "$module is not in the journey" } }
        a.name = a.profile.get("name")?.asString
        a.pan = a.profile.get("pan")?.asString
        a.loanId = "LOAN-$lead"
        a.appliedAmount = amount
        a.appliedTenure = months
        pref.activeLoanId = a.loanId
        return a
    }

    /**
     * The modules keep their components (and so the prefs and database of the application they were
     * built for) for the life of the process; each test has an application of its own.
     */
    private fun freshModules() {
        listOf(
            "in.pelravex.lending.esign.h.SignComponentProvider" to "component",
            "in.pelravex.lending.enach.di.NachComponentHolder" to "nachComponent",
            "in.pelravex.lending.gst.di.GstComponentHolder" to "component",
            "in.pelravex.lending.videokyc.di.VideoKycComponentProvider" to "cachedComponent",
        ).forEach { (holder, field) ->
            Class.forName(holder).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** the device's location, as its network provider gives it */
    fun locate(latitude: Double = 12.97, longitude: Double = 77.59) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 15f; altitude = 920.0
        })
    }

    /** a validated internet connection, which uploads wait for; WorkManager started as its provider does */
    fun online() {
        val app = RuntimeEnvironment.getApplication()
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** whether [device] opened the activity named [simpleName] */
    fun opened(device: com.valteto.mobile.hfc.testing.Device, simpleName: String) =
        device.started.any { it.component?.className?.endsWith(".$simpleName") == true }

    /** the last OTP the servers sent to [mobile] */
    fun lastOtp(mobile: String): String =
        Regex("\\d{6}").find(com.valteto.mobile.hfc.testing.Servers.server.outbox.last { it.to == mobile }.text)!!.value
}
