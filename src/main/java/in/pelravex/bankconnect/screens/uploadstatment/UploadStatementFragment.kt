/*
 * Drives the bank-statement upload screen: the user picks a PDF, enters a password if the file
 * needs one, submits it as background work, then sees which months the statement covers. An upload
 * tap either opens the consent screen or the file picker, depending on the view model's consent
 * flag. The chosen URI goes to the view model, whose LiveData outputs feed back here: the file
 * name, the password requirement, errors and the month list. A MotionLayout switches between the
 * uploading, password, error and midway states as those outputs arrive. Work-info updates from
 * WorkManager are handed to the view model rather than read here.
 */
package `in`.pelravex.bankconnect.screens.uploadstatment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import `in`.pelravex.bankconnect.LayoutIds
import `in`.pelravex.bankconnect.ResourceIds
import `in`.pelravex.bankconnect.StringIds
import `in`.pelravex.bankconnect.adapter.MonthChipAdapter
import `in`.pelravex.bankconnect.base.viewmodel.factory.SearchViewModelFactory
import `in`.pelravex.bankconnect.resource.ResourceMapper
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.model.MonthChipData
import `in`.pelravex.bankconnect.screens.uploadstatment.repository.UploadStatementRepository
import `in`.pelravex.bankconnect.screens.uploadstatment.viewmodel.UploadStatementViewModel
import `in`.pelravex.bankconnect.utils.safeNavigate
import `in`.pelravex.bankconnect.worker.UploadStatementWorker
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Views are looked up by id on each use rather than cached, so each helper that calls
 * requireView() must only run while the view exists.
 */
class UploadStatementFragment : Fragment() {

    companion object {
        private val TAG = UploadStatementFragment::class.java.simpleName
        private const val DEBUG = false
    }

    /**
     * The factory lambda runs on first access, which is inside onViewCreated, so requireContext()
     * is already valid there.
     */
    private val viewModel: UploadStatementViewModel by viewModels {
        SearchViewModelFactory(
            UploadStatementRepository(
                ResourceMapper(),
                BankConnectPref(requireContext())
            )
        )
    }

    /**
     * Supplies the bank details and the shared-element transition names passed in by the previous
     * screen.
     */
    private val bankArgs: UploadStatementFragmentArgs by navArgs()

    /**
     * Kept as a field so a second submit can detach the observer from the first one, and
     * parseWorkInfo is not called twice for each update.
     */
    private var workInfoLiveData: LiveData<List<WorkInfo>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both directions use the platform move transition, so the logo and name animate into this
        // screen and back out of it.
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_upload_statement, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Names must match the ones set on the previous screen for the shared-element animation to
        // pair the views.
        setTransitionNames()
        bindBankInfo()

