/*
 * Hosts the loan navigation graph under a toolbar, with a floating button that jumps to the bottom
 * of a scroll view. onCreate installs the toolbar and an app bar configuration whose only
 * top-level destination is home, then registers the destination and view listeners. When the
 * loading LiveData turns true, the view model only records a flag; the button appears later, on a
 * downward scroll past 1000, and hides at either end of the scroll or when the LiveData turns
 * false. Back on the home destination opens the dashboard instead of popping. Views come from a
 * per-id cache, and a location service runs from onCreate until onDestroy.
 */
package in.pelravex.lending.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.loan.location.LoanLocationService;

import java.util.HashMap;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Activity class for PelraVexLoanMainActivity
 */
public final class PelraVexLoanMainActivity extends AppCompatActivity {

  private static final boolean DEBUG = false;
  private static final String TAG = PelraVexLoanMainActivity.class.getSimpleName();

  /**
   * Maps view id to View and is created on first use; a null lookup is stored, but it is fetched
   * again on the next call because get returns null.
   */
  private HashMap viewCache;
  private AppBarConfiguration appBarConfiguration;
  /**
   * Resolved on first getViewModel call, in setupListeners during onCreate; ViewModelProvider
   * scoped to this activity returns the same instance across configuration changes.
   */
  private final Lazy viewModel = LazyKt.lazy(new ViewModelFactory());

  private LoadingViewModel getViewModel() {
    return (LoadingViewModel) viewModel.getValue();
  }

