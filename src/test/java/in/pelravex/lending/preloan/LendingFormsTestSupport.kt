package `in`.pelravex.lending.preloan

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.io.OutputStream
import com.valteto.mobile.hfc.testing.Device
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.onboarding.LendingTestSupport
import stub.server.LendingCoreArea
import stub.server.LendingFormsArea
import stub.server.Request
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import `in`.pelravex.lending.kyc.work.PelraVexLendingProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** An applicant part-way through the lending journey, as the journey's start and the dashboard leave them. */
object LendingFormsTestSupport {
    /**
     * Signs [lead] in (the app's start, as the account summary does), has the journey reach
     * [module] with a loan of [amount] over [months] applied for, and keeps the loan as the active
     * one, as the dashboard does after applying.
     */
    fun applicantAt(module: String, lead: String, mobile: String = "9876543210", amount: Double = 100000.0, months: Int = 12): LendingCoreArea.Applicant {
        startApp()
        LendingTestSupport.lendingIntent(lead, mobile)
        val pref: LendingCorePref = CoreApp.getCoreComponent().lendingSharedPreferences()
        val applicant = checkNotNull(LendingCoreArea.applicant(
            Request("GET", "/", emptyMap(), mapOf("token" to pref.userToken, "x-api-key" to pref.apiKey), ByteArray(0))))
        applicant.step = LendingCoreArea.journey.indexOf(module)
        applicant.loanId = "LA-$lead"
        applicant.appliedAmount = amount
        applicant.appliedTenure = months
        pref.activeLoanId = applicant.loanId
        return applicant
    }

    fun forms(a: LendingCoreArea.Applicant) = LendingFormsArea.forms(a)

    /**
     * What the end of the app process leaves: the modules' component holders empty, WorkManager
     * gone and the file providers' paths forgotten (all would outlive the test's application).
     */
    fun endApp() {
        WorkManagerImpl.setDelegate(null)
        emptyHolders()
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    private fun emptyHolders() = listOf("in.pelravex.lending.onboarding.di.OnBoardingComponentHolder",
        "in.pelravex.lending.preloan.di.PreLoanComponentHolder", "in.pelravex.lending.loan.di.LoanComponentHolder",
        "in.pelravex.lending.kyc.di.ComponentHolder").forEach {
        Class.forName(it).getDeclaredField("component").apply { isAccessible = true }.set(null, null)
    }

    /**
     * What a start of the app process gives, which Robolectric's new application per test does
     * not: the modules' component holders empty (they outlive a test), WorkManager started and the
     * KYC file provider installed (library and app manifest entries that Robolectric does not run).
     */
    private fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        endApp()
        // a network that is up and validated, as WorkManager's network constraint asks
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        WorkManager.initialize(app, Configuration.Builder().build())
        val provider = app.packageManager.getProviderInfo(ComponentName(app, PelraVexLendingProvider::class.java), PackageManager.GET_META_DATA)
        Robolectric.buildContentProvider(PelraVexLendingProvider::class.java).create(provider)
    }

    /** the shown views of type [T] on the device's screen, in layout order */
    inline fun <reified T : View> Device.all(): List<T> = shown(activity.window.decorView).filterIsInstance<T>()

    fun shown(v: View): List<View> =
        if (!v.isShown) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else emptyList()

    /** Waits until the app asks [device] to start [className]. */
    fun startedActivity(device: Device, className: String, timeoutMs: Long = 15000): Intent {
        device.until(timeoutMs) { device.started.any { it.component?.className == className } }
        return device.started.last { it.component?.className == className }
    }

    /** a photo as a camera takes it: a JPEG of [width] x [height] in [color] */
    fun photo(out: OutputStream, color: Int = Color.rgb(200, 180, 160), width: Int = 640, height: Int = 400) = out.use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
}
