package crash.handler

import android.util.Log
import `in`.pelravex.personalfinancemanager.core.crashes.alarm.CrashHandlerWork
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID

class CrashReporter(private val localPath: String) : Thread.UncaughtExceptionHandler {

    /**
     * Read at construction, so create this before installing it as the default handler, or it
     * would forward crashes to itself.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Hands the crash over to [CrashHandlerWork] for upload.
     * The fileName is the same name the crash was written to disk with ([writeToFile]).
     */
    private fun reportToService(exceptionStackTrace: String, fileName: String) {
        CrashHandlerWork.enqueueUpload(exceptionStackTrace, fileName)
    }

    /**
     * Write stacktrace to a file in the local directory
     */
    private fun writeToFile(exceptionStackTrace: String, fileName: String) {
        try {
            // Errors are swallowed so a failed write still lets the upload and the previous
            // handler run.
            BufferedWriter(FileWriter("$localPath/$fileName")).use { reportFile ->
                reportFile.write(exceptionStackTrace)
                reportFile.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters: the file and upload are queued before the previous handler runs, which
     * normally ends the process.
     */
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (DEBUG) Log.e(TAG, "Exception caught ${exception.message}")

        if (DEBUG) Log.e(TAG, "Thread interrupted ${thread.isInterrupted}")

        // create error report from stack trace
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        exception.printStackTrace(pw)

        val exceptionStackTrace = sw.toString()
        if (DEBUG) Log.e(TAG, "Stack Trace: $exceptionStackTrace")

        pw.close()

        // Millis plus a random UUID keeps names distinct for crashes in the same millisecond; the
        // same name is the upload key.
        val fileName = "${System.currentTimeMillis()}-${UUID.randomUUID()}.stacktrace"
        if (DEBUG) Log.e(TAG, "File Name: $fileName")

        // save file to local directory
        writeToFile(exceptionStackTrace, fileName)

        // send to service
        reportToService(exceptionStackTrace, fileName)

        // pass on to the previous default handler
        defaultHandler?.uncaughtException(thread, exception)
    }

    companion object {
        private val TAG = CrashReporter::class.java.simpleName
        private const val DEBUG = false
    }
}
