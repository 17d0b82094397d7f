/*
 * Adapts a Kotlin no-argument function into the app bar's navigate-up fallback listener, returning
 * whatever Boolean the function yields.
 */
package in.pelravex.lending.loan;

import kotlin.jvm.internal.Intrinsics;

public final class TopLevelCheckAdapter implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
  private final kotlin.jvm.functions.Function0 topLevelCheck;

  public TopLevelCheckAdapter(kotlin.jvm.functions.Function0 topLevelCheck) {
    this.topLevelCheck = topLevelCheck;
  }

  @Override public final boolean onNavigateUp() {
    Object o;
    o = topLevelCheck.invoke();
    // A null result throws here instead of during unboxing on the next line; a non-Boolean result
    // would fail at the cast.
    Intrinsics.checkNotNullExpressionValue(o, "invoke(...)");
    return (boolean)o;
  }
}
