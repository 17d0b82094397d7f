package in.pelravex.lending.creditline.screens.repay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.d0.d.m_2;

/**
 * Supplies the fragment's arguments bundle on demand for lazy argument parsing.
 */
public final class ArgumentsSupplier extends m_2<Bundle> implements kotlin.d0.c.a<Bundle> {
  final Fragment fragment;

  public ArgumentsSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Bundle b() {
    Bundle arguments = this.fragment.getArguments();
    if (arguments != null) {
      return arguments;
    }
    // Fails at the first read when the fragment was opened without arguments.
    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
  }
}
