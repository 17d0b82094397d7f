package `in`.pelravex.lending

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.onboarding.LendingTestSupport
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.LendingCoreArea
import stub.server.Request

/** An applicant part way through the journey, as the dashboard leaves the app for a module. */
object LendingJourney {
    /** the journey at [module], with a loan of [amount] over [months] applied for and active */
    fun at(module: String, lead: String, mobile: String, amount: Double = 100000.0, months: Int = 12): LendingCoreArea.Applicant {
        val app = RuntimeEnvironment.getApplication()
        LendingTestSupport.lendingIntent(lead, mobile)
        val pref = LendingCorePref(app)
        val headers = mapOf("token" to pref.userToken, "x-api-key" to pref.apiKey)
        val a = checkNotNull(LendingCoreArea.applicant(Request("GET", "/", emptyMap(), headers, ByteArray(0))))
        a.step = LendingCoreArea.journey.indexOf(module).also { check(it >= 0) { "$module is not in the journey" } }
        a.name = a.profile.get("name")?.asString
        a.pan = a.profile.get("pan")?.asString
        a.loanId = "LOAN-$lead"
        a.appliedAmount = amount
        a.appliedTenure = months
        pref.activeLoanId = a.loanId
        return a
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

    /** the last OTP the servers sent to [mobile] */
    fun lastOtp(mobile: String): String =
        Regex("\\d{6}").find(com.valteto.mobile.hfc.testing.Servers.server.outbox.last { it.to == mobile }.text)!!.value
}
