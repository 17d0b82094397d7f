/*
 * Builds the navigation action from the OTP verification bottom sheet to the completion screen,
 * carrying one boolean status argument. Callers use the static factory's toComplete, which wraps
 * the flag in a private NavDirections. That action takes its action ID from ViewIds and puts the
 * flag into its arguments Bundle under the key status.
 */
package in.pelravex.lending.creditline.screens.otp;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.lending.creditline.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OtpVerificationBottomSheetDirections {

  public static final Factory factory = new Factory(null);

  private static final class ActionToFragmentComplete implements NavDirections {
    private final boolean status;

    public ActionToFragmentComplete() {
      // The no-argument constructor passes mask bit 0, so status ends up true, not the boolean
      // default of false.
      this(false, 1, null);
    }

    public ActionToFragmentComplete(boolean status) {
      this.status = status;
    }

    // Bit 0 of the mask selects the default status of true.
    public ActionToFragmentComplete(boolean status, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? true : status);
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that changes it does not affect this
      // action.
      Bundle bundle = new Bundle();
      bundle.putBoolean("status", this.status);
      return bundle;
    }

    @Override
    public int getActionId() {
      return ViewIds.action_pelraVexOtpVerificationBottomSheetFragment_to_pelraVexFragmentComplete;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ActionToFragmentComplete) {
          ActionToFragmentComplete actionToFragmentComplete = (ActionToFragmentComplete) other;
          if (this.status == actionToFragmentComplete.status) {
            return true;
          }
        }
        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // Returns 1 for true and 0 for false, so two actions that equals treats as equal always hash
      // the same.
      boolean value = this.status;
      if (value) {
        return 1;
      }
      return value ? 1 : 0;
    }

    @Override
    public String toString() {
      return "ActionPelraVexOtpVerificationBottomSheetFragmentToPelraVexFragmentComplete(status=" + this.status + ")";
    }
  }

  public static final class Factory {
    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections toComplete(boolean status) {
      return new ActionToFragmentComplete(status);
    }
  }
}
