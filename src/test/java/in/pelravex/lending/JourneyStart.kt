package `in`.pelravex.lending

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.google.gson.JsonParser
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.onboarding.LendingTestSupport
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import stub.server.LendingCoreArea

/**
 * A lending module opened as the journey leaves it: the core's DI on this test's server, the
 * applicant's token (from the lender's token endpoint for the lead) in the core prefs, the journey
 * on the server at [module] with the loan applied for ([loan]: amount and months), the modules' own
 * components built afresh.
 */
object JourneyStart {
    private val holders = listOf(
        "in.pelravex.bankconnectmodule.di.ComponentProvider",
        "in.pelravex.bankpennydrop.di.BankPennyDropComponentHolder",
        "in.pelravex.lending.payment.di.CashFreeComponentHolder",
        "in.pelravex.lending.creditline.di.CreditLineComponentHolder",
    )

    lateinit var pref: LendingCorePref
    lateinit var token: String

    fun open(lead: String, mobile: String = "9876543210", module: String? = null, loan: Pair<Double, Int>? = null,
             prefs: LendingCorePref.() -> Unit = {}, intent: (Context) -> Intent): Device {
        val app = RuntimeEnvironment.getApplication()
        token = LendingTestSupport.token(lead, mobile)
        LendingCoreArea.byCustomer.getValue(lead).apply {
            module?.let { step = steps.indexOf(it) }
            loan?.let { (amount, months) -> loanId = "loan-$lead"; appliedAmount = amount; appliedTenure = months }
        }
        LendingTestSupport.forgetComponents()
        CoreApp.initDi(app)
        holders.forEach { name ->
            val holder = Class.forName(name)
            holder.getDeclaredField("component").apply { isAccessible = true }.set(holder.getField("INSTANCE").get(null), null)
        }
        pref = CoreApp.getCoreComponent().lendingSharedPreferences()
        pref.userToken = token
        pref.apiKey = LendingTestSupport.API_KEY
        pref.prefs()
        return Device().launch(intent(app))
    }

    /**
     * Does what the Cashfree page does when its Pay button is pressed: asks the server to take the
     * payment, then tells the app through the page's bridge what the server answered.
     */
    fun payOnCashfreePage(device: Device, bridgeCall: (Any, String) -> Unit): String {
        val web = device.find<WebView>("webView")
        val url = shadowOf(web).lastLoadedUrl
        check(URL(url).readText().contains("Cashfree stand-in")) { "not the Cashfree page: $url" }
        val id = url.substringAfter("loanPaymentID=")
        val conn = URL(Servers.server.base + "/v1/payment/cashfree/pay").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write("""{"loanPaymentID":"$id"}""".toByteArray()) }
        val status = JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject.get("status").asString
        bridgeCall(shadowOf(web).getJavascriptInterface("CashFreeAndroid"), status)
        device.settle(500)
        return status
    }
}
