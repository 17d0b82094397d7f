/*
 * Shows a list of banks, filters it by name as the user types, and navigates when an item is
 * tapped. init attaches the adapter to the RecyclerView and asks the view model to fetch.
 * setListeners observes the result and keeps the last successful list in banks, which every search
 * filters from.
 */
package `in`.pelravex.bankpennydrop.screens.banklist

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.bankpennydrop.LayoutIds
import `in`.pelravex.bankpennydrop.ViewIds
import `in`.pelravex.bankpennydrop.screens.banklist.adapter.BankListAdapter2
import `in`.pelravex.bankpennydrop.screens.banklist.viewmodel.BankListViewModel
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.BankData
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.navigateTo
import `in`.pelravex.lending.core.utils.showToast
import java.util.Locale

class PelraVexBankListFragment : PelraVexBaseFragment<BankListViewModel>() {

    private val layoutId = LayoutIds.fragmentBankList

    private val viewModelClass = BankListViewModel::class.java

    private val adapter = BankListAdapter2()
    /**
     * This holds the full list from the last Success. Searches filter this list rather than the
     * adapter's shown items, so deleting text brings hidden banks back.
     */
    private var banks: List<BankData> = emptyList()

    override fun getLayoutId() = layoutId

    override fun getViewModelClass(): Class<BankListViewModel> {
        return viewModelClass
    }

    override fun init() {
        setupBankList()
        getViewModel().fetchBankList()
    }

    private fun setupBankList() {
        with(adapter) {
            // Both click arguments are ignored, so every bank leads to the same navigation action.
            setOnItemClick {
                _,_ -> view?.navigateTo(BankListNavigation.instance.createNavAction())
            }
        }

        val bankList = requireView().findViewById<RecyclerView>(ViewIds.rvBankList)
        bankList.adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached before super and the destroyed
        // RecyclerView can be released.
        view?.findViewById<RecyclerView>(ViewIds.rvBankList)?.adapter = null
        super.onDestroyView()
    }

    override fun setListeners() {
        getViewModel().getBankList()
                .observe(viewLifecycleOwner){ response->
                    when (response) {
                        is DataResult.Progress -> {
                        }
                        is DataResult.Success -> {
                            banks = response.data
                            adapter.setBankItems(banks)

                        }
                        is DataResult.Failure -> {
                            // A failure with a null message shows nothing.
                            response.error.message?.let { showToast(it) }
                        }
                    }
                }

        val searchView = requireView().findViewById<AppCompatEditText>(ViewIds.edtBankName)
        searchView.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // This is a case-insensitive substring match in the default locale, so typing
                // "sbi" keeps "SBI Bank". Empty text matches every name, and before any Success
                // banks is empty, so nothing is shown.
                val filterList = banks.filter { it.bankName
                        .toLowerCase(Locale.getDefault())
                        .contains(editable.toString().toLowerCase(Locale.getDefault())) }
                adapter.setBankItems(filterList)

            }

        })
    }
}
