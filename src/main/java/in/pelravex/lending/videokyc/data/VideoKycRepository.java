/*
 * Repository built by VideoKycModule around a VideoKycRemoteSource and shared within one
 * component; both constructor arguments must be non-null, and the remote source is kept for the
 * object's life.
 */
package in.pelravex.lending.videokyc.data;

import in.pelravex.lending.core.prefs.LendingCorePref;

import kotlin.jvm.internal.Intrinsics;

public final class VideoKycRepository {
    private final VideoKycRemoteSource remote;

    public VideoKycRepository(VideoKycRemoteSource videoKycRemoteSource, LendingCorePref lendingCorePref) {
        Intrinsics.checkParameterIsNotNull(videoKycRemoteSource, "remote");
        Intrinsics.checkParameterIsNotNull(lendingCorePref, "pref");
        this.remote = videoKycRemoteSource;
    }
}
