package `in`.pelravex.personalfinancemanager.core.ui.spend.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import `in`.pelravex.personalfinancemanager.core.utils.dateMonthTime
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import kotlinx.coroutines.launch
import lib.core.res.ids.RawIds
import lib.core.res.ids.ViewIds

/**
 * One spend, opened from a spend row with its id: merchant, amount, time, category and account.
 * "Not accurate" reports it on the incorrect-data screen.
 */
class SpendDetailFragment : Fragment() {

    private val args: SpendDetailFragmentArgs by navArgs()
    private lateinit var transactionViewModel: TransactionViewModel
    private var spend: Spend? = null

    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_spend_detail, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        transactionViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            transactionViewModel.fetchSpend(args.spendId)?.let { bindSpend(it) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(RawIds.accountMenu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.actionNotAccurate) {
            findNavController().safeNavigate(
                SpendDetailFragmentDirections.actionSpendDetailToIncorrectData(args.spendId, spend?.accountId)
            )
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindSpend(spend: Spend) {
        this.spend = spend
        val view = requireView()
        view.findViewById<TextView>(R.id.spendDetailMerchantTextView).text = spend.merchant
        view.findViewById<TextView>(R.id.spendDetailAmountTextView).text = spend.amount?.let { formatCurrency(it).noDecimal() }
        view.findViewById<TextView>(R.id.spendDetailDateTextView).text = spend.time?.dateMonthTime()
        view.findViewById<TextView>(R.id.spendDetailCategoryTextView).text = spend.category
        view.findViewById<TextView>(R.id.spendDetailAccountTextView).text = spend.accountNumber
    }
}
