/*
 * Hosts the bank-connect navigation graph under a toolbar. onCreate sets the layout and makes the
 * toolbar the action bar. It then builds an AppBarConfiguration whose only top-level destination
 * is the bank selection screen and whose fallback answers false. Finally it links the action bar
 * to the NavController, so titles and the Up arrow follow the current destination.
 * onSupportNavigateUp reuses the stored configuration, so it depends on onCreate having run first.
 */
package in.pelravex.bankconnect;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BankActivity extends AppCompatActivity {

    private HashMap _$_findViewCache;
    private AppBarConfiguration appBarConfiguration;

    /**
     * Caches findViewById results by id so repeat lookups skip the view tree. A null result is
     * stored too, but get then returns null again, so the lookup is retried on the next call.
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
        // The layout must already be set, or this lookup finds no toolbar.
        MaterialToolbar toolbar = (MaterialToolbar) this._$_findCachedViewById(R.id.toolBarBankActivity);
        // The action bar has to exist before setupActionBarWithNavController, which updates it.
        this.setSupportActionBar(toolbar);
        // On a top-level destination no Up arrow is shown.
        Set<Integer> topLevelDestinations = SetsKt.setOf(R.id.selectBankFragment);
        BankActivity$NavigateUpFallback fallback = BankActivity$NavigateUpFallback.INSTANCE;
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelDestinations);
        // No drawer or other openable layout is used, so top-level screens show no menu icon.
        builder.setOpenableLayout(null);
        builder.setFallbackOnNavigateUpListener(new NavigationCallback(fallback));
        AppBarConfiguration appBarConfiguration = builder.build();
        Intrinsics.checkNotNullExpressionValue(appBarConfiguration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
        this.appBarConfiguration = appBarConfiguration;
        NavController navController = Navigation.findNavController(this, R.id.flBankConnect);
        appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
        }

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.flBankConnect);
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
        }

        // navigateUp pops the back stack when it can. When it cannot, the fallback runs and
        // returns false, so the activity's default Up handling gets the last say.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }
}
