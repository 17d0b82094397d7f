/*
 * Holds the PelraVex loan, user and non-production API keys as fixed strings behind getters.
 */
package com.valteto.mobile.hfc.utils

object PelraVexConstant {
    val loanApiKey: String
        get() = "YOUR_PELRAVEX_LOAN_API_KEY"

    val userApiKey: String
        get() = "YOUR_PELRAVEX_USER_API_KEY"

    val nonProdApiKey: String
        get() = "YOUR_PELRAVEX_NON_PROD_API_KEY";
}
