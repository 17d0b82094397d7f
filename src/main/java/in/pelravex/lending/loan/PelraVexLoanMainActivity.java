package in.pelravex.lending.loan;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.q0;
import androidx.navigation.NavController;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.HashMap;
import java.util.Set;

import kotlin.d0.d.l_2;
import kotlin.d0.d.m_2;
import kotlin.h_2;
import kotlin.j_2;
import kotlin.z.k0;

/**
 * Activity class for PelraVexLoanMainActivity
 */
public final class PelraVexLoanMainActivity extends AppCompatActivity {

  private static final boolean DEBUG = false;
  private static final String TAG = PelraVexLoanMainActivity.class.getSimpleName();

  /**
   * Created lazily and maps view id to view. A null lookup is stored, but it reads as absent and
   * is searched again next time.
   */
  private HashMap viewCache;
  private androidx.navigation.b0.d appBarConfiguration;
  private final h_2 viewModel = j_2.b(new ViewModelFactory());

  private LoadingViewModel getViewModel() {
    return (LoadingViewModel) viewModel.getValue();
  }

  private void setupListeners() {
    findCachedView(LoanIds.fab).setOnClickListener(view -> scrollDown());

    // Each loading change decides FAB visibility through updateFabVisibility.
    getViewModel().getLoadingLiveData().i(this, it -> updateFabVisibility(it));

    ((NestedScrollView) findCachedView(LoanIds.scrollView)).setOnScrollChangeListener((NestedScrollView.b) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      if (DEBUG) {
        String TAG = PelraVexLoanMainActivity.TAG;
        String message = "Scroll y: " + scrollY;
      }
      if (DEBUG) {
        String TAG = PelraVexLoanMainActivity.TAG;
        String message = "Old Scroll y: " + oldScrollY;
      }
      updateFabOnScroll(scrollY, oldScrollY);
    });
  }

  /**
   * True does not show the FAB. It only records the flag that lets updateFabOnScroll show it
   * later. False hides the FAB immediately.
   */
  private void updateFabVisibility(boolean loading) {
    if (loading) {
      getViewModel().setLoading(true);
    } else {
      hideFab();
    }
  }

  /**
   * Shows the FAB only past 1000 px, while loading, and when not scrolling up. The hide check runs
   * afterwards, so reaching either end wins: scrollY 1200 at the very bottom shows and then hides.
   */
  private void updateFabOnScroll(int scrollY, int oldScrollY) {
    if(scrollY > 1000 && getViewModel().isLoading() && scrollY >= oldScrollY) {
      showFab();
    }
    if (!findCachedView(LoanIds.scrollView).canScrollVertically(1)
      || !findCachedView(LoanIds.scrollView).canScrollVertically(-1)
    ) {
      hideFab();
    }
  }

  private void scrollDown() {
    ((NestedScrollView) findCachedView(LoanIds.scrollView)).n(View.FOCUS_DOWN);
  }

  private void setupNavController() {
    // Passes false to the action bar on the home destination and true everywhere else, the same
    // rule as updateHomeAsUp.
    androidx.navigation.b.a(this, LoanIds.navHost).a(new NavController.b() {
      @Override
      public void a(NavController navController, androidx.navigation.m_2 navDestination, Bundle arguments) {
        l_2.f(navController, "<anonymous parameter 0>");
        l_2.f(navDestination, "destination");
        if (navDestination.j() == LoanIds.homeDestination) {
          final androidx.appcompat.app.a supportActionBar = getSupportActionBar();
          if (supportActionBar != null) {
            supportActionBar.o(false);
          }
        } else {
          final androidx.appcompat.app.a supportActionBar = getSupportActionBar();
          if (supportActionBar != null) {
            supportActionBar.o(true);
          }
        }
      }
    });
  }

  private void showFab() {
    ((FloatingActionButton) findCachedView(LoanIds.fab)).show();
  }

  private void hideFab() {
    ((FloatingActionButton) findCachedView(LoanIds.fab)).hide();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before any findCachedView call, which otherwise finds no views.
    setContentView(LoanLayouts.layoutMain);
    setSupportActionBar((Toolbar) findCachedView(LoanIds.toolbar));

    androidx.appcompat.app.f_2.B(true);
    final Set tempSet = k0.a(LoanIds.homeDestination);
    final kotlin.d0.c.a<Boolean> topLevelCheck = TopLevelDestinationCheck.INSTANCE;
    final androidx.navigation.b0.d.b builder = new androidx.navigation.b0.d.b(tempSet);
    builder.c(null);
    // The adapter wraps TopLevelDestinationCheck, whose answer is always false.
    builder.b(new TopLevelCheckAdapter(topLevelCheck));
    final androidx.navigation.b0.d configuration = builder.a();
    l_2.b(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
    appBarConfiguration = configuration;

    // Each step reads the action bar again and skips its call when there is none.
    androidx.appcompat.app.a supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.q(false);
    }
    supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.s(LoanDrawable.homeIndicator);
    }
    supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.o(true);
    }

    // Runs after the toolbar becomes the support action bar, because the listener reads
    // getSupportActionBar().
    setupNavController();
    setupListeners();
  }

  @Override
  public boolean onSupportNavigateUp() {
    final NavController navController = androidx.navigation.b.a(this, LoanIds.navHost);
    final androidx.navigation.b0.d appConfiguration = appBarConfiguration;
    // appBarConfiguration is assigned only in onCreate. If it is still null, this throws instead
    // of navigating.
    if (appConfiguration == null) {
      l_2.u("appConfiguration");
      throw null;
    }
    // Falls back to the default up handling when the navigation call returns false.
    return androidx.navigation.b0.e_2.a(navController, appConfiguration) || super.onSupportNavigateUp();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    l_2.f(item, "item");
    final boolean value;
    // The matching menu item is treated as a back press, so it follows onBackPressed's home rule.
    if (item.getItemId() == ((int) 16908332)) {
      onBackPressed();
      value = true;
    } else {
      value = super.onOptionsItemSelected(item);
    }
    return value;
  }

  @Override
  public void onBackPressed() {
    final NavController navController = androidx.navigation.b.a(this, LoanIds.navHost);
    final androidx.navigation.m_2 currentDestination = navController.h();
    final Integer currentDestinationId;
    if (currentDestination != null) {
      currentDestinationId = currentDestination.j();
    } else {
      currentDestinationId = null;
    }
    // On the home destination, back opens the dashboard and super.onBackPressed is not called.
    // With any other destination, or with none, the default back handling runs.
    if (currentDestinationId != null && currentDestinationId == LoanIds.homeDestination) {
      ExtentionUtilsKt.startSafeActivity(this, Actions.INSTANCE.openDashboardIntent(this), "Loan");
    } else {
      super.onBackPressed();
    }
  }


  /**
   * Helper class for ViewModel
   */
  private final class ViewModelFactory extends m_2<LoadingViewModel>
      implements kotlin.d0.c.a<LoadingViewModel> {
    ViewModelFactory() {
      super(0);
    }

    @Override
    public final LoadingViewModel b() {
      return new q0(PelraVexLoanMainActivity.this).a(LoadingViewModel.class);
    }
  }

  /**
   * This and the following static methods only forward to private members of the given activity.
   */
  public static final void handleScroll(PelraVexLoanMainActivity pelraVexLoanMainActivity, int scrollY, int oldScrollY) {
    pelraVexLoanMainActivity.updateFabOnScroll(scrollY, oldScrollY);
  }

  public static final boolean isDebugEnabled () {
    return DEBUG;
  }

  public static final String getLogTag() { return TAG; }

  public static final void onFabClicked(PelraVexLoanMainActivity pelraVexLoanMainActivity) {
    pelraVexLoanMainActivity.scrollDown();
  }

  public static final void handleDestinationChanged(PelraVexLoanMainActivity pelraVexLoanMainActivity, androidx.navigation.m_2 navDestination) {
    pelraVexLoanMainActivity.updateHomeAsUp(navDestination);
  }

  /**
   * Returns without change when there is no action bar. Otherwise the value is false on home and
   * true elsewhere.
   */
  private void updateHomeAsUp(androidx.navigation.m_2 navDestination) {
    final androidx.appcompat.app.a actionBar;
    final boolean showHomeAsUp;
    if (navDestination.j() == LoanIds.homeDestination) {
      actionBar = getSupportActionBar();
      if (actionBar == null) {
        return;
      }
      showHomeAsUp = false;
    } else {
      actionBar = getSupportActionBar();
      if (actionBar == null) {
        return;
      }
      showHomeAsUp = true;
    }
    actionBar.o(showHomeAsUp);
  }

  public static final void handleLoadingChanged(PelraVexLoanMainActivity pelraVexLoanMainActivity, boolean loading) {
    pelraVexLoanMainActivity.updateFabVisibility(loading);
  }

  /**
   * Finds each view once and reuses it. Cached views are never refreshed, even if the content view
   * is replaced.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
