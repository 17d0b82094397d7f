/*
 * Static setters store a preferences object and a GST repository directly into fields of the
 * bottom-sheet view model, replacing any earlier value, with no null check.
 */
package in.pelravex.lending.gst.screens.username.viewmodel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.datamanager.GstRepository;

/* Assigns the injected dependencies of the username view model. */
public final class PelraVexGstUsernameInjector {
    public static void setPrefs(PelraVexGstBottomSheetViewModel pelraVexGstBottomSheetViewModel, LendingCorePref prefs) {
        pelraVexGstBottomSheetViewModel.prefs = prefs;
    }

    public static void setRepository(PelraVexGstBottomSheetViewModel pelraVexGstBottomSheetViewModel, GstRepository gstRepository) {
        pelraVexGstBottomSheetViewModel.repo = gstRepository;
    }
}
