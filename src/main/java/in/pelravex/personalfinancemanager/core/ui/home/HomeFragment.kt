/*
 * Shows one month's spending as a donut pie chart with one slice per category, the month's total
 * in the centre, and a summary panel for the tapped slice. The month offset is read from the
 * arguments in onCreate. onActivityCreated then gets the view models, wires observers and click
 * handlers, configures the chart and requests the month's data. The transaction view model's
 * LiveData callbacks fill the centre text and choose between the chart and an empty-month screen.
 * Selecting a slice stores the category name and formatted amount in HomeViewModel, and the
 * previous/next buttons only send a local broadcast rather than changing the month here.
 */
package `in`.pelravex.personalfinancemanager.core.ui.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.github.mikephil.charting.charts.PieChart
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryViewModel
import `in`.pelravex.personalfinancemanager.core.data.spends.CategoryTotal
import `in`.pelravex.personalfinancemanager.core.data.spends.TransactionViewModel
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.pref.FirstTimePref
import `in`.pelravex.personalfinancemanager.core.utils.formatAmount
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.loadImage
import `in`.pelravex.personalfinancemanager.core.utils.monthEndString
import `in`.pelravex.personalfinancemanager.core.utils.monthName
import `in`.pelravex.personalfinancemanager.core.utils.monthStartString
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate
import `in`.pelravex.personalfinancemanager.core.utils.shortMonthYear
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import `in`.pelravex.personalfinancemanager.core.viewmodels.GuideViewModel
import java.util.Random

/**
 * Registers itself as the chart's selection listener, so slice taps arrive in onValueSelected and
 * cleared selections arrive in onNothingSelected.
 */
class HomeFragment : Fragment(), OnChartValueSelectedListener {

  companion object {
    private val TAG = HomeFragment::class.java.simpleName
    private const val DEBUG = false

    /**
     * Stores the offset under the same key that onCreate reads back. Position 0 is treated as the
     * newest page: its next button is hidden, it pushes its total to the pager model and it may
     * show the tutorial.
     */
    fun newInstance(monthPositionFromLast: Int): Fragment {
      val extra = Bundle().apply {
        putInt("bundle-extra-month-position-from-last", monthPositionFromLast)
      }
      return HomeFragment().apply { arguments = extra }
    }
  }

  /**
   * Created lazily on the first logged event, using the app-wide context rather than the
   * fragment's own.
   */
  private val analytics: FirebaseAnalytics by lazy {
    FirebaseAnalytics.getInstance(appContext)
  }

  /**
   * Month offset passed to every date helper; it stays 0 when the fragment has no arguments.
   */
  private var monthPosition = 0
  private lateinit var homeViewModel: HomeViewModel
  private lateinit var homeViewPagerModel: HomeViewPagerModel
  private lateinit var transactionViewModel: TransactionViewModel
  private lateinit var categoryViewModel: CategoryViewModel
  private lateinit var guideViewModel: GuideViewModel

