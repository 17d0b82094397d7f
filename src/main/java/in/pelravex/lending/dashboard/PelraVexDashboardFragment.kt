/*
 * Shows the dashboard layout with a logo menu whose items open the loans or home destination. The
 * menu callbacks rely on onCreateView turning the options menu on first, and navigation goes
 * through the fragment's root view.
 */
package `in`.pelravex.lending.dashboard

import com.valteto.mobile.hfc.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import `in`.pelravex.lending.core.utils.navigateTo

class PelraVexDashboardFragment : Fragment() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_logo, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.loans -> {
                // The view is null before onCreateView or after onDestroyView, and then the tap
                // does nothing.
                view?.navigateTo(PelraVexDashboardFragmentDirections.toLoans())
            }
            R.id.home -> {
                view?.navigateTo(PelraVexDashboardFragmentDirections.toHome())
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
