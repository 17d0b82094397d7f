package `in`.pelravex.personalfinancemanager.core.ui.account.spend

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionListenerAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountEntity
import `in`.pelravex.personalfinancemanager.core.data.accountservicenumber.AbcnViewModel
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountViewModel
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendsAdapter
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.pref.FirstTimePref
import `in`.pelravex.personalfinancemanager.core.utils.capitalize
import `in`.pelravex.personalfinancemanager.core.utils.darkenColor
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import `in`.pelravex.personalfinancemanager.core.utils.dateMonth
import `in`.pelravex.personalfinancemanager.core.utils.dateTimeToMonthYear
import kotlinx.android.synthetic.main.fragment_account_spend.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.core.res.ids.DrawableIds
import lib.core.res.ids.LayoutIds
import lib.core.res.ids.RawIds
import lib.core.res.ids.ResourceIds
import lib.core.res.ids.ViewIds
import ui.decoration.StickyHeaderDecoration

/**
 * Responsible for showing an account and associated spends.
 *
 * Takes an account ID as an argument and contains a [RecyclerView] to show associated spends.
 */
@Suppress("SetTextI18n")
class AccountSpendFragment : androidx.fragment.app.Fragment() {
    private lateinit var spendViewModel: TransactionViewModel
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var accountSpendViewModel: AccountSpendViewModel
    private lateinit var abcnViewModel: AbcnViewModel
    /**
     * Built lazily from the application context, so the instance does not depend on the fragment
     * being attached.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }
    private val args: AccountSpendFragmentArgs by navArgs()
    private val spendsAdapter = SpendsAdapter(true)
    private val spendGroups = mutableListOf<CategoryState>()
    private val callCountPrefs = FirstTimePref()

    init {
        // Without this flag, onCreateOptionsMenu is never called and the menu does not appear.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initialize ViewModels
        spendViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        accountSpendViewModel = ViewModelProvider(this).get(AccountSpendViewModel::class.java)
        abcnViewModel = ViewModelProvider(this).get(AbcnViewModel::class.java)

        // Analytics
        analytics.logEvent("pfm_screen_account_spend_fragment", args.toBundle())

        // Setup views and other configurations
        setupView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedElementTransition()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentAccountSpend, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(RawIds.accountMenu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == ViewIds.actionNotAccurate) {
            openAccountDialog()
        }
        // The call falls through to super even after the item is handled, so the selection is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Gets the Firebase Analytics instance.
     *
     * @return The Firebase Analytics instance.
     */
    private val analyticsInstance: FirebaseAnalytics
        get() = analytics

    /**
     * Gets the arguments passed to this fragment.
     *
     * @return The [AccountSpendFragmentArgs] instance.
     */
    private val fragmentArgs: AccountSpendFragmentArgs
        get() = args

    /**
     * Sets up the view by initializing various components and fetching data.
     */
    private fun setupView() {
        // Below Lollipop no shared element transition is set up in onCreate, so its end listener
        // never fires. The finished state is set here instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Handle compatibility with older versions
            accountSpendViewModel.updateTransitionFinished()
        }

