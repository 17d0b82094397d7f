/*
 * Shows one step of a multi-step pre-loan form whose fields come from a screen format held by the
 * view model. init reads the step index and, when the view model has no format for that step yet,
 * fetches it and adds a page header, then each section's header and field views, to the llLayout
 * container. Next and Complete both check that container with DynamicValidator and, if it passes,
 * have the view model store the step's values; Complete also submits the form, then fetches module
 * info to choose where to navigate. Contact-picker and permission results go to listeners set from
 * outside, which do nothing until set.
 */
package `in`.pelravex.lending.preloan.screens.dynamic

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.showToast
import `in`.pelravex.lending.preloan.PelraVexPreLoanActivity
import `in`.pelravex.lending.preloan.PelraVexPreLoanViewModel
import `in`.pelravex.lending.preloan.LayoutResources
import `in`.pelravex.lending.preloan.ViewIds
import `in`.pelravex.lending.preloan.payload.HeaderField
import `in`.pelravex.lending.preloan.payload.PreLoanScreenUiFormat
import `in`.pelravex.lending.preloan.payload.Section
import `in`.pelravex.lending.preloan.screens.validator.DynamicValidator
import `in`.pelravex.lending.preloan.screens.viewcomponents.PageHeaderComponent
import `in`.pelravex.lending.preloan.screens.viewcomponents.SectionHeaderComponent

