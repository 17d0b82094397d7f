package `in`.pelravex.personalfinancemanager.core.init

import android.content.Context

/**
 * Holds the application context. Holding the Application context rather than Activity context avoids memory leaks.
 */
lateinit var appContext: Context
