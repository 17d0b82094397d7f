package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.Status2
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import kotlinx.android.synthetic.main.fragment_missing_transactions.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lib.core.res.ids.LayoutIds
import lib.core.res.ids.ResourceIds
import ui.decoration.DividerDecoration

class MissingTransactionsFragment : Fragment() {

    companion object {
        /**
         * Only the inbox is queried, so sent and draft messages never appear in the list.
         */
        private val SMS_INBOX_URI: Uri = Uri.parse("content://sms/inbox")
    }

    private val adapter = TransactionSmsAdapter()
    private lateinit var viewModel: MissingTransactionsViewModel
    /**
     * Resolved on first use through AnalyticsProvider, which uses the application context rather
     * than this fragment's.
     */
    private val analytics: FirebaseAnalytics by lazy(AnalyticsProvider)

    /**
     * Lifecycle event for when the [MissingTransactionsFragment]'s activity has been created.
     * Initiate the [MissingTransactionsViewModel] and start the required tasks while this
     * Fragment lifecycle has started.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so a report in flight and its result survive a configuration
        // change.
        viewModel = ViewModelProvider(this).get(MissingTransactionsViewModel::class.java)
        analytics.logEvent("pfm_screen_missing_transaction_fragment", null)
        // Must come after the view model is assigned, because setListeners observes its live data.
        // The views already exist here because onCreateView has run.
        setListeners()
        setupRecyclerView()
    }

    /**
     * Lifecycle event for when the [MissingTransactionsFragment]'s view has been created.
     * Initiate the initial view for this Fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_missing_transactions, container, false)
    }

    /**
     * Lifecycle event for when the [MissingTransactionsFragment]'s activity has been resumed.
     * Check for permission to read sms as the next step from this Fragment lifecycle.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a permission granted in settings takes effect on return and the
        // inbox is re-read each time.
        checkSmsPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handle the [Resource] emitted by the view model's live data.
     */
    private fun handleResource(resource: Resource<Any>?) {
        // Loading and null resources are ignored, so only a final outcome navigates or shows an
        // error.
        when (resource?.status) {
            Status2.SUCCESS -> navigateToSuccess()
            Status2.ERROR -> showMessageRes(ResourceIds.report_error)
            else -> {}
        }
    }

    /**
     * Read the SMS inbox and collect the messages that carry a service center.
     */
    private fun readSms(viewScope: CoroutineScope): ArrayList<SmsContent> {
        // Runs off the main thread, so the UI work below is posted through the view's scope.
        val cursor = context?.contentResolver?.query(SMS_INBOX_URI, null, null, null, null)
        val arrayList = ArrayList<SmsContent>()
        cursor?.moveToFirst()
        // A null cursor skips this branch, and the loop then runs once, adds nothing and returns
        // an empty list.
        if (cursor?.count == 0) {
            // Switches back to the main thread before touching views. The caller also shows an
            // empty message for the empty list that results.
            viewScope.launch {
                analytics.logEvent("pfm_empty_sms_count", null)
                showEmptyMessage(ResourceIds.report_no_sms)
            }
        } else {
            // A do-while is used because moveToFirst already placed the cursor on the first row.
            do {
                if (cursor?.isValidSms() == true) {
                    arrayList.add(
                        SmsContent(
                            sender = cursor.readAddress(),
                            smsBody = cursor.readBody(),
                            timeInMillis = cursor.readDate()
                        )
                    )
                }
            } while (cursor?.moveToNext() == true)
        }
        cursor?.close()
        return arrayList
    }

    /**
     * Column readers for the SMS inbox cursor; each returns null when the cursor or the
     * column is missing.
     */
    private fun Cursor?.readAddress(): String? {
        val index = addressIndex()
        // getColumnIndex returns -1 for an absent column, and that case and a null cursor both
        // yield null.
        return if (index != null && index > -1) this?.getString(index) else null
    }

    private fun Cursor?.addressIndex(): Int? = this?.getColumnIndex("address")

    private fun Cursor?.readServiceCenter(): String? {
        val index = serviceCenterIndex()
        return if (index != null && index > -1) this?.getString(index) else null
    }

    private fun Cursor?.serviceCenterIndex(): Int? = this?.getColumnIndex("service_center")

    private fun Cursor?.readDate(): Long? {
        val index = dateIndex()
        return if (index != null && index > -1) this?.getLong(index) else null
    }

