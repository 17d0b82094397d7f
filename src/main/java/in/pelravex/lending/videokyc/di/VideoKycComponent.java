/*
 * Injection entry point that supplies a VideoKycViewModel with its repository and preferences.
 */
package in.pelravex.lending.videokyc.di;

import in.pelravex.lending.videokyc.screen.videokyc.viewmodel.VideoKycViewModel;

public interface VideoKycComponent {
    void inject(VideoKycViewModel videoKycViewModel);
}
