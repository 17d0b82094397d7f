/*
 * Reacts to each DataResult from the module-data request of the non-polling analysing screen. On
 * success it reads the payload as CurrentModuleInfo and copies the current module's title and
 * description into the fragment's header and description labels. On failure it shows the error
 * message as a toast when there is one. It never navigates, so the screen stays put in both cases.
 */
package in.pelravex.lending.kyc.screens.analysing;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.kyc.KycIds;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleInfoObserver<T> implements Observer<DataResult<? extends T>> {
    final Fragment hostFragment;
    final PelraVexAnalysingDocumentFragment $this_observeBaseModuleResult;

    public ModuleInfoObserver(Fragment fragment, PelraVexAnalysingDocumentFragment pelraVexAnalysingDocumentFragment) {
        this.hostFragment = fragment;
        this.$this_observeBaseModuleResult = pelraVexAnalysingDocumentFragment;
    }

    @Override
    public final void onChanged(DataResult<? extends T> dataResult) {
        if (dataResult instanceof DataResult.Success) {
            // The cast assumes the observed LiveData carries CurrentModuleInfo; any other payload
            // throws ClassCastException here.
            CurrentModuleInfo currentModuleInfo = (CurrentModuleInfo) ((DataResult.Success) dataResult).getData();
            TextView textView = (TextView) this.$this_observeBaseModuleResult._$_findCachedViewById(KycIds.lblHeader);
            // Labels come from the fragment's view cache, so a null lookup, as after the view is
            // gone, throws here.
            Intrinsics.checkNotNullExpressionValue(textView, "lblHeader");
            textView.setText(currentModuleInfo.getCurrentModule().getTitle());
            TextView textView2 = (TextView) this.$this_observeBaseModuleResult._$_findCachedViewById(KycIds.lblDescription);
            Intrinsics.checkNotNullExpressionValue(textView2, "lblDescription");
            textView2.setText(currentModuleInfo.getCurrentModule().getDescription());
        } else if (dataResult instanceof DataResult.Failure) {
            CharSequence message = ((DataResult.Failure) dataResult).getError().getMessage();
            // A null or empty message shows no toast, and the failure is otherwise ignored.
            if (message != null && message.length() != 0) {
                Fragment fragment = this.hostFragment;
                String message2 = ((DataResult.Failure) dataResult).getError().getMessage();
                if (message2 != null) {
                    ExtentionUtilsKt.showToast(fragment, message2);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            ((DataResult.Failure) dataResult).getError();
        }
    }
}
