/*
 * Receives the outcomes of a module-data request and shows them on the analysing screen. A success
 * carries a CurrentModuleInfo, and its current module's title and description go into the header
 * and description labels. A failure shows its error message as a toast when that message is
 * non-empty. Views are looked up through the owner's cached finder, while toasts go through the
 * plain fragment reference.
 */
package in.pelravex.lending.enach.screens.analysing;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.enach.ViewIds;

public final class AnalysingResultObserver<T> implements Observer<DataResult<? extends T>> {

    final Fragment fragment;
    final PelraVexAnalysingFragment owner;

    public AnalysingResultObserver(Fragment fragment, PelraVexAnalysingFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final void onChanged(DataResult<? extends T> response) {
        if (response instanceof DataResult.Success) {
            // The success payload is assumed to be a CurrentModuleInfo; any other type fails this
            // cast.
            CurrentModuleInfo model = (CurrentModuleInfo) ((DataResult.Success) response).getData();

            TextView lblHeader = (TextView) owner._$_findCachedViewById(ViewIds.lblHeader);
            lblHeader.setText(model.getCurrentModule().getTitle());

            TextView lblDescription = (TextView) owner._$_findCachedViewById(ViewIds.lblDescription);
            lblDescription.setText(model.getCurrentModule().getDescription());

        } else if (response instanceof DataResult.Failure) {
            DataResult.Failure<?> errorResponse = (DataResult.Failure)
                    response;

            CharSequence message = errorResponse.getError().getMessage();
            // Null and zero-length messages are both skipped, so an error without text leaves the
            // screen unchanged.
            if (message != null && message.length() != 0) {
                ExtentionUtilsKt.showToast(fragment, errorResponse
                        .getError().getMessage());
            }
            Throwable error = errorResponse.getError();
        }
    }
}
