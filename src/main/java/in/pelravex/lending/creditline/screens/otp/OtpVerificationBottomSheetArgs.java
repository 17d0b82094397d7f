/*
 * Holds the two required string arguments of an OTP verification bottom sheet, a template ID and a
 * mobile number, and rebuilds them from a navigation Bundle. The static factory's create method
 * reads both keys from the Bundle. It rejects a missing or null value with
 * IllegalArgumentException and checks templateID before mobile, so only the first problem found is
 * reported. Equality, hashing and toString use both fields, so two instances with the same strings
 * behave as the same value.
 */
package in.pelravex.lending.creditline.screens.otp;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpVerificationBottomSheetArgs implements NavArgs {

  /**
   * Shared factory used by fromBundle; the DefaultConstructorMarker argument is not used and only
   * leads to the private constructor.
   */
  public static final Factory factory = new Factory(null);
  private final String templateID;
  private final String mobile;

  /**
   * Both arguments must be non-null; Intrinsics throws before either field is set if one is null.
   */
  public OtpVerificationBottomSheetArgs(String templateID, String mobile) {
    Intrinsics.checkParameterIsNotNull(templateID, "templateID");
    Intrinsics.checkParameterIsNotNull(mobile, "mobile");
    this.templateID = templateID;
    this.mobile = mobile;
  }

  public static final OtpVerificationBottomSheetArgs fromBundle(Bundle bundle) {
    return factory.create(bundle);
  }

  public final String getMobile() {
    return mobile;
  }

  public final String getTemplateID() {
    return templateID;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OtpVerificationBottomSheetArgs) {
        OtpVerificationBottomSheetArgs otpVerificationBottomSheetArgs = (OtpVerificationBottomSheetArgs) other;
        if (Intrinsics.areEqual(this.templateID, otpVerificationBottomSheetArgs.templateID)
            && Intrinsics.areEqual(this.mobile, otpVerificationBottomSheetArgs.mobile)) {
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
    String str = this.templateID;
    int i = 0;
    // The result is the templateID hash times 31 plus the mobile hash, with null counted as 0; for
    // example, hashes 2 and 5 give 2*31+5 = 67.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    String str2 = this.mobile;
    if (str2 != null) {
      i = str2.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public String toString() {
    return "PelraVexOtpVerificationBottomSheetFragmentArgs(templateID=" + this.templateID + ", mobile=" + this.mobile + ")";
  }

  public static final class Factory {
    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final OtpVerificationBottomSheetArgs create(Bundle bundle) {
      Intrinsics.checkParameterIsNotNull(bundle, "bundle");
      // Sets this class's loader on the Bundle before any value is read from it.
      bundle.setClassLoader(OtpVerificationBottomSheetArgs.class.getClassLoader());
      if (bundle.containsKey("templateID")) {
        String string = bundle.getString("templateID");
        // A key that is present but holds null gets its own error, separate from the error for an
        // absent key below.
        if (string == null) {
          throw new IllegalArgumentException("Argument \"templateID\" is marked as non-null but was passed a null value.");
        } else if (bundle.containsKey("mobile")) {
          String string2 = bundle.getString("mobile");
          if (string2 != null) {
            return new OtpVerificationBottomSheetArgs(string, string2);
          }
          throw new IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.");
        } else {
          throw new IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"templateID\" is missing and does not have an android:defaultValue");
      }
    }
  }
}
