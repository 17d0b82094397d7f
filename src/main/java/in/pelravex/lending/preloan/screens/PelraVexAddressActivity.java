/*
 * Hosts the address screens in a navigation host, sets the toolbar as the action bar and routes
 * its up arrow through the back logic. onCreate must run first, because it builds the
 * AppBarConfiguration that onSupportNavigateUp reads and registers the destination listener. Back
 * presses pop the navigation stack, except at the start destination, where the dashboard opens
 * instead. A small view cache keeps findViewById lookups from repeating.
 */
package in.pelravex.lending.preloan.screens;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.preloan.LayoutResources;
import in.pelravex.lending.preloan.PreLoanDrawableIds;
import in.pelravex.lending.preloan.ViewIds;

import java.util.HashMap;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexAddressActivity extends AppCompatActivity {
    /**
     * Map from view id to the View found for it, created on first use by findCachedViewById.
     */
    private HashMap viewCache;
    private AppBarConfiguration appBarConfiguration;

    private final void registerNavigationListener() {
        // Must be called after setContentView, since the nav controller is found through the host
        // view; each destination change is forwarded through the static dispatcher.
        Navigation.findNavController(this, ViewIds.navHostFragment).addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
                Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                PelraVexAddressActivity.dispatchDestinationChange(PelraVexAddressActivity.this, destination);
            }
        });
    }

    public static final void dispatchDestinationChange(PelraVexAddressActivity pelraVexAddressActivity, NavDestination destination) {
        pelraVexAddressActivity.handleDestinationChange(destination);
    }

    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A lookup that found nothing stores null, and get returns null for it, so an id missing
        // from the layout is searched again on every call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        Integer currentId;
        // getCurrentDestination is null before a graph is set, and that case takes the normal back
        // handling.
        NavDestination current = Navigation.findNavController(this, ViewIds.navHostFragment).getCurrentDestination();
        if (current != null) {
            currentId = current.getId();
        } else {
            currentId = null;
        }
        int startId = ViewIds.startDestination;
        if (currentId == null || currentId.intValue() != startId) {
            super.onBackPressed();
        } else {
            // Leaving from the start destination goes back to the dashboard.
            ExtentionUtilsKt.startSafeActivity(this, Actions.INSTANCE.openDashboardIntent(this), "Address");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.activityAddress);
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // An empty top-level set means no destination counts as top level, so every screen shows
        // the up arrow.
        Set<Integer> topLevelIds = SetsKt.emptySet();

        TopLevelDestination fallback = TopLevelDestination.INSTANCE;
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelIds);
        builder.setOpenableLayout(null);
        // When navigateUp cannot pop further, this listener is consulted; TopLevelDestination
        // always answers false, so the activity's own up handling runs next.
        builder.setFallbackOnNavigateUpListener(new TopLevelPredicate(fallback));
        AppBarConfiguration configuration = builder.build();
        Intrinsics.checkNotNullExpressionValue(configuration, "AppBarConfiguration.Buil…eUpListener)\n    .build()");
        this.appBarConfiguration = configuration;

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            // Replaces the default up arrow with the drawable from PreLoanDrawableIds.
            supportActionBar2.setHomeAsUpIndicator(PreLoanDrawableIds.nextLabelRes);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
        registerNavigationListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Toolbar up clicks arrive as android.R.id.home and go through onBackPressed, so they
        // follow the same start-destination rule rather than onSupportNavigateUp.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController controller = Navigation.findNavController(this, ViewIds.navHostFragment);
        AppBarConfiguration configuration = this.appBarConfiguration;
        if (configuration != null) {
            // If NavigationUI cannot navigate up, AppCompat's default up handling is tried next.
            return NavigationUI.navigateUp(controller, configuration) || super.onSupportNavigateUp();
        }
        // Reached only when onCreate has not set appBarConfiguration; the helper throws, so the
        // following throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("appConfiguration");
        throw null;
    }

    private final void handleDestinationChange(NavDestination destination) {
        destination.getId();
    }
}
