package in.pelravex.lending.preloan.screens;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.f_2;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.b;
import androidx.navigation.b0.d;
import androidx.navigation.m_2;

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.preloan.LayoutResources;
import in.pelravex.lending.preloan.PreLoanDrawableIds;
import in.pelravex.lending.preloan.ViewIds;

import java.util.HashMap;
import java.util.Set;

import kotlin.d0.d.l_2;
import kotlin.z.k0;

/**
 * Hosts the address screens in a navigation host. Back and the toolbar home item both go to the
 * dashboard when the start destination is showing.
 */
public final class PelraVexAddressActivity extends AppCompatActivity {
    private HashMap viewCache;
    private d appBarConfiguration;

    private final void registerNavigationListener() {
        b.a(this, ViewIds.navHostFragment).a(new NavController.b() {
            @Override
            public final void a(NavController navController, m_2 destination, Bundle bundle) {
                l_2.f(navController, "<anonymous parameter 0>");
                l_2.f(destination, "destination");
                PelraVexAddressActivity.dispatchDestinationChange(PelraVexAddressActivity.this, destination);
            }
        });
    }

    /**
     * Static bridge so the anonymous listener can reach the private handler.
     */
    public static final void dispatchDestinationChange(PelraVexAddressActivity pelraVexAddressActivity, m_2 destination) {
        pelraVexAddressActivity.handleDestinationChange(destination);
    }

    /**
     * The map is created on first use. A null lookup is stored too, but because null reads as not
     * cached, the next call searches for it again.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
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
        // The current destination can be null. A null id never matches the start id, so the
        // default back handling runs.
        m_2 current = b.a(this, ViewIds.navHostFragment).h();
        if (current != null) {
            currentId = current.j();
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
        // The layout must be set first so the toolbar lookup finds a view.
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));

        f_2.B(true);
        Set<Integer> topLevelIds = k0.b();

        TopLevelDestination fallback = TopLevelDestination.INSTANCE;
        d.b builder = new d.b(topLevelIds);
        builder.c(null);
        builder.b(new TopLevelPredicate(fallback));
        d configuration = builder.a();
        l_2.b(configuration, "AppBarConfiguration.Buil…eUpListener)\n    .build()");
        // onSupportNavigateUp relies on this field being set here, and it throws if it is missing.
        this.appBarConfiguration = configuration;

        androidx.appcompat.app.a supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.q(false);
        }

        androidx.appcompat.app.a supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.s(PreLoanDrawableIds.nextLabelRes);
        }
        androidx.appcompat.app.a supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.o(true);
        }
        // Registered last, once the content view holding the navigation host exists.
        registerNavigationListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        l_2.f(menuItem, "item");
        // Only the home item is intercepted. It goes through onBackPressed so it gets the same
        // dashboard exit at the start destination.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController controller = b.a(this, ViewIds.navHostFragment);
        d configuration = this.appBarConfiguration;
        if (configuration != null) {
            // The default up handling runs only when the controller does not handle the
            // navigation.
            return androidx.navigation.b0.e_2.a(controller, configuration) || super.onSupportNavigateUp();
        }
        // Without a configuration from onCreate, this path always ends by throwing.
        l_2.u("appConfiguration");
        throw null;
    }

    private final void handleDestinationChange(m_2 destination) {
        destination.j();
    }
}
