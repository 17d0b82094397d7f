/*
 * Injection contract for the GST view models: each method takes an existing instance and fills its
 * dependency fields, so the view model must already be constructed. DaggerGstComponent implements
 * it, with injectGstListAdapter as the entry for GstListViewModel and injectGstListView for
 * PelraVexGstListViewModel.
 */
package in.pelravex.lending.gst.di;

import in.pelravex.lending.gst.screens.businessinfo.viewmodel.BusinessInfoViewModel;
import in.pelravex.lending.gst.screens.gstlist.viewmodel.PelraVexGstListViewModel;
import in.pelravex.lending.gst.screens.gstlist.viewmodel.GstListViewModel;
import in.pelravex.lending.gst.screens.username.viewmodel.PelraVexGstBottomSheetViewModel;
import in.pelravex.lending.gst.screens.waiting.viewmodel.GstWaitViewModel;
import in.pelravex.lending.gst.screens.warning.viewmodel.WarningViewModel;

public interface GstComponent {

    void injectBusinessInfo(BusinessInfoViewModel businessInfoViewModel);

    void injectGstListAdapter(GstListViewModel gstListViewModel);

    void injectGstListView(PelraVexGstListViewModel pelraVexGstListViewModel);

    void injectUsername(PelraVexGstBottomSheetViewModel pelraVexGstBottomSheetViewModel);

    void injectWaiting(GstWaitViewModel gstWaitViewModel);

    void injectWarning(WarningViewModel warningViewModel);
}