    private fun Cursor?.dateIndex(): Int? = this?.getColumnIndex("date")

    private fun Cursor?.readBody(): String? {
        val index = bodyIndex()
        return if (index != null && index > -1) this?.getString(index) else null
    }

    private fun Cursor?.bodyIndex(): Int? = this?.getColumnIndex("body")

    /**
     * An SMS counts only if it has a service center.
     */
    private fun Cursor?.isValidSms(): Boolean = readServiceCenter() != null

    /**
     * Report missing/incorrect transactions to the server based on the
     * items selected by the user in the list provided to them.
     */
    private fun sendMissingTransactions() {
        val missingList = adapter.getCheckedItems()
        // Nothing is sent for an empty selection; a snackbar asks the user to pick messages
        // instead.
        if (missingList.isEmpty()) {
            showMessageRes(ResourceIds.report_select_sms)
        } else {
            viewModel.sendMissingTransaction(missingList)
        }
    }

    private fun setupRecyclerView() {
        reportSmsRecyclerView.isNestedScrollingEnabled = false
        reportSmsRecyclerView.addItemDecoration(DividerDecoration())
        reportSmsRecyclerView.adapter = adapter
    }

    /**
     * Display a informational snackbar message for the provided string [message].
     */
    private fun showMessage(message: String) {
        Snackbar.make(missingTransactionsCoordinatorLayout, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Display a informational snackbar message for the provided string resource [messageRes] id.
     */
    private fun showMessageRes(@StringRes messageRes: Int) {
        showMessage(getString(messageRes))
    }

    /**
     * Navigate to the Successful screen.
     */
    private fun navigateToSuccess() {
        val navController = view?.findNavController()
        // Both destination arguments are passed as null.
        val navDirections = MissingTransactionsFragmentDirections.actionToComplete(
            null,
            null
        )
        // No navigation happens once the view is gone, because the controller is then null.
        navController?.safeNavigate(navDirections)
    }

    /**
     * Update the [TransactionSmsAdapter]'s required data items by notifying it that data has
     * been updated for the Recyclerview Adapter.
     */
    private fun updateAdapter(arrayList: ArrayList<SmsContent>) {
        adapter.setItems(arrayList)
    }

    /**
     * Set the Click Listeners for the missing transaction sms fragment.
     * Listen to the [viewModel]'s [MissingTransactionsViewModel.missingTransactionLiveData]
     * as observed by the view lifecycle owner.
     */
    private fun setListeners() {
        sendFab.setOnClickListener {
            sendMissingTransactions()
        }

        // Tied to the view lifecycle, so the observer is dropped with the view and added again
        // when the view is recreated.
        viewModel.missingTransactionLiveData.observe(viewLifecycleOwner, Observer {
            handleResource(it)
        })
    }

    /**
     * If READ_SMS is granted, read the inbox on a background executor and show the
     * messages; otherwise show the no-permission message.
     */
    private fun checkSmsPermission() {
        val context = context
        // A null context means the fragment is detached, and this is handled the same as a missing
        // permission.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Reading the whole inbox can be slow, so it runs on the shared executor instead of
            // the main thread.
            val viewScope = viewLifecycleOwner.lifecycleScope
            AppServices.utils.getNetworkIO().execute {
                val data = readSms(viewScope)
                // Returns to the main thread. Nothing runs if the view has been destroyed by
                // then.
                viewScope.launch {
                    // A non-empty inbox can still give an empty list when no message has a service
                    // center.
                    if (data.isEmpty()) {
                        analytics.logEvent("pfm_empty_transaction_sms_count", null)
                        showEmptyMessage(ResourceIds.report_no_sms)
                    } else {
                        sendFab.show()
                        smsEmptyMessageTextView.text = null
                        updateAdapter(data)
                    }
                }
            }
        } else {
            analytics.logEvent("pfm_no_sms_permission", null)
            showEmptyMessage(ResourceIds.report_no_sms_permission)
        }
    }

    /**
     * Hide the send button and display an empty message for the list if no SMS data
     * is found in the inbox or no permissions have been granted by the user.
     */
    private fun showEmptyMessage(@StringRes messageRes: Int) {
        // With the button hidden, no report can be sent from this state.
        sendFab.hide()
        smsEmptyMessageTextView.setText(messageRes)
    }

}
