/*
 * Bottom sheet that reads the stored from and to dates and counts the whole months between them.
 * It shows that count with the start month and year in its description text. Tapping the agree
 * button posts an empty fragment result under "request-key-agree-button-clicked" and dismisses the
 * sheet. The date work runs in a coroutine started after the view exists, because it writes into
 * the inflated layout.
 */
package `in`.pelravex.bankconnect.screens.consentupload

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import `in`.pelravex.bankconnect.LayoutIds
import `in`.pelravex.bankconnect.ResourceIds
import `in`.pelravex.bankconnect.StringIds
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

internal class ConsentUploadBottomSheet : BottomSheetDialogFragment() {

    /**
     * Lazy so the preferences object is built on first use, after the fragment is attached, since
     * requireContext throws before then.
     */
    private val helper: BankConnectPref by lazy { BankConnectPref(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            LayoutIds.consentUploadBottomSheet, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAgreeButton()
        lifecycleScope.launch {
            calculateMonthDiffCount()
        }
    }

    private fun formatMonthShort(date: LocalDate): String {
        return date.month.getDisplayName(
            TextStyle.SHORT,
            Locale.getDefault()
        )
    }


    /**
     * The format arguments go to the string resource in this order: month count, short month name,
     * four-digit year.
     */
    private fun showDescription(
        count: Int, date: LocalDate
    ) {
        requireView().findViewById<MaterialTextView>(ResourceIds.lblConsentUploadSheetDesc2).text = getString(
            StringIds.consentUploadSheetDesc2,
            count,
            formatMonthShort(date),
            date.year
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The bundle is empty because the request key alone signals agreement; the sheet closes right
     * after posting it.
     */
    private fun sendAgreeResult() {
        setFragmentResult("request-key-agree-button-clicked", Bundle())
        dismiss()
    }


    private fun setupAgreeButton() {
        requireView().findViewById<MaterialButton>(ResourceIds.btnConsentUploadAgree)
            .setOnClickListener { sendAgreeResult() }
    }

    private suspend fun calculateMonthDiffCount() {
        val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // Both stored strings must match dd/MM/yyyy, or parse throws and the description is never
        // set.
        val endDate = LocalDate.parse(helper.toDateFlow.first(), dateFormatter)
        val startDate = LocalDate.parse(helper.fromDateFlow.first(), dateFormatter)
        // Counts only complete months, so a span one day short of three months gives 2. If the end
        // date is before the start date the count is negative.
        val monthsBetween = ChronoUnit.MONTHS.between(startDate, endDate).toInt()
        if (DEBUG) {
            Log.d(TAG, "Difference in Months: $monthsBetween")
        }
        // The start date, not the end date, supplies the month and year shown next to the count.
        showDescription(monthsBetween, startDate)
    }

    companion object {
        private val TAG = ConsentUploadBottomSheet::class.java.simpleName
        /**
         * Because this is a constant false, the debug log in calculateMonthDiffCount never runs.
         */
        private const val DEBUG = false

    }
}
