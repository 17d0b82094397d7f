/*
 * Hosts the bank-connect navigation graph under a toolbar and reports a fixed result to the caller
 * when the user leaves. onCreate inflates the layout, installs the toolbar as the action bar and
 * builds the AppBarConfiguration that onSupportNavigateUp later reads. It then styles the Up
 * button and registers the no-op destination listener. The toolbar Home item and the system back
 * button both go through onBackPressed to finishWithResult.
 */
package in.pelravex.bankconnectmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import in.pelravex.lending.core.models.PelraVexJourneyResult;

import java.util.HashMap;
import java.util.Set;

import kotlin.collections.SetsKt;

// start of PelraVex BankConnect View Activity
public final class PelraVexLendingBankConnectActivity extends AppCompatActivity {
    private HashMap viewCache;
    private AppBarConfiguration appConfiguration;

    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // A stored null reads the same as a missing entry, so an id with no view is searched again
        // on every call.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private final void setupNavigation() {
        Navigation.findNavController(this, BankConnectIds.navHostFragment).addOnDestinationChangedListener(NavDestinationListener.INSTANCE);
    }

    /**
     * Every exit reports result code 100, with a PelraVexJourneyResult under "pelravex_result" for the
     * calling activity.
     */
    private final void finishWithResult(String message) {
        Intent finishIntent = new Intent();
        finishIntent.putExtra("pelravex_result", new PelraVexJourneyResult("MW500", message, "User exit"));
        setResult(100, finishIntent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, BankConnectIds.navHostFragment);
        AppBarConfiguration appConfiguration = this.appConfiguration;

        // When the NavController cannot move up, NavigationUI consults the fallback listener,
        // which answers false here, so super.onSupportNavigateUp decides.
        return NavigationUI.navigateUp(navController, appConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the toolbar and nav-host lookups below, which find views in this
        // layout.
        this.setContentView(LayoutIds.activityLayout);
        this.setSupportActionBar((Toolbar)findCachedViewById(BankConnectIds.toolbar));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // With no top-level destinations, every destination counts as nested and keeps the Up
        // arrow.
        Set<Integer> topLevelDestinations = SetsKt.emptySet();
        NeverTopLevelPredicate predicate = NeverTopLevelPredicate.INSTANCE;
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelDestinations);
        builder.setOpenableLayout(null);
        builder.setFallbackOnNavigateUpListener(new TopLevelCheckAdapter(predicate));
        AppBarConfiguration appConfiguration = builder.build();
        this.appConfiguration = appConfiguration;
        // These steps depend on setSupportActionBar having run first; each one re-reads the bar
        // and is skipped when it is null.
        ActionBar supportActionBar = this.getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        supportActionBar = this.getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(IconIds.navigationIcon);
        }

        supportActionBar = this.getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setupNavigation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Home item is handled here, and it goes to onBackPressed, so Up from the toolbar
        // ends the activity.
        if(item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        this.onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never pops a fragment off the navigation stack; it always
        // finishes with the result.
        this.finishWithResult("BankConnect");
    }
}
// End of PelraVex BankConnect View Activity
