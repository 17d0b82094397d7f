/*
 * Hosts a navigation graph under a toolbar, with one web destination that fills the screen without
 * an action bar. onCreate sets the layout and toolbar and builds an AppBarConfiguration whose only
 * top-level destination is the web fragment. It then configures the up arrow and registers a
 * destination listener that hides the bar on the web fragment and shows it elsewhere. The home
 * menu item is routed to onBackPressed, while onSupportNavigateUp relies on the stored
 * configuration.
 */
package in.pelravex.lending.core.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import in.pelravex.lending.core.R;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

@Keep
public final class WebActivity extends AppCompatActivity {

    /**
     * Set in onCreate; onSupportNavigateUp throws if this field is still unset.
     */
    private AppBarConfiguration appConfiguration;

    private final void destinationChanged(NavDestination destination) {
        // Only the web fragment hides the bar. Every other destination re-enables the up arrow
        // before showing the bar, because leaving the web fragment must undo the earlier hide.
        if (destination.getId() == R.id.webFragment) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        } else {
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar supportActionBar3 = getSupportActionBar();
            if (supportActionBar3 != null) {
                supportActionBar3.show();
            }
        }
    }

    private final void listenNavChanges() {
        // Finds the controller through the activity's nav host view, so this must run after
        // setContentView.
        Navigation.findNavController(this, R.id.web_nav_host_fragment).addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {

                Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                WebActivity.this.destinationChanged(destination);
            }
        });
    }

    @Override
    public void onBackPressed() {
        NavDestination currentDestination = Navigation.findNavController(this, R.id.web_nav_host_fragment).getCurrentDestination();
        if (currentDestination != null) {
            currentDestination.getId();
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pelravex_activity_web_view);
        // Must come before the getSupportActionBar calls below so that the settings apply to this
        // toolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // A one-element set, so NavigationUI treats only the web fragment as a root with no up
        // navigation.
        Set topLevelDestinations = SetsKt.setOf(R.id.webFragment);
        UpFallbackCheck upFallbackCheck = UpFallbackCheck.instance;
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelDestinations);
        builder.setOpenableLayout(null);
        // Consulted only when the controller cannot navigate up. It answers false, which lets
        // onSupportNavigateUp fall through to the superclass.
        builder.setFallbackOnNavigateUpListener(new UpListenerAdapter(upFallbackCheck));
        AppBarConfiguration configuration = builder.build();
        Intrinsics.checkNotNullExpressionValue(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
        this.appConfiguration = configuration;
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(R.drawable.ic_nav_back);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
        listenNavChanges();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Items with any other id go to the superclass; this id is handled as a back press and
        // consumed.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.web_nav_host_fragment);
        AppBarConfiguration configuration = this.appConfiguration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfiguration");
            throw null;
        } else if (NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp()) {
            return true;
        } else {
            return false;
        }
    }
}
