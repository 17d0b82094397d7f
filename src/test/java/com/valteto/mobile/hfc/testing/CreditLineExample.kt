package com.valteto.mobile.hfc.testing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.valteto.mobile.hfc.utils.PelraVexConstant
import `in`.pelravex.lending.core.models.PelraVexJourneyResult
import `in`.pelravex.lending.onboarding.PelraVexLending

/**
 * The lending SDK's checkout caller (no part of the app's screens): for the stand-in's customer
 * whose journey is at the credit line (lead LD-CL-0042), it builds PelraVexLending with the order id
 * and amount the user types, starts getLendingIntent for its result and shows the
 * PelraVexJourneyResult that comes back. `launch com.valteto.mobile.hfc.testing.CreditLineExample`
 * (docs/credit-line-withdrawal.txt).
 */
class CreditLineExample : Activity() {
    private lateinit var result: TextView
    private lateinit var order: EditText
    private lateinit var amount: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        result = TextView(this).apply { text = "Checkout of customer LD-CL-0042" }
        order = EditText(this).apply { hint = "Order id" }
        amount = EditText(this).apply { hint = "Amount"; inputType = InputType.TYPE_CLASS_NUMBER }
        val pay = Button(this).apply { text = "Pay with credit line"; setOnClickListener { pay() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL; addView(result); addView(order); addView(amount); addView(pay)
        })
    }

    private fun pay() {
        val lending = PelraVexLending.Builder(this).setCustomerId("LD-CL-0042").setPelraVexApiKey(PelraVexConstant.nonProdApiKey)
            .setUserToken("lt-credit-line-0042").setCreditLineTransactionId(order.text.toString())
            .setCreditLineAmount(amount.text.toString().toFloat()).build()
        startActivityForResult(lending.getLendingIntent(this), REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val journey = data?.getParcelableExtra<PelraVexJourneyResult>("pelravex_result")
        result.text = if (resultCode == 100 && journey != null) "Order ${order.text}: ${journey.resultCode} · ${journey.screen} · ${journey.message}"
            else "Order ${order.text}: no result came back (result code $resultCode)"
    }

    companion object { const val REQUEST = 101 }
}
