/*
 * A zero-argument function that returns the given fragment's arguments Bundle and throws
 * IllegalStateException when there are none. The arguments are read each time invoke runs, not
 * when this object is built.
 */
package in.pelravex.lending.creditline.screens.repay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
  final Fragment fragment;

  public ArgumentsSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Bundle invoke() {
    Bundle arguments = this.fragment.getArguments();
    if (arguments != null) {
      return arguments;
    }
    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
  }
}
