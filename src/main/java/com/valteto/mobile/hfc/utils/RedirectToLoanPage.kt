/*
 * Connects the app to the PelraVex SDKs. createUser registers a customer with the user key and,
 * once that succeeds, starts periodic sync on the shared instance. startLoanPage builds a lending
 * intent from a fragment's activity and launches it for a result.
 */
package com.valteto.mobile.hfc.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.valteto.SupportClasses.ServerURLs
import `in`.pelravex.lending.onboarding.PelraVexLending
import `in`.pelravex.mobileriskmanager.PelraVex

/**
 * Holds a single PelraVex instance, used for periodic sync and exposed through pelraVex1.
 */
object RedirectToLoanPage {
    private val pelraVex: PelraVex = PelraVex()
     /**
      * The returned access token is not kept. Success only starts periodic sync on the shared
      * instance, and failure logs the error code without retrying.
      */
     fun createUser(customerID: String) {
        PelraVex.createUser(
            PelraVexConstant.userApiKey,
            customerID, object : PelraVex.PelraVexAuthCallback {
                override fun onSuccess(accessToken: String) {
                    pelraVex.startPeriodicSync()
                }

                override fun onError(errorCode: Int) {
                    Log.e("RedirectToLoanPage", "PelraVex user creation failed, periodic sync not started: $errorCode")
                }
            })
    }

    /**
     * isProd selects which API key is used, and leadID becomes the PelraVex customer id.
     */
    fun startLoanPage(fragment: Fragment, token: String, leadID: String, isProd: Boolean) {
        // requireActivity throws an IllegalStateException if the fragment is not attached to an
        // activity.
        val mContext: Activity = fragment.requireActivity()
        val pelraVexIntent: Intent?
        if (isProd) {
            // The environment string comes from ServerURLs.isForProd(true) in both branches,
            // independent of isProd, so only the API key differs between them.
            pelraVexIntent = PelraVexLending.Builder(mContext)
                .setCustomerId(leadID)
                .setLendingEnvironment(
                    if (ServerURLs.isForProd(true)) "PROD" else "UAT"
                )
                .setPelraVexApiKey(PelraVexConstant.loanApiKey)
                .setUserToken(token)
                .build()
                .getLendingIntent(mContext)
        } else {
            pelraVexIntent = PelraVexLending.Builder(mContext)
                .setCustomerId(leadID)
                .setLendingEnvironment(
                    if (ServerURLs.isForProd(true)) "PROD" else "UAT"
                )
                .setPelraVexApiKey(PelraVexConstant.nonProdApiKey)
                .setUserToken(token)
                .build()
                .getLendingIntent(mContext)
        }
        // The result arrives in the onActivityResult of the fragment with request code 101.
        fragment.startActivityForResult(pelraVexIntent, 101)
    }

    /**
     * Declared nullable, but it always returns the non-null instance created when the object is
     * initialised.
     */
    val pelraVex1: PelraVex?
        get() = pelraVex
}
