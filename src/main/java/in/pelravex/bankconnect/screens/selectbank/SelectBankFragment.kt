/*
 * Shows a bank picker with a popular-banks card, a full bank list and an inline search box,
 * feeding paged lists into two adapters. The bank list is requested once in onCreate. Observers
 * and listeners are attached in onViewCreated against the view lifecycle, so a recreated view
 * receives the latest LiveData values again. Each shimmer placeholder is stopped and hidden when
 * its list arrives. Typing a query switches to a search mode that hides the section titles and
 * popular card, and erasing it switches back.
 */
package `in`.pelravex.bankconnect.screens.selectbank

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import `in`.pelravex.bankconnect.R
import `in`.pelravex.bankconnect.adapter.BankListAdapter
import `in`.pelravex.bankconnect.base.viewmodel.factory.SearchViewModelFactory
import `in`.pelravex.bankconnect.database.BankConnectDatabase
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.resource.Resource
import `in`.pelravex.bankconnect.resource.ResourceMapper
import `in`.pelravex.bankconnect.resource.Status2
import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.screens.search.repository.SearchRepository
import `in`.pelravex.bankconnect.screens.search.viewmodel.SearchViewModel
import `in`.pelravex.bankconnect.screens.selectbank.repository.SelectBankRepository
import `in`.pelravex.bankconnect.screens.selectbank.viewmodel.SelectBankViewModel
import `in`.pelravex.bankconnect.utils.emptyString
import `in`.pelravex.bankconnect.utils.safeNavigate

class SelectBankFragment : Fragment() {

    companion object {
        private val TAG = SelectBankFragment::class.java.simpleName
        private const val DEBUG = false
    }

    /**
     * The factory lambda runs lazily on first access, which happens in onCreate through
     * loadBankList, after attachment, so requireContext is usable. Both view models are built
     * through SearchViewModelFactory, this one with a SelectBankRepository.
     */
    private val selectBankViewModel by viewModels<SelectBankViewModel> {
        val resourceMapper = ResourceMapper()
        val repository = SelectBankRepository(
            resourceMapper,
            BankConnectPref(requireContext()),
            BankConnectDatabase.getDatabase(requireContext())
        )
        SearchViewModelFactory(repository)
    }

    private val searchViewModel by viewModels<SearchViewModel> {
        val repository = SearchRepository(BankConnectDatabase.getDatabase(requireContext()))
        SearchViewModelFactory(repository)
    }

