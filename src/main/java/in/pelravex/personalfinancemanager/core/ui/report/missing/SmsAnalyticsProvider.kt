/*
 * Factory lambda yielding FirebaseAnalytics for the app context, handed to lazy() so the lookup
 * runs on first use.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.init.appContext

internal val SmsAnalyticsProvider: () -> FirebaseAnalytics = { FirebaseAnalytics.getInstance(appContext) }
