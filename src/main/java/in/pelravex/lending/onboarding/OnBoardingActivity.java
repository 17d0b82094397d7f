/*
 * Hosts the onboarding navigation graph under a toolbar and decides how back and up behave.
 * onCreate sets up the action bar and an app bar configuration that treats homeFragment as the
 * only top-level destination. It then listens for destination changes to show or hide the up
 * arrow. Back presses are routed by the current destination: some end the activity with a
 * user-exit result, the success screen ends it with a completion result, and the rest use the
 * default back handling. The toolbar's home item is forwarded to onBackPressed, so both paths
 * share that routing.
 */
package in.pelravex.lending.onboarding;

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
import in.pelravex.lending.core.prefs.LendingCorePref;

import java.util.HashMap;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingActivity extends AppCompatActivity {
    /**
     * Map from view id to the looked-up view, created on first use by findCachedViewById.
     */
    private HashMap viewCache;
    private AppBarConfiguration appBarConfiguration;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityOnBoarding);
        // The layout must be set first, or the toolbar lookup finds nothing.
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Function0 upEnabled = OnBoardingActivity$NavigateUpFallback.INSTANCE;
        // When the controller can't navigate up, the fallback listener is used, and it always
        // returns false.
        this.appBarConfiguration = ((new AppBarConfiguration.Builder(SetsKt.setOf(ViewIds.homeFragment))).setOpenableLayout(null)).setFallbackOnNavigateUpListener(new UpNavigateListenerAdapter(upEnabled)).build();
        ActionBar it = getSupportActionBar();
        if (it != null) {
            it.setDisplayShowTitleEnabled(false);
        }
        ActionBar it2 = getSupportActionBar();
        if (it2 != null) {
            it2.setHomeAsUpIndicator(AppDrawable.icBack);
        }
        // Each action bar step is skipped when no action bar is present.
        ActionBar it3 = getSupportActionBar();
        if (it3 != null) {
            it3.setDisplayHomeAsUpEnabled(true);
        }
        addNavListener();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the item id compared here is handled. It goes through the same destination routing
        // as the back button and is reported as consumed.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    private final void addNavListener() {
        // Keeps the up arrow in step with each destination the controller moves to.
        Navigation.findNavController(this, ViewIds.navHostFragment).addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                updateActionBar(destination);
            }
        });
    }

    // The top-level destination shows no up button.
    private final void updateActionBar(final NavDestination destination) {
        ActionBar it;
        if (destination.getId() == ViewIds.homeFragment) {
            it = getSupportActionBar();
            if (it == null) {
                return;
            }
        } else {
            it = getSupportActionBar();
            if (it == null) {
                return;
            }
        }
        // The up arrow is hidden only on homeFragment and shown on any other destination; with no
        // action bar the method returns before this line.
        it.setDisplayHomeAsUpEnabled(true ^ (destination.getId() == ViewIds.homeFragment));
    }

    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, ViewIds.navHostFragment);
        AppBarConfiguration configuration = this.appBarConfiguration;
        // appBarConfiguration is set only in onCreate, and reaching here without it throws.
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfiguration");
        }
        // If the navigation controller doesn't handle up, the activity's default up handling runs.
        return NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp();
    }

    private final void exitWithResult(String stage) {
        Intent intent = new Intent();
        // Reports a user-exit result with code MW500 and the given stage before finishing.
        intent.putExtra("pelravex_result", new PelraVexJourneyResult("MW500", stage, "User exit"));
        setResult(100, intent);
        finish();
    }

    public void onBackPressed() {
        NavController navController = Navigation.findNavController(this, ViewIds.navHostFragment);
        NavDestination it = navController.getCurrentDestination();
        boolean atUserDetails = false;
        // With no current destination this stays null, which matches none of the cases and falls
        // through to the default back handling.
        Integer destinationId = it != null ? Integer.valueOf(it.getId()) : null;
        int intro = ViewIds.introFragment;
        // introFragment, permissionsFragment and userDetailsFragment all end the journey through
        // exitWithResult with stage Onboarding.
        if (destinationId == null || destinationId.intValue() != intro) {
            int permissions = ViewIds.permissionsFragment;
            if (destinationId == null || destinationId.intValue() != permissions) {
                int userDetails = ViewIds.userDetailsFragment;
                if (destinationId != null && destinationId.intValue() == userDetails) {
                    atUserDetails = true;
                }
                if (!atUserDetails) {
                    int success = ViewIds.successFragment;
                    // Any destination other than these four uses the normal back stack.
                    if (destinationId == null || destinationId.intValue() != success) {
                        super.onBackPressed();
                        return;
                    }
                    new LendingCorePref(this);
                    Intent intent = new Intent();
                    // Leaving the success screen reports completion with code MW200 and stage
                    // Launcher instead of popping back.
                    intent.putExtra("pelravex_result", new PelraVexJourneyResult("MW200", "Launcher", "Journey complete"));
                    setResult(100, intent);
                    finish();
                    return;
                }
            }
        }
        exitWithResult("Onboarding");
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is stored too, but because get then returns null, the next call looks it
        // up again.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
