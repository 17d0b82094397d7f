package `in`.pelravex.personalfinancemanager

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.transition.Transition
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Phone
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.RoomDatabase
import com.google.gson.JsonObject
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendsAdapter
import `in`.pelravex.personalfinancemanager.core.fetch.accounts.AccountFetcher
import `in`.pelravex.personalfinancemanager.core.fetch.spends.TransactionFetchRepository
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.init.AutoInitProvider
import `in`.pelravex.personalfinancemanager.core.pref.FirstTimePref
import `in`.pelravex.personalfinancemanager.core.ui.HomeActivity
import `in`.pelravex.personalfinancemanager.core.utils.formatDateTime
import androidx.work.Configuration
import androidx.work.WorkManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stub.server.PfmArea
import stub.server.StubServer

/**
 * The personal finance manager under test. Its API client keeps the server address it first
 * reads, so one stand-in server serves every test of the run. [freshInstall] starts the app's
 * provider, as the host does (Robolectric starts no manifest provider), and, as the app's
 * singletons outlive Robolectric's application, gives them what a newly installed app starts with:
 * an empty database, empty preferences, no pending results, the seed on the server.
 */
object PfmTesting {
    val server: StubServer by lazy {
        Phone.retrofitOnAndroid()
        StubServer().start().applySettings()
    }
    val state: PfmArea.State get() = PfmArea.state(server)

    fun freshInstall() {
        Robolectric.setupContentProvider(AutoInitProvider::class.java, "com.valteto.mobile.hfc.pfm-auto-init")
        // what work-runtime's startup provider does on a device, once for the run (WorkManager
        // keeps that application); its network counts as validated, as a device's does
        val app = RuntimeEnvironment.getApplication()
        if (runCatching { WorkManager.getInstance(app) }.isFailure) {
            WorkManager.initialize(app, Configuration.Builder().build())
            workApp = app
        }
        listOf(app, workApp!!).forEach { Phone.validateNetwork(it) }
        state.users.clear()
        (get(AppServices, "database") as RoomDatabase).clearAllTables()
        set(AppServices, "accountPref", null)
        (get(get(TransactionFetchRepository, "syncPrefs")!!, "prefs") as SharedPreferences).edit().clear().commit()
        set(TransactionFetchRepository, "retryCount", 0)
        set(AccountFetcher, "retryCount", 0)
        forget(TransactionFetchRepository.spendsResult)
        forget(AccountFetcher.accountResults)
        SpendsAdapter.selectionMode = false
    }

    private var workApp: Application? = null

    /** HomeActivity past its intro, its first-run tips already seen */
    fun openHome(): Device {
        FirstTimePref().setFirstTimeShown(true)
        return Device().launch(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).untilText("Cafe Mocha", 20000)
    }

    /** a debit of the Axis account that the server learns of a minute ago */
    fun addServerSpend(id: String, merchant: String, amount: Double) {
        val at = System.currentTimeMillis() - 60_000
        state.users.values.single().spends += JsonObject().apply {
            addProperty("transaction_hash", id); addProperty("account_hash", "acc-axis"); addProperty("amount", amount)
            addProperty("type", "debit"); addProperty("merchant", merchant); addProperty("category", "Food")
            addProperty("consider", true); addProperty("timeinmilis", at); addProperty("time_ist", formatDateTime(at))
        }
    }

    /** a long press on the row that shows [text] */
    fun longPress(device: Device, text: String): Device {
        var v: View? = device.findText(text) ?: error("no $text on screen:\n${device.dump()}")
        while (v != null && !v.isLongClickable) v = v.parent as? View
        check(v!!.performLongClick())
        return device.settle(300)
    }

    /** Robolectric does not play a shared element transition to its end: ends it, as a device does */
    fun endEnterTransition(device: Device): Device {
        val host = (device.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!
        val transition = host.childFragmentManager.primaryNavigationFragment!!.sharedElementEnterTransition as Transition
        @Suppress("UNCHECKED_CAST")
        (get(transition, "mListeners", Transition::class.java) as List<Transition.TransitionListener>?)
            ?.toList()?.forEach { it.onTransitionEnd(transition) }
        return device.settle(100)
    }

    /** a live data as never set, with no sources (an earlier test's screens may still observe them) */
    private fun forget(data: MediatorLiveData<*>) {
        @Suppress("UNCHECKED_CAST")
        val sources = get(data, "mSources", MediatorLiveData::class.java) as Iterable<Map.Entry<LiveData<*>, *>>
        sources.map { it.key }.forEach { data.removeSource(it) }
        set(data, "mData", get(LiveData::class.java, "NOT_SET"), LiveData::class.java)
        set(data, "mVersion", -1, LiveData::class.java)
    }

    private fun get(target: Any, name: String, cls: Class<*> = target as? Class<*> ?: target.javaClass): Any? =
        cls.getDeclaredField(name).apply { isAccessible = true }.get(target.takeUnless { it is Class<*> })

    private fun set(target: Any, name: String, value: Any?, cls: Class<*> = target.javaClass) =
        cls.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
}
