/*
 * Shows either a terms web page or a locally stored borrower-copy PDF, depending on the required
 * "from" extra. The value "TC" selects web mode, and there back and up simply close the screen.
 * Every other value opens an external PDF viewer if the file exists, and back or up go to
 * HomeActivity with the session extras passed along. getTitleText picks the toolbar title from the
 * same extra.
 */
package com.valteto.mobile.hfc.activities

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.models.HomeIntentExtras
import com.valteto.mobile.hfc.utils.AnalyticsTracker
import com.valteto.mobile.hfc.utils.CleverTapUtils
import java.io.File

class TermsAndCondition : BaseActivity() {
    /**
     * Holds the "from" extra. Only the exact value "TC" selects web mode.
     */
    private var from = ""
    private var webView: WebView? = null
    var loadingLayout2: LinearLayout? = null
    override fun initLayout() {
        setContentView(R.layout.activity_terms_condition)
    }

    /**
     * For any mode other than "TC", this opens Home and finishes. super.onBackPressed still runs
     * afterwards in every case.
     */
    override fun onBackPressed() {
        if (from != "TC") {
            val intent: Intent = Intent(this, HomeActivity::class.java)
            val extras: HomeIntentExtras = HomeIntentExtras()
            extras.ucid = this.intent.getStringExtra("mUcid")
            extras.userName = this.intent.getStringExtra("mUsername")
            extras.sessionId = this.intent.getStringExtra("mSession")
            extras.menuId = 3
            extras.position = 0
            intent.putExtra(extras.key, extras)
            // If HomeActivity is already in the task, CLEAR_TOP removes the activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button, enabled by setHomeButtonEnabled in initContentViews.
            android.R.id.home -> {
                if (from == "TC") {
                    finish()
                } else {
                    val intent = Intent(this, HomeActivity::class.java)
                    val extras: HomeIntentExtras = HomeIntentExtras()
                    extras.ucid = this.intent.getStringExtra("mUcid")
                    extras.userName = this.intent.getStringExtra("mUsername")
                    extras.sessionId = this.intent.getStringExtra("mSession")
                    extras.menuId = 3
                    extras.position = 0
                    intent.putExtra(extras.key, extras)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }

                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initContentViews() {
        // Add to navigation details : Terms and Conditions
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.terms_and_conditions))

        // Add the screen view
        CleverTapUtils.Companion.pushScreenVisited(this, CleverTapUtils.EventValues.TERMS_AND_CONDITIONS)

        // Initialize components
        setHomeButtonEnabled(true)

        // Both !! calls throw NullPointerException if the "from" or "url" extra is missing.
        from = intent.getStringExtra("from")!!
        val url = intent.getStringExtra("url")!!

        webView = findViewById<WebView>(R.id.webview)
        loadingLayout2 = findViewById<LinearLayout>(R.id.loadingLayout2)
        // The loader stays visible and the page hidden until loading progress passes 90.
        loadingLayout2!!.visibility = View.VISIBLE
        webView!!.visibility = View.GONE

        webView!!.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(v: WebView, newProgress: Int) {
                    // Strictly greater than 90: progress 95 reveals the page, while 90 does not.
                    if (newProgress > 90) {
                        loadingLayout2!!.visibility = View.INVISIBLE
                        webView!!.visibility = View.VISIBLE
                    }
                }
            }

        if (from == "TC") {
            // In web mode the page is made visible at once, overriding the hidden state set above.
            webView!!.visibility = View.VISIBLE
            webView!!.loadUrl("https://images.loans-portal.example/mailers/LoansApp/terms-and-conditions.html")
        } else {
            webView!!.visibility = View.GONE
            val sdcardPath = Environment.getExternalStorageDirectory()
            // The path is the external storage root plus the prospectNo extra plus
            // "_Borrow_Copy.pdf". For example, "P1" gives ".../P1_Borrow_Copy.pdf", and a missing
            // extra gives "null_Borrow_Copy.pdf".
            val file = File(sdcardPath.absolutePath + "/" + intent.getStringExtra("prospectNo") + "_Borrow_Copy.pdf")
            if (file.exists()) {
                // The PDF is handed to a viewer app, as the download screens do.
                loadingLayout2!!.visibility = View.INVISIBLE
                val pdfIntent = Intent(Intent.ACTION_VIEW)
                pdfIntent.setDataAndType(Uri.fromFile(file), "application/pdf")
                pdfIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Checks that some app handles the intent, so startActivity is not called with no
                // receiver.
                if (packageManager.queryIntentActivities(pdfIntent, 0).size > 0) {
                    startActivity(pdfIntent)
                } else {
                    Toast.makeText(this, "No app installed to view pdf", Toast.LENGTH_SHORT).show()
                }
            } else {
                // With no file, the loader is hidden and the screen shows nothing.
                loadingLayout2!!.visibility = View.INVISIBLE
            }
        }
    }

    override fun initData() {
        // No additional data is required
    }

    override fun getTitleText(): String? {
        // "TC" is matched case-sensitively, while "DRAWER" and "RENEWAL" ignore case. For example,
        // "drawer" gives "Download borrower copy", and any unmatched value gives "Topup Loan".
        from = intent.getStringExtra("from")!!
        var title: String

        if (from == "TC") {
            title = getString(R.string.terms_and_conditions)
        } else if (from.equals("DRAWER", ignoreCase = true)) {
            title = "Download borrower copy"
        } else if (from.equals("RENEWAL", ignoreCase = true)) {
            title = "Renewal Loan"
        } else {
            title = "Topup Loan"
        }

        return title
    }
}
