/*
 * Abstraction over the remote data source; VideoKycModule binds it to ApiRemoteSource.
 */
package in.pelravex.lending.videokyc.data;

public interface VideoKycRemoteSource {
}
