/*
 * Shows the account details screen by inflating a fixed layout. Once the host activity is created,
 * it requests two view models scoped to this fragment. It then logs a screen event that carries
 * the navigation arguments as parameters, and finally runs initViews.
 */
package `in`.pelravex.personalfinancemanager.core.ui.account.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountListAdapter
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import com.valteto.mobile.hfc.R

class AccountDetailsFragment: Fragment() {
    /**
     * The instance is created on first use from the app-wide context, not from the fragment's own
     * context.
     */
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }
    /**
     * Read lazily from the fragment's arguments, then turned back into a Bundle as the analytics
     * event parameters.
     */
    private val navArgs: AccountDetailsFragmentArgs by navArgs()
    private val adapter = AccountListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.fragment_account_details, container, false)
    }

    private fun initViews() {
        setupUi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each request creates the view model in this fragment's scope, or reuses the existing
        // one. The returned instances are not kept.
        ViewModelProvider(this)
            .get(AccountDetailsViewModel::class.java)
        ViewModelProvider(this)
            .get(AccountViewModel::class.java)
        analytics.logEvent("pfm_screen_account_detail_fragment", navArgs.toBundle())
        initViews()
    }

    private fun setupUi() {

    }
}
