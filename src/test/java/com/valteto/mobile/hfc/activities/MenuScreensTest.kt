package com.valteto.mobile.hfc.activities

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.store.SharedPrefsManager
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.activities.GuestScreensTest.Companion.text
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.signedUp
import com.valteto.mobile.hfc.caching.DBDAOImpl
import com.valteto.mobile.hfc.service.ContentFatchService
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.ZohoArea

/** The home drawer's know more, referral, about us and terms screens of a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() { Servers.start() }
        @JvmStatic @AfterClass fun stopServers() = Servers.stop()

        fun Device.menu(id: Int): Device {
            (activity as HomeActivity).navigateToMenu(id, null)
            return settle(300)
        }
    }

    @After fun forget() = AppState.forgetProcess()

    /** the phone's contacts: one friend with one mobile number */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString()))
                MatrixCursor(arrayOf("data1")).apply { if (args?.firstOrNull() == "7") addRow(arrayOf("+91 (98200) 12345")) }
            else MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply { addRow(arrayOf("7", "Meera Iyer", "1")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun knowMoreShowsTheFetchedCategoriesAndLoadsArticlesOnce() {
        val device = signedUp()
        // the splash started the content service on the first launch; it stores categories and branches
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ContentFatchService::class.java.name, started.component!!.className)
        Robolectric.buildService(ContentFatchService::class.java, started).create().startCommand(0, 1)
        device.until { AppState.prefs.isCategoryListSaved && DBDAOImpl.getInstance().getStringList("name").size == 4 }

        device.menu(13)
        assertTrue(device.activity is InformationActivity)
        assertNotNull(device.findText("Managing Your Loan"))
        device.click("\"Home Loans\"")
        assertEquals("Home Loans", (device.activity as InformationActivity).toolbar.title)
        val list = device.find<ExpandableListView>("listview_subcategory")
        assertEquals(listOf("Home Loan", "Tax Benefits"), (0 until list.expandableListAdapter.groupCount).map {
            list.expandableListAdapter.getGroupView(it, false, null, list).findViewById<TextView>(android.R.id.text1).text.toString()
        })
        list.performItemClick(null, 1, 1)
        device.settle(100).untilText("Interest")
        assertEquals(2, DBDAOImpl.getInstance().getNewsArticles("S230").size)

        device.back()
        device.menu(13).click("\"Loan Products\"")
        val products = device.find<RecyclerView>("rv_loan_products")
        assertEquals(5, products.adapter!!.itemCount)
        // a browser on the phone opens the product's web page
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        device.click("\"Home loan\"")
        assertEquals("https://www.lender.example/home-loans", device.outsideIntents.last().dataString)
    }

    @Test
    fun customerRefersAFriendPickedFromTheContacts() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val device = signedUp().menu(2)
        assertTrue(device.activity is ReferalActivity)
        assertNotNull(device.findText("How it works"))
        device.click("btn_refer")
        assertEquals("Submit", device.text("btn_refer"))
        device.click("btn_refer")
        assertTrue(device.toast()!!.startsWith("Please enter your friend's first name"))

        device.type("txtFirstName", "Meera").type("txtLastName", "Iyer")
        device.click("iconContact").click("\"Proceed\"")
        val pick = device.outsideIntents.last()
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(device.activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")))
        device.settle(100)
        assertEquals("9820012345", device.text("txtMobNumber"))
        device.find<Spinner>("spnrLoanType").setSelection(1)
        device.find<android.widget.CheckBox>("checkBoxTandC").isChecked = true
        device.click("btn_refer")
        device.untilText("Refer another friend")
        val lead = ZohoArea.leads.last().fields
        assertEquals(listOf("Meera", "Iyer", "9820012345", "Home Loan", "UC10001", "200000"),
            listOf("FirstName", "LastName", "Mobile", "LeadProduct", "Referred_by_CUID", "Applied_Loan_Amount").map { lead[it] })
        val first = device.activity
        device.click("btn_referAnother")
        // a fresh referral, from its first page
        assertTrue(device.activity is ReferalActivity && device.activity !== first)
        assertEquals("Refer a friend", device.text("btn_refer"))
    }

    @Test
    fun aboutUsAndTermsShowTheLendersText() {
        val device = signedUp().menu(15)
        device.until { device.text("page_content").startsWith("About Valteto Finance") }
        assertEquals("About us", (device.activity as HomeActivity).toolbar.title)
        device.menu(16).until { device.text("page_content").contains("Keep your mPIN secret") }
        assertEquals("Terms and conditions", (device.activity as HomeActivity).toolbar.title)
    }

    @Test
    fun rateDialogFollowsTheTenthStatementView() {
        val device = signedUp()
        val prefs = SharedPrefsManager.findPreferences("App Preferences")!!
        prefs.putLong("account_statement_view_count", 9)
        device.menu(3)
        assertNull(device.findText("Rate now"))
        // the tenth statement view (AccountStatementFragment counts each one shown)
        prefs.putLong("account_statement_view_count", 10)
        device.menu(3)
        assertNotNull(device.findText("Enjoying IIFL Loans? Please take a moment to rate the app."))
        device.click("\"Not now\"")
        assertEquals(0L, prefs.getLong("account_statement_view_count"))
        device.menu(3)
        assertNull(device.findText("Rate now"))
    }
}
