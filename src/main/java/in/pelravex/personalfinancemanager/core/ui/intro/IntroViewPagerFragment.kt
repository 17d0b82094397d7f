/*
 * Runs the intro screen, which auto-scrolls three onboarding pages while it loads the user's data
 * and then moves to the home screen. onActivityCreated gets the view models, registers LiveData
 * observers and the refresh button, attaches the pager adapter, and then calls
 * decideOpenHomeFragment. That call fetches a token if none is stored; with a token, it either
 * starts the initial category, Abcn and budget fetches or fetches spends and navigates. Each
 * result chains to the next step: a token success stores the token and reruns the decision, a
 * category success fetches spends, and a spend success sends app-open and navigates. Every spend
 * fetch restarts a shared 30-second timer that swaps the progress group for the refresh group when
 * it runs out.
 */
package `in`.pelravex.personalfinancemanager.core.ui.intro

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.data.accountservicenumber.AbcnViewModel
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetViewModel
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryViewModel
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.data.token.TokenViewModel
import `in`.pelravex.personalfinancemanager.core.event.EventViewModel
import `in`.pelravex.personalfinancemanager.core.fetch.spends.TransactionFetchViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.init.FirebaseInit
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.Status2 as Status
import `in`.pelravex.personalfinancemanager.core.ui.progress.ProgressFragment
import `in`.pelravex.personalfinancemanager.core.ui.progress.ProgressViewModel
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import lib.core.res.ids.DrawableIds
import lib.core.res.ids.LayoutIds
import lib.core.res.ids.ResourceIds
import lib.core.res.ids.ViewIds
import kotlinx.coroutines.launch
import app.network.api.CategoryEntity
import app.network.api.TokenResponse

