package com.valteto.mobile.hfc.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.AppState
import com.valteto.mobile.hfc.activities.HomeActivity
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.pin
import com.valteto.mobile.hfc.activities.SignUpTest.Companion.signUpTillMpin

/**
 * A signed-in customer, the way SignUpTest makes one: consent, sign-up with the mobile number and
 * date of birth, the mPIN twice, then the home screen (the account summary) with the session the
 * login opened.
 */
object HomeSession {
    private val customers = mapOf("UC10001" to ("9876543210" to "15 Mar, 1990"), "UC10002" to ("9123456780" to "2 Nov, 1985"))

    /** the home screen of [ucid], then the drawer's menu [menu] (3: the account summary) */
    fun launch(ucid: String = "UC10001", menu: Int = 3): Device {
        AppState.prefs.setConsentShown(true)
        val (mobile, dob) = customers.getValue(ucid)
        val device = Device().launch().settle(2500).signUpTillMpin(mobile, dob)
        device.pin("1357").pin("1357").until { device.activity is HomeActivity }
        if (menu != 3) device.home.navigateToMenu(menu, null)
        return device.settle(300)
    }

    /** the drawer, opened as a swipe does (Robolectric draws no animation frames) */
    fun Device.openDrawer(): Device {
        home.findViewById<DrawerLayout>(R.id.drawer_lay).openDrawer(GravityCompat.START, false)
        return settle(100)
    }

    val Device.home: HomeActivity get() = activity as HomeActivity
    val Device.title: String get() = home.toolbar.title.toString()
    val Device.screen: Any? get() = home.supportFragmentManager.findFragmentByTag("HomeActivity")

    /** the view showing [text] inside [v] (a card, a row) */
    fun textIn(v: View, text: String): View? {
        if (v is TextView && v.text.toString().trim() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textIn(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
