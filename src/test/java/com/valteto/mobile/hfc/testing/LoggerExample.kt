package com.valteto.mobile.hfc.testing

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import `in`.pelravex.common.PlatformAccount
import `in`.pelravex.common.network.RetrofitProvider
import `in`.pelravex.common.pref.FlowDataPref
import `in`.pelravex.logger.Logger
import `in`.pelravex.logger.entities.LogEntry
import `in`.pelravex.logger.sync.LoggerData
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The logger's caller (no part of the app's screens): signs the customer in to the stand-in platform
 * (common's user/create and user/token), reads common's config and keeps its logger flow, logs those
 * steps, then uploads the stored rows with LoggerData.syncData and shows the rows that went and the
 * rows the logger wrote with the answer. `launch com.valteto.mobile.hfc.testing.LoggerExample`
 * (docs/logger.txt).
 */
class LoggerExample : Activity() {
    private lateinit var result: TextView
    private val log = Logger.getLogger("LoggerExample")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        result = TextView(this).apply { text = "The log of customer cust-0077 (api key pv-demo-key)" }
        val upload = Button(this).apply { text = "Upload the log"; setOnClickListener { Thread { upload() }.start() } }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(result); addView(upload) })
    }

    /** sign-in and config off the main thread, then the upload; the answer is awaited on the main thread */
    @Suppress("UNCHECKED_CAST")
    private fun upload() = try {
        val user = PlatformAccount.signIn(this).username
        val config = RetrofitProvider.getInstance().configApiService.config.execute().body() as Map<String, Any>
        val flow = (config["flows"] as Map<String, Any>)["logger"] == true
        FlowDataPref(this).saveFlowLogger(flow)
        log.info("Signed in as $user")
        log.debug("Config", "logger flow ${if (flow) "on" else "off"}")
        // the logger does its work one task at a time: the rows are written before the upload reads
        // them, and read here again after it did
        rows()
        LoggerData(this).syncData(-1, -1)
        val before = rows()
        runOnUiThread { answer("Signed in as $user, logger flow ${if (flow) "on" else "off"}\n", before, 75) }
    } catch (e: Exception) {
        show("Failed: ${e.message}")
    }

    /** every 200 ms ([tries] times at most) the rows, until the logger has written the batch's answer */
    private fun answer(head: String, before: List<LogEntry>, tries: Int): Unit = log.findOldLogs(10000) { after ->
        val since = after.filter { a -> before.none { it.id == a.id } }
        if (since.none { it.screenName == "LoggerData" && it.title == "Batch Id" } && tries > 0) {
            Handler(Looper.getMainLooper()).postDelayed({ answer(head, before, tries - 1) }, 200)
        } else {
            val sent = before.filter { b -> after.none { it.id == b.id } }
            show(head + "Taken by the server (deleted here): ${sent.size} rows\n" + sent.joinToString("") { line(it) } +
                "Answer (the logger's rows since):\n" + since.joinToString("") { line(it) } + "Rows kept on the phone: ${after.size}")
        }
    }

    private fun line(row: LogEntry) = "  ${row.level} ${row.screenName}: ${listOfNotNull(row.title, row.message).joinToString(" ")}\n"

    private fun show(text: String) = runOnUiThread { result.text = text }

    /** the logger's stored rows, oldest first */
    private fun rows(): List<LogEntry> {
        val done = CountDownLatch(1)
        var rows = emptyList<LogEntry>()
        log.findOldLogs(10000) { rows = it; done.countDown() }
        done.await(10, TimeUnit.SECONDS)
        return rows
    }
}
