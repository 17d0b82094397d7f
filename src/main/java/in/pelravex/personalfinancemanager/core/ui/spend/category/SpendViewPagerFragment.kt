/*
 * Shows one month's debit spending as swipeable category pages, driven by two view models.
 * onActivityCreated wires the observers, then requests the month's debit categories; when they
 * arrive, the pager is rebuilt and the page named by the nav argument is selected. Selecting a
 * page, by swipe or in code, fetches that category's total and color. The total updates the header
 * text, and each new color is animated into the header, toolbar and status bar, starting from the
 * previous color. The month comes from the monthPosition argument and stays fixed for the
 * fragment's life.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.category

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager

import com.google.firebase.analytics.FirebaseAnalytics

import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryViewModel
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.monthEndString
import `in`.pelravex.personalfinancemanager.core.utils.monthNameYear
import `in`.pelravex.personalfinancemanager.core.utils.monthStartString
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal

import kotlinx.android.synthetic.main.spend_view_pager_fragment.*

import com.valteto.mobile.hfc.R

class SpendViewPagerFragment : Fragment() {

    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    private lateinit var spendViewModel: TransactionViewModel
    private lateinit var categoryViewModel: CategoryViewModel

    private val navArgs: SpendViewPagerFragmentArgs by navArgs()
    /**
     * Month offset passed to the month helpers and to each SpendListFragment; the listener and
     * adapter parameters that are also named position, or pos, are page indexes instead.
     */
    private val position: Int by lazy { navArgs.monthPosition }
    private val categoryName: String by lazy { navArgs.category }

    private var categories = listOf<String>()

    /**
     * Start color for the first animation: the primary color as #RRGGBB with alpha masked off, so
     * 0xFF123456 becomes "#123456".
     */
    private var colorTo: String = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(appContext, R.color.colorPrimary))
    private lateinit var colorFrom: String

    /**
     * setListeners registers the observers before loadDebitCategories fetches, and
     * viewLifecycleOwner can be used because the view already exists at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        spendViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
        categoryViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)

        analytics.logEvent("pfm_screen_spend_view_pager_fragment", Bundle().apply {
            putInt("analytics_extra_position_from_last", position)
            putString("analytics_extra_category_name", categoryName)
        })

        setListeners()
        loadDebitCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.spend_view_pager_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateMonthLabel()
        // The pager adapter is set later, in onActivityCreated; TabLayout picks it up through its
        // adapter-change listener.
        tab_layout.setupWithViewPager(pager)
    }

    private fun setListeners() {
        pager.addOnPageChangeListener(pageChangeListener)
        pager.adapter = CategoryPagerAdapter(childFragmentManager)

        fabUnCategorize.setOnClickListener { navigateToRelabelSheet() }

        categoryViewModel.categoryColorLiveData.observe(viewLifecycleOwner, Observer { color ->
            onCategoryColorChanged(color)
        })

        spendViewModel.totalCategorySpendsLiveData.observe(viewLifecycleOwner, Observer { spends ->
            updateCategoryExpense(spends)
        })

        spendViewModel.debitCategoriesLiveData.observe(viewLifecycleOwner, Observer { category ->
            onCategoriesChanged(category)
        })
    }

    private fun updateMonthLabel() {
        monthTextView.text = monthNameYear(position)
    }

    /**
     * Null colors are ignored; otherwise the previous target becomes the start color, so colorFrom
     * is always set before animateColorChange reads it.
     */
    private fun onCategoryColorChanged(color: String?) {
        if (color == null) return
        colorFrom = colorTo
        colorTo = color
        animateColorChange()
    }

    private fun applyColor(color: Int?) {
        if (color == null) return
        collapsing_layout?.setBackgroundColor(color)
        collapsing_layout?.setContentScrimColor(color)
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.statusBarColor = color
        }
    }

    private fun updateCategoryExpense(spends: Long?) {
        if (spends == null) return
        categoryExpenseTextView.text = formatCurrency(spends).noDecimal()
    }

    private fun onCategoriesChanged(category: List<String>?) {
        updateCategories(category)
        selectCurrentCategory()
    }

    /**
     * Compares every category with the nav argument and selects each match; when nothing matches,
     * no page is selected or fetched here.
     */
    private fun selectCurrentCategory() {
        categories.forEachIndexed { pos, category ->
            if (categoryName == category) {
                selectPage(pos, category)
            }
        }
    }

    private fun selectPage(position: Int, category: String) {
        // The first page is already current, so no page change event fires for it
        if (position == 0) {
            updateFabVisibility(position)
            loadCategorySpends(category)
        } else {
            // Every other page goes through pageChangeListener.onPageSelected, which updates the
            // FAB and fetches spends and color.
            pager.setCurrentItem(position, true)
        }
    }

    /**
     * A null list becomes an empty one, so getCount and the page title lookups never see null.
     */
    private fun updateCategories(newCategory: List<String>?) {
        categories = newCategory ?: listOf()
        pager.adapter?.notifyDataSetChanged()
    }

    /**
     * ArgbEvaluator blends each channel between the two colors, and applyColor applies every
     * frame; without a context, the duration falls back to 1000 ms.
     */
    private fun animateColorChange() {
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            Color.parseColor(colorFrom),
            Color.parseColor(colorTo)
        )
        val animationTime = context?.resources?.getInteger(android.R.integer.config_mediumAnimTime) ?: 1000
        colorAnimation.duration = animationTime.toLong()
        colorAnimation.addUpdateListener { animator: ValueAnimator -> applyColor(animator.animatedValue as Int?) }
        colorAnimation.start()
    }

    /**
     * Results arrive through debitCategoriesLiveData, which calls onCategoriesChanged.
     */
    private fun loadDebitCategories() {
        spendViewModel.fetchDebitCategories(monthStartString(position), monthEndString(position))
    }

    /**
     * Makes two fetches: the total reaches updateCategoryExpense and the color reaches
     * onCategoryColorChanged, through the observers set in setListeners.
     */
    private fun loadCategorySpends(category: String) {
        spendViewModel.fetchTotalCategorySpends(monthStartString(position), monthEndString(position), category)
        loadCategoryColor(category)
    }

    private fun loadCategoryColor(category: String) {
        categoryViewModel.fetchCategoryColor(category)
    }

    /**
     * The relabel FAB appears only on the page whose title is exactly "Other"; position must be
     * within the bounds of categories.
     */
    private fun updateFabVisibility(position: Int) {
        fabUnCategorize.visibility = if (categories[position] == "Other") View.VISIBLE else View.GONE
    }

    private fun navigateToRelabelSheet() {
        view?.findNavController()?.safeNavigate(
            SpendViewPagerFragmentDirections.actionToUnCategorized().setMonthPosition(
                position
            )
        )
    }

    /**
     * Fires for swipes and for setCurrentItem to a different page, but not for the page that is
     * already current.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            updateFabVisibility(position)
            loadCategorySpends(categories[position])
        }
    }

    /**
     * Declared inner so it reads the fragment's current categories; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed and the
     * rest stop at STARTED.
     */
    private inner class CategoryPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

        override fun getCount(): Int {
            return categories.size
        }

        override fun getItem(pos: Int): Fragment {
            // Here position is the fragment's month offset and pos is the page index, so each page
            // lists that month for one category.
            return SpendListFragment.newInstance(position, categories[pos])
        }

        override fun getPageTitle(pos: Int): CharSequence? {
            return categories[pos]
        }
    }
}
