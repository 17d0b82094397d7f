/*
 * Declares an empty network API interface for video KYC; it has no methods.
 */
package in.pelravex.lending.videokyc.network;

public interface VideoKycNetworkApi {
}
