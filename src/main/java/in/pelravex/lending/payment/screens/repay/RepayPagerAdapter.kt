package `in`.pelravex.lending.payment.screens.repay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The repay overview's EMI pages: the EMIs still to pay, then those paid.
 */
class RepayPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = RepayEmiListFragment.newInstance(paid = position == 1)

    override fun getPageTitle(position: Int): CharSequence = if (position == 1) "Paid" else "Upcoming"
}
