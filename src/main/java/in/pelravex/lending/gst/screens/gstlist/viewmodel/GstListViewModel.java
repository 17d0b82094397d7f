/*
 * Activity-scoped state for the GST list. The constructor fills repository and prefs through the
 * component's inject method before creating dismissed, which starts false. The username sheet sets
 * dismissed to true when it closes.
 */
package in.pelravex.lending.gst.screens.gstlist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.gst.di.GstComponentHolder;
import in.pelravex.lending.gst.datamanager.GstRepository;

public final class GstListViewModel extends ViewModel {

    public GstRepository repository;

    public LendingCorePref prefs;

    private final MutableLiveData<Boolean> dismissed;

    public GstListViewModel() {
        // Runs before any field is read, so repository and prefs are filled once construction
        // returns.
        GstComponentHolder.INSTANCE.getComponent().injectGstListAdapter(this);
        dismissed = new MutableLiveData<>(false);
    }

    public final MutableLiveData<Boolean> getDismissed() {
        return dismissed;
    }
}
