/*
 * Holds the shared network timeout.
 */
package com.valteto.mobile.hfc.repository

class ApiConstants {
    companion object {
        /**
         * Seconds, so 3 * 60 gives 180.
         */
        const val CONNECTION_TIMEOUT = 3 * 60
    }
}