        setupRecyclerView() // Initialize RecyclerView
        setListeners() // Set up event listeners
        fetchData() // Fetch account and spend data
    }

    /**
     * Initializes the RecyclerView by setting up its adapter and item decoration.
     */
    private fun setupRecyclerView() {
        spendsRecyclerView.run {
            // StickyHeaderDecoration is given the same adapter, so it can find the rows whose
            // itemType is "header".
            adapter = spendsAdapter
            isNestedScrollingEnabled = true
            addItemDecoration(StickyHeaderDecoration(spendsAdapter))
        }
    }

    /**
     * Fetches account details and spends associated with this account.
     */
    private fun fetchData() {
        fetchAccountDetails()
        fetchSpends()
    }

    /**
     * Fetches account details using the provided account ID.
     */
    private fun fetchAccountDetails() {
        accountViewModel.fetchAccount(args.accountId)
    }

    /**
     * Fetches spends associated with the account ID.
     */
    private fun fetchSpends() {
        spendViewModel.fetchSpendsWithCategoryForAccount(args.accountId)
    }

    /**
     * Passes the grouped list of [CategoryState] items to the [spendsAdapter].
     *
     * @param spends The grouped spends, or null to leave the adapter unchanged.
     */
    private fun submitSpends(spends: List<CategoryState>?) {
        spendsAdapter.apply { spends?.let { setItems(it) } }
    }

    /**
     * Called when a call button click is made.
     *
     * Creates an intent to call the account's service number, directly when the call permission
     * is granted and through the dialer otherwise.
     *
     */
    private fun makeCall() {
        // ACTION_CALL dials directly and needs CALL_PHONE. ACTION_DIAL only opens the dialer with
        // the number filled in, so it works without the permission.
        if (hasCallPermission()) {
            launchCallIntent(Intent.ACTION_CALL)
        } else {
            launchCallIntent(Intent.ACTION_DIAL)
        }
    }

    private fun launchCallIntent(action: String) {
        Intent(action).also {
            it.data = Uri.parse("tel:" + accountSpendViewModel.serviceNumber)
            // startActivity throws ActivityNotFoundException when nothing handles the intent. In
            // that case an analytics event is logged and nothing is launched.
            if (context?.packageManager?.let { packageManager -> it.resolveActivity(packageManager) } != null) {
                startActivity(it)
            } else {
                analyticsInstance.logEvent("pfm_event_handle_intent_missing_activity", null)
            }
        }
    }

    private fun hasCallPermission(): Boolean {
        // With no attached context the comparison is null == PERMISSION_GRANTED, so the result is
        // false and the dialer path is used.
        val result = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CALL_PHONE
            )
        } == PackageManager.PERMISSION_GRANTED

        // The event is logged on every check, recording whether the permission was granted.
        analyticsInstance.logEvent(
            "pfm_event_open_call_dialer",
            Bundle().apply {
                putBoolean("analytics_extra_permission_call_phone", result)
            }
        )

        return result
    }

    /**
     * Called when the incorrect data click is made.
     *
     * Opens the transaction dialog.
     *
     */
    private fun openAccountDialog() {
        // safeNavigate runs on the view's NavController. When the view is gone, the navigation is
        // skipped.
        view?.findNavController()?.safeNavigate(
            AccountSpendFragmentDirections.actionToIncorrectData(
                null, args.accountId
            )
        )
    }

    /**
     * Sets up the shared element transition.
     *
     * This method configures and applies the shared element transition for enhanced visual experience.
     */
    private fun setupSharedElementTransition() {
        TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
            .apply {
                sharedElementEnterTransition = this
                addListener(object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        super.onTransitionEnd(transition)
                        // Handle completion of the transition
                        accountSpendViewModel.updateTransitionFinished()
                    }
                })
            }
    }

    /**
     * A no-op Observer for [TransactionViewModel.getTotalSpendsLiveData].
     */
    private object NullLongObserver : Observer<Long?> {
        override fun onChanged(t: Long?) = Unit

    }

    /**
     * Fetches the service number for an [AccountEntity] and shows the call button when found.
     *
     * @param company The issuing bank's unique name.
     * @param type The variant for the type of account queried.
     */
    private fun fetchServiceNumber(company: String?, type: String?) {
        // Without both company and type no lookup is made, and the call button keeps its current
        // visibility.
        if (company == null || type == null) return
        lifecycleScope.launch {
            val serviceNumber =
                abcnViewModel.getServiceNumber(company, type)
            if (DEBUG) Log.d(TAG, "Service Number $serviceNumber")
            // saveServiceNumber changes view visibility, so it must run on the main thread.
            withContext(Dispatchers.Main) {
                saveServiceNumber(serviceNumber)
            }
        }
    }

    private fun saveServiceNumber(serviceName: String?) {
        // A null number leaves the call button hidden, because there is nothing to call.
        if (serviceName != null) {
            accountSpendViewModel.serviceNumber = serviceName
            // The button is looked up through the synthetic view cache, so the safe call skips
            // this when the view is already gone.
            callImageButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Opens a dialog to inform the user about call charges incurred for making a call to an account.
     *
     * This method displays a dialog that explains the call charges associated with refreshing the balance.
     * It provides the user with information about the service number, account details, and potential charges.
     * If the user clicks the "OK" button in the dialog, it triggers an event, increments the call count
     * and makes the call to the account's service number.
     *
     * @see makeCall for initiating the call.
     */
    private fun openCallChargesDialog() {
        context?.let {
            val message = "Give a missed call to ${accountSpendViewModel.serviceNumber} " +
                    "get the latest account balance. " +
                    "Standard Call charges may apply.\n\n${accountNumberTextView.text}"

            MaterialAlertDialogBuilder(it)
                .setTitle("Call to Refresh")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    analyticsInstance.logEvent(
                        "pfm_event_account_call_charges_dialog",
                        Bundle().apply { putBoolean("analytics_extra_dialog_positive", true) }
                    )

                    // Increments the stored count and writes it back, so the limit checked in
                    // setListeners holds across launches.
                    callCountPrefs.setCallChargesShowCount(callCountPrefs.getCallChargesShowCount() + 1)

                    makeCall()
                }
                .show()
        }
    }

    /**
     * Binds the necessary data to the view using the provided [AccountEntity].
     *
     * @param value The [AccountEntity] containing data to be bound to the view.
     */

    private fun bindAccount(value: AccountEntity?) {
        // Bind account color
        applyAccountColor(value?.color)

        // Extract balance, bill, and corresponding dates
        val balance = value?.latestBalance
        val bill = value?.latestBill
        val balanceDate = value?.latestBalanceDate?.dateMonth()
        val billDate = value?.latestBillDate?.dateMonth()

        // Bind balance and bill values along with their dates
        setBalance(balance, bill, balanceDate, billDate)

        // Bind account number and formatted account name
        setAccountNumber(value?.number, value?.company)

        // Bind account initial
        setAccountInitial(value?.company)

        // Bind service number
        fetchServiceNumber(value?.company, value?.type)
    }

    /**
     * Sets the account initial on the view.
     *
     * @param company The account company name to extract the initial from.
     */
    private fun setAccountInitial(company: String?) {
        accountFirstCharTextView.text = capitalize(company)
    }

    /**
     * Sets the formatted account number using the provided company name.
     *
     * @param number    The account number.
     * @param company   The issuing bank's unique name.
     */
    private fun setAccountNumber(number: String?, company: String?) {
        // Without an account number, only the company text is shown.
        if (number != null) {
            accountNumberTextView.text =
                getString(ResourceIds.accountNumberFormat, company?.capitalize(), number)
        } else {
            accountNumberTextView.text = company?.capitalize()
        }
    }

    /**
     * Applies the provided color to various UI elements in the view.
     *
     * @param color The color to be applied to the UI elements.
     */
    private fun applyAccountColor(color: String?) {
        // A null color keeps the layout's default colors. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        color?.let { color ->
            val colorPrimary = Color.parseColor(color)
            val colorPrimaryDark = darkenColor(colorPrimary)

            // Apply primary color to collapsing toolbar
            collapsingToolbar?.setBackgroundColor(colorPrimary)
            collapsingToolbar?.setContentScrimColor(colorPrimary)

            // Apply primary color to the main toolbar
            activity?.findViewById<Toolbar>(ViewIds.toolbar)?.setBackgroundColor(colorPrimary)

            // Update status bar color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity?.window?.statusBarColor = colorPrimaryDark

            }

            // Set tint for the account initial view
            ViewCompat.setBackgroundTintList(
                accountFirstCharTextView,
                ColorStateList.valueOf(colorPrimaryDark)
            )
        }
    }

    /**
     * Sets the balance or bill amount, balance or bill date, and related UI components.
     *
     * @param balance The balance amount to display.
     * @param bill The bill amount to display.
     * @param balanceDate The date of the balance to display.
     * @param billDate The date of the bill to display.
     */
    private fun setBalance(balance: Double?, bill: Double?, balanceDate: String?, billDate: String?) {
        // Balance takes precedence over bill. When neither is present, the amount text is left
        // untouched and the call button is labelled for refreshing instead.
        if (balance != null) {
            // If balance is available, display it
            balanceSpendText.visibility = View.VISIBLE
            balanceSpendTextView.text = formatCurrency(balance).noDecimal()
            balanceSpendText.text = getString(ResourceIds.balanceSpendFormat, balanceDate)
            callImageButton.icon = context?.let { ContextCompat.getDrawable(it, DrawableIds.callIcon) }
        } else if (bill != null) {
            // If bill is available, display it
            balanceSpendText.visibility = View.VISIBLE
            balanceSpendTextView.text = formatCurrency(bill).noDecimal()
            balanceSpendText.text = getString(ResourceIds.billFormat, billDate)
            callImageButton.icon = context?.let { ContextCompat.getDrawable(it, DrawableIds.callIcon) }
        } else {
            // If neither balance nor bill is available, label the call button for refreshing
            callImageButton.setText(ResourceIds.callRefreshLabel)
        }
    }

    /**
     * Sets the observers and click listeners for UI components in the view.
     */
    private fun setListeners() {
        accountSpendViewModel.updateAdapterLiveData.observe(viewLifecycleOwner, {
            // The grouped list is read back from the view model whenever an update is signalled,
            // so rows shown after recreation come from there and not from this fragment's
            // spendGroups.
            submitSpends(accountSpendViewModel.spendDateGroupModelList)
        })

        accountViewModel.accountLiveData.observe(viewLifecycleOwner, {
            bindAccount(it)
        })

        // The values are ignored. The observer only gives totalSpendsLiveData an active observer
        // for the lifetime of the view.
        spendViewModel.totalSpendsLiveData.observe(viewLifecycleOwner, NullLongObserver)

        spendViewModel.spendsWithCategoryForAccountLiveData.observe(viewLifecycleOwner, { spends ->
            // Catch accounts which have no associated spends
            if (spends == null || spends.isEmpty()) {
                spendGroups.clear()
                accountSpendViewModel.updateSpendDateGroupModelList(spendGroups)
                noSpendsImageView.visibility = View.VISIBLE
                noAccountSpendsTextView.visibility = View.VISIBLE
                analyticsInstance.logEvent(
                    "pfm_empty_account_id_spend",
                    fragmentArgs.toBundle()
                )
            } else {
                noSpendsImageView.visibility = View.GONE
                noAccountSpendsTextView.visibility = View.GONE
                groupSpends(spends)
            }
        })

        callImageButton.setOnClickListener {
            // The charges dialog is shown until the user has confirmed it three times. After that
            // the call starts at once. The count rises only on the positive button, so dismissing
            // the dialog does not use up a showing.
            if (callCountPrefs.getCallChargesShowCount() < 3) {
                analyticsInstance.logEvent(
                    "pfm_event_account_call_charges_dialog",
                    Bundle().apply { putBoolean("analytics_extra_dialog_shown", true) }
                )
                openCallChargesDialog()
            } else {
                makeCall()
            }
        }
    }

    /**
     * Groups the spends under header items whenever the group key changes, sums the included
     * debit and credit amounts of each group into its header and passes the result to the view model.
     *
     * @param transactions The non-empty list of spends for this account.
     */

    private fun groupSpends(transactions: List<CategoryState>) {
        // The list is rebuilt on every emission, so stale rows and headers from an earlier list
        // must not survive.
        spendGroups.clear()

        // Initialize variables
        var monthSpend: CategoryState? = null
        var totalDebit = 0.0
        var totalCredit = 0.0
        var currentMonthIndex = 0

        // Date Header
        val section = CategoryState()
        section.spend = Spend().apply {
            itemType = "header"
            merchant = transactions[0].spend?.time?.dateTimeToMonthYear()
        }
        spendGroups.add(0, section)

        // The range stops one short of the end so each element can be compared with the next one.
        // With one element the range is empty and only the last-element step below runs.
        for (i in 0..transactions.size - 2) {
            spendGroups.add(transactions[i])

            // Handle included transactions
            if (transactions[i].spend?.consider == true) {
                when (transactions[i].spend?.type) {
                    "debit" -> totalDebit += transactions[i].spend?.amount ?: 0.0
                    "credit" -> totalCredit += transactions[i].spend?.amount ?: 0.0
                }
            }

            // A change of groupKey between neighbours closes the current group. Its totals are
            // written onto that group's header, and a new header opens. Example: keys A, A, B give
            // [header A, t0, t1, header B, t2]. Header A receives the included amounts of t0 and
            // t1. currentMonthIndex then moves to 3.
            if (transactions[i].spend?.month != transactions[i + 1].spend?.month) {
                // Set values for previous month
                spendGroups[currentMonthIndex].spend?.amount = totalDebit
                spendGroups[currentMonthIndex].updateAmount(totalCredit)

                // Add new month header
                monthSpend = CategoryState()
                monthSpend.spend = Spend().apply {
                    itemType = "header"
                    // The new header starts out holding the totals of the group just closed. Those
                    // values are replaced when its own totals are written.
                    this.amount = totalDebit
                    monthSpend?.updateAmount(totalCredit)
                    merchant = transactions[i + 1].spend?.time?.dateTimeToMonthYear()
                }
                spendGroups.add(monthSpend)

                // Reset totals for the new month
                totalDebit = 0.0
                totalCredit = 0.0
                // currentMonthIndex tracks the header of the group now being summed, so later
                // totals land on it and not on a transaction row.
                currentMonthIndex = spendGroups.lastIndex
            }
        }

        // Handle the last transaction in the list
        monthSpend = transactions.last()
        spendGroups.add(monthSpend)
        spendGroups[currentMonthIndex].spend?.amount = totalDebit
        spendGroups[currentMonthIndex].updateAmount(totalCredit)

        if (monthSpend.spend?.consider == true) {
            when (monthSpend.spend?.type) {
                "debit" -> {
                    spendGroups[currentMonthIndex].spend?.amount = totalDebit + (monthSpend.spend?.amount ?: 0.0)
                    spendGroups[currentMonthIndex].updateAmount(totalCredit)
                }
                "credit" -> {
                    spendGroups[currentMonthIndex].spend?.amount = totalDebit
                    spendGroups[currentMonthIndex].updateAmount(totalCredit + (monthSpend.spend?.amount ?: 0.0))
                }
            }
        }

        // The grouped list is handed to the view model rather than straight to the adapter. The
        // adapter is fed from updateAdapterLiveData in setListeners.
        accountSpendViewModel.updateSpendDateGroupModelList(spendGroups)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = AccountSpendFragment::class.java.simpleName
        private const val DEBUG = false
    }
}
