/*
 * Factory lambda returning FirebaseAnalytics for the app context, passed to lazy() as an
 * initializer.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.init.appContext

internal val AnalyticsProvider: () -> FirebaseAnalytics = { FirebaseAnalytics.getInstance(appContext) }
