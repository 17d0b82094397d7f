/*
 * Hosts the credit-line navigation graph under a toolbar with a back arrow and title, and turns
 * back presses on two destinations into a finished activity with a result. onCreate sets the
 * layout before fetching the toolbar through a per-activity view cache, then configures the action
 * bar. Both the home item and the system back key go through onBackPressed. It checks the
 * controller's current destination: payment options and the dashboard call finishWithResult, and
 * any other destination goes back normally.
 */
package in.pelravex.lending.creditline;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import in.pelravex.lending.core.models.PelraVexJourneyResult;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PelraVexCreditLineActivity extends AppCompatActivity {

    /**
     * Maps boxed view ids to views; it is created on the first lookup and never cleared while the
     * activity lives.
     */
    private HashMap viewCache;

    /**
     * Result code 100 with the journey result under "pelravex_result"; the caller reads that key.
     * The screen label is passed through unchanged.
     */
    private final void finishWithResult(String screen) {
        Intent intent = new Intent();
        intent.putExtra("pelravex_result", new PelraVexJourneyResult("MW500", screen, "User exit"));
        setResult(100, intent);
        // setResult comes before finish() so the result reaches the caller when this activity
        // closes.
        finish();
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A miss, including a stored null, triggers a fresh findViewById, so an id absent from the
        // layout is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        NavDestination currentDestination = Navigation.findNavController(this, ViewIds.navHostFragment).getCurrentDestination();
        Integer destinationId = null;
        if (currentDestination != null) {
            destinationId = Integer.valueOf(currentDestination.getId());
        }
        int paymentOptionsId = ViewIds.paymentOptionsFragment;
        // Example: back on the dashboard fails the payment-options test, matches the dashboard id,
        // and finishes with the label "Credit line Dashboard" without going back. A null
        // destination skips both tests.
        if (destinationId != null && destinationId.intValue() == paymentOptionsId) {
            finishWithResult("Payment Options");
            return;
        }
        int dashboardId = ViewIds.creditLineDashboardFragment;
        if (destinationId != null && destinationId.intValue() == dashboardId) {
            finishWithResult("Credit line Dashboard");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.creditLineActivity);
        // The content view must be set first or the toolbar lookup finds nothing.
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(DrawableIds.navBackIcon);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setTitle(getResources().getString(StringIds.creditLineTitle));
            supportActionBar3.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // The home item goes to onBackPressed, so the up arrow gives the same result handling as
        // the back key on the two exit screens.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
