/*
 * Turns Firebase Cloud Messaging data payloads into local finance notifications. onMessageReceived
 * hands the payload to processMessageData, which may start a transaction or account fetch, parses
 * the JSON params and asks buildNotificationInfo for a channel, id, body and tap intent chosen by
 * the payload type. For most types the body depends on a SQL count or sum over the spend table,
 * and a null or zero result leaves it null. showNotification posts only when the body is non-blank
 * and an intent exists, then logs analytics and reports the text to the server, blocking until
 * that call returns. Subclasses supply the PendingIntents.
 */
package `in`.pelravex.personalfinancemanager.core.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.sqlite.db.SimpleSQLiteQuery

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import `in`.pelravex.personalfinancemanager.core.fetch.accounts.AccountFetcher
import `in`.pelravex.personalfinancemanager.core.fetch.spends.TransactionFetchRepository
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.monthEndString
import `in`.pelravex.personalfinancemanager.core.utils.monthName
import `in`.pelravex.personalfinancemanager.core.utils.monthStartString

import lib.core.res.ids.DrawableIds
import lib.core.res.ids.ResourceIds
import pfm.sdk.app.base.sync.ServerSyncClient

import java.util.HashMap
import java.util.Random

import kotlinx.coroutines.runBlocking

abstract class FinanceMessagingService : FirebaseMessagingService() {

    companion object {

        private val TAG = FinanceMessagingService::class.java.simpleName
        /**
         * Compile-time switch; while it is false, the query clause, notification body and token
         * are never logged.
         */
        private const val DEBUG = false


        @Keep
        @JvmStatic
        fun forwardToPelraVexPfmSdk(data: Map<String, String>): Boolean {
            return data.containsKey("forwardToPfmSdk")
        }
    }

    /**
     * Created on first use from the application context, so every analytics event below goes
     * through one instance per service object.
     */
    private val analytics by lazy { FirebaseAnalytics.getInstance(appContext) }


    /**
     * Posts and reports only when buildNotification returns a builder; otherwise nothing more
     * happens here beyond buildNotification's own analytics events.
     */
    private fun showNotification(
        title: String?,
        notificationInfo: NotificationInfo,
        type: String?,
        start: String?,
        end: String?,
        category: String?,
        notificationId: String?,
    ) {
        val notificationBuilder = buildNotification(title, notificationInfo)
        if (notificationBuilder != null) {
            val notificationManager = NotificationManagerCompat.from(this)
            val bundle = Bundle().apply {
                putString("pfm_notification_id", notificationId)
                putString("pfm_notification_extra_type", type)
                putString("pfm_notification_extra_start", start)
                putString("pfm_notification_extra_end", end)
                putString("pfm_notification_extra_category", category)
            }
            analytics.logEvent("pfm_notification_finance_show", bundle)
            // The Android id comes from NotificationInfo, so types with a fixed id replace the
            // previous alert of that type; the payload's notificationId is used only for analytics
            // and the server report.
            notificationManager.notify(notificationInfo.notificationId, notificationBuilder.build())
            // Runs after notify, on the same thread, and blocks until the server call completes.
            notifyServerNotification(
                notificationInfo.body,
                notificationId, type
            )
        }
    }

    /**
     * Caps the displayed value at 100, so spending 130% of budget shows as 100; values at or below
     * 100, including negatives, pass through unchanged.
     */
    private fun percentText(percent: Int): String {
        return when {
            percent > 100 -> "100"
            else -> percent.toString()
        }
    }

    private fun buildNotification(
        title: String?,
        notificationInfo: NotificationInfo
    ): NotificationCompat.Builder? {
        // A blank or missing title is only recorded; the notification still posts without title
        // text.
        if (title == null || title.isBlank()) {
            analytics.logEvent("pfm_notification_empty_title", null)
        }
        // Without a body or a tap intent there is nothing to show, so null makes showNotification
        // skip both posting and the server report.
        if (notificationInfo.body.isNullOrBlank()) {
            analytics.logEvent("pfm_notification_empty_body", null)
            return null
        }
        if (notificationInfo.intent == null) {
            analytics.logEvent("pfm_notification_empty_intent", null)
            return null
        }

        return NotificationCompat.Builder(this, notificationInfo.channel).apply {
            // Color.parseColor throws IllegalArgumentException if the resource string is not a
            // color format it can parse.
            setColor(Color.parseColor(getString(ResourceIds.notificationColor)))
            setSmallIcon(DrawableIds.notificationIcon)
            setContentTitle(title)
            setContentText(notificationInfo.body)
            setStyle(NotificationCompat.BigTextStyle())
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setContentIntent(notificationInfo.intent)
            setAutoCancel(true)
        }
    }


