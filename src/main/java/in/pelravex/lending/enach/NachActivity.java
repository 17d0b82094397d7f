/*
 * Hosts the eNACH navigation graph inside an activity with a toolbar action bar. onCreate sets the
 * layout, installs the toolbar, builds the app bar configuration and only then registers a
 * destination listener, so each navigation change shows or hides the action bar. The system back
 * key and the toolbar home button both go through onBackPressed, which replaces the back step on
 * one destination with a jump to the dashboard. appConfiguration is set in onCreate and has to
 * exist before onSupportNavigateUp reads it.
 */
package in.pelravex.lending.enach;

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

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class NachActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate; onSupportNavigateUp throws an uninitialized-property error if it
     * is read before then.
     */
    private AppBarConfiguration appConfiguration;
    private HashMap viewCache;

  private final void setupNavigation() {
      // Needs the nav host fragment from the content view, so this has to run after
      // setContentView, as onCreate does.
      NavController navController = Navigation.findNavController(this, ViewIds.navHostFragment);
      navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
          @Override
          public final void onDestinationChanged(
              NavController controller, NavDestination destination, Bundle arguments) {
              Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
              Intrinsics.checkNotNullParameter(destination, "destination");
              // Goes through the static helper because the anonymous listener calls the private
              // updateActionBar on the outer activity.
              handleDestinationChanged(NachActivity.this, destination);
          }
      });
   }

// The action bar is hidden on the destination without a toolbar and shown elsewhere.
private final void updateActionBar(NavDestination destination) {
    int id = destination.getId();
    if (id == ViewIds.hiddenToolbarDestination) {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    } else {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }
}


  /**
   * Static bridge that only forwards to the activity's private updateActionBar.
   */
  public static final void handleDestinationChanged(NachActivity activity, NavDestination destination) {
        activity.updateActionBar(destination);
  }

  /**
   * Memoizes findViewById by id. A null result is stored but reads as a miss, so it is looked up
   * again on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

    @Override
    public void onBackPressed() {
        // A boxed Integer lets a missing current destination stay null instead of being mistaken
        // for a real id.
        Integer id = null;
        NavDestination destination = Navigation.findNavController(this, ViewIds.navHostFragment).getCurrentDestination();

        if (destination != null) {
            id = destination.getId();
        }

        // Going back from this destination opens the dashboard instead.
        if (id == null||id != ViewIds.dashboardExitDestination)
            super.onBackPressed();
        else {
            // Starts the dashboard intent built by Actions through startSafeActivity, then
            // finishes this activity so going back does not return to it.
            in.pelravex.lending.core.utils.ExtentionUtilsKt.startSafeActivity(this, Actions.INSTANCE.openDashboardIntent(this), "Enach");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.activityNach);
      this.setSupportActionBar((Toolbar)this.findCachedView(ViewIds.toolbar));
      // Lets AppCompat load vector drawables from resources; the setting is a process-wide static
      // flag.
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
      // Makes the hidden-toolbar destination the only top-level one; NavigationUI uses this set
      // when it decides how navigate-up behaves.
      AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(SetsKt.setOf(ViewIds.hiddenToolbarDestination));
      // The fallback listener runs when navigateUp cannot move up by itself; its callback always
      // answers false, so onSupportNavigateUp then falls through to the superclass.
      TopLevelDestinationCheck upListener = new TopLevelDestinationCheck(NoUpNavigationCheck.INSTANCE);
      // No drawer or other openable layout is tied to the app bar.
      builder.setOpenableLayout(null);
      builder.setFallbackOnNavigateUpListener(upListener);

      AppBarConfiguration configuration = builder.build();
      Intrinsics.checkNotNullExpressionValue(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
      this.appConfiguration = configuration;

      ActionBar supportActionBar = this.getSupportActionBar();

      if (supportActionBar != null) {
          // Hides the title and installs a custom up icon; each step reads the support action bar
          // again and is skipped when there is none.
          supportActionBar.setDisplayShowTitleEnabled(false);
      }

      supportActionBar = this.getSupportActionBar();

      if (supportActionBar != null) {
          supportActionBar.setHomeAsUpIndicator(DrawableIds.navigationIcon);
      }

      ActionBar actionBar = this.getSupportActionBar();

      if (actionBar != null) {
          // Up starts enabled; updateActionBar then turns it on or off for each destination.
          actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // Registered last, after the action bar is configured, so destination callbacks act on the
      // finished setup.
      this.setupNavigation();
   }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar home button goes to onBackPressed rather than to navigate-up, so it follows
        // the same dashboard rule as the system back key.
        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        else {
            this.onBackPressed();
            return true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, ViewIds.navHostFragment);
        AppBarConfiguration configuration = this.appConfiguration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfiguration");
            throw null;
        } else {
            // NavigationUI is tried first; when it returns false, as it does when the fallback
            // answers false, the superclass handles Up.
            return NavigationUI.navigateUp(navController, configuration)|| super.onSupportNavigateUp();
        }
    }
}
