/*
 * A form screen for entering a spend by hand: an amount, a debit or credit chip, an account chip,
 * a date and time, a merchant with suggestions, and a category. Taps on category and account list
 * items arrive as local broadcasts. They are routed by action to handlers that record the
 * selection in view models and update icon elevation or chip check state. On save, the fields are
 * checked in a fixed order and the first failure is shown; a coroutine then calls createSpend and,
 * on success, leaves the screen. Receivers live from onCreateView to onDestroyView, while view
 * models, observers and data loads are set up in onActivityCreated.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.create

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountNameNumber
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountViewModel
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryViewModel
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import `in`.pelravex.personalfinancemanager.core.fetch.spends.TransactionFetchViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.Status2
import `in`.pelravex.personalfinancemanager.core.ui.spend.category.CategoryAdapter
import kotlinx.android.synthetic.main.fragment_manual_spend.*
import kotlinx.coroutines.launch
import com.valteto.mobile.hfc.R
import ui.decoration.HorizontalEdgeSpacing
import app.network.api.CategoryEntity

class ManualSpendFragment : Fragment() {

    companion object {
        private val IS_DEBUG = false
        private val TAG: String = ManualSpendFragment::class.java.simpleName
    }

    private lateinit var viewModel: ManualSpendViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var transactionViewModel: TransactionViewModel
    private lateinit var transactionFetchViewModel: TransactionFetchViewModel
    private lateinit var accountViewModel: AccountViewModel

    /**
     * Built on first use from the application context; the first event is logged in
     * onActivityCreated.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    /**
     * Both adapters are fields of the fragment, so the same instances are reattached to new
     * RecyclerViews if the view is recreated.
     */
    private val categoryAdapter = CategoryAdapter()
    private val accountAdapter = AccountAdapter()

    /**
     * One receiver instance is registered for all three actions. A null intent yields a null
     * action, which matches no branch below.
     */
    private val changeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            handleBroadcastAction(intent?.action, intent?.extras)
        }
    }

    /**
     * Any action other than these three is ignored.
     */
    private fun handleBroadcastAction(action: String?, bundle: Bundle?) {
        when (action) {
            "action-selected-category-changed" -> handleCategorySelected(bundle)
            "action-selected-long-press-category-name" -> showSnackbar(
                bundle?.getString("bundle-extra-category-name")
            )
            "action-selected-account-changed" -> handleAccountSelected(bundle)
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so position is null only when the bundle itself
     * is null.
     */
    private fun handleCategorySelected(bundle: Bundle?) {
        val position = bundle?.getInt("bundle-extra-category-position")
        val categoryName = bundle?.getString("bundle-extra-category-name")

        // highlightCategory reads categoryViewModel.previousPosition as the icon to flatten, so it
        // is called before changePrevPosition is handed the new position.
        categoryViewModel.changeCategoryName(categoryName)
        highlightCategory(position)
        categoryViewModel.changePrevPosition(position)
    }

    /**
     * Example: previousPosition 2 and a tap on 5 raises icon 5 and sets icon 2 to 0 elevation.
     * findViewHolderForAdapterPosition gives null for rows not currently laid out, so only visible
     * icons are changed.
     */
    private fun highlightCategory(position: Int?) {
        val holderSelected = position?.let {
            categoryRecyclerView.findViewHolderForAdapterPosition(it)
        }
        val holderPrev = categoryViewModel.previousPosition?.let {
            categoryRecyclerView.findViewHolderForAdapterPosition(it)
        }

        val iconSelected = holderSelected?.itemView?.findViewById<AppCompatImageView>(R.id.categoryIcon)
        val iconPrev = holderPrev?.itemView?.findViewById<AppCompatImageView>(R.id.categoryIcon)

        iconSelected?.let {
            ViewCompat.setElevation(
                it,
                resources.getDimension(R.dimen.category_icon_elevation)
            )
        }

        // When the same position is tapped again, the previous holder is the one just raised, and
        // flattening it would undo that raise.
        if (position == categoryViewModel.previousPosition) {
            // Same category selected again, it keeps its elevation
        } else {
            iconPrev?.let {
                ViewCompat.setElevation(
                    it,
                    0f
                )
            }
        }
    }

    /**
     * A missing position key reads as 0, as with categories.
     */
    private fun handleAccountSelected(bundle: Bundle?) {
        val position = bundle?.getInt("bundle-extra-account-position")

        // Tapping the chip at the stored position clears the name, hash and position together.
        if (viewModel.previousAccountPosition == position) {
            // Just deselect this chip
            viewModel.changeAccountSelected(null, null, null)

        } else {
            // Uncheck previously checked chip, if any
            uncheckAccountChip()

            // The old chip is unchecked before the position is overwritten, because
            // uncheckAccountChip locates it by viewModel.previousAccountPosition.
            viewModel.changeAccountSelected(
                checkedChipName = bundle?.getString("bundle-extra-account-name-number"),
                accountHash = bundle?.getString("bundle-extra-account-hash"),
                previousAccountPosition = position
            )
        }
    }

    /**
     * Runs on every checked change in the chip group. It logs which type is checked, or both flags
     * as false when neither chip is checked.
     */
    private fun logSpendTypeEvent() {
        val extra = Bundle()

        if (debitChip.isChecked) {
            extra.putBoolean("analytics_extra_spend_type_debit", true)
        } else if (creditChip.isChecked) {
            extra.putBoolean("analytics_extra_spend_type_credit", true)
        } else {
            extra.putBoolean("analytics_extra_spend_type_debit", false)
            extra.putBoolean("analytics_extra_spend_type_credit", false)
        }

        analytics.logEvent("pfm_event_create_manual_spend_type", extra)
    }

    /**
     * Null or empty messages are dropped, and nothing is shown once the fragment has no view.
     */
    private fun showSnackbar(toastMsg: String?) {
        toastMsg?.let {
            if (it.isNotEmpty()) {
                view?.let { rootView ->
                    Snackbar.make(
                        rootView,
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Only a chip whose row is currently laid out can be unchecked; otherwise the lookup yields
     * null and nothing changes.
     */
    private fun uncheckAccountChip() {
        viewModel.previousAccountPosition?.let {
            accountChipRecyclerView
                .findViewHolderForAdapterPosition(
                    it
                )?.itemView?.findViewById<Chip>(
                    R.id.accountChip
                )?.isChecked =
                false
        }
    }

    /**
     * If the fragment has no context, nothing is registered.
     */
    private fun registerReceivers() {
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                changeReceiver,
                IntentFilter("action-selected-category-changed")
            )
            LocalBroadcastManager.getInstance(it).registerReceiver(
                changeReceiver,
                IntentFilter("action-selected-account-changed")
            )
            LocalBroadcastManager.getInstance(it).registerReceiver(
                changeReceiver,
                IntentFilter("action-selected-long-press-category-name")
            )
        }
    }

    /**
     * A single unregisterReceiver call removes this receiver for all its action filters.
     */
    private fun unregisterReceivers() {
        context?.let {
            // A single unregisterReceiver call removes this receiver for all its action filters.
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(changeReceiver)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. This
     * method also wires the save button, date field and chip group listeners.
     */
    private fun observeLiveData() {
        categoryViewModel.categoryDbListLiveData.observe(viewLifecycleOwner) { categoryList ->
            updateCategories(categoryList)
        }

        // Each millisecond value is logged as a picked date, then opens the time picker seeded
        // with that value.
        viewModel.showTimePickerLiveData.observe(viewLifecycleOwner, { timeInMillis ->
            // Log the picked date to Analytics
            logDatePicked(timeInMillis)

            // Show time picker
            viewModel.showTimePicker(requireContext(), timeInMillis)
        })

        // Each string is logged as a picked time and then written into the date field, which is
        // what validateAndCreateSpend checks for blankness.
        viewModel.showDateEditTextLiveData.observe(viewLifecycleOwner, { dateInString ->
            logTimePicked(dateInString)

            dateTextEditText.setText(dateInString)
        })

        accountViewModel.accountNumberLiveData.observe(viewLifecycleOwner, { accounts ->
            updateAccountList(accounts)
        })

        saveBtn.setOnClickListener {
            validateAndCreateSpend()
        }

        dateTextEditText.setOnClickListener {
            showDatePicker()
        }

        spendTypeChipGroup.setOnCheckedChangeListener { _, _ ->
            logSpendTypeEvent()
        }
    }

    /**
     * Runs in the fragment's lifecycleScope. A null merchant list leaves the field without
     * suggestions.
     */
    private fun setupMerchantAutoFill() {
        lifecycleScope.launch {
            transactionViewModel.getMerchants()?.run {
                val merchantAdapter = createMerchantAdapter(this)

                merchantTextEditText.setAdapter(merchantAdapter)
            }
        }
    }

    private fun logTimePicked(timeStr: String) {
        val extra = Bundle()
        extra.putString("analytics_extra_pick_date_time", timeStr)
        analytics.logEvent("pfm_event_manual_spend_time_picker", extra)
    }

    private fun logDatePicked(timeInMillis: Long) {
        val extra = Bundle()
        extra.putLong("analytics_extra_pick_date", timeInMillis)
        analytics.logEvent("pfm_event_manual_spend_date_picker", extra)
    }

    /**
     * The dialog's own toString is used as its fragment tag.
     */
    private fun showDatePicker() {
        viewModel.getDatePickerDialog().let {
            it.show(
                parentFragmentManager,
                it.toString()
            )
        }
    }

    private fun setupViews() {
        setupCategoryRecycler()
        setupMerchantAutoFill()
        setupAccountRecycler()
    }

    /**
     * Nested scrolling is turned off so the list does not take scroll events from the surrounding
     * layout.
     */
    private fun setupAccountRecycler() {
        accountChipRecyclerView.isNestedScrollingEnabled = false
        accountChipRecyclerView.addItemDecoration(
            HorizontalEdgeSpacing(
                resources.getDimensionPixelSize(
                    R.dimen.account_chip_spacing
                )
            )
        )
        accountChipRecyclerView.adapter = accountAdapter
    }

    private fun setupCategoryRecycler() {
        categoryRecyclerView.isNestedScrollingEnabled = false
        categoryRecyclerView.adapter = categoryAdapter
    }

    /**
     * Errors are cleared first so fields that are now valid lose old messages. The checks stop at
     * the first failure. Example: an amount of "  " is blank, so the amount field gets the error
     * and focus, and no later check runs.
     */
    private fun validateAndCreateSpend() {
        resetErrors()

        if (amountTextEditText.text.toString().isBlank()) {
            amountTextInputLayout.error = getString(R.string.inc_amountCannotBeMepty)

            amountTextEditText.requestFocus()

            return
        }

        // ChipGroup reports -1 when no chip is checked.
        if (spendTypeChipGroup.checkedChipId == -1) {
            showSnackbar(getString(R.string.inc_spendTypeCannotBeEmpty))
            return
        }

        // Both the account name and hash must be set; a missing value in either gives the same
        // message.
        if (viewModel.checkedChipName == null) {
            showSnackbar(getString(R.string.inc_accountCannotBeEmpty))
            return
        }
        if (viewModel.accountHash == null) {
            showSnackbar(getString(R.string.inc_accountCannotBeEmpty))
            return
        }

        if (dateTextEditText.text.toString().isBlank()) {
            dateTextInputLayout.error = getString(R.string.inc_transactionInfoNotSet)

            dateTextEditText.requestFocus()

            return
        }

        if (merchantTextEditText.text.toString().isBlank()) {
            merchantTextInputLayout.error = getString(R.string.inc_merchantNameCannotBeEmpty)

            merchantTextEditText.requestFocus()

            return
        }

        if (categoryViewModel.categoryName == null) {
            showSnackbar(getString(R.string.inc_categoryCannotBeEmpty))
            return
        }

        // finally create a spend
        createManualSpend()
    }

    /**
     * The spread operator passes the array as the method's vararg arguments.
     */
    private fun resetErrors() {
        viewModel.resetError(
            *arrayOf(
                amountTextInputLayout,
                dateTextInputLayout,
                merchantTextInputLayout
            )
        )
    }

    /**
     * A null list leaves the adapter unchanged, and null entries are dropped before display.
     */
    private fun updateCategories(listCategory: List<CategoryEntity?>?) {
        listCategory?.run { categoryAdapter.setCategories(filterNotNull()) }
    }

    private fun loadCategories() {
        categoryViewModel.fetchCategoriesFromDb()
    }

    private fun loadAccounts() {
        accountViewModel.fetchAccountNumbers()
    }

    /**
     * Field values are read when the coroutine starts. The amount is passed as raw text, and the
     * suspending createSpend result is handled afterwards.
     */
    private fun createManualSpend() {
        lifecycleScope.launch {
            val result = transactionFetchViewModel.createSpend(
                amount = amountTextEditText.text.toString(),
                merchant = merchantTextEditText.text.toString(),
                accountHash = viewModel.accountHash,
                accountNamePosition = viewModel.checkedChipName,
                categoryName = categoryViewModel.categoryName,
                transactionType = viewModel.getType(
                    debitChip.isChecked,
                    creditChip.isChecked
                ),
                dateTimeLong = viewModel.selectedTimeInMillis
            )

            handleCreateResult(result)
        }
    }

    /**
     * LOADING does nothing. ERROR shows a snackbar only while a context is attached, and SUCCESS
     * navigates up only while a view exists.
     */
    private fun handleCreateResult(result: Resource<out String>) {
        when (result.status) {
            Status2.SUCCESS -> {
                analytics.logEvent("pfm_event_create_manual_spend", null)

                view?.run {
                    findNavController().navigateUp()
                }
            }
            Status2.LOADING -> {
                // Nothing to show while loading
            }
            Status2.ERROR -> {
                context?.run { showSnackbar(getString(R.string.inc_errorWhileCreatingManualSpend)) }
            }
        }
    }

    /**
     * Each string becomes one row of the built-in single-line dropdown layout.
     */
    private fun createMerchantAdapter(merchantList: List<String?>): ArrayAdapter<String?> {
        return ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            merchantList
        )
    }

    /**
     * Example: an empty list becomes a one-item list holding only "Other" with hash "other-hash"
     * and a null number. A non-empty list is shown as given, with no "Other" added.
     */
    private fun updateAccountList(alAccounts: List<AccountNameNumber>) {
        // Without any account, only the "Other" choice is offered
        if (alAccounts.isNullOrEmpty()) {
            val tempList = arrayListOf<AccountNameNumber>()
            // Adds nothing here, since this branch runs only for an empty list.
            tempList.addAll(alAccounts)

            val accountNumber = AccountNameNumber(
                hash = "other-hash",
                name = "Other",
                number = null
            )
            tempList.add(
                tempList.size,
                accountNumber
            )

            accountAdapter.setAccounts(tempList)
        } else {
            accountAdapter.setAccounts(alAccounts)
        }
    }

    /**
     * Every view model is scoped to this fragment through ViewModelProvider(this). Observers are
     * attached before fetchCategoriesFromDb and fetchAccountNumbers are started.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ManualSpendViewModel::class.java)
        categoryViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        transactionViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        transactionFetchViewModel = ViewModelProvider(this).get(TransactionFetchViewModel::class.java)

        analytics.logEvent("pfm_screen_manual_spend_fragment", null)

        observeLiveData()
        setupViews()
        loadCategories()
        loadAccounts()
    }

    /**
     * Receivers are registered as the view is created, which pairs with unregistering in
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        registerReceivers()

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(
            R.layout.fragment_manual_spend,
            container,
            false
        )
    }

    /**
     * Receivers are removed before the superclass tears the view down, matching their registration
     * in onCreateView.
     */
    override fun onDestroyView() {
        unregisterReceivers()

        super.onDestroyView()
    }
}