    /**
     * Each adapter receives the item layout it inflates. As fragment fields, the same adapters are
     * reattached to new RecyclerViews every time the view is recreated.
     */
    private val popularBankAdapter = BankListAdapter(R.layout.bc_layout_popular_bank_list_item)
    private val allBankAdapter = BankListAdapter(R.layout.bc_layout_all_bank_list_item)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementReturnTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        // Fetching here rather than in onViewCreated means that returning from the back stack,
        // which recreates only the view, does not request the list again.
        loadBankList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bc_fragment_select_bank, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        scheduleSharedElementTransition(view)
        observeViewModels()
    }

    private fun loadBankList() {
        selectBankViewModel.fetchBankList()
    }

    // VIEW SETUP FUNCTION START

    private fun SelectBankFragment.setupAllBankRecycler() {
        val showAllBanksRecycler = requireView().findViewById<RecyclerView>(
            R.id.allBankRecyclerView
        )
        showAllBanksRecycler.adapter = allBankAdapter
    }


    private fun SelectBankFragment.setupPopularBankRecycler() {
        val showPopularBanksRecycler = requireView().findViewById<RecyclerView>(
            R.id.popularBankRecyclerView
        )
        showPopularBanksRecycler.adapter = popularBankAdapter
    }

    /* ------ SETUP VIEW END ------ */

    private fun clearSearch() {
        // Clearing goes through the search view model, so the all-banks list is refilled from
        // searchLiveData rather than by resubmitting the bankInfoLiveData list.
        searchBanks(emptyString())
    }

    private fun navigateToSearch() {
        view?.findNavController()?.safeNavigate(
            SelectBankFragmentDirections.noArgumentsAction()
        )
    }

    // While a search query is shown, the section titles and the popular banks card are hidden
    private fun setSearchMode(isSearching: Boolean) {
        // Visibility is written only when it differs, so calling this on every keystroke leaves
        // settled views alone. Leaving search shows the popular card unconditionally, unlike
        // showPopularCardIfSearchEmpty.
        if (isSearching) {
            if (requireView().findViewById<MaterialTextView>(R.id.popularBankTitleTextView).visibility == VISIBLE) {
                requireView().findViewById<MaterialTextView>(R.id.popularBankTitleTextView).visibility =
                    GONE
            }
            hidePopularCard()
            if (requireView().findViewById<MaterialTextView>(R.id.allBankTitleTextView).visibility == VISIBLE) {
                requireView().findViewById<MaterialTextView>(R.id.allBankTitleTextView).visibility =
                    GONE
            }
        } else {
            if (requireView().findViewById<MaterialTextView>(R.id.popularBankTitleTextView).visibility == GONE) {
                requireView().findViewById<MaterialTextView>(R.id.popularBankTitleTextView).visibility =
                    VISIBLE
            }
            showPopularCard()
            if (requireView().findViewById<MaterialTextView>(R.id.allBankTitleTextView).visibility == GONE) {
                requireView().findViewById<MaterialTextView>(R.id.allBankTitleTextView).visibility =
                    VISIBLE
            }
        }
    }

    /**
     * Holds the enter transition until the view's first pre-draw, after layout has run, so the
     * move transition inflated in onCreate starts from laid-out positions.
     */
    private fun scheduleSharedElementTransition(view: View) {
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
    }

    /**
     * Runs on every bankInfoLiveData emission, before the list is submitted. After the first
     * emission the shimmer is already GONE and only the stop call repeats.
     */
    private fun onAllBankLoaded() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).stopShimmer()
        if (requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).visibility == VISIBLE) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.allBankCardShimmer).visibility =
                GONE
        }
        showAllBankList()
    }

    /**
     * The card is re-shown only through showPopularCardIfSearchEmpty, so popular banks arriving
     * while a query like "sbi" is typed stay hidden until the box is cleared.
     */
    private fun onPopularBankLoaded() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).stopShimmer()
        if (requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).visibility == VISIBLE) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.popularBankCardShimmer).visibility =
                GONE
        }
        showPopularCardIfSearchEmpty()
    }

    private fun hidePopularCard() {
        if (requireView().findViewById<MaterialCardView>(R.id.popularBankCardView).visibility == VISIBLE) {
            requireView().findViewById<MaterialCardView>(R.id.popularBankCardView).visibility =
                GONE
        }
    }

    private fun searchBanks(query: String) {
        searchViewModel.searchBank(query)
    }

    private fun observeViewModels() {
        // With viewLifecycleOwner these observers are removed when the view is destroyed, so the
        // requireView calls they trigger run only while a view exists.
        selectBankViewModel.bankListLiveData.observe(viewLifecycleOwner) {
            handleBankListState(it)
        }

        selectBankViewModel.bankInfoLiveData.observe(viewLifecycleOwner) {
            onAllBankLoaded()
            submitAllBanks(it)
        }

        selectBankViewModel.popularBankListLiveData.observe(viewLifecycleOwner) {
            onPopularBankLoaded()
            showPopularBanks(it)
        }

        requireView().findViewById<EditText>(R.id.bankSearchEditText).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val query = s?.toString()
                    onSearchQueryChanged(query)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
        )

        // Opens the separate search screen with no arguments, apart from the inline filtering done
        // through the EditText above.
        requireView().findViewById<TextView>(R.id.bc_cl_bank_search_view_container).setOnClickListener {
            navigateToSearch()
        }

        // Shares the all-banks adapter with bankInfoLiveData. A result for "ax" replaces the full
        // list, and a later bankInfoLiveData emission would replace it back even mid-search.
        searchViewModel.searchLiveData.observe(viewLifecycleOwner) {
            submitAllBanks(it)
        }
    }


    /* ------ PRIVATE UTILS FUNCTION START ------ */


    private fun showAllBankList() {
        if (requireView().findViewById<RecyclerView>(R.id.allBankRecyclerView).visibility == GONE) {
            requireView().findViewById<RecyclerView>(R.id.allBankRecyclerView).visibility =
                VISIBLE
        }
    }

    private fun showPopularCard() {
        if (requireView().findViewById<MaterialCardView>(R.id.popularBankCardView).visibility == GONE) {
            requireView().findViewById<MaterialCardView>(R.id.popularBankCardView).visibility =
                VISIBLE
        }
    }


    /**
     * Only reports emptiness: null or empty shows the no-bank-found snackbar. A non-empty list
     * does nothing here, since the lists themselves arrive through bankInfoLiveData and
     * popularBankListLiveData.
     */
    private fun showBankListResult(bankList: List<BankInfo>?) {
        if (bankList.isNullOrEmpty()) {
            showSnackbar(getString(R.string.bc_no_bank_found))
        }
    }


    /* ------ PRIVATE UTILS FUNCTION END ------ */


    /* ------ SUBMIT LIST START ------ */

    private fun showPopularBanks(popularBankList: PagedList<BankInfo>) {
        popularBankAdapter.submitList(popularBankList)
    }

    private fun submitAllBanks(bankList: PagedList<BankInfo>) {
        allBankAdapter.submitList(bankList)
    }

    private fun showSnackbar(text: String?) {
        // Does nothing once the view is gone, and a null message is replaced by the empty literal.
        view?.let { Snackbar.make(it, text ?: "", Snackbar.LENGTH_LONG).show() }
    }

    private fun showPopularCardIfSearchEmpty() {
        // Reads the live EditText text, so it needs an existing view, which the view-scoped
        // observer calling it provides.
        val query = requireView().findViewById<EditText>(R.id.bankSearchEditText).text.toString()
        if (query.isBlank()) {
            showPopularCard()
        }
    }


    /* ------ SUBMIT LIST END ------ */


    private fun onSearchQueryChanged(query: String?) {
        // Blank input such as "   " counts as no query, so the search is reset and normal mode
        // restored. Otherwise the untrimmed query is searched and search mode entered.
        if (query.isNullOrBlank()) {
            clearSearch()
            setSearchMode(false)
        } else {
            searchBanks(query)
            setSearchMode(true)
        }
    }

    private fun handleBankListState(state: Resource<List<BankInfo>>) {
        // On ERROR with null or empty data, two snackbars are requested: the no-bank-found one,
        // then the error message. LOADING calls showLoading, and any other status is ignored.
        when (state.status) {
            Status2.LOADING -> showLoading()
            Status2.SUCCESS -> showBankListResult(state.data)
            Status2.ERROR -> {
                showBankListResult(state.data)
                showSnackbar(state.message)
            }
            else -> {}
        }
    }

    private fun showLoading() {}

    private fun setupRecyclerViews() {
        setupAllBankRecycler()
        setupPopularBankRecycler()
    }
}
