/*
 * Hosts the payment navigation graph beneath a toolbar action bar and returns a result when the
 * user leaves from its home destination. onCreate sets the layout and toolbar, builds an
 * AppBarConfiguration whose only top-level destination is the home destination, configures the
 * action bar and then registers a destination listener. On each destination change the action bar
 * is shown with up enabled on the home destination and hidden everywhere else. Back, or the
 * toolbar item routed to it, ends the activity with result 100 on the home destination and
 * otherwise falls back to the default back handling.
 */
package in.pelravex.lending.payment;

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

import in.pelravex.lending.core.models.PelraVexJourneyResult;

import java.util.HashMap;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class PelraVexCashFreeActivity extends AppCompatActivity {

   /**
    * Lazily created by findCachedView; maps a view id to the view found for it.
    */
   private HashMap viewCache;

   /**
    * Set in onCreate and read by onSupportNavigateUp, so up navigation relies on onCreate having
    * run.
    */
   private AppBarConfiguration appConfiguration;

   private final void setupNavController() {
      // Needs the content view set in onCreate, since the nav host is looked up in it; the
      // listener keeps the action bar in step with every later destination.
      Navigation.findNavController(this, PaymentIds.navHost)
          .addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
             @Override
             public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
                PelraVexCashFreeActivity.onDestinationChanged(PelraVexCashFreeActivity.this, destination);
             }
          });
   }

   /**
    * Each action-bar call is null-checked, so without a support action bar this does nothing.
    */
   private final void updateActionBar(NavDestination destination) {
      if (destination.getId() == PaymentIds.homeDestination) {
         ActionBar actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.show();
         }
         actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
         }
      } else {
         ActionBar actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.hide();
         }
         actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
         }
      }
   }

   public static final void onDestinationChanged(PelraVexCashFreeActivity activity, NavDestination destination) {
      activity.updateActionBar(destination);
   }

   /**
    * Ends the activity with result code 100. The extra "pelravex_result" holds a PelraVexJourneyResult
    * whose second field is from.
    */
   private final void finishWithResult(String from) {
      Intent intent = new Intent();
      intent.putExtra("pelravex_result",
          new PelraVexJourneyResult("MW500", from, "User exit"));
      setResult(100, intent);
      finish();
   }

   public View findCachedView(int integer) {
      if (viewCache == null) {
         this.viewCache = new HashMap();
      }
      // A null lookup is stored too, but because null counts as a miss, the view is searched for
      // again on every call until it exists.
      View view = (View) viewCache.get(integer);
      if (view == null) {
         view = this.findViewById(integer);
         viewCache.put(integer, view);
      }
      return view;
   }

   @Override
   public void onBackPressed() {
      NavDestination destination = Navigation.findNavController(this, PaymentIds.navHost).getCurrentDestination();
      // Stays null when no destination is current, which sends back to the default handling.
      Integer integer = null;
      if (destination != null) {
         integer = destination.getId();
      }
      int n = PaymentIds.homeDestination;
      if (integer == null || integer != n) {
         super.onBackPressed();
      } else {
         // Only the home destination exits with a result; this string becomes the second field of
         // that result.
         finishWithResult("Payment");
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutRes.activityCashFree);
      this.setSupportActionBar((Toolbar) this.findCachedView(PaymentIds.toolbar));
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
      Set topLevelDestinations = SetsKt.setOf(PaymentIds.homeDestination);
      UpNavigationCheck upNavigationCheck = UpNavigationCheck.INSTANCE;
      AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelDestinations);
      builder.setOpenableLayout(null);
      // The fallback always returns false, so an up request the controller cannot handle is
      // reported as unhandled.
      builder.setFallbackOnNavigateUpListener(new UpNavigationListener(upNavigationCheck));
      this.appConfiguration = builder.build();
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(false);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setHomeAsUpIndicator(DrawableIds.homeAsUpIndicator);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.setupNavController();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() != 16908332) {
         return super.onOptionsItemSelected(item);
      } else {
         onBackPressed();
         return true;
      }
   }

   @Override
   public boolean onSupportNavigateUp() {
      NavController controller = Navigation.findNavController(this, PaymentIds.navHost);
      AppBarConfiguration configuration = this.appConfiguration;

      boolean handled;
      if (!NavigationUI.navigateUp(controller, configuration) && !super.onSupportNavigateUp()) {
         handled = false;
      } else {
         handled = true;
      }

      return handled;
   }
}
