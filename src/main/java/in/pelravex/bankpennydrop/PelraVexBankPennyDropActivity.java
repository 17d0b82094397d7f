/*
 * Hosts the penny drop flow's navigation graph under a toolbar whose Up arrow acts like the Back
 * key. Back on the bank list or bank details destination opens the dashboard and closes this
 * activity. On any other destination, including when there is no current destination, the default
 * back handling runs.
 */
package in.pelravex.bankpennydrop;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import in.pelravex.lending.core.utils.Actions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PelraVexBankPennyDropActivity extends AppCompatActivity {
    /**
     * A map from view id to the view found for it, created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null result from an earlier lookup is stored but reads back as null, so that id is
        // searched again on the next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onBackPressed() {
        NavDestination currentDestination = Navigation.findNavController(this, R.id.navHostFragment).getCurrentDestination();
        // A null current destination makes both checks below true, so it ends in the default
        // super.onBackPressed.
        Integer destinationId = currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null;
        int bankListId = R.id.bankListScreen;
        if (destinationId == null || destinationId.intValue() != bankListId) {
            int bankDetailsId = R.id.bankDetailsScreen;
            if (destinationId == null || destinationId.intValue() != bankDetailsId) {
                super.onBackPressed();
                return;
            }
        }
        // Back from the bank list or bank details screen returns to the dashboard
        startActivity(Actions.INSTANCE.openDashboardIntent(this));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bank_penny_drop);
        // The layout must be set first so that the toolbar exists, and the toolbar must become the
        // support action bar before the getSupportActionBar calls below can return it.
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        // This is a process-wide AppCompat switch that lets vector drawables load from resources
        // on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The Up arrow arrives as android.R.id.home and goes through onBackPressed, so it follows
        // the same dashboard rule; returning true marks the item as handled.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
