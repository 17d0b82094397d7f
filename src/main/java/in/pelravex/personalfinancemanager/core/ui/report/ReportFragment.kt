/*
 * Shows a report screen with two cards, one leading to a missing-transactions screen and one to an
 * incorrect-data screen. onCreateView inflates the layout, then onActivityCreated logs a screen
 * event and attaches the click listeners. Each listener builds generated navigation directions and
 * hands them to safeNavigate.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate

class ReportFragment : Fragment() {

    private val analytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    /**
     * Does nothing when the fragment has no view, since the nav controller is looked up from it;
     * the action is given null for both of its arguments.
     */
    private fun navigateToDataFragment() {
        val navController = view?.let { Navigation.findNavController(it) }
        navController?.let {
            val navDirection = ReportFragmentDirections.actionReportFragmentToIncorrectDataFragment(null, null)
            it.safeNavigate(navDirection)
        }
    }

    private fun setListeners() {
        requireView().findViewById<MaterialCardView>(R.id.cvTransactions).setOnClickListener {
            navigateToTransactions()
        }
        requireView().findViewById<MaterialCardView>(R.id.cvData).setOnClickListener {
            navigateToDataFragment()
        }
    }

    /**
     * Same lookup as navigateToDataFragment, but this action takes no arguments.
     */
    private fun navigateToTransactions() {
        val navController = view?.let { Navigation.findNavController(it) }
        navController?.let {
            val navDirection = ReportFragmentDirections.actionReportFragmentToMissingTransactionsFragment()
            it.safeNavigate(navDirection)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        analytics.logEvent("pfm_screen_report_fragment", null)
        // Runs after onCreateView, so the cards found through requireView already exist.
        setListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
