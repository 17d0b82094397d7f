package com.valteto.mobile.hfc.repository

abstract class Urls {
    companion object {
        const val APPLY_NOW_URL = "https://www.lender.example/apply-for-loan/"

        /**
         * The trailing slash is required by Retrofit's baseUrl, so keep it.
         */
        const val ZOHO_BASE_URL: String = "https://crm.lender.example/ZohoCRMAPI/api/ZohoCRMWebAPI/"
    }
}
