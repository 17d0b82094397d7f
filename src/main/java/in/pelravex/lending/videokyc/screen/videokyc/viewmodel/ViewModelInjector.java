/*
 * Writes the given preferences or repository straight into a VideoKycViewModel's fields, one field
 * per method, replacing any earlier value.
 */
package in.pelravex.lending.videokyc.screen.videokyc.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.videokyc.data.VideoKycRepository;

public final class ViewModelInjector {
    /**
     * The argument is stored as is, including null.
     */
    public static void injectPrefs(final VideoKycViewModel viewModel, final LendingCorePref lendingCorePref) {
        viewModel.prefs = lendingCorePref;
    }

    public static void injectRepository(final VideoKycViewModel viewModel, final VideoKycRepository videoKycRepository) {
        viewModel.repository = videoKycRepository;
    }
}
