package in.pelravex.lending.loan;

import kotlin.d0.d.l_2;

public final class TopLevelCheckAdapter implements androidx.navigation.b0.d.c {
  private final kotlin.d0.c.a topLevelCheck;

  public TopLevelCheckAdapter(kotlin.d0.c.a topLevelCheck) {
    this.topLevelCheck = topLevelCheck;
  }

  /**
   * Returns the wrapped check's result. The cast requires a non-null Boolean, otherwise it throws.
   */
  @Override public final boolean a() {
    Object o;
    o = topLevelCheck.b();
    l_2.b(o, "invoke(...)");
    return (boolean)o;
  }
}