internal class PelraVexDynamicFormFragment : PelraVexBaseFragment<PelraVexPreLoanViewModel>(),
    BlockingStep {

    /**
     * Dynamically bound contact picker result consumer.
     */
    private var contactPickedListener: (Pair<String, String>) -> Unit = {}

    /**
     * Dynamically bound permission dialog result consumer.
     */
    private var permissionResultListener: (Int) -> Unit = { _ -> }

    /**
     * Index of this step, read in init from the "pelravex-dynamic-step" argument; every view model
     * call gets it, so each step reads and writes its own form data.
     */
    private var currentStep: Int = 0

    override fun getLayoutId(): Int = LayoutResources.dynamicFormLayout

    override fun getViewModelClass(): Class<PelraVexPreLoanViewModel> = PelraVexPreLoanViewModel::class.java

    /**
     * Always returns null, so the stepper sees the step as verified; the real checks run in
     * onNextClicked and onCompleteClicked through DynamicValidator.
     */
    override fun verifyStep(): VerificationError? {
        return null
    }

    /**
     * The validator reports through a callback. When it passes, populateDynamicFormJson must emit
     * before submitForm runs. complete() is called once submission has started, not after its
     * result arrives.
     */
    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback?) {
        val rootView = requireView().findViewById<LinearLayout>(ViewIds.llLayout)
        DynamicValidator(rootView)
            .also {
                it.setOnValidationCheck { isValid ->
                    if (isValid) {
                        viewModel.populateDynamicFormJson(currentStep).observe(viewLifecycleOwner) {
                            // Chains three LiveData results: a successful submit triggers
                            // fetchModuleData, and a successful module fetch triggers navigation.
                            // A failure at either stage shows its error message.
                            observeMessages(viewModel.submitForm(currentStep))
                            callback?.complete()
                        }

                    } else
                        showToast("Please fix the validations")
                }
            }.toValidate()

    }

    /**
     * Same validation and value storing as onCompleteClicked, but nothing is submitted before the callback is
     * invoked.
     */
    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback?) {
        val rootView = requireView().findViewById<LinearLayout>(ViewIds.llLayout)
        DynamicValidator(rootView)
            .also {
                // Unlike onCompleteClicked, only the values are stored here before the stepper
                // moves on; nothing is submitted.
                it.setOnValidationCheck { isValid ->
                    if (isValid) {
                        viewModel.populateDynamicFormJson(currentStep).observe(viewLifecycleOwner) {
                            callback?.goToNextStep()
                        }

                    } else
                        showToast("Please fix the validations")
                }
            }.toValidate()
    }

    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback?) {
        callback?.goToPrevStep()
    }

    override fun onSelected() {
    }

    override fun onError(verificationError: VerificationError) {
    }

    override fun init() {
        // With no arguments, or no value for the key, the step defaults to 0.
        currentStep = arguments?.getInt("pelravex-dynamic-step") ?: 0
        setHasOptionsMenu(true)
        // Skips the network fetch when the view model already holds a format for this step.
        if (viewModel.getFormField(currentStep) == null) fetchScreenFormat()
    }

    override fun setListeners() {
    }

    /**
     * Any result that is neither Success nor Failure falls to the empty else branch and is
     * ignored.
     */
    private fun observeMessages(res: LiveData<DataResult<Message>>) {
        res.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> observeModuleNavigation(
                    viewModel.fetchModuleData()
                )

                is DataResult.Failure -> result.error.message?.let { showToast(it) }
                else -> {}
            }
        }
    }

    private fun observeModuleNavigation(res: LiveData<DataResult<CurrentModuleInfo>>) {
        res.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataResult.Success -> {
                    val currentModule = result.data.currentModule
                    // A moduleName that matches no ModuleNames constant gives EMPTY.
                    handleModuleNavigation(ModuleNames.of(currentModule.moduleName))
                }

                is DataResult.Failure -> result.error.message?.let { showToast(it) }
                else -> {}
            }
        }
    }

    private fun fetchScreenFormat() {
        // Emits a Boolean. False shows a generic toast, and the form area stays empty.
        viewModel.fetchDynamicFormData().observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                val formField = viewModel.getFormField(currentStep)
                // A successful fetch that still gives no format for this step renders nothing.
                formField?.let(::renderFormat)
            } else {
                showToast("Something went wrong")
            }
        }
    }

    /**
     * The order of the addView calls sets the order on screen: the page header first, then each
     * section header followed by its fields.
     */
    private fun renderFormat(screenUiFormat: PreLoanScreenUiFormat) {
        addPageHeader(screenUiFormat.title, screenUiFormat.subTitle)
        for (section in screenUiFormat.sections) {
            renderSection(section)
        }
    }

    private fun renderSection(section: Section) {
        addSectionHeader(section.section, section.sectionDesc)
        for (field in section.fields) {
            // ViewComponentFactory builds the view for each field. These views go into the same
            // llLayout container that DynamicValidator is later built on.
            val viewComponent = ViewComponentFactory(requireContext(), field).getViewComponent()
            requireView().findViewById<LinearLayout>(ViewIds.llLayout).addView(viewComponent)
        }
    }

    private fun addPageHeader(title: String, subTitle: String) {
        val headerField = HeaderField(title, subTitle)
        val pageHeaderComponent = PageHeaderComponent(requireContext(), headerField)
        requireView().findViewById<LinearLayout>(ViewIds.llLayout).addView(pageHeaderComponent)
    }

    private fun addSectionHeader(title: String, subTitle: String) {
        val headerField = HeaderField(title, subTitle)
        val pageHeaderComponent =
            SectionHeaderComponent(requireContext(), headerField)
        requireView().findViewById<LinearLayout>(ViewIds.llLayout).addView(pageHeaderComponent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without a data URI, such as a cancelled pick, are dropped. The requestCode is
        // passed along but not checked here.
        data?.data?.let { contactUri ->
            queryContacts(requestCode, contactUri)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun queryContacts(requestCode: Int, contactUri: Uri) {
        // A null projection asks for all columns. The cursor is closed after reading, and the
        // close is skipped only when the query gave no cursor.
        val cursor = context?.contentResolver?.query(contactUri, null, null, null ,null)
        cursor?.let {
            readContactEntries(requestCode, it)
        }
        cursor?.close()
    }

    private fun readContactEntries(requestCode: Int, cursor: Cursor) {
        // An empty cursor returns at once, so the listener is not called.
        if (!cursor.moveToFirst()) return
        do {
            // Column indexes are looked up again for each row. getColumnIndex gives -1 when a
            // column is missing from the cursor.
            val phoneIndex: Int = cursor.getColumnIndex(
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            val idIndex = cursor.getColumnIndex(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            val number = cursor.getString(phoneIndex)
            val name = cursor.getString(idIndex)
            // The listener receives the display name first and the number second.
            val nameNum = Pair(name, number)
            contactPickedListener(nameNum)
        } while (cursor.moveToNext())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                (activity as PelraVexPreLoanActivity).onStepperBack(currentStep)
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is forwarded; the permissions and grant results are not passed to
        // the listener.
        permissionResultListener(requestCode)
    }

    /**
     * Replaces any earlier listener, so only one consumer gets contact results at a time.
     */
    fun setContactPickedListener(contactPickedListener: (Pair<String, String>) -> Unit) {
        this.contactPickedListener = contactPickedListener
    }

    fun setPermissionResultListener(permissionResultListener: (Int) -> Unit) {
        this.permissionResultListener = permissionResultListener
    }
}