        // An empty adapter is installed up front because updateMonthChip casts the RecyclerView's
        // adapter to MonthChipAdapter and reads its list; with no adapter, that cast would throw.
        view.findViewById<RecyclerView>(ResourceIds.rvMonthList).adapter = MonthChipAdapter(
            arrayListOf()
        )
        setupObservers()
    }

    private fun setTransitionNames() {
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivBankLogo).transitionName =
            bankArgs.bankLogoTransitionName
        requireView().findViewById<MaterialTextView>(ResourceIds.tvBankName).transitionName =
            bankArgs.bankTransitionName
    }

    private fun bindBankInfo() {
        requireView().findViewById<MaterialTextView>(ResourceIds.tvBankName).text =
            bankArgs.bankInfo.fullName
        context?.let {
            Glide.with(it).load(bankArgs.bankInfo.logoUrl)
                .into(requireView().findViewById<AppCompatImageView>(ResourceIds.ivBankLogo))
        }
    }

    private fun setupObservers() {
        requireView().findViewById<MaterialTextView>(ResourceIds.tvUploadFile).setOnClickListener {
            onUploadButtonClick()
        }

        // Fires when the consent screen returns a result under this key; it opens the picker and
        // records consent.
        setFragmentResultListener("request-key-agree-button-clicked") { _, _ ->
            acceptConsent()
        }

        viewModel.uploadDocLiveData.observe(viewLifecycleOwner, Observer { paths ->
            onFileNameReady(paths)
        })

        // The work is enqueued first and the layout then switches to uploading; the result arrives
        // later through the work-info observer.
        requireView().findViewById<MaterialButton>(ResourceIds.btnSubmit).setOnClickListener {
            enqueueUploadWork()
            showUploadingLayout()
        }

        // A null message becomes an empty string for the password check, while the snackbar
        // receives the raw value.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer { errorMessage ->
            handleError(errorMessage.orEmpty())
            showErrorMessage(errorMessage)
        })

        viewModel.showMonthListLiveData.observe(viewLifecycleOwner, Observer { entityMonthData ->
            launchMonthParsing(entityMonthData.monthList, entityMonthData.entityId)
        })

        viewModel.passwordRequireLiveData.observe(viewLifecycleOwner, Observer<Boolean> { isProtected ->
            updatePasswordState(isProtected)
        })

        // Every edit re-runs validation, so the submit button follows the password's validity.
        requireView().findViewById<EditText>(ResourceIds.edtPassword).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validatePassword(s.toString())
            }
        })
    }

    private fun launchMonthParsing(monthList: Array<String>, entityId: String) {
        lifecycleScope.launch {
            updateMonthChip(monthList, entityId)
        }
    }

    /**
     * Builds one chip per month, ending at the view model's end date and going back diffMonth
     * months. The loop runs index 1 until diffMonth, so with diffMonth = 3 it adds the end month M
     * and then M-1 and M-2, three chips in all. The list belongs to the adapter that is currently
     * installed, so chips from an earlier run are still in it; later steps let the fresh chips
     * replace them.
     */
    private suspend fun updateMonthChip(monthList: Array<String>, entityId: String) {
        val formatEndDate = viewModel.getFormatEndDate()
        val diffMonth = viewModel.getDiffMonth(formatEndDate).toInt()

        if (DEBUG) {
            Log.d(TAG, "Difference in Months: $diffMonth")
        }

        val currentMonth = viewModel.getYearMonth(formatEndDate)

        val rvMonthList = requireView().findViewById<RecyclerView>(ResourceIds.rvMonthList)
        val monthAdapter = rvMonthList.adapter as MonthChipAdapter
        val newMonthList = monthAdapter.monthList

        val currentMonthName = getString(
            StringIds.label_month_chip,
            formatEndDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            formatEndDate.year
        )
        val currentChipData = MonthChipData(
            currentMonthName,
            viewModel.checkMonthExist(monthList, currentMonth)
        )

        // The fresh chip goes to the front so that the de-duplication below keeps it ahead of any
        // older chip for the same month.
        newMonthList.add(0, currentChipData)

        for (index in 1 until diffMonth) {
            val monthChip = computePreviousMonthChip(formatEndDate, index, monthList)
            // If a chip with this name already exists, the new one is placed just before it, so
            // the first-occurrence de-duplication keeps the new checked state; otherwise it is
            // appended.
            newMonthList.find { it.name == monthChip.name }
                ?.let { newMonthList.add(newMonthList.indexOf(it), monthChip) } ?: run {
                newMonthList.add(monthChip)
            }
        }

        // Only the first chip for each name is kept. For example, with [Mar(new), Feb(new),
        // Feb(old)] the old Feb chip is dropped.
        val unique = mutableSetOf<String>()
        val newMonthListById = arrayListOf<MonthChipData>()
        newMonthList.forEach { if (unique.add(it.name)) newMonthListById.add(it) }

        setMonthChipAdapter(MonthChipAdapter(newMonthListById))

        // When every month in the range is checked, for example 6 of 6, the screen moves on to the
        // result; at 4 of 6 it shows the missing-months state instead.
        val totalUploaded = newMonthListById.filter { it.checked }.size
        if (DEBUG) {
            Log.d(TAG, "Total Months Uploaded: $totalUploaded")
        }
        if (totalUploaded == diffMonth) {
            navigateToResult(entityId)
        } else {
            showMonthChipResult(totalUploaded, diffMonth)
        }
    }

    /**
     * Builds the chip for the month that lies `index` months before the end date, as the view
     * model computes it, and marks it checked when monthList contains it.
     */
    private suspend fun computePreviousMonthChip(
        formatEndDate: LocalDate,
        index: Int,
        monthList: Array<String>
    ): MonthChipData {
        val previousMonth = viewModel.getPreviousMonthDate(formatEndDate, index)
        val prevMonth = viewModel.getYearMonth(previousMonth)
        val prevMonthName = getString(
            StringIds.label_month_chip,
            previousMonth.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            previousMonth.year
        )
        val isPresent = viewModel.checkMonthExist(monthList, prevMonth)
        return MonthChipData(prevMonthName, isPresent)
    }

    /**
     * Submit is disabled and the upload label reset, so the user must pick another file to cover
     * the missing months.
     */
    private fun showMonthChipResult(totalUploaded: Int, diffMonth: Int) {
        showMissingMonths(totalUploaded, diffMonth)

        showMotionEndState()

        resetUploadDocText()
        setSubmitEnabled(false)
    }

    /**
     * Recording consent makes later upload taps open the picker directly, without the consent
     * screen.
     */
    private fun acceptConsent() {
        openFilePicker()
        viewModel.setConsentAccepted(true)
    }

    private fun resetUploadDocText() {
        requireView().findViewById<MaterialTextView>(ResourceIds.tvUploadFile).text =
            getString(StringIds.label_upload_statement)
    }

    private fun setMonthChipAdapter(adapter: MonthChipAdapter) {
        requireView().findViewById<RecyclerView>(ResourceIds.rvMonthList).adapter = adapter
    }

    /**
     * The string resource receives the uploaded count and the total, for example 4 and 6.
     */
    private fun showMissingMonths(totalUploaded: Int, diffMonth: Int) {
        val description =
            requireView().findViewById<MaterialTextView>(ResourceIds.tvMonthListDescription)
        description.text =
            getString(StringIds.label_month_chip_description, totalUploaded, diffMonth)
    }

    private fun onUploadButtonClick() {
        if (viewModel.isConsentAccepted()) {
            openFilePicker()
        } else {
            navigateToConsent()
        }
    }

    private fun navigateToResult(entityId: String) {
        // Passes the entity id so the next screen can work with this upload.
        findNavController().safeNavigate(UploadStatementFragmentDirections.Companion.toCompleteStatementWithEntity(entityId))
    }

    private fun navigateToConsent() {
        // Does nothing if the view has already been destroyed.
        view?.let { v ->
            v.findNavController().safeNavigate(UploadStatementFragmentDirections.Companion.toCompleteStatement())
        }
    }

    private fun openFilePicker() {
        // The picker is limited to the PDF MIME type.
        filePickerLauncher.launch("application/pdf")
    }

    /**
     * An unprotected file enables submit at once; a protected one shows the password field, and
     * submit then depends on validatePassword.
     */
    private fun updatePasswordState(isProtected: Boolean) {
        if (DEBUG) {
            Log.d(TAG, "Is password protected: $isProtected")
        }
        if (isProtected) {
            showPasswordLayout()
        } else {
            setSubmitEnabled(true)
        }
    }

    /**
     * Submit stays disabled until the protection check reports back through
     * passwordRequireLiveData.
     */
    private fun onFileNameReady(paths: String) {
        setSubmitEnabled(false)
        setUploadDocText(paths)
        checkFileProtection()
    }

    private fun setUploadDocText(paths: String?) {
        requireView().findViewById<MaterialTextView>(ResourceIds.tvUploadFile).text = paths
    }

    private fun checkFileProtection() {
        viewModel.isFileProtected(context)
    }

    /**
     * Returns early when the button is already in the requested state.
     */
    private fun setSubmitEnabled(isEnabled: Boolean) {
        val submitButton = requireView().findViewById<MaterialButton>(ResourceIds.btnSubmit)
        if (submitButton.isEnabled == isEnabled) return
        submitButton.isEnabled = isEnabled
    }

    private fun handleError(errorMessage: String) {
        // A password error is recognised by checking whether the message contains the localized
        // hint string; every other message shows the error state.
        if (errorMessage.contains(getString(StringIds.hint_password_protected))) {
            showPasswordLayout()
        } else {
            showErrorLayout()
        }
    }

    private fun validatePassword(password: String) {
        setSubmitEnabled(viewModel.isPasswordValid(password))
    }

    /**
     * The password is whatever the field holds, which is an empty string when the user never typed
     * one.
     */
    private fun enqueueUploadWork() {
        UploadStatementWorker.enqueue(
            requireContext(),
            bankArgs.bankInfo.name,
            requireView().findViewById<EditText>(ResourceIds.edtPassword).text.toString(),
            viewModel.getUploadFileUri()
        )
        // Any previous observer is removed before a new LiveData for the same unique work name is
        // observed.
        workInfoLiveData?.removeObservers(viewLifecycleOwner)
        workInfoLiveData = WorkManager.getInstance(requireContext())
            .getWorkInfosForUniqueWorkLiveData("bank-connect-work-name-upload-statement")
        workInfoLiveData?.observe(viewLifecycleOwner, Observer<List<WorkInfo>> { workInfo ->
                parseWorkInfo(workInfo)
            })
    }

    private fun parseWorkInfo(workInfo: List<WorkInfo>) {
        viewModel.parseWorkInfoList(requireContext(), workInfo)
    }

    /**
     * The four show* helpers each animate the shared MotionLayout to one named state.
     */
    private fun showErrorLayout() {
        requireView().findViewById<MotionLayout>(ResourceIds.motionLayout).transitionToState(ResourceIds.error)
    }

    private fun showUploadingLayout() {
        requireView().findViewById<MotionLayout>(ResourceIds.motionLayout).transitionToState(ResourceIds.uploading)
    }

    private fun showPasswordLayout() {
        requireView().findViewById<MotionLayout>(ResourceIds.motionLayout).transitionToState(ResourceIds.password)
    }

    private fun showMotionEndState() {
        requireView().findViewById<MotionLayout>(ResourceIds.motionLayout).transitionToState(ResourceIds.midway)
    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being created, before it starts, as the Activity Result API requires.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            queryUploadFile(uri)
        }

    /**
     * A null URI means the picker was dismissed without a choice, so nothing is queried.
     */
    private fun queryUploadFile(uri: Uri?) {
        if (uri != null) {
            viewModel.queryFile(requireContext().contentResolver, uri)
        }
    }

    /**
     * A null message shows an empty snackbar, and nothing is shown once the view is gone.
     */
    private fun showErrorMessage(message: String?) {
        view?.let {
            Snackbar.make(
                it,
                message ?: "", Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