    /**
     * Each placeholder helper returns null for null content and replaces every occurrence of its
     * token.
     */
    private fun replaceAmountPlaceholder(amount: Long, content: String?): String? {
        return content?.replace("{amount}", formatCurrency(amount))
    }

    private fun replacePercentPlaceholder(percent: Int, content: String?): String? {
        return content?.replace("{percent}", percentText(percent))
    }

    private fun replaceCountPlaceholder(count: Int, content: String?): String? {
        return content?.replace("{count}", count.toString())
    }

    private fun replaceAmountTag(amount: Long, content: String?): String? {
        return content?.replace("{amount}", formatCurrency(amount))
    }

    /**
     * Looks up the budget for a month name; yields null when the month or the DAO is null, and
     * truncates the stored amount to Int.
     */
    private fun queryIntValue(month: String?): Int? {
        return month?.let { AppServices.databaseDao?.getBudgetAmountByMonth(it)?.toInt() }
    }

    /**
     * Counts considered debits still in category 'Other' within the time window, plus one equality
     * filter per params entry; month_position is skipped because it selects the month rather than
     * a column.
     */
    private fun countCategorizedSpends(
        whereClause: String,
        whereArgs: ArrayList<Any?>,
        params: HashMap<String, String>?
    ): Int? {
        var query = whereClause
        params?.let { it: HashMap<String, String> ->
            val mapIterator = it.iterator()
            while (mapIterator.hasNext()) {
                val entry = mapIterator.next()
                if (entry.key != "month_position") {
                    // column is quoted as an identifier and the value is bound
                    query += " AND \"${entry.key.replace("\"", "\"\"")}\"=?"
                    // Arguments go into the caller's list in the same order as the placeholders,
                    // so bindings stay aligned whatever order the map iterates in; params {bank=X}
                    // gives time >= DATETIME(?) AND time <= DATETIME(?) AND "bank"=? with
                    // arguments start, end, X.
                    whereArgs.add(entry.value)
                }
            }
        }

        if (DEBUG)
            Log.d(TAG, "Final clause -> $query")

        val appendClause =
            "SELECT COUNT(*) FROM spend WHERE type = 'debit' AND category = 'Other' AND consider = 1 AND $query"

        val simpleSQLiteQuery = SimpleSQLiteQuery(appendClause, whereArgs.toTypedArray())

        // Any database error is printed and turned into null, which the caller treats like an
        // empty result.
        return try {
            AppServices.settingsDao?.countSpendsRaw(simpleSQLiteQuery)?.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Chooses channel, id, body and intent from the payload type. Fixed ids 101 to 105 let a newer
     * alert replace the older one of the same type, while unknown types get a random id each time.
     * Body and intent stay null when a query returns null or zero, which later suppresses the
     * notification.
     */
    private fun buildNotificationInfo(
        data: Map<String, String>,
        type: String?,
        start: String?,
        end: String?,
        params: HashMap<String, String>?,
        category: String?
    ): NotificationInfo {

        // Kept for the two weekly types, which never reassign it.
        var channel = "Weekly Alerts"
        var intent: PendingIntent? = null
        var id: Int
        var body: String? = null

        when (type) {

            "fcm-type-weekly-spends" -> {
                id = 101
                val whereClause =
                    "time >= DATETIME(?) AND time <= DATETIME(?)"
                // Every params entry, including category, becomes an extra column filter here.
                val totalAmount = sumConsideredDebitSpends(whereClause, arrayListOf<Any?>(start, end), params)
                if (totalAmount != null && totalAmount > 0) {
                    body = replaceAmountTag(totalAmount, data["display_text"])
                    val bundle = Bundle()
                    // The total is also passed as text to the screen the intent opens.
                    bundle.putString("totalAmount", totalAmount.toString())
                    bundle.putString("startTime", start)
                    bundle.putString("endTime", end)
                    bundle.putString("category", category)
                    intent = weeklySpendsIntent(bundle)
                }
            }

            "fcm-type-weekly-spends-no-query" -> {
                id = 102
                intent = defaultIntent()
                // Shown as sent, with no database lookup.
                body = data["display_text"]
            }

            "fcm-type-categorize" -> {
                id = 104
                channel = "Category Alerts"
                // Month position 0 to 5 from params; the window runs from that month's start
                // string to its end string.
                val monthPosition: Int = parseMonthPosition(params)
                val whereClause =
                    "time >= DATETIME(?) AND time <= DATETIME(?)"
                val count = countCategorizedSpends(
                    whereClause,
                    arrayListOf<Any?>(monthStartString(monthPosition), monthEndString(monthPosition)),
                    params
                )
                if (count != null && count > 0) {
                    body = replaceCountPlaceholder(count, data["display_text"])
                    val bundle = Bundle()
                    bundle.putInt("monthPosition", monthPosition)
                    intent = categoryIntent(bundle)
                }
            }

            "fcm-type-budget-spend-percent" -> {
                id = 105
                channel = "Budget Alerts"
                val monthPosition: Int = parseMonthPosition(params)
                // A missing or zero budget skips the alert, which also keeps the division below
                // away from zero.
                val minBudget = queryIntValue(monthName(monthPosition))
                if (minBudget != null && minBudget > 0) {
                    val whereClause =
                        "time >= DATETIME(?) AND time <= DATETIME(?)"
                    // params is null here, so only the month window filters the sum.
                    val amount = sumConsideredDebitSpends(
                        whereClause,
                        arrayListOf<Any?>(monthStartString(monthPosition), monthEndString(monthPosition)),
                        null
                    )?.toInt() ?: 0
                    // Integer percent, truncated: 4500 spent against a 6000 budget gives 75, so
                    // with min_percentage 80 no body is set.
                    val percent = amount * 100 / (minBudget)
                    // A missing or non-numeric min_percentage becomes 0, so any non-negative
                    // percent qualifies.
                    val minPercentage = params?.get("min_percentage")?.toIntOrNull() ?: 0
                    if (percent >= minPercentage) {
                        body = replacePercentPlaceholder(
                            percent,
                            data["display_text"]
                        )
                        intent = defaultIntent()
                    }
                }

            }

            "fcm-type-accounts" -> {
                id = 103
                channel = "Account Alerts"
                val whereClause =
                    "time >= DATETIME(?) AND time <= DATETIME(?)"
                // Unlike the weekly sum, this one does not require consider = 1.
                val totalAmount = sumDebitSpends(whereClause, arrayListOf<Any?>(start, end), params)
                if (totalAmount != null && totalAmount > 0) {
                    val bundle = Bundle().apply {
                        // account_id from the payload, possibly null, goes to the screen the
                        // accounts intent opens.
                        putString("accountId", data["account_id"])
                    }
                    intent = accountsIntent(bundle)
                    body = replaceAmountPlaceholder(totalAmount, data["display_text"])
                }
            }

            else -> {
                // A fresh random id means unknown types never replace each other;
                // fcm-type-featurization payloads also land in this branch.
                id = Random().nextInt()
                channel = "Default Alerts"
                body = data["display_text"]
                intent = defaultIntent()
            }
        }
        if (DEBUG)
            Log.d(TAG, "Notification Body: $body")

        return NotificationInfo(
            channel = channel, intent = intent, body = body, notificationId = id
        )
    }


    /**
     * Sums debit amounts in the window with one equality filter per params entry, skipping no key;
     * null comes back when the DAO is missing or the query throws.
     */
    private fun sumDebitSpends(
        whereClause: String,
        whereArgs: ArrayList<Any?>,
        params: HashMap<String, String>?
    ): Long? {
        var query = whereClause
        params?.let { it: HashMap<String, String> ->
            val mapIterator = it.iterator()
            while (mapIterator.hasNext()) {
                val entry = mapIterator.next()
                // column is quoted as an identifier and the value is bound
                query += " AND \"${entry.key.replace("\"", "\"\"")}\"=?"
                whereArgs.add(entry.value)
            }
        }

        if (DEBUG)
            Log.d(TAG, "Final clause -> $query")

        val appendClause =
            "SELECT SUM(amount) FROM spend WHERE type = 'debit' AND $query"

        val simpleSQLiteQuery = SimpleSQLiteQuery(appendClause, whereArgs.toTypedArray())

        return try {
            AppServices.settingsDao?.insertSpendQuery(simpleSQLiteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same filters as sumDebitSpends but limited to rows with consider = 1; the DAO result is
     * widened to Long.
     */
    private fun sumConsideredDebitSpends(
        whereClause: String,
        whereArgs: ArrayList<Any?>,
        params: HashMap<String, String>?
    ): Long? {
        var query = whereClause
        params?.let { it: HashMap<String, String> ->
            val mapIterator = it.iterator()
            while (mapIterator.hasNext()) {
                val entry = mapIterator.next()
                // column is quoted as an identifier and the value is bound
                query += " AND \"${entry.key.replace("\"", "\"\"")}\"=?"
                whereArgs.add(entry.value)
            }
        }

        if (DEBUG)
            Log.d(TAG, "Final clause -> $query")

        val appendClause =
            "SELECT SUM(amount) FROM spend WHERE type = 'debit' AND consider = 1 AND $query"

        val simpleSQLiteQuery = SimpleSQLiteQuery(appendClause, whereArgs.toTypedArray())

        return try {
            AppServices.settingsDao?.countSpendsRaw(simpleSQLiteQuery)?.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns 0 when params is null, the key is absent or not a number, or the value lies outside
     * 0 to 5, so 7 becomes 0 and 3 stays 3.
     */
    private fun parseMonthPosition(params: HashMap<String, String>?): Int {
        var monthPosition = 0
        params?.let {
            try {
                val temp = params["month_position"]?.toIntOrNull() ?: 0
                if (temp in 0..5) {
                    monthPosition = temp
                }

            } catch (e: Exception) {
            }
        }
        return monthPosition
    }


    /**
     * Sends the displayed body as the title, with the payload's notification id and type, through
     * a new ServerSyncClient built on AppServices.scope for each call.
     */
    private fun notifyServerNotification(
        publicText: String?,
        notificationId: String?,
        notificationType: String?
    ) {
        val sync = ServerSyncClient(
            AppServices.scope
        )
        // runBlocking keeps the message handler waiting until sendNotification returns.
        runBlocking {
            sync.sendNotification(
                title = publicText,
                type = notificationType,
                notificationId = notificationId
            )
        }
    }


    private fun processMessageData(payload: Map<String, String>) {
        val notificationId = payload["notification_id"]
        val type: String? = payload["type"]
        val start: String? = payload["start"]
        val end: String? = payload["end"]
        val title: String? = payload["title"]

        // A completed featurization triggers a fetch of transactions or accounts by service; the
        // payload then continues through the normal path and falls to buildNotificationInfo's
        // default branch.
        if (type == "fcm-type-featurization") {

            if (payload["status"] == "complete") {
                if (payload["service"] == "transactions") {
                    TransactionFetchRepository.fetchRecent(source = "fcm")
                } else if (payload["service"] == "accounts") {
                    AccountFetcher.fetchAccountsPage(source = "fcm")
                }
            }
        }

        // A missing or malformed params JSON becomes null, which means no extra filters and month
        // position 0.
        val params: HashMap<String, String>? = try {
            Gson().fromJson(payload["params"], HashMap::class.java) as HashMap<String, String>?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // category is only copied into analytics and the weekly-spends intent bundle.
        val category: String? = params?.get("category")

        val notificationInfo =
            buildNotificationInfo(payload, type, start, end, params, category)

        showNotification(title, notificationInfo, type, start, end, category, notificationId)
    }


    /**
     * Tap intents come from the subclass; a null default intent suppresses every notification that
     * uses it.
     */
    abstract fun defaultIntent(): PendingIntent?


    abstract fun accountsIntent(bundle: Bundle): PendingIntent

    abstract fun categoryIntent(bundle: Bundle): PendingIntent

    abstract fun weeklySpendsIntent(bundle: Bundle): PendingIntent

    /**
     * Exposes attachBaseContext so an instance created outside the system gets a Context before
     * getString or NotificationManagerCompat are used.
     */
    @Keep
    fun attachContext(context: Context) {
        super@FinanceMessagingService.attachBaseContext(context)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Logged for every received message, before any check decides whether a notification
        // appears.
        analytics.logEvent("pfm_service_finance_notification", null)

        val payload = message.data

        processMessageData(payload)
    }

    override fun onNewToken(token: String) {
        // The token is not stored or sent here; it is only logged when DEBUG is on.
        super.onNewToken(token)
        if (DEBUG)
            Log.d(TAG, "Generated Token: $token")
    }
}
