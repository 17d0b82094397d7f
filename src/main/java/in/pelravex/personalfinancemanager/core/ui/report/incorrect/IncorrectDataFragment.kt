/*
 * Lets the user report incorrect data about a spend or an account, pick a reason and attach
 * screenshots, then sends the report and moves to a completion screen. onActivityCreated wires
 * everything, and each radio change records an error code through logErrorOption. Submit builds an
 * IncorrectDataRequest for the view model and then enqueues the screenshot upload under the same
 * requestId. Local broadcasts open the image picker or mark an account as selected. The account
 * list and the previous selection live in IncorrectDataViewModel. A SUCCESS result from
 * incorrectDataLiveData triggers navigation.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics

import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountNameNumber
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.Status2
import `in`.pelravex.personalfinancemanager.core.ui.report.incorrect.account.AccountAdapter
import `in`.pelravex.personalfinancemanager.core.ui.report.incorrect.upload.ImageUploadWork
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import app.network.api.IncorrectDataRequest

import java.util.UUID

class IncorrectDataFragment : Fragment() {

    private val navArgs: IncorrectDataFragmentArgs by navArgs()
    /**
     * Set only by logErrorOption. It stays null until a mapped radio option is checked, and while
     * it is null a submit sends nothing.
     */
    private var selectedErrorCode: String? = null

    private val analytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    /**
     * Any broadcast with the select-image action opens the picker; the intent's contents are
     * ignored.
     */
    private val screenshotReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            openImagePicker()
        }
    }

    /**
     * Intents without extras are dropped; the extras carry the position and name read in
     * handleAccountSelected.
     */
    private val accountSelectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.extras?.let { handleAccountSelected(it) }
        }
    }

    private val screenshotAdapter = ScreenshotAdapter()
    private val accountAdapter = AccountAdapter()
    /**
     * One random id per fragment instance, used both in the IncorrectDataRequest and for
     * ImageUploadWork, so the report and its screenshots carry the same id. A recreated fragment
     * gets a new id.
     */
    private val requestId = UUID.randomUUID().toString()

    private lateinit var viewModel: IncorrectDataViewModel
    private lateinit var accountViewModel: AccountViewModel

    /**
     * Looked up on every access, so it works only while the view exists; it anchors every snackbar
     * here.
     */
    private val clParentLayout: ConstraintLayout
        get() = viewId(R.id.clParentLayout)

    companion object {
        private val TAG = IncorrectDataFragment::class.java.simpleName
        // Because this is false, the DEBUG blocks in handleAccountSelected only build strings and
        // never run.
        private const val DEBUG = false
    }

    /**
     * Runs after onCreateView, so viewId can find views. View models come first because
     * setListeners observes them. showInitialOptions runs last because checking a radio button
     * there must fire the listener that records the error code.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to this fragment. The account list, previousPosition and
        // previousAccountName are kept there, not in fields of the fragment.
        viewModel = ViewModelProvider(this).get(IncorrectDataViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

        // Either nav arg may be null, and it is then logged as a null extra.
        Bundle().apply {
            putString("analytics_extra_spend_id", navArgs.spendId)
            putString("analytics_extra_account_id", navArgs.accountId)
        }.also {
            analytics.logEvent("pfm_screen_incorrect_data_fragment", it)
        }

        setListeners()
        setupRecyclerViews()
        showInitialOptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before inflating and paired with unregisterReceivers in onDestroyView, so the
        // receivers live as long as the view. If context is null, nothing is registered.
        registerReceivers()
        return inflater.inflate(R.layout.fragment_incorrect_data, container, false)
    }

    override fun onDestroyView() {
        unregisterReceivers()
        super.onDestroyView()
    }

    // Looks up a view in the fragment's current view hierarchy
    private fun <T : View> viewId(id: Int): T = requireView().findViewById(id)

    private fun registerReceivers() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(screenshotReceiver, IntentFilter("personal-finance-manager-action-incorrect-select-image"))
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(accountSelectReceiver, IntentFilter("action-account-selected"))
        }
    }

    private fun unregisterReceivers() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(screenshotReceiver)
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(accountSelectReceiver)
        }
    }

    private fun fetchAccountNumbers() {
        accountViewModel.fetchAccountNumbers()
    }

    /**
     * With EXTRA_ALLOW_MULTIPLE (API 18+), several picks come back as clipData instead of
     * data.data. ACTION_OPEN_DOCUMENT is used from API 19 and ACTION_GET_CONTENT below that.
     */
    private fun openImagePicker() {
        val intent = Intent()
        intent.type = "image/*"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        intent.action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent.ACTION_OPEN_DOCUMENT
        } else {
            Intent.ACTION_GET_CONTENT
        }
        // Request code for the image selection result
        startActivityForResult(intent, 49132)
    }

    private fun setupRecyclerViews() {
        viewId<RecyclerView>(R.id.attachScreenshotRecyclerView).apply {
            isNestedScrollingEnabled = false
            adapter = screenshotAdapter
        }

        viewId<RecyclerView>(R.id.accountMismatchRecyclerView).apply {
            isNestedScrollingEnabled = false
            adapter = accountAdapter
        }
    }

    private fun setListeners() {
        viewId<MaterialButton>(R.id.btn_submit).setOnClickListener {
            onSubmitClicked()
        }
        // Each change first sets the visibility of the reason field and the account list, then
        // records the error code.
        viewId<RadioGroup>(R.id.incorrectDataRadioGroup).setOnCheckedChangeListener { _, checkedId ->
            toggleReasonInput(checkedId)
            toggleAccountMismatchViews(checkedId)
            onOptionSelected(checkedId)
        }

        viewModel.incorrectDataLiveData.observe(viewLifecycleOwner) {
            handleIncorrectDataResult(it)
        }
        accountViewModel.accountNumberLiveData.observe(viewLifecycleOwner) {
            onAccountListLoaded(it)
        }
    }

    /**
     * Maps the checked radio id, plus which nav arg is present, to an error code. spendId wins
     * over accountId. For example, radioButton_option4 gives "incorrect_amount" with a spendId,
     * "incorrect_acc_type" with only an accountId, and "accs_credit_card_missing" with neither.
     * The last branch of each inner when matches whenever accountId is null, so one of the three
     * always applies. An unlisted id leaves the earlier code in place.
     */
    private fun onOptionSelected(checkedId: Int) {
        when (checkedId) {
            R.id.balanceMismatchRadioButton -> {
                when {
                    navArgs.spendId != null -> logErrorOption("incorrect_merchant")
                    navArgs.accountId != null -> logErrorOption("acc_does_not_exist")
                    navArgs.accountId == null -> logErrorOption("accs_bank_missing")
                }
            }
            R.id.radioButton_option2 -> {
                when {
                    navArgs.spendId != null -> logErrorOption("repeat_merchant")
                    navArgs.accountId != null -> logErrorOption("incorrect_acc_num")
                    navArgs.accountId == null -> logErrorOption("accs_ewallet_missing")
                }
            }
            R.id.accountMismatchRadioButton -> logErrorOption("incorrect_account")
            R.id.radioButton_option4 -> {
                when {
                    navArgs.spendId != null -> logErrorOption("incorrect_amount")
                    navArgs.accountId != null -> logErrorOption("incorrect_acc_type")
                    navArgs.accountId == null -> logErrorOption("accs_credit_card_missing")
                }
            }
            R.id.radioButton_option5 -> {
                when {
                    navArgs.spendId != null -> logErrorOption("transaction_not_listed")
                    navArgs.accountId != null -> logErrorOption("acc_not_listed")
                    navArgs.accountId == null -> logErrorOption("accs_not_listed")
                }
            }
        }
    }

    /**
     * Copies the loaded list and appends an "other account" entry with null fields, so an empty
     * result still shows one row. Adapter positions index into viewModel.accountNumberList.
     */
    private fun onAccountListLoaded(list: List<AccountNameNumber>) {
        val appendList = mutableListOf<AccountNameNumber>().also { it.addAll(list) }
        appendList.add(AccountNameNumber(null, getString(R.string.otherAccountLabel), null))
        viewModel.accountNumberList = appendList
        updateAccountList()
    }

    /**
     * With a spendId, the accounts are fetched and arrive later through accountNumberLiveData. An
     * account screen only relabels the options. With no ids, the first option is also pre-checked,
     * which fires the listener and sets "accs_bank_missing".
     */
    private fun showInitialOptions() {
        when {
            navArgs.spendId != null -> {
                fetchAccountNumbers()
            }
            navArgs.accountId != null -> {
                bindErrorOptionLabels()
            }
            navArgs.accountId == null -> {
                bindErrorOptionLabels()
                viewId<RadioButton>(R.id.balanceMismatchRadioButton).isChecked = true
            }
        }
    }

    /**
     * A checkedRadioButtonId of -1 means nothing is checked. Account mismatch also needs a
     * non-blank previousAccountName.
     */
    private fun onSubmitClicked() {
        if (viewId<RadioGroup>(R.id.incorrectDataRadioGroup).checkedRadioButtonId == -1) {
            Snackbar.make(clParentLayout, R.string.noOptionSelected, Snackbar.LENGTH_SHORT).show()
        } else {
            if (viewId<RadioGroup>(R.id.incorrectDataRadioGroup).checkedRadioButtonId == R.id.accountMismatchRadioButton) {
                if (viewModel.previousAccountName == null || viewModel.previousAccountName?.isBlank() == true) {
                    Snackbar.make(clParentLayout, R.string.noAccountSelected, Snackbar.LENGTH_SHORT).show()
                    return
                }
            }
            // For "incorrect_account", the comment is the chosen account name. Otherwise it is the
            // reason field's text, which is read even while that field is hidden and so may be
            // empty.
            val comment = if (selectedErrorCode == "incorrect_account") {
                viewModel.previousAccountName.orEmpty()
            } else {
                viewId<TextInputEditText>(R.id.incorrectReasonTextInputEditText).text.toString()
            }
            selectedErrorCode?.let {
                submitIncorrectData(it, comment)
                // Screenshots are enqueued right after the request is handed to the view model,
                // without waiting for its result.
                clearScreenshots()
            }
        }
    }

    /**
     * Only code 49132 is handled. Both success and cancel are logged with a true or false flag,
     * and any other code shows the unknown-result message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 49132) {
            if (resultCode == Activity.RESULT_OK) {
                val bundle = Bundle().apply { putBoolean("analytics_incorrect_image_added", true) }
                analytics.logEvent("pfm_incorrect_screenshots", bundle)

                // A single pick arrives in data.data and several picks arrive in clipData.
                val imageUri = data?.data
                val imageClipData = data?.clipData
                handleSelectedImages(imageUri, imageClipData)
            } else {
                val bundle = Bundle().apply { putBoolean("analytics_incorrect_image_added", false) }
                analytics.logEvent("pfm_incorrect_screenshots", bundle)

                showMessageRes(R.string.imageSelectionCancelled)
            }
        } else {
            showMessageRes(R.string.activityResultUnknown)
        }
    }

    /**
     * clipData takes priority when both are present; with neither, nothing is added.
     */
    private fun handleSelectedImages(imageUri: Uri?, imageClipData: ClipData?) {
        when {
            imageClipData != null -> {
                handleClipData(imageClipData)
            }
            imageUri != null -> {
                submitImages(arrayListOf(imageUri.toString()))
            }
        }
    }

    /**
     * Items without a uri are skipped, and all uris are passed to the adapter in one call. For
     * example, three items of which one has no uri add two images.
     */
    private fun handleClipData(clipData: ClipData) {
        val images = ArrayList<String>()
        (0 until clipData.itemCount).forEach {
            clipData.getItemAt(it)?.uri?.let { uri ->
                images.add(uri.toString())
            }
        }
        submitImages(images)
    }

    private fun submitImages(images: ArrayList<String>) {
        screenshotAdapter.addImages(images)
    }

    /**
     * Used only when there is no spendId. radioButton_option5 keeps its label. The
     * account-mismatch option is hidden, so these paths cannot produce "incorrect_account".
     */
    private fun bindErrorOptionLabels() {
        if (navArgs.accountId != null) {
            viewId<TextView>(R.id.textView_title_with).setText(R.string.titleWithAccount)
            viewId<MaterialRadioButton>(R.id.balanceMismatchRadioButton).setText(R.string.balanceMismatchWithAccount)
            viewId<MaterialRadioButton>(R.id.radioButton_option2).setText(R.string.accountNumberWithAccount)
            viewId<MaterialRadioButton>(R.id.radioButton_option4).setText(R.string.amountWithAccount)
        } else {
            viewId<TextView>(R.id.textView_title_with).setText(R.string.titleWithoutAccount)
            viewId<MaterialRadioButton>(R.id.balanceMismatchRadioButton).setText(R.string.balanceMismatchWithoutAccount)
            viewId<MaterialRadioButton>(R.id.radioButton_option2).setText(R.string.accountNumberWithoutAccount)
            viewId<MaterialRadioButton>(R.id.radioButton_option4).setText(R.string.amountWithoutAccount)
        }
        hideAccountMismatch()
    }

    private fun hideAccountMismatch() {
        viewId<TextView>(R.id.reasonAccountSelectTextView).isVisible = false
        viewId<RadioButton>(R.id.accountMismatchRadioButton).isVisible = false
    }

    /**
     * Per uploadScreenshots, imageUris is a LinkedHashSet, so it keeps insertion order and holds
     * no duplicates. An empty set enqueues no work.
     */
    private fun clearScreenshots() {
        screenshotAdapter.run {
            if (imageUris.isNotEmpty()) {
                uploadScreenshots(imageUris)
            }
        }
    }

    /**
     * The account list shows only while account mismatch is checked.
     */
    private fun toggleAccountMismatchViews(checkedId: Int) {
        if (checkedId == R.id.accountMismatchRadioButton) {
            viewId<TextView>(R.id.reasonAccountSelectTextView).isVisible = true
            viewId<RecyclerView>(R.id.accountMismatchRecyclerView).isVisible = true
        } else {
            viewId<TextView>(R.id.reasonAccountSelectTextView).isVisible = false
            viewId<RecyclerView>(R.id.accountMismatchRecyclerView).isVisible = false
        }
    }

    /**
     * The reason input is visible only for radioButton_option5.
     */
    private fun toggleReasonInput(checkedId: Int) {
        if (checkedId != R.id.radioButton_option5) {
            viewId<TextInputLayout>(R.id.incorrectReasonTextInputLayout).isVisible = false
        } else {
            viewId<TextInputLayout>(R.id.incorrectReasonTextInputLayout).isVisible = true
        }
    }

    private fun showMessageRes(@StringRes resourceId: Int) {
        showSnackbar(getString(resourceId), Snackbar.LENGTH_LONG)
    }

    private fun showSnackbar(message: String, duration: Int) {
        Snackbar.make(clParentLayout, message, duration).show()
    }

    private fun uploadScreenshots(images: LinkedHashSet<String>) {
        ImageUploadWork.enqueue(requestId, images)
    }

    /**
     * The id is the spendId, else the accountId, and null if neither was passed.
     */
    private fun submitIncorrectData(code: String, comment: String) {
        val request = IncorrectDataRequest(
            requestId = requestId,
            errorCode = code,
            comment = comment,
            id = navArgs.spendId ?: navArgs.accountId
        )
        viewModel.uploadSelectedOption(request)
    }

    /**
     * A null resource and statuses other than SUCCESS or ERROR are ignored. An error shows an
     * indefinite snackbar, leaving the user on this screen to submit again.
     */
    private fun handleIncorrectDataResult(resource: Resource<Any>?) {
        when (resource?.status) {
            Status2.SUCCESS -> navigateToNext()
            Status2.ERROR -> showSnackbar(getString(R.string.error_message_generic), Snackbar.LENGTH_INDEFINITE)
            else -> {}
        }
    }

    /**
     * Both nav args are passed on unchanged. If the view is already gone, nothing happens.
     */
    private fun navigateToNext() {
        view?.let {
            Navigation.findNavController(it)?.let { navController ->
                val action = IncorrectDataFragmentDirections.actionToCompleteFragment(
                    spendId = navArgs.spendId,
                    accountId = navArgs.accountId
                )
                navController.safeNavigate(action)
            }
        }
    }

    private fun updateAccountList() {
        accountAdapter.setAccounts(viewModel.accountNumberList)
    }

    /**
     * Takes the old and new positions. It must run before previousPosition is overwritten in
     * handleAccountSelected.
     */
    private fun updateAccountSelection(position: Int) {
        accountAdapter.updateAccounts(
            viewModel.accountNumberList,
            viewModel.previousPosition,
            position
        )
    }

    /**
     * Marks the new position as selected and clears the old one, treating -1 as no earlier
     * selection. For example, with previousPosition 2 and a new selection of 0: item 0 becomes
     * selected, item 2 is cleared, the adapter gets (2, 0), and previousPosition becomes 0.
     * Reselecting the same position keeps it selected.
     */
    private fun handleAccountSelected(bundle: Bundle) {
        if (DEBUG) {
            "Previous Account Position: ${viewModel.previousPosition}"
        }
        if (DEBUG) {
            "Previous Account Name: ${viewModel.previousAccountName}"
        }

        val selectedPosition =
            bundle.getInt("bundle-account-position", -1)
        if (DEBUG) {
            "Selected Position: $selectedPosition"
        }

        val selectedAccount = bundle.getString("bundle-account-name-number")
        if (DEBUG) {
            "Selected Account: $selectedAccount"
        }

        viewModel.accountNumberList[selectedPosition].selected = true
        if (viewModel.previousPosition != -1 && viewModel.previousPosition != selectedPosition) {
            viewModel.accountNumberList[viewModel.previousPosition].selected = false
        }

        updateAccountSelection(selectedPosition)
        viewModel.previousPosition = selectedPosition
        viewModel.previousAccountName = selectedAccount
    }

    /**
     * Every call overwrites the code that onSubmitClicked sends, so the last checked option wins.
     */
    private fun logErrorOption(errorCode: String) {
        selectedErrorCode = errorCode
        Bundle().apply {
            putString("analytics_incorrect_error_code", errorCode)
        }.also {
            analytics.logEvent("pfm_incorrect_options", it)
        }
    }
}
