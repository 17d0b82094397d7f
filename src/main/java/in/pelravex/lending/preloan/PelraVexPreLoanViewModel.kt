/*
 * Drives a multi-screen pre-loan form. fetchDynamicFormData loads the screen definitions into
 * formFields, and getFormField and populateDynamicFormJson read them by index; before a successful
 * load both see an empty list. populateDynamicFormJson flattens one screen's field values into the
 * shared formValues map and saves the map against the active loan id. formValues is never cleared,
 * so values from earlier screens carry into later saves.
 */
package `in`.pelravex.lending.preloan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.PreLoanFormJson
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.preloan.datamanger.PreLoanRepository
import `in`.pelravex.lending.preloan.di.PreLoanComponentHolder
import `in`.pelravex.lending.preloan.payload.PreLoanScreenUiFormat
import javax.inject.Inject
import org.json.JSONObject

class PelraVexPreLoanViewModel : ViewModel() {
    @Inject
    lateinit var repo: PreLoanRepository

    @Inject
    lateinit var pref: LendingCorePref

    init {
        PreLoanComponentHolder.getComponent().injectPreLoanFragment(this)
    }

    private var formFields: List<PreLoanScreenUiFormat> = emptyList()

    /**
     * Accumulates across screens, and a repeated key keeps the latest value written.
     */
    private val formValues = HashMap<String, String>()

    fun fetchDynamicFormData(): LiveData<Boolean> {
        return liveData {
            val response = repo.getPreLoanScreens()
            when (response) {
                is DataResult.Success -> {
                    formFields = response.data
                    emit(true)
                }
                is DataResult.Failure -> {
                    emit(false)
                }
                is DataResult.Progress -> {}
            }
        }
    }

    /**
     * An index at or beyond the list size yields null, including every index before the load
     * succeeds.
     */
    fun getFormField(index: Int) = if (index < formFields.size) {
        formFields[index]
    } else null

    fun fetchModuleData(): LiveData<DataResult<CurrentModuleInfo>> {
        return liveData {
            val response = repo.getCurrentModuleInfo()
            emit(response)
        }
    }

    fun populateDynamicFormJson(index: Int): LiveData<Boolean> {
        // The map is filled right away, at call time; the save itself waits for an observer. An
        // unknown index adds nothing but still saves the existing values.
        getFormField(index)?.sections?.forEach { section ->
            section.fields.forEach { field ->
                // A field with several keys holds a JSON object with contact and name entries
                if (field.key.size > 1 && !field.fieldValue.isNullOrEmpty()) {
                    val claimDetail = JSONObject(field.fieldValue!!)
                    formValues[claimDetail.getString("contact_key")] = claimDetail.getString("contact")
                    formValues[claimDetail.getString("name_key")] = claimDetail.getString("name")
                } else {
                    // A single-key field is stored under its first key, with null as empty text;
                    // for example, key ["pan"] with value null gives formValues["pan"] = "".
                    formValues[field.key[0]] = field.fieldValue ?: ""
                }
            }
        }

        return liveData {
            // Needs a stored active loan id; if none exists, the !! throws when the block runs.
            val result = repo.insertPreLoanFormData(PreLoanFormJson(pref.activeLoanId!!, formValues))
            emit(result)
        }
    }

    fun submitForm(index: Int): LiveData<DataResult<Message>> {
        return liveData {
            val response = repo.submitPreloan()
            emit(response)
        }
    }

    fun getFormFieldCount() = formFields.size
}
