/*
 * Supplies a shared no-argument function that always answers false, used as the fallback when the
 * app bar cannot navigate up.
 */
package in.pelravex.lending.loan;

import kotlin.jvm.internal.Lambda;

public final class TopLevelDestinationCheck extends Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
  public static final TopLevelDestinationCheck INSTANCE = new TopLevelDestinationCheck();

  public TopLevelDestinationCheck() {
    super(0);
  }

  /**
   * Returning false tells the caller that no fallback up-navigation took place.
   */
  public final boolean isTopLevelDestination() {
    return false;
  }

  @Override
  public Boolean invoke() {
    return isTopLevelDestination();
  }
}
