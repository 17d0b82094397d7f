/*
 * Gives code outside BusinessInfoViewModel a way to fill its prefs and repo fields, assigning each
 * argument directly with no null check or copy.
 */
package in.pelravex.lending.gst.screens.businessinfo.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.datamanager.GstRepository;

// Sets the injected fields of BusinessInfoViewModel.
public final class BusinessInfoFieldInjector {

    public static void setPrefs(BusinessInfoViewModel viewModel, LendingCorePref prefs) {
        viewModel.prefs = prefs;
    }

    public static void setRepository(BusinessInfoViewModel viewModel, GstRepository repository) {
        viewModel.repo = repository;
    }
}
