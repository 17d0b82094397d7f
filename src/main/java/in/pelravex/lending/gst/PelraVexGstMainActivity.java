/*
 * Hosts the GST screens in a navigation graph under a toolbar whose up arrow is handled as a back
 * press. onCreate sets the layout, installs the toolbar, builds an AppBarConfiguration with no
 * top-level destinations and a fallback listener that always answers false, then registers a
 * destination listener. Back and the up arrow both go through onBackPressed, which either pops one
 * screen or ends the activity with result code 100 and a journey result. The view cache and
 * appConfiguration are the only state, both filled during onCreate.
 */
package in.pelravex.lending.gst;

import android.content.Intent;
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

import in.pelravex.lending.core.models.PelraVexJourneyResult;

import java.util.HashMap;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * A class that implements PelraVex GST screens
 */
public final class PelraVexGstMainActivity extends AppCompatActivity {

    /**
     * Built in onCreate and read by onSupportNavigateUp, so up navigation relies on onCreate
     * having run.
     */
    private AppBarConfiguration appConfiguration;

    /**
     * Lazily created map from view id to view, filled by findCachedView.
     */
    private HashMap _$_findViewCache;

    private final void setupNavigation() {
        // Needs the nav host view created by setContentView, which is why onCreate calls this
        // last.
        Navigation.findNavController(this, GstViewIds.navHostFragment).addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {

            @Override
            public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
                PelraVexGstMainActivity.onDestinationChanged(PelraVexGstMainActivity.this, destination);
            }
        });
    }

    // Only reads the destination id; no destination needs extra handling
    private final void navigateTo(NavDestination destination) {
        destination.getId();
    }

    /**
     * Static bridge the anonymous listener in setupNavigation uses to reach the private
     * navigateTo.
     */
    public static final void onDestinationChanged(PelraVexGstMainActivity pelraVexGstMainActivity, NavDestination destination) {
        pelraVexGstMainActivity.navigateTo(destination);
    }

    /**
     * Sets result code 100 with a PelraVexJourneyResult under "pelravex_result", then closes the
     * activity.
     */
    private final void finishWithResult(String finishedState) {
        Intent intent = new Intent();
        intent.putExtra("pelravex_result", new PelraVexJourneyResult("MW500", finishedState, "User exit"));
        setResult(100, intent);
        finish();
    }

    /**
     * Looks each id up once and caches the view; a null lookup is stored too, but since get then
     * returns null again the id is looked up anew on the next call.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Back exits from the GST list, waiting and success screens, finishing with "GST". On any other
     * destination it goes back one screen, and exits the same way when there is none to go back to.
     */
    @Override
    public void onBackPressed() {
        NavDestination destination = Navigation.findNavController(this, GstViewIds.navHostFragment).getCurrentDestination();
        // num stays null when there is no current destination; that passes all three checks below
        // and leads to popBackStack.
        Integer num = null;
        if (destination != null) {
            num = Integer.valueOf(destination.getId());
        }
        int gstListDestination = GstViewIds.gstListDestination;
        // Trace: on waitingDestination the second check fails, popBackStack is skipped and the
        // activity finishes; on any other screen with a back stack entry, popBackStack returns
        // true and the method returns early.
        if (num == null || num.intValue() != gstListDestination) {
            int waitingDestination = GstViewIds.waitingDestination;
            if (num == null || num.intValue() != waitingDestination) {
                int successDestination = GstViewIds.successDestination;
                if (num == null || num.intValue() != successDestination) {
                    if (Navigation.findNavController(this, GstViewIds.navHostFragment).popBackStack()) {
                        return;
                    }
                }
            }
        }
        // Reached for the three exit screens, or when popBackStack found nothing to pop.
        finishWithResult("GST");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GstLayoutIds.activityLayout);
        // Must follow setContentView, because findCachedView looks the toolbar up in the layout
        // just set.
        setSupportActionBar((Toolbar) findCachedView(GstViewIds.toolbar));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Set<Integer> topLevelDestinations = SetsKt.emptySet();
        PelraVexGstMainActivityNoUpListener pelraVexGstMainActivityNoUpListener = PelraVexGstMainActivityNoUpListener.INSTANCE;
        // With no drawer set, NavigationUI.navigateUp tries the controller's navigateUp and, when
        // that fails, the fallback listener, which always answers false.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelDestinations);
        builder.setOpenableLayout(null);
        builder.setFallbackOnNavigateUpListener(new NavigateUpCallback(pelraVexGstMainActivityNoUpListener));
        AppBarConfiguration configuration = builder.build();
        this.appConfiguration = configuration;
        // Each getSupportActionBar result is null-checked before use; the title is hidden and the
        // home button shows navigationIcon as its up arrow.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(GstDrawableIds.navigationIcon);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
        setupNavigation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the home button is left to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // The home button acts as back, so it can also finish the activity with a result;
        // returning true marks the click as consumed.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, GstViewIds.navHostFragment);
        AppBarConfiguration configuration = this.appConfiguration;
        // When NavigationUI cannot go up, the fallback answers false and the default AppCompat
        // handling is tried.
        return NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp();
    }
}
