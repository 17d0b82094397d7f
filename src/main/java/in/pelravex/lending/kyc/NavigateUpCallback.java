/*
 * Adapts a zero-argument function into a navigate-up listener; the function must return a Boolean,
 * because the result is cast and unboxed, so null would throw.
 */
package in.pelravex.lending.kyc;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class NavigateUpCallback implements AppBarConfiguration.OnNavigateUpListener {
   private final Function0 handler;

   public NavigateUpCallback(Function0 handler) {
      this.handler = handler;
   }

   @Override
   public final boolean onNavigateUp() {
      Object result = this.handler.invoke();
      return (Boolean)result;
   }
}
