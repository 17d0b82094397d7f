package com.valteto.mobile.hfc.testing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import `in`.pelravex.bankconnect.BankActivity
import `in`.pelravex.bankconnect.PelraVexBankConnect
import `in`.pelravex.bankconnect.payloads.PelravexOnSuccessPayload

/**
 * The bank-connect SDK's caller, as README's snippet shows it (no part of the app's screens): it
 * configures the SDK for the stand-in portal, starts BankActivity for its result and shows what
 * comes back. `launch com.valteto.mobile.hfc.testing.BankConnectExample` (docs/bankconnect.txt).
 */
class BankConnectExample : Activity() {
    private lateinit var result: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PelraVexBankConnect.Builder(this).apiKey("bc-demo-key").linkId("example-0042")
            .fromDate("01/01/2024").toDate("30/06/2024").build()
        result = TextView(this).apply { text = "Statements from 01/01/2024 to 30/06/2024" }
        val connect = Button(this).apply {
            text = "Connect a bank"
            setOnClickListener { this@BankConnectExample.startActivityForResult(Intent(this@BankConnectExample, BankActivity::class.java), REQUEST) }
        }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(result); addView(connect) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val payload = data?.getParcelableExtra<PelravexOnSuccessPayload>("bundle-extra-success-payload")
        result.text = if (resultCode == RESULT_OK && payload != null) "Connected: link id ${payload.linkId}, entity id ${payload.entityId}"
            else "No statement came back (result code $resultCode)"
    }

    companion object { const val REQUEST = 7 }
}
