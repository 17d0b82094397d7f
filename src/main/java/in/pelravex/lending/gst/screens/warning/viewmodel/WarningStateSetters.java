/*
 * Injects a GstRepository into a WarningViewModel by writing its repo field directly.
 */
package in.pelravex.lending.gst.screens.warning.viewmodel;

import in.pelravex.lending.gst.datamanager.GstRepository;

public final class WarningStateSetters {

    public static void setDataSource(final WarningViewModel viewModel, GstRepository repository) {
        viewModel.repo = repository;
    }

}