  /**
   * Assigned by the categoryLiveData observer, and being lateinit, reading it before that first
   * emission throws. showPieChart may write generated colour codes into these same entries.
   */
  private lateinit var creditModels: List<CategoryTotal>

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_home, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The home, transaction and category models are scoped to this fragment, so each month page
    // gets its own. The pager and guide models are scoped to the activity and shared across pages.
    homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
    homeViewPagerModel = ViewModelProvider(requireActivity()).get(HomeViewPagerModel::class.java)
    guideViewModel = ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    transactionViewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
    categoryViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)

    // monthPosition is already set here because onCreate runs before this callback.
    analytics.logEvent(
      "pfm_screen_home_fragment",
      Bundle().apply {
        putInt("analytics_extra_position_from_last", monthPosition)
        putString("analytics_extra_month_name", monthName(monthPosition))
      }
    )

    // Observers and chart settings are put in place before refreshData. The first load passes
    // hideCredits false; later loads come from the switch listener with its checked state.
    setListeners()
    setUI()
    setupChart()
    refreshData(false)
    updateButtonVisibility()
  }

  private fun setListeners() {
    // Uses the pager's generated directions, the same ones the spend navigation below uses.
    requireView().findViewById<MaterialButton>(R.id.createSpendButton).setOnClickListener {
      view?.findNavController()?.safeNavigate(
        HomeViewPagerFragmentDirections.actionHomeViewPagerFragmentToManualSpendFragment()
      )
    }

    // One-shot navigation event: after navigating, the flag is reset so that observing it again
    // does not navigate a second time. The category comes from the summary TextView that
    // onValueSelected fills.
    homeViewModel.navigateToSpendViewPagerLiveData
      .observe(viewLifecycleOwner) {
        if (it == true) {
          val action = HomeViewPagerFragmentDirections.actionToSpend(
            requireView().findViewById<TextView>(R.id.categoryNameTextView).text.toString()
          )
          action.setMonthPosition(monthPosition)
          view?.findNavController()?.safeNavigate(action)
          homeViewModel.resetNavigateToSpendViewPager()
        }
      }

    // Only the newest page (position 0) pushes its total to the shared pager model, with null sent
    // as 0.
    transactionViewModel.totalSpendsLiveData.observe(viewLifecycleOwner) {
      if (monthPosition == 0)
        homeViewPagerModel.setTotalMutableLiveData(it ?: 0L)

      if (it != null) {
        // Centre text is the title, a newline, then the short month. For example, a 7-character
        // title gets the 1.25x span over indices 0 to 7. The grey span starts at 8, skipping the
        // newline at index 7, and runs to the end.
        val spendTitle = formatCurrency(it).noDecimal()
        val spendCenterText =
          spendTitle +
            "\n" + shortMonthYear(monthPosition)
        val spendSpannableString = SpannableString(spendCenterText)
        val spendTitleLength = spendTitle.length
        spendSpannableString.setSpan(
          RelativeSizeSpan(1.25f),
          0, spendTitleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spendSpannableString.setSpan(
          ForegroundColorSpan(Color.GRAY),
          spendTitleLength + 1, spendCenterText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        requireView().findViewById<PieChart>(R.id.expenseChart).centerText = spendSpannableString
      }
    }

    // The empty screen appears only when there are no categories and the self-transfer switch is
    // off; with the switch on, an empty list still goes through showPieChart.
    transactionViewModel.categoryLiveData.observe(viewLifecycleOwner) {
      creditModels = it ?: emptyList()
      if (creditModels.isEmpty()
        && false == requireView().findViewById<SwitchCompat>(R.id.selfTransferSwitch).isChecked
      ) {
        showEmptyScreen()
      } else {
        showPieChart()
      }
    }

    requireView().findViewById<TextView>(R.id.viewTransactionsTextView).setOnClickListener {
      homeViewModel.navigateToSpendViewPager()
    }

    // Toggling re-runs both queries with isDebit set to the switch state, so the total and the
    // slices always use the same filter.
    requireView().findViewById<SwitchCompat>(R.id.selfTransferSwitch)
      .setOnCheckedChangeListener { _, isChecked -> refreshData(isChecked) }

    // Sends a local broadcast with a decrement flag for whatever receiver handles this action;
    // monthPosition itself never changes in this fragment.
    requireView().findViewById<MaterialButton>(R.id.previousImageButton).setOnClickListener {
      Intent("intent-action-home-view-pager-item-position").apply {
        putExtra("bundle-extra-home-view-pager-decrement", true)
      }.also { localIntent ->
        context?.run {
          LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent)
        }
      }
    }

    // Same broadcast action as the previous button, carrying an increment flag instead.
    requireView().findViewById<MaterialButton>(R.id.nextImageButton).setOnClickListener {
      Intent("intent-action-home-view-pager-item-position").apply {
        putExtra("bundle-extra-home-view-pager-increment", true)
      }.also { localIntent ->
        context?.run {
          LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent)
        }
      }
    }
  }

  /**
   * Applies the month button backgrounds in code; this is skipped when no context is attached.
   */
  private fun setUI() {
    context?.let {
      ViewCompat.setBackground(
        requireView().findViewById<MaterialButton>(R.id.previousImageButton),
        ContextCompat.getDrawable(it, R.drawable.bg_previous_month_button)
      )
      ViewCompat.setBackground(
        requireView().findViewById<MaterialButton>(R.id.nextImageButton),
        ContextCompat.getDrawable(it, R.drawable.bg_next_month_button)
      )
    }
  }

  /**
   * Requests per-category totals between this month's start and end strings, mapping hideCredits
   * to isDebit.
   */
  private fun fetchCreditDebit(hideCredits: Boolean) {
    transactionViewModel.fetchCategory(
      startTime = monthStartString(monthPosition),
      endTime = monthEndString(monthPosition),
      isDebit = hideCredits
    )
  }

  /**
   * Requests the month's single total with the same range and filter as fetchCreditDebit.
   */
  private fun fetchSpend(hideCredits: Boolean) {
    transactionViewModel.fetchTotalSpends(
      startTime = monthStartString(monthPosition),
      endTime = monthEndString(monthPosition),
      isDebit = hideCredits
    )
  }

  private fun refreshData(hideCredits: Boolean) {
    fetchSpend(hideCredits)
    fetchCreditDebit(hideCredits)
  }

  /**
   * Slices are drawn as percentages with no labels or values on them. A 75 hole with an 80
   * transparent ring leaves a large centre for the total text, and rotation is fixed at 0.
   */
  private fun setupChart() {
    requireView().findViewById<PieChart>(R.id.expenseChart).apply {
      setUsePercentValues(true)
      description.isEnabled = false

      setCenterTextSize(16f)
      holeRadius = 75f
      transparentCircleRadius = 80f
      isRotationEnabled = false
      setDrawEntryLabels(false)
      rotationAngle = 0f

      // add a selection listener
      setOnChartValueSelectedListener(this@HomeFragment)
    }

    requireView().findViewById<PieChart>(R.id.expenseChart).legend.apply {
      // The legend sits on the right in landscape and along the bottom in portrait; any other
      // orientation value keeps the library defaults.
      when (resources.configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> {
          verticalAlignment = Legend.LegendVerticalAlignment.TOP
          horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
          orientation = Legend.LegendOrientation.VERTICAL
        }
        Configuration.ORIENTATION_PORTRAIT -> {
          verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
          horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
          orientation = Legend.LegendOrientation.HORIZONTAL
        }
      }

      isWordWrapEnabled = true
      xEntrySpace = 7f
      yEntrySpace = 0f
    }

    // The tutorial is attempted only from the newest page, so it is not repeated on every month
    // page.
    if (monthPosition == 0) {
      activity?.let {
        showTutorial(it)
      }
    }
  }

  /**
   * Proceeds only when isFirstTimeShown() returns false and the shared guide model does not report
   * true for getNextTutorialScreen(). Dismissing by tapping outside calls showNextTutorialScreen,
   * which advances the shared guide sequence.
   */
  private fun showTutorial(context: Context) {
    if (!FirstTimePref().isFirstTimeShown()) {
      if (true == guideViewModel.getNextTutorialScreen())
        return
      requireView().findViewById<PieChart>(R.id.expenseChart)
        ?.run {
          val chart = this
          GuideView.Builder(context).apply {
            setTitle("Monthly Spends")
            setContentText("View your expenses grouped into different categories. Tap on a category to see its transactions")
            setTargetView(chart)
            setDismissType(DismissType.outside)
            setGuideListener(object : GuideListener {
              override fun onDismiss(view: View?) {
                guideViewModel.showNextTutorialScreen()
              }
            })
          }.build().show()
        }
    }
  }

  /**
   * Uses INVISIBLE for the chart so it keeps its layout space, and GONE is not applied. The
   * empty-month event is logged each time this runs.
   */
  private fun showEmptyScreen() {
    requireView().findViewById<PieChart>(R.id.expenseChart).visibility = View.INVISIBLE
    requireView().findViewById<ImageView>(R.id.addSpendImageView).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.noSpendsTextView).apply {
      text = getString(R.string.pfm_no_transactions_for, monthName(monthPosition))
      visibility = View.VISIBLE
    }
    requireView().findViewById<TextView>(R.id.noSpendsDescTextView).visibility = View.VISIBLE
    requireView().findViewById<MaterialButton>(R.id.createSpendButton).visibility = View.VISIBLE

    analytics.logEvent(
      "pfm_event_month_empty_transaction",
      Bundle().apply {
        putString("analytics_extra_month_name", monthName(monthPosition))
      }
    )
  }

  /**
   * Builds one PieEntry per category using its amount, with a parallel colour list in the same
   * order so each slice gets its category's colour. Colour codes must be strings Color.parseColor
   * accepts, such as #rrggbb.
   */
  private fun showPieChart() {
    showChart()

    val PC = arrayListOf<PieEntry>()
    val colors = arrayListOf<Int>()
    for (entry in creditModels) {
      val label = entry.label
      PC.add(PieEntry(entry.amount.toFloat(), label))

      // A missing or blank code gets a random colour, which is persisted and written back into the
      // entry. This lets updateCategoryColorAndIconUI later parse the same value.
      if (entry.code.isNullOrBlank()) {
        entry.code = generateRandomColor(label)
      }
      colors.add(Color.parseColor(entry.code))
    }

    val dataSet = PieDataSet(PC, null)
    dataSet.sliceSpace = 3f
    dataSet.iconsOffset = MPPointF(0f, 40f)
    dataSet.selectionShift = 5f

    dataSet.setDrawValues(false)

    dataSet.colors = colors

    val data = PieData(dataSet)

    requireView().findViewById<PieChart>(R.id.expenseChart).apply {
      this.data = data
      // Clears any earlier highlight because new data may have different slices; invalidate then
      // redraws.
      this.highlightValues(null)
      invalidate()
    }
  }

  /**
   * nextInt(256*256*256) yields 0 to 0xFFFFFF, and %06x pads it to six hex digits. For example,
   * 255 becomes "#0000ff".
   */
  private fun generateRandomColor(label: String?): String {
    val color = String.format("#%06x", Random().nextInt(256 * 256 * 256))
    saveCategoryColor(color, label)
    return color
  }

  /**
   * Nothing is saved for a null label, although the colour is still used for the current draw.
   */
  private fun saveCategoryColor(color: String, label: String?) {
    label?.let {
      categoryViewModel.saveCategoryColor(color, it)
    }
  }

  private fun showChart() {
    requireView().findViewById<PieChart>(R.id.expenseChart).visibility = View.VISIBLE
    requireView().findViewById<ImageView>(R.id.addSpendImageView).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.noSpendsTextView).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.noSpendsDescTextView).visibility = View.GONE
    requireView().findViewById<MaterialButton>(R.id.createSpendButton).visibility = View.GONE
  }

  /**
   * Hides the summary only if it is showing, logs the last selection, then clears the stored name
   * and amount.
   */
  override fun onNothingSelected() {
    val expenseSummaryGroup = requireView().findViewById<Group>(R.id.expenseSummaryGroup)
    if (expenseSummaryGroup.visibility != View.GONE) hideSummary()

    analytics.logEvent(
      "pfm_home_spend_chart_un_selected",
      Bundle().apply {
        putString("analytics_extra_category_spend_amount", homeViewModel.amountSpend)
        putString("analytics_extra_category_name", homeViewModel.categoryName)
        putString("analytics_extra_month_name", monthName(monthPosition))
      }
    )

    homeViewModel.categoryName = null
    homeViewModel.amountSpend = null
  }

  /**
   * The summary is shown only if it is not already visible, so repeated taps do not replay the
   * zoom-in.
   */
  override fun onValueSelected(e: Entry?, h: Highlight?) {
    val expenseSummaryGroup = requireView().findViewById<Group>(R.id.expenseSummaryGroup)
    if (expenseSummaryGroup.visibility != View.VISIBLE) showSummary()

    // The entry's y is the raw category amount, because percent mode only affects how values are
    // drawn. A null entry leaves amountSpend null.
    homeViewModel.amountSpend = e?.y
      ?.let { formatCurrency(it) }
      ?.noDecimal()
    requireView().findViewById<TextView>(R.id.monthExpenseTextView).text =
      getString(R.string.pfm_amount_spent, homeViewModel.amountSpend)

    // In a pie chart the highlight's x is the entry index. For example, tapping the third slice
    // gives x = 2, and the label of entry 2 is used.
    homeViewModel.categoryName = h?.let {
      val i = h.x.toInt()
      requireView().findViewById<PieChart>(R.id.expenseChart)
        .data.dataSet.getEntryForIndex(i).let {
          (it as PieEntry).label
        }
    }
    requireView().findViewById<TextView>(R.id.categoryNameTextView).apply {
      text = homeViewModel.categoryName
    }

    updateCategoryColorAndIconUI(homeViewModel.categoryName)

    analytics.logEvent(
      "pfm_home_spend_chart_selected",
      Bundle().apply {
        putString("analytics_extra_category_spend_amount", homeViewModel.amountSpend)
        putString("analytics_extra_category_name", homeViewModel.categoryName)
        putString("analytics_extra_month_name", monthName(monthPosition))
      }
    )
  }

  /**
   * Visibility is set at animation start so the group appears as the zoom-in begins.
   */
  private fun showSummary() {
    AnimationUtils.loadAnimation(
      context,
      R.anim.anim_view_show_zoom_in
    ).apply {
      setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {}

        override fun onAnimationStart(animation: Animation?) {
          val expenseSummaryGroup = requireView().findViewById<Group>(R.id.expenseSummaryGroup)
          expenseSummaryGroup.visibility = View.VISIBLE
        }
      })
    }.also {
      requireView().findViewById<Group>(R.id.expenseSummaryGroup).startAnimation(it)
    }
  }

  /**
   * Visibility changes to GONE only at animation end, so the zoom-out stays visible while it
   * plays.
   */
  private fun hideSummary() {
    AnimationUtils.loadAnimation(
      context,
      R.anim.anim_view_show_zoom_out
    ).apply {
      setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
          val expenseSummaryGroup = requireView().findViewById<Group>(R.id.expenseSummaryGroup)
          expenseSummaryGroup.visibility = View.GONE
        }
      })
    }.also {
      requireView().findViewById<Group>(R.id.expenseSummaryGroup).startAnimation(it)
    }
  }

  /**
   * Linear search by label where the first match wins. A null name matches an empty label, and no
   * match leaves the previous colour and icon.
   */
  private fun updateCategoryColorAndIconUI(categoryName: String?) {
    for (entry in creditModels) {
      if (entry.label == (categoryName ?: "")) {

        requireView().findViewById<Group>(R.id.expenseSummaryGroup)
          .setBackgroundColor(Color.parseColor(entry.code))
        requireView().findViewById<AppCompatImageView>(R.id.categoryIcon).run {
          loadImage(entry.description)
        }

        break
      }
    }
  }

  /**
   * Position 0 hides next and position 5 hides previous. Other positions keep whatever visibility
   * the layout gives both buttons.
   */
  private fun updateButtonVisibility() {
    if (monthPosition == 0) {
      requireView().findViewById<MaterialButton>(R.id.nextImageButton).visibility = View.GONE
    } else if (monthPosition == 5) {
      requireView().findViewById<MaterialButton>(R.id.previousImageButton).visibility = View.GONE
    }
  }

  /**
   * Runs before the view exists. A missing key makes getInt return 0, which is the newest month.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      monthPosition = it.getInt("bundle-extra-month-position-from-last")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
