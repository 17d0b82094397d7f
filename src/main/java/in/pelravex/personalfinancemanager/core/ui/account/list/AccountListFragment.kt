/*
 * Lists account sections grouped by type and, from an add button, navigates to a data destination.
 * onActivityCreated gets the view models and logs a screen event. It then attaches the observer
 * and the button listener, sets the adapter, and finally asks the view model to fetch sections.
 * The observer hands each emitted list to the adapter. setListeners and setupRecyclerView call
 * requireView, so this order relies on the view already existing. onDestroyView detaches the
 * adapter, which unregisters the old RecyclerView from an adapter that outlives it.
 */
package `in`.pelravex.personalfinancemanager.core.ui.account.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountViewModel
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountsByType
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountsByTypeAdapter
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.ui.account.details.AccountDetailsViewModel
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import com.valteto.mobile.hfc.R

class AccountListFragment: Fragment() {
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }

    /**
     * Assigned in onActivityCreated. setListeners and loadSections must run only after that
     * assignment.
     */
    private lateinit var accountViewModel: AccountViewModel

    /**
     * Created once per fragment instance, so it survives view re-creation and is reattached in
     * setupRecyclerView.
     */
    private val adapter = AccountsByTypeAdapter()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.fragment_account_list, container, false)
    }


    private fun setListeners() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null emission is submitted as an empty list.
        accountViewModel.accountSeparateSectionLiveData.observe(viewLifecycleOwner, {sections ->
            if (DEBUG) {
                TAG
            }

            submitSections(sections ?: emptyList())
        })

        requireView().findViewById<MaterialButton>(R.id.btnAdd).setOnClickListener { navigateToDataFragment() }
    }

    private fun loadSections() {
        accountViewModel.fetchAccountSeparateSections()
    }

    private fun navigateToDataFragment() {
        // If the view is already gone, the click does nothing.
        view?.findNavController()?.let {
            val directions = AccountListFragmentDirections.actionToIncorrectData(null, null)
            it.safeNavigate(directions)
        }
    }

    private fun setupRecyclerView() {
        // With nested scrolling disabled, the list does not scroll on its own inside a scrolling
        // parent.
        requireView().findViewById<RecyclerView>(R.id.accountSectionListRecyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.accountSectionListRecyclerView).adapter = adapter
    }

    private fun submitSections(sections: List<AccountsByType>) {
        if (DEBUG) {
            val message = "Account Section List Size: ${sections.size}"
        }

        adapter.setAccountsByType(sections)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProvider(this)
            .get(AccountDetailsViewModel::class.java)
        accountViewModel = ViewModelProvider(this)
            .get(AccountViewModel::class.java)
        analytics.logEvent("pfm_screen_account_list_fragment", null)

        setListeners()
        setupRecyclerView()
        // The fetch runs last, after the observer is in place to receive its result.
        loadSections()
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.accountSectionListRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    companion object {
        private val DEBUG = false
        private val TAG = AccountListFragment::class.java.simpleName

    }
}
