package in.pelravex.lending.loan;

import kotlin.d0.d.m_2;

public final class TopLevelDestinationCheck extends m_2 implements kotlin.d0.c.a<Boolean> {
  public static final TopLevelDestinationCheck INSTANCE = new TopLevelDestinationCheck();

  public TopLevelDestinationCheck() {
    super(0);
  }

  /**
   * Always false, so this check never reports a top-level destination.
   */
  public final boolean isTopLevelDestination() {
    return false;
  }

  @Override
  public Boolean b() {
    return isTopLevelDestination();
  }
}
