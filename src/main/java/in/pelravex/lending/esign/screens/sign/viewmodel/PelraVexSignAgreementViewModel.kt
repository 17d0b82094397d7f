/*
 * Loads the loan agreement as a stream, copies a stream to a path the caller gives and keeps that
 * path, and reads the active loan application number and the journey-completed flag. Repository
 * and prefs are injected in init, and both stream loading and file writing run on the IO
 * dispatcher.
 */
package `in`.pelravex.lending.esign.screens.sign.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.esign.h.SignComponentProvider
import `in`.pelravex.lending.esign.datamanager.PelraVexSignRepository
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PelraVexSignAgreementViewModel : ViewModel() {
    @Inject
    lateinit var repo: PelraVexSignRepository
    @Inject
    lateinit var pref: LendingCorePref

    init {
        SignComponentProvider.getComponent().injectSignActivity(this)
    }

    /**
     * Each call builds a new LiveData whose block runs on IO once observed and emits the
     * repository stream, which may be null.
     */
    fun fetchLoanAgreement(): LiveData<InputStream?> = liveData(Dispatchers.IO) {
       emit(repo.fetchSignAgreement())
    }

    private fun copyStreamToFile(path: String, inputStream: InputStream): Boolean {
        var openedOutput: OutputStream? = null
        try {
            val lendnitFile = File(path)
            val outputStream: OutputStream = FileOutputStream(lendnitFile)
            openedOutput = outputStream
            val data = ByteArray(4096)
            var total: Long = 0
            var count: Int

            // Reads up to 4096 bytes per pass and writes only count bytes, so a 10000-byte stream
            // goes out as 4096, 4096 and 1808 before read returns -1.
            while (inputStream.read(data).also { count = it } != -1) {
                outputStream.write(data, 0, count)
                total += count.toLong()
                if (DEBUG) {
                    Log.d(TAG, "File download: $total")
                }
            }
            inputStream.close()
            outputStream.flush()
            outputStream.close()
            return true
        } catch (e: IOException) {
            if (DEBUG) {
                Log.e(TAG, "IO Exception: ${e.message}", e)
            }
        } finally {
            // Closes both streams again whether copying succeeded or threw, swallowing errors from
            // closing twice; an IOException yields false, while other exceptions still propagate.
            runCatching { inputStream.close() }
            runCatching { openedOutput?.close() }
        }
        return false
    }

    suspend fun saveFile(filePath: String?, inputStream: InputStream) =
        withContext(Dispatchers.IO) {
            // A null path returns false without reading or closing the stream, leaving that to the
            // caller.
            filePath?.let {
                copyStreamToFile(it, inputStream)
            } ?: false
        }

    private var filePath: String? = null

    fun setFilePath(path: String?) {
        filePath = path
    }

    fun getFilePath() = filePath

    fun getAgreementUrl(): String? {
        return repo.getActiveLoanApplicationNumber()
    }

    fun isLoanJourneyCompleted () : Boolean {
        return pref.loanJourneyCompleted
    }

    companion object {
        private val TAG = PelraVexSignAgreementViewModel::class.java.simpleName
        private val DEBUG: Boolean = false
    }
}
