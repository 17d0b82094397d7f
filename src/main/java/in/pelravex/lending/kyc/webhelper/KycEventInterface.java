package in.pelravex.lending.kyc.webhelper;

/**
 * Event Interface for KYC
 */
public interface KycEventInterface {
  /**
   * Receives the flag that the web page passes through KycWebAppInterface.successEvent.
   */
  void onSuccess(boolean success);
}