  private void setupListeners() {
    findCachedView(LoanIds.fab).setOnClickListener(view -> scrollDown());

    // Passing this as the owner delivers values only while the activity is started and removes the
    // observer when it is destroyed.
    getViewModel().getLoadingLiveData().observe(this, it -> updateFabVisibility(it));

    ((NestedScrollView) findCachedView(LoanIds.scrollView)).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      if (DEBUG) {
        String TAG = PelraVexLoanMainActivity.TAG;
        String message = "Scroll y: " + scrollY;
      }
      if (DEBUG) {
        String TAG = PelraVexLoanMainActivity.TAG;
        String message = "Old Scroll y: " + oldScrollY;
      }
      // Every scroll event, including those caused by scrollDown, passes through here.
      updateFabOnScroll(scrollY, oldScrollY);
    });
  }

  /**
   * True only records the flag and does not show the button; false hides it at once but leaves the
   * flag set, so a later downward scroll past 1000 can show it again.
   */
  private void updateFabVisibility(boolean loading) {
    if (loading) {
      getViewModel().setLoading(true);
    } else {
      hideFab();
    }
  }

  /**
   * Example: scrollY 1200 after 1100 with the flag set shows the button; if the view then cannot
   * scroll further down, the second check hides it in the same call, so at either end the button
   * always ends up hidden.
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

  /**
   * Jumping to the bottom fires a scroll event that reaches updateFabOnScroll, which hides the
   * button because the view can no longer scroll down.
   */
  private void scrollDown() {
    ((NestedScrollView) findCachedView(LoanIds.scrollView)).fullScroll(View.FOCUS_DOWN);
  }

  private void setupNavController() {
    // Home hides the up arrow and every other destination shows it; updateHomeAsUp applies the
    // same rule.
    Navigation.findNavController(this, LoanIds.navHost).addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
      @Override
      public void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        if (navDestination.getId() == LoanIds.homeDestination) {
          final ActionBar supportActionBar = getSupportActionBar();
          if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
          }
        } else {
          final ActionBar supportActionBar = getSupportActionBar();
          if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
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
    setContentView(LoanLayouts.layoutMain);
    // Must precede every getSupportActionBar call below, which would otherwise return null or
    // another bar.
    setSupportActionBar((Toolbar) findCachedView(LoanIds.toolbar));

    // This is a process-wide static switch, not a per-activity one.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    // Only home counts as top level, so up navigation from any other destination pops the back
    // stack.
    final Set tempSet = SetsKt.setOf(LoanIds.homeDestination);
    final Function0<Boolean> topLevelCheck = TopLevelDestinationCheck.INSTANCE;
    final AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(tempSet);
    builder.setOpenableLayout(null);
    // The fallback listener always answers false, so a failed navigateUp drops through to
    // super.onSupportNavigateUp.
    builder.setFallbackOnNavigateUpListener(new TopLevelCheckAdapter(topLevelCheck));
    final AppBarConfiguration configuration = builder.build();
    // Throws if the builder returned null, before the field is set.
    Intrinsics.checkNotNullExpressionValue(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
    appBarConfiguration = configuration;

    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayShowTitleEnabled(false);
    }
    supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      // The up arrow is enabled here for the first destination; the destination listener turns it
      // off again when home is shown.
      supportActionBar.setHomeAsUpIndicator(LoanDrawable.homeIndicator);
    }
    supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    // Runs after the toolbar is installed so the listener's getSupportActionBar calls find it.
    setupNavController();
    setupListeners();
    // Where the user is while the loan offer is open.
    startService(new Intent(this, LoanLocationService.class));
  }

  @Override
  protected void onDestroy() {
    // One stopService ends the service however often it was started, so a recreated activity stops
    // and restarts it.
    stopService(new Intent(this, LoanLocationService.class));
    super.onDestroy();
  }

  @Override
  public boolean onSupportNavigateUp() {
    final NavController navController = Navigation.findNavController(this, LoanIds.navHost);
    final AppBarConfiguration appConfiguration = appBarConfiguration;
    if (appConfiguration == null) {
      // Reached only if this runs before onCreate assigned the field; the throw null after it is
      // never reached.
      Intrinsics.throwUninitializedPropertyAccessException("appConfiguration");
      throw null;
    }
    // NavigationUI pops the back stack when it can; otherwise the fallback listener returns false
    // and the superclass decides.
    return NavigationUI.navigateUp(navController, appConfiguration) || super.onSupportNavigateUp();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    final boolean value;
    // The item with this fixed id is routed to onBackPressed and reported as handled; any other id
    // goes to the superclass.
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
    final NavController navController = Navigation.findNavController(this, LoanIds.navHost);
    final NavDestination currentDestination = navController.getCurrentDestination();
    final Integer currentDestinationId;
    if (currentDestination != null) {
      currentDestinationId = currentDestination.getId();
    } else {
      currentDestinationId = null;
    }
    // On home the dashboard intent is started and this activity is not finished; a null current
    // destination takes the normal back path.
    if (currentDestinationId != null && currentDestinationId == LoanIds.homeDestination) {
      ExtentionUtilsKt.startSafeActivity(this, Actions.INSTANCE.openDashboardIntent(this), "Loan");
    } else {
      super.onBackPressed();
    }
  }


  /**
   * Helper class for ViewModel
   */
  private final class ViewModelFactory extends Lambda<LoadingViewModel>
      implements Function0<LoadingViewModel> {
    ViewModelFactory() {
      // Zero is the arity of the lazy initializer, which takes no arguments.
      super(0);
    }

    @Override
    public final LoadingViewModel invoke() {
      return new ViewModelProvider(PelraVexLoanMainActivity.this).get(LoadingViewModel.class);
    }
  }

  /**
   * This and the other static helpers below only forward to private members, so code outside the
   * class can reach them; the listeners in this class call the private methods directly.
   */
  public static final void handleScroll(PelraVexLoanMainActivity pelraVexLoanMainActivity, int scrollY, int oldScrollY) {
    pelraVexLoanMainActivity.updateFabOnScroll(scrollY, oldScrollY);
  }

  /**
   * Always false, so the debug blocks in the scroll listener never run past building their
   * strings.
   */
  public static final boolean isDebugEnabled () {
    return DEBUG;
  }

  public static final String getLogTag() { return TAG; }

  public static final void onFabClicked(PelraVexLoanMainActivity pelraVexLoanMainActivity) {
    pelraVexLoanMainActivity.scrollDown();
  }

  public static final void handleDestinationChanged(PelraVexLoanMainActivity pelraVexLoanMainActivity, NavDestination navDestination) {
    pelraVexLoanMainActivity.updateHomeAsUp(navDestination);
  }

  private void updateHomeAsUp(NavDestination navDestination) {
    final ActionBar actionBar;
    final boolean showHomeAsUp;
    if (navDestination.getId() == LoanIds.homeDestination) {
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
    actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }

  public static final void handleLoadingChanged(PelraVexLoanMainActivity pelraVexLoanMainActivity, boolean loading) {
    pelraVexLoanMainActivity.updateFabVisibility(loading);
  }

  /**
   * Each id is looked up with findViewById at most once while the result is non-null; a view
   * replaced in the hierarchy after caching would still be returned from the map.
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
