/*
 * Hosts the video KYC screen. onCreate inflates the layout and installs its toolbar as the action
 * bar, with no title and an up indicator. Both the system back key and the toolbar's home button
 * open the dashboard instead of the default back behaviour. View lookups go through a lazily
 * created id-to-view cache.
 */
package in.pelravex.lending.videokyc;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PelraVexVideoKycMainActivity extends AppCompatActivity {
    /**
     * Created on the first findCachedView call; maps each Integer id to the View found for it.
     */
    private HashMap viewCache;

    // Looks up a view by id once and caches it for later calls.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null result is stored too, but get then returns null for it, so a missing id is
        // searched again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onBackPressed() {
        Actions actions = Actions.INSTANCE;
        // super.onBackPressed is never called, so back opens the dashboard through
        // startSafeActivity rather than just finishing this activity.
        ExtentionUtilsKt.startSafeActivity(this, actions.openDashboardIntent(this), "Video KYC");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before the toolbar lookup, or findViewById would return
        // null.
        setContentView(LayoutIds.videoKycLayout);
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ActionBar supportActionBar = getSupportActionBar();
        // Each action-bar call is null-guarded, since getSupportActionBar can return null.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(VideoKycTitleRes.title);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // Only the home (up) item is handled here; it goes through onBackPressed so both exits
        // behave the same.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
