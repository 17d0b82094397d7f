/*
 * Holds the state of a screen where a user picks a bank statement file, checks whether that PDF
 * needs a password, and reads the result of a background upload job. queryFile stores the chosen
 * Uri and posts its display name. isFileProtected later reopens that stored Uri on the IO
 * dispatcher and posts whether PdfRenderer refused it, so queryFile has to run first or an error
 * is posted instead. WorkInfo lists passed to parseWorkInfoList become either an error message or
 * an EntityMonthData of entity id and months. The date helpers parse the repository's from and to
 * dates with a dd/MM/yyyy pattern for month arithmetic.
 */
package `in`.pelravex.bankconnect.screens.uploadstatment.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.WorkInfo
import `in`.pelravex.bankconnect.R
import `in`.pelravex.bankconnect.model.EntityMonthData
import `in`.pelravex.bankconnect.screens.uploadstatment.repository.UploadStatementRepository
import java.io.FileNotFoundException
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadStatementViewModel(
    private val repository: UploadStatementRepository
) : ViewModel() {

    companion object {
        /**
         * While false, every Log call guarded by this flag is skipped.
         */
        private const val DBG = false
        private const val TAG = "UploadStatementViewModel"
    }

    private val _passwordRequireLiveData = MutableLiveData<Boolean>()
    val passwordRequireLiveData: LiveData<Boolean>
        get() = _passwordRequireLiveData

    private val _errorMessageLiveData = MutableLiveData<String?>()
    val errorMessageLiveData: LiveData<String?>
        get() = _errorMessageLiveData

    private val _showMonthListLiveData = MutableLiveData<EntityMonthData>()
    val showMonthListLiveData: LiveData<EntityMonthData>
        get() = _showMonthListLiveData

    private val _uploadDocLiveData = MutableLiveData<String>()
    val uploadDocLiveData: LiveData<String>
        get() = _uploadDocLiveData

    /**
     * Set only by queryFile and read by isFileProtected through getUploadFileUri.
     */
    private var fileUri: Uri? = null

    private var isConsentAccepted: Boolean = false

    /**
     * Reads DISPLAY_NAME from the first row and posts it; use closes the cursor afterwards, and a
     * null cursor posts nothing.
     */
    private fun findFileName(cursor: Cursor?) {
        cursor?.use {
            it.moveToFirst()
            val displayName = it.getString(
                it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            )
            updateDocName(displayName)
        }
    }

    /**
     * Only the upload statement tag leads to parsing, and other tags are ignored; because tags is
     * a Set, parseWorkData runs at most once per WorkInfo.
     */
    private fun findWorkUploadData(
        context: Context,
        tags: Set<String>,
        outputData: Data
    ) {
        tags.forEach { tag ->
            if (DBG) {
                Log.i(TAG, "Work Tag: ${tag}")
            }
            when (tag) {
                "bank-connect-work-tag-upload-statement" -> parseWorkData(
                    context,
                    outputData
                )
            }
        }
    }

    /**
     * Returns null both when the resolver is null and when the Uri cannot be opened, so callers
     * handle the two cases the same way.
     */
    private fun getDescriptor(
        resolver: ContentResolver?,
        uri: Uri
    ): ParcelFileDescriptor? {
        return try {
            resolver?.openFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            null
        }
    }

    /**
     * The month list is checked before the entity id, so an empty list with a blank id reports
     * only the month list error. EntityMonthData is posted only when both values are present.
     */
    private fun parseSuccessData(
        context: Context,
        monthList: Array<String>?,
        entityId: String?
    ) {
        if (monthList.isNullOrEmpty()) {
            _errorMessageLiveData.value = context.getString(
                R.string.fbc_invalid_monthly_list_response_error
            )
        } else if (entityId.isNullOrBlank()) {
            _errorMessageLiveData.value = context.getString(
                R.string.fbc_invalid_entity_id_error
            )
        } else {
            val monthData = EntityMonthData(
                entityId,
                monthList
            )
            _showMonthListLiveData.value = monthData
        }
    }

    /**
     * An error response takes precedence: when it is present, the success keys are never read,
     * even if they are also set.
     */
    private fun parseWorkData(context: Context, outputData: Data) {
        /*
        Get Error Message
         */
        val errorResponse = outputData.getString(
            "key-data-error-response-upload-doc"
        )
        if (errorResponse != null) {
            _errorMessageLiveData.value = errorResponse
            return
        }
        /*
        Get Success Message
         */
        val monthList = outputData.getStringArray(
            "key-data-success-response-upload-doc"
        )
        val entityId = outputData.getString(
            "key-data-success-entity-id"
        )
        parseSuccessData(context, monthList, entityId)
    }

    /**
     * Uses setValue, so this must be called on the main thread. ENQUEUED and RUNNING post nothing,
     * each failure state posts its own fixed string, and only SUCCEEDED goes on to read tags and
     * output data.
     */
    private fun parseWorkState(
        context: Context,
        workInfo: WorkInfo
    ) {
        when (workInfo.state) {
            WorkInfo.State.BLOCKED -> {
                _errorMessageLiveData.value = context.getString(
                    R.string.fbc_work_blocked
                )
            }
            WorkInfo.State.CANCELLED -> {
                _errorMessageLiveData.value = context.getString(
                    R.string.fbc_work_cancelled
                )
            }
            // Work still in progress, nothing to report yet
            WorkInfo.State.ENQUEUED -> {
            }
            WorkInfo.State.FAILED -> {
                _errorMessageLiveData.value = context.getString(
                    R.string.fbc_work_failed
                )
            }
            WorkInfo.State.RUNNING -> {
            }
            WorkInfo.State.SUCCEEDED -> {
                val workTags = workInfo.tags
                val outputData = workInfo.outputData
                findWorkUploadData(
                    context,
                    workTags,
                    outputData
                )
            }
        }
    }

    /**
     * Opening the renderer is the test itself: it is closed right away, and a SecurityException
     * marks the PDF as password protected. An IOException is not caught here and reaches
     * isFileProtected. postValue is used because this runs on the IO dispatcher.
     */
    private fun renderDocument(descriptor: ParcelFileDescriptor) {
        try {
            val pdfRendererCore = PdfRenderer(descriptor)
            pdfRendererCore.close()
            _passwordRequireLiveData.postValue(false)
        } catch (securityException: SecurityException) {
            securityException.printStackTrace()
            if (DBG) {
                Log.d(TAG, "Error Message: ${securityException.message}")
            }
            descriptor.close()
            _passwordRequireLiveData.postValue(true)
        }
    }

    private fun updateDocName(docName: String) {
        _uploadDocLiveData.postValue(docName)
    }

    private fun updateFileUri(uploadFileUri: Uri) {
        fileUri = uploadFileUri
    }

    suspend fun checkMonthExist(
        monthList: Array<String>,
        currentDate: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // This is an exact string match, so the caller has to format currentDate the same way
            // as the list entries.
            currentDate in monthList
        }
    }

    suspend fun getDateFormatter(): DateTimeFormatter {
        return withContext(Dispatchers.IO) {
            DateTimeFormatter.ofPattern(
                "dd/MM/yyyy"
            )
        }
    }

    /**
     * Counts only complete months from the start date. For example, 15/01/2023 to 2023-04-14 gives
     * 2, and a currentDate before the start gives a negative number.
     */
    suspend fun getDiffMonth(
        currentDate: LocalDate
    ): Int {
        return ChronoUnit.MONTHS.between(
            getFormatStartDate(),
            currentDate
        ).toInt()
    }

    suspend fun getEndDate(): String {
        // The !! throws a NullPointerException if the repository has no from date, and the same
        // applies to getStartDate.
        return repository.fetchToDate()!!
    }

    suspend fun getFormatEndDate(): LocalDate {
        // For example, "05/03/2024" parses to 2024-03-05; text in any other layout throws
        // DateTimeParseException.
        return LocalDate.parse(getEndDate(), getDateFormatter())
    }

    suspend fun getFormatStartDate(): LocalDate {
        return LocalDate.parse(getStartDate(), getDateFormatter())
    }

    suspend fun getPreviousMonthDate(
        currentDate: LocalDate,
        diffMonth: Int
    ): LocalDate {
        return withContext(Dispatchers.IO) {
            // minusMonths clamps the day to the target month's length, so 2023-03-31 minus 1 gives
            // 2023-02-28.
            currentDate.minusMonths(diffMonth.toLong())
        }
    }

    suspend fun getStartDate(): String {
        return repository.fetchFromDate()!!
    }

    suspend fun getYearMonth(
        currentDate: LocalDate
    ): String {
        return withContext(Dispatchers.IO) {
            // Keeps the text before the last '-' of the ISO form. For example, 2023-04-15 gives
            // "2023-04".
            val year = currentDate.toString().lastIndexOf("-")
            currentDate.toString().substring(0, year)
        }
    }

    fun getUploadFileUri(): Uri? {
        return fileUri
    }

    /**
     * Every failure path posts an error message, and with a null context that message is null.
     * When the descriptor opens but PdfRenderer throws an IOException, the descriptor is closed
     * here before the error is posted.
     */
    fun isFileProtected(context: Context?) {
        viewModelScope.launch(Dispatchers.IO) {
            val fileUri = getUploadFileUri()
            if (fileUri == null) {
                _errorMessageLiveData.postValue(
                    context?.getString(
                        R.string.fbc_uri_not_retrieved_error
                    )
                )
                return@launch
            }
            val resolver = context?.contentResolver
            val descriptor = getDescriptor(resolver, fileUri)
            if (descriptor != null) {
                try {
                    renderDocument(descriptor)
                } catch (ioException: IOException) {
                    descriptor.close()
                    _errorMessageLiveData.postValue(
                        context?.getString(
                            R.string.fbc_error_open_file
                        )
                    )
                }
            } else {
                _errorMessageLiveData.postValue(
                    context?.getString(
                        R.string.fbc_error_open_file
                    )
                )
            }
        }
    }

    fun isPasswordValid(password: String): Boolean {
        // Checks only the length: "abc" passes and "ab" fails.
        return password.length >= 3
    }

    fun parseWorkInfoList(
        context: Context,
        workList: List<WorkInfo>
    ) {
        // Entries are handled in list order, so a later entry's error or month data overwrites an
        // earlier one's in the same LiveData.
        workList.forEach {
            if (DBG) {
                Log.i(TAG, "Work Id: ${it.id}")
            }
            parseWorkState(context, it)
        }
    }

    fun queryFile(resolver: ContentResolver, uri: Uri) {
        // viewModelScope runs on the main dispatcher, so the query happens on the main thread. The
        // Uri is stored before the name lookup, so it is kept even if the cursor is null.
        viewModelScope.launch {
            updateFileUri(uri)
            findFileName(
                resolver.query(
                    uri,
                    null,
                    null,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Kept only in this ViewModel and false until setConsentAccepted is called.
     */
    fun isConsentAccepted(): Boolean {
        return isConsentAccepted
    }

    fun setConsentAccepted(isConsentAccepted: Boolean) {
        this.isConsentAccepted = isConsentAccepted
    }
}