class IntroViewPagerFragment : Fragment() {

    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }
    private lateinit var tokenViewModel: TokenViewModel
    private lateinit var progressViewModel: ProgressViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var abcnViewModel: AbcnViewModel
    private lateinit var eventViewModel: EventViewModel
    private lateinit var transactionFetchViewModel: TransactionFetchViewModel
    private lateinit var budgetViewModel: BudgetViewModel
    /**
     * pages, titles and descriptions are parallel arrays indexed by pager position. The adapter's
     * count comes from descriptions, so all three must keep the same length or getItem will index
     * past the end.
     */
    private val pages = arrayOf(DrawableIds.pageImage1, DrawableIds.pageImage2, DrawableIds.pageImage3)
    private val titles = arrayOf(ResourceIds.pageTitle1, ResourceIds.pageTitle2, ResourceIds.pageTitle3)
    private val descriptions = arrayOf(ResourceIds.pageDescription1, ResourceIds.pageDescription2, ResourceIds.pageDescription3)
    /**
     * Posts slideRunnable for auto-scrolling; onPause removes pending posts and onResume schedules
     * a new one, so only one post is pending while the fragment is resumed.
     */
    private val handler = Handler()

    /**
     * Each run moves one page and then reposts itself, so the page changes every 2.5 seconds until
     * the callbacks are removed.
     */
    private val slideRunnable = Runnable {
        advancePage()
        scheduleAutoScroll()
    }

    // timer for refresh button
    private val refreshTimer = object : CountDownTimer(30_000, 1_000) {
        // When 30 seconds pass with no restart, the progress group is hidden and the refresh group
        // is shown, so the user can ask for spends again.
        override fun onFinish() {
            toggleLoadingVisibility(true)
        }

        override fun onTick(p0: Long) {}
    }

    /**
     * Every view model is scoped to this fragment. setListeners must run after they are assigned,
     * and decideOpenHomeFragment runs last so the observers are in place before any fetch posts a
     * result.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val introViewPagerViewModel = ViewModelProvider(this).get(IntroViewPagerViewModel::class.java)
        tokenViewModel = ViewModelProvider(this).get(TokenViewModel::class.java)
        progressViewModel = ViewModelProvider(this).get(ProgressViewModel::class.java)
        categoryViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        abcnViewModel = ViewModelProvider(this).get(AbcnViewModel::class.java)
        eventViewModel = ViewModelProvider(this).get(EventViewModel::class.java)
        transactionFetchViewModel = ViewModelProvider(this).get(TransactionFetchViewModel::class.java)
        budgetViewModel = ViewModelProvider(this).get(BudgetViewModel::class.java)
        analytics.logEvent("pfm_screen_intro_view_pager_fragment", null)
        setListeners()
        setupSkipButtonIcon()
        setupPagerAdapter()
        decideOpenHomeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.introLayout, container, false)
    }

    /**
     * Cancels the countdown so onFinish does not fire after the view is gone.
     */
    override fun onDestroyView() {
        refreshTimer.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        handler.removeCallbacks(slideRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        scheduleAutoScroll()
    }

    /**
     * The observers use viewLifecycleOwner, so they detach when the view is destroyed and are not
     * registered twice when the view is recreated.
     */
    private fun setListeners() {
        progressViewModel.navigateToHomeLiveData.observe(viewLifecycleOwner, Observer {
            handleNavigateToHome(it)
        })
        categoryViewModel.categoryListLiveData.observe(viewLifecycleOwner, Observer {
            handleCategoryResult(it)
        })
        tokenViewModel.tokenLiveData.observe(viewLifecycleOwner, Observer {
            handleTokenResult(it)
        })
        transactionFetchViewModel.getSpendsLiveData().observe(viewLifecycleOwner, Observer {
            handleSpendsResult(it)
        })

        // set listener to refresh button
        requireView()
            .findViewById<MaterialButton>(ViewIds.refreshButton)
            .setOnClickListener {
                // The refresh path passes the button's label as the fetch source name, while the
                // other callers pass this class's simple name.
                val fragmentName = getString(ResourceIds.button_text_refresh)
                fetchTransactions(fragmentName)
                toggleLoadingVisibility(false)
                refreshTimer.cancel()
                refreshTimer.start()
            }
    }

    /**
     * The flag means "show refresh": true (timer finished) hides progress and shows refresh, and
     * false (refresh tapped) does the reverse.
     */
    private fun toggleLoadingVisibility(visible: Boolean) {
        if (visible) {
            view?.findViewById<Group>(ViewIds.progressGroup)?.visibility = View.GONE
            view?.findViewById<Group>(ViewIds.refreshGroup)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<Group>(ViewIds.progressGroup)?.visibility = View.VISIBLE
            view?.findViewById<Group>(ViewIds.refreshGroup)?.visibility = View.GONE
        }
    }


    /**
     * Only an explicit true navigates; null or false is ignored, and nothing happens if the view
     * is already gone.
     */
    private fun handleNavigateToHome(it: Boolean?) {

        if (it == true) {
            view?.let {
                val controller = Navigation.findNavController(it)
                controller.safeNavigate(IntroViewPagerFragmentDirections.actionIntroViewPagerFragmentToHomeViewPagerFragment())
            }
        }
    }

    /**
     * Loading states from the token, category and spend observers all come here and change nothing
     * on screen.
     */
    private fun handleLoading() {

    }

    /**
     * A category success starts the spend fetch. An error shows a snackbar that stays until
     * dismissed, and its Retry reruns all three initial fetches. A null resource falls into the
     * empty else branch.
     */
    private fun handleCategoryResult(it: Resource<List<CategoryEntity>>?) {
        when (it?.status) {
            Status.LOADING -> {
                handleLoading()
            }
            Status.SUCCESS -> {
                val fragmentName = IntroViewPagerFragment::class.java.simpleName
                fetchTransactions(fragmentName)
            }
            Status.ERROR -> {
                showRetrySnackbar(it?.message)
            }
            else -> {}
        }
    }

    /**
     * A spend success sends app-open and navigates. An error shows a snackbar with no action, so
     * the refresh button is the way to try again.
     */
    private fun handleSpendsResult(it: Resource<List<Spend>>?) {
        when (it?.status) {
            Status.LOADING -> handleLoading()
            Status.SUCCESS -> sendAppOpenAndNavigate()
            Status.ERROR -> showSpendsErrorSnackbar(it?.message)
            else -> {}
        }
    }

    /**
     * On success the token is stored first, so that decideOpenHomeFragment, when called again,
     * finds it and goes to the spend-id check instead of fetching the token again. Firebase is set
     * up after that.
     */
    private fun handleTokenResult(it: Resource<TokenResponse>?) {
        when (it?.status) {
            Status.LOADING -> {
                handleLoading()
            }
            Status.SUCCESS -> {
                AppServices.getAccountPref()?.setRiskAccessToken(it?.data?.token)
                decideOpenHomeFragment()
                initFirebaseNow()
            }
            Status.ERROR -> {
                showTokenErrorSnackbar(it?.message)
            }
            else -> {}
        }
    }

    /**
     * The app-open event is sent before navigation is requested through ProgressViewModel, whose
     * LiveData handleNavigateToHome observes.
     */
    private fun sendAppOpenAndNavigate() {
        eventViewModel.sendAppOpen()
        navigateToHome()
    }

    private fun initFirebaseNow() {
        FirebaseInit.getInstance().initFirebase()
    }

    private fun scheduleAutoScroll() {
        handler.postDelayed(slideRunnable, 2500)
    }

    // moves to the next page, wrapping around to the first one after the last
    private fun advancePage() {
        // With 3 pages: from position 0 or 1 it moves to the next index; at position 2, count − 1
        // is 2, so it scrolls back to 0. With no adapter it just increments.
        val pager = requireView().findViewById<ViewPager>(ViewIds.introViewPager)
        val current = pager.currentItem
        val adapter = pager.adapter
        if (adapter != null && current == adapter.count - 1) {
            pager.setCurrentItem(0, true)
            return
        }
        pager.currentItem = pager.currentItem + 1
        pager.setCurrentItem(pager.currentItem, true)
    }

    /**
     * Puts the skip icon at the end side of the skip text, only while a context is attached.
     */
    private fun setupSkipButtonIcon() {
        context?.let {
            val skipButton = requireView().findViewById<TextView>(ViewIds.skipButton)
            skipButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(it, DrawableIds.skipIcon), null)
        }
    }

    /**
     * childFragmentManager makes the page fragments children of this fragment.
     */
    private fun setupPagerAdapter() {
        val pager = requireView().findViewById<ViewPager>(ViewIds.introViewPager)
        pager.adapter = IntroPagerAdapter(childFragmentManager)
    }

    /**
     * With no token, it fetches one. With a token but a null or blank latest spend id, it runs the
     * initial fetches, and the category result then leads to spends. With a spend id, it fetches
     * spends and navigates right away without waiting for the result. The DAO read runs in
     * lifecycleScope, tied to this fragment's lifecycle.
     */
    private fun decideOpenHomeFragment() {
        if (AppServices.getAccountPref()?.getRiskAccessToken() == null) {
            fetchToken()
        } else {
            lifecycleScope.launch {
                val id = AppServices.settingsDao?.getLatestSpendId()
                val fragmentName = IntroViewPagerFragment::class.java.simpleName
                if (id == null || id.isBlank()) {
                    fetchInitialData()
                } else {
                    fetchTransactions(fragmentName)
                    sendAppOpenAndNavigate()
                }
            }
        }
    }

    /**
     * Starts three fetches, but only the category result is observed here, so the Abcn and budget
     * results do not hold up navigation.
     */
    private fun fetchInitialData() {
        categoryViewModel.fetchCategories()
        abcnViewModel.fetchListLiveData()
        budgetViewModel.fetchBudget()
    }

    /**
     * Restarting the timer on every spend fetch means the refresh controls appear 30 seconds after
     * the latest request, unless the view is destroyed first.
     */
    private fun fetchTransactions(fragmentName: String) {
        refreshTimer.cancel()
        refreshTimer.start()
        transactionFetchViewModel.fetchSpends(fragmentName)
    }

    private fun fetchToken() {
        tokenViewModel.fetchToken()
    }

    private fun navigateToHome() {
        progressViewModel.navigateToHome()
    }

    /**
     * An inner class, so it can read the fragment's page arrays and call getString.
     */
    inner class IntroPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Each page is a ProgressFragment built from the image, title and description at the
            // same position.
            return ProgressFragment.newInstance(pages[position], titles[position], descriptions[position])
        }

        override fun getCount(): Int {
            return descriptions.size
        }

        /**
         * Resolves the title string resource for the page at that position.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return getString(titles[position])
        }
    }

    /**
     * Retry calls fetchToken again, and a later success reruns the startup decision.
     */
    private fun showTokenErrorSnackbar(errorMsg: String?) {
        Snackbar.make(requireView().findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout), ResourceIds.snackbarError, Snackbar.LENGTH_INDEFINITE)
            .setAction(ResourceIds.retry) {
                fetchToken()
            }.show()
    }

    /**
     * No action is attached; the snackbar stays until it is dismissed.
     */
    private fun showSpendsErrorSnackbar(errorMsg: String?) {
        Snackbar.make(requireView().findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout), ResourceIds.snackbarError, Snackbar.LENGTH_INDEFINITE)
            .show()
    }

    /**
     * Retry reruns fetchInitialData, which starts all three fetches again, including the category
     * fetch that leads to spends.
     */
    private fun showRetrySnackbar(errorMsg: String?) {
        Snackbar.make(requireView().findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout), ResourceIds.snackbarError, Snackbar.LENGTH_INDEFINITE)
            .setAction(ResourceIds.retry) {
                fetchInitialData()
            }.show()
    }
}
