// Stand-in for Firebase's FirebaseOptions (firebase-common, not served): the values a FirebaseApp is made with.
package com.google.firebase

class FirebaseOptions private constructor(val apiKey: String?, val applicationId: String?, val databaseUrl: String?,
                                          val gcmSenderId: String?, val projectId: String?, val storageBucket: String?) {
    class Builder {
        private var apiKey: String? = null
        private var applicationId: String? = null
        private var databaseUrl: String? = null
        private var gcmSenderId: String? = null
        private var projectId: String? = null
        private var storageBucket: String? = null
        fun setApiKey(value: String) = apply { apiKey = value }
        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setDatabaseUrl(value: String?) = apply { databaseUrl = value }
        fun setGcmSenderId(value: String?) = apply { gcmSenderId = value }
        fun setProjectId(value: String?) = apply { projectId = value }
        fun setStorageBucket(value: String?) = apply { storageBucket = value }
        fun build() = FirebaseOptions(apiKey, applicationId, databaseUrl, gcmSenderId, projectId, storageBucket)
    }
}
