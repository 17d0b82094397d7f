/*
 * Each static method writes one public field of GstListViewModel with no null check; the
 * component's inject method uses these setters.
 */
package in.pelravex.lending.gst.screens.gstlist.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.datamanager.GstRepository;

// Sets the injected fields of GstListViewModel.
public final class GstListViewModelInjector {

    public static void setPrefs(GstListViewModel viewModel, LendingCorePref prefs) {
        viewModel.prefs = prefs;
    }

    public static void setRepository(GstListViewModel viewModel, GstRepository repository) {
        viewModel.repository = repository;
    }
}
