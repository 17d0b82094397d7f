/*
 * Hosts the KYC navigation graph under a toolbar that serves as the support action bar. onCreate
 * sets the layout and toolbar, builds the AppBarConfiguration and configures the action bar. It
 * then registers a destination listener that shows or hides the bar and the up arrow for each
 * destination. The home button and the back press both go through onBackPressed. That method sends
 * the start and exit destinations to the dashboard and leaves the rest to default back handling.
 */
package in.pelravex.lending.kyc;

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

import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.HashMap;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

public final class PelraVexKycMainActivity extends AppCompatActivity {
	/**
	 * Built in onCreate and read by onSupportNavigateUp, so it is null until onCreate has run.
	 */
	private AppBarConfiguration appBarConfiguration;
	private HashMap viewCache;

	private final void setupNavigation() {
		// Called at the end of onCreate, after setContentView, because the nav host must already
		// be in the layout; NavController also invokes the new listener right away when a current
		// destination exists.
		NavController navController = Navigation.findNavController(this, KycIds.navHostFragment);


		navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {

			@Override
			public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
				PelraVexKycMainActivity.updateActionBarOf(PelraVexKycMainActivity.this, destination);
			}
		});
	}

	/**
	 * Example: at the start destination the up arrow is removed and the bar shown; at the
	 * no-toolbar destination the bar is hidden; at any other destination both the arrow and the
	 * bar are shown.
	 */
	private final void updateActionBar(NavDestination destination) {
		int destinationId = destination.getId();
		ActionBar supportActionBar;
		if (destinationId == KycIds.startDestination) {
			supportActionBar = this.getSupportActionBar();
			if (supportActionBar != null) {
				supportActionBar.setDisplayHomeAsUpEnabled(false);
			}
			supportActionBar = this.getSupportActionBar();
			if (supportActionBar == null) {
				return;
			}
		} else {
			if (destinationId == KycIds.noToolbarDestination) {
				supportActionBar = this.getSupportActionBar();
				if (supportActionBar != null) {
					supportActionBar.hide();
				}

				return;
			}

			supportActionBar = this.getSupportActionBar();
			if (supportActionBar != null) {
				supportActionBar.setDisplayHomeAsUpEnabled(true);
			}
			supportActionBar = this.getSupportActionBar();
			if (supportActionBar == null) {
				return;
			}
		}

		supportActionBar.show();
	}

	public static final void updateActionBarOf(PelraVexKycMainActivity activity, NavDestination destination) {
		activity.updateActionBar(destination);
	}

	/**
	 * Searches the whole activity window; an id that isn't found is cached as null, so it is
	 * searched again on the next call.
	 */
	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(i);
		if (view == null) {
			view = this.findViewById(i);
			this.viewCache.put(i, view);
		}

		return view;
	}

	public void onBackPressed() {
		NavController navController = Navigation.findNavController(this, KycIds.navHostFragment);
		NavDestination current = navController.getCurrentDestination();
		Integer currentId;
		if (current != null) {
			currentId = current.getId();
		} else {
			currentId = null;
		}

		int targetId = KycIds.startDestination;
		// Both halves test the same thing. Example: at the start or exit destination the dashboard
		// opens; with no current destination or any other id, default back handling runs.
		if ((currentId == null || currentId != targetId) && (currentId == null || currentId != targetId)) {
			targetId = KycIds.exitDestination;
			if (currentId == null || currentId != targetId) {
				super.onBackPressed();
				return;
			}
		}

		Actions actions = Actions.INSTANCE;
		Intent intent = actions.openDashboardIntent(this);
		ExtentionUtilsKt.startSafeActivity(this, intent, "KYC");
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(KycLayouts.activityKycMain);
		// Must follow setContentView so the toolbar exists to be found and installed.
		this.setSupportActionBar((Toolbar)this.findCachedView(KycIds.toolbar));
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		Set topLevelDestinations = SetsKt.setOf(new Integer[]{KycIds.startDestination, KycIds.topLevelDestination});
		Function0 fallback = FalseCondition.INSTANCE;
		AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelDestinations);
		// With no openable layout, navigate-up never opens a drawer.
		builder.setOpenableLayout(null);
		AppBarConfiguration.OnNavigateUpListener listener = new NavigateUpCallback(fallback);
		builder.setFallbackOnNavigateUpListener(listener);
		AppBarConfiguration configuration = builder.build();
		this.appBarConfiguration = configuration;
		ActionBar supportActionBar = this.getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayShowTitleEnabled(false);
		}

		supportActionBar = this.getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setHomeAsUpIndicator(KycDrawables.actionBarIcon);
		}

		supportActionBar = this.getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}

		this.setupNavigation();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// The home (up arrow) item is handled as a back press, so it follows onBackPressed's
		// dashboard rule; returning true marks it consumed.
		if (item.getItemId() != android.R.id.home) {
			return super.onOptionsItemSelected(item);
		} else {
			this.onBackPressed();
			return true;
		}
	}

	public boolean onSupportNavigateUp() {
		NavController navController = Navigation.findNavController(this, KycIds.navHostFragment);
		AppBarConfiguration configuration = this.appBarConfiguration;
		// NavigationUI.navigateUp first tries to pop the back stack; when it can't, the fallback
		// returns false and the superclass gets the event.
		return NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp();
	}
}
