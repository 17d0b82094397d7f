/*
 * Bridges a page in a WebView to native code: a script calls successEvent with a boolean, and the
 * value is passed unchanged to the KycEventInterface given at construction.
 */
package in.pelravex.lending.kyc.webhelper;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * Public KycWebAppInterface
 */
public final class KycWebAppInterface {

  /**
   * Constant false, so the message string in successEvent is never built.
   */
  private static final boolean DEBUG = false;
  private final KycEventInterface kycEventInterface;

  /**
   * Public constructor
   */
  public KycWebAppInterface(KycEventInterface kycEventInterface) {
    Intrinsics.checkNotNullParameter(kycEventInterface, "kycEventInterface");
    this.kycEventInterface = kycEventInterface;
  }

  /**
   * JavaScript Interface method
   */
  @JavascriptInterface
  @Keep
  public final void successEvent(boolean success) {
    if (DEBUG) {
      String message = "Success: " + success;
    }
    // WebView calls bridge methods on its own background thread, so onSuccess runs off the main
    // thread.
    kycEventInterface.onSuccess(success);
  }
}
