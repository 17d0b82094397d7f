/*
 * Writes the prefs and repo fields of PelraVexGstListViewModel directly from static methods, doing
 * no validation and keeping no state of its own.
 */
package in.pelravex.lending.gst.screens.gstlist.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.datamanager.GstRepository;

// Sets the injected fields of PelraVexGstListViewModel.
public final class RepositoryInjector {

    public static void setPrefs(PelraVexGstListViewModel viewModel, LendingCorePref prefs) {
        viewModel.prefs = prefs;
    }

    public static void setRepository(PelraVexGstListViewModel viewModel, GstRepository repository) {
        viewModel.repo = repository;
    }
}
