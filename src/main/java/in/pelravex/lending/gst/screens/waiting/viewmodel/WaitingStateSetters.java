/*
 * Injects a GstWaitViewModel's dependencies by writing its prefs and repo fields directly;
 * setListener stores a repository, not a listener.
 */
package in.pelravex.lending.gst.screens.waiting.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.datamanager.GstRepository;

public final class WaitingStateSetters {

    public static void setPreferences(final GstWaitViewModel viewModel, LendingCorePref pref) {
        viewModel.prefs = pref;
    }

    public static void setListener(final GstWaitViewModel viewModel, GstRepository repository) {
        viewModel.repo = repository;
    }
}
