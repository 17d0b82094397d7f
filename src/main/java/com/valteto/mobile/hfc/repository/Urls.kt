package com.valteto.mobile.hfc.repository

abstract class Urls {
    companion object {
        const val APPLY_NOW_URL = "https://www.lender.example/apply-for-loan/"

        /**
         * The trailing slash is required by Retrofit's baseUrl, so keep it. The system property
         * zoho.base.url points it at another server.
         */
        @JvmStatic
        val ZOHO_BASE_URL: String
            get() = System.getProperty("zoho.base.url", "https://crm.lender.example/ZohoCRMAPI/api/ZohoCRMWebAPI/")
    }
}
