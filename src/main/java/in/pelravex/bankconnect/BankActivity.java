package in.pelravex.bankconnect;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.b0.e_2;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;
import java.util.Set;

import kotlin.d0.d.l_2;
import kotlin.z.k0;

/**
 * Hosts the bank connect navigation with its toolbar as the support action bar.
 */
public final class BankActivity extends AppCompatActivity {

    private HashMap _$_findViewCache;
    private androidx.navigation.b0.d appBarConfiguration;

    /**
     * Caches lookups per view id; an id that resolves to null is looked up again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_bankconnect_bank_activity);
        MaterialToolbar toolbar = (MaterialToolbar) this._$_findCachedViewById(R.id.toolBarBankActivity);
        // The toolbar must be the support action bar before onSupportNavigateUp can be called on
        // it.
        this.setSupportActionBar(toolbar);
        Set topLevelDestinations = k0.a(R.id.selectBankFragment);
        BankActivity$NavigateUpFallback fallback = BankActivity$NavigateUpFallback.INSTANCE;
        androidx.navigation.b0.d.b builder = new androidx.navigation.b0.d.b(topLevelDestinations);
        builder.c(null);
        // The wrapped fallback always answers false.
        builder.b(new NavigationCallback(fallback));
        androidx.navigation.b0.d appBarConfiguration = builder.a();
        l_2.b(appBarConfiguration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
        // Kept in a field because onSupportNavigateUp needs the same configuration.
        this.appBarConfiguration = appBarConfiguration;
        NavController navController = androidx.navigation.b.a(this, R.id.flBankConnect);
        appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            l_2.u("appBarConfiguration");
        }

        androidx.navigation.b0.c.a(this, navController, appBarConfiguration);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = androidx.navigation.b.a(this, R.id.flBankConnect);
        androidx.navigation.b0.d appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            l_2.u("appBarConfiguration");
        }

        return e_2.a(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }
}
