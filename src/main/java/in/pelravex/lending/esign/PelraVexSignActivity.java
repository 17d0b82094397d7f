/*
 * Hosts the signing flow in a navigation host inside a scrollable layout, with a floating button
 * that jumps to the bottom. onCreate builds the app bar configuration and the action bar, then
 * wires navigation and listeners. Destination changes toggle the up arrow, and scroll events
 * decide whether the button appears. Permission for the button to appear comes from SignViewModel:
 * its visibility LiveData sets the isVisible flag that handleScroll checks. Back and the matched
 * menu item both go to the dashboard and finish this activity.
 */
package in.pelravex.lending.esign;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;

public final class PelraVexSignActivity extends AppCompatActivity {
    private static final boolean DBG = false;
    private static final String TAG = PelraVexSignActivity.class.getSimpleName();
    /**
     * Set in onCreate; onSupportNavigateUp throws if it is read before then.
     */
    private AppBarConfiguration appConfiguration;
    private HashMap _$_findViewCache;
    /**
     * Deferred so the ViewModelProvider is only built on the first getViewModel() call, after the
     * activity is constructed.
     */
    private final Lazy viewModel$delegate;

    public PelraVexSignActivity() {
        // Lazily obtains the activity-scoped view model
        final class ViewModelInitializer extends Lambda<SignViewModel> implements kotlin.jvm.functions.Function0<SignViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final SignViewModel invoke() {
                // Uses the activity as owner, so every call returns the same SignViewModel for
                // this activity's scope.
                return new ViewModelProvider(PelraVexSignActivity.this).get(SignViewModel.class);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    private final void handleScroll(int scrollY, int oldScrollY) {
        boolean canScrollBothWays = true;
        // Shows the button only past 1000 pixels of scroll, once visibility has been granted, and
        // while moving down or holding still. For example, scrollY 1200 after 1100 shows it, but
        // 1200 after 1300 does not.
        if (scrollY > 1000 && getViewModel().isVisible() && scrollY >= oldScrollY) {
            showFab();
        }
        int scrollViewId = ViewIds.scrollView;
        // If the view cannot scroll further down or cannot scroll further up, it is at an edge or
        // its content fits, so the button is hidden. This check runs after the show step, so the
        // edge case wins.
        if (!((NestedScrollView) _$_findCachedViewById(scrollViewId)).canScrollVertically(1) || !((NestedScrollView) _$_findCachedViewById(scrollViewId)).canScrollVertically(-1)) {
            canScrollBothWays = false;
        }
        if (!canScrollBothWays) {
            hideFab();
        }
    }

    private final void updateActionBar(NavDestination destination) {
        // Every destination except the top-level one gets the up arrow, overriding the
        // unconditional true set in onCreate.
        boolean showHomeAsUp = destination.getId() != ViewIds.topLevelDestination;
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /**
     * A true value only grants permission through the flag, so the next qualifying scroll shows
     * the button. A false value hides the button at once without clearing the flag.
     */
    private final void updateFabVisibility(boolean visible) {
        if (visible) {
            getViewModel().setVisible(true);
        } else {
            hideFab();
        }
    }

    private final SignViewModel getViewModel() {
        return (SignViewModel) this.viewModel$delegate.getValue();
    }

    private final void hideFab() {
        ((FloatingActionButton) _$_findCachedViewById(ViewIds.fab)).hide();
    }

    private final void scrollToBottom() {
        ((NestedScrollView) _$_findCachedViewById(ViewIds.scrollView)).fullScroll(130);
    }

    private final void setupNavController() {
        Navigation.findNavController(this, ViewIds.navHostFragment).addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                updateActionBar(destination);
            }
        });
    }

    private final void setupListeners() {
        ((FloatingActionButton) _$_findCachedViewById(ViewIds.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                scrollToBottom();
            }
        });
        getViewModel().getVisibility().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean visible) {
                updateFabVisibility(visible);
            }
        });
        ((NestedScrollView) _$_findCachedViewById(ViewIds.scrollView)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (DBG) {
                    String message = "Scroll y: " + scrollY;
                }
                if (DBG) {
                    String message = "Old Scroll y: " + oldScrollY;
                }
                handleScroll(scrollY, oldScrollY);
            }
        });
    }

    private final void showFab() {
        ((FloatingActionButton) _$_findCachedViewById(ViewIds.fab)).show();
    }

    public View _$_findCachedViewById(int id) {
        // A null result from findViewById is stored too, but get then returns null, so the lookup
        // repeats on each call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(id, foundView);
        return foundView;
    }

    @Override
    public void onBackPressed() {
        // Back never pops the navigation stack. It opens the dashboard through the shared start
        // helper, passing "Sign Agreement", and then finishes this activity.
        ExtentionUtilsKt.startSafeActivity(this, Actions.INSTANCE.openDashboardIntent(this), "Sign Agreement");
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.fourthLayout);
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Only the top-level destination counts as top level. No drawer layout is attached, and
        // the fallback listener always reports that up was not handled.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(SetsKt.setOf(ViewIds.topLevelDestination));
        builder.setOpenableLayout(null);
        builder.setFallbackOnNavigateUpListener(new NavigateUpCallback(AlwaysFalseSupplier.INSTANCE));
        AppBarConfiguration configuration = builder.build();
        Intrinsics.checkNotNullExpressionValue(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
        this.appConfiguration = configuration;
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(DrawableIds.secondDrawable);
        }
        androidx.appcompat.app.ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
        // Navigation and listener wiring come after setContentView, so the nav host and the views
        // they look up already exist.
        setupNavController();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Any other item gets the default handling. The matched item is routed to onBackPressed,
        // so it goes to the dashboard instead of navigating up.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, ViewIds.navHostFragment);
        AppBarConfiguration configuration = this.appConfiguration;
        if (configuration != null) {
            // Tries the navigation graph first and falls back to the default up behavior when
            // NavigationUI returns false.
            return NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp();
        }
        Intrinsics.throwUninitializedPropertyAccessException("appConfiguration");
        throw null;
    }
}
