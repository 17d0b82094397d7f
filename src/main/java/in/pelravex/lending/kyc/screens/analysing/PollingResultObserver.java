/*
 * Handles each result of the KYC module status request on the polling analysing screen. On success
 * it updates the header and description labels from CurrentModuleInfo, then opens the dashboard
 * unless the module state equals "WAIT". On failure it shows any non-empty error message as a
 * toast and then opens the dashboard anyway. So the dashboard opens on the first result that is
 * not a successful "WAIT".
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

public final class PollingResultObserver<T> implements Observer<DataResult<? extends T>> {
    final Fragment hostFragment;
    final PelraVexAnalysingDocumentFragment $this_observePollingResult;

    public PollingResultObserver(Fragment fragment, PelraVexAnalysingDocumentFragment pelraVexAnalysingDocumentFragment,
            PelraVexAnalysingDocumentFragment owner) {
        this.hostFragment = fragment;
        this.$this_observePollingResult = pelraVexAnalysingDocumentFragment;
    }

    @Override
    public final void onChanged(DataResult<? extends T> dataResult) {
        if (dataResult instanceof DataResult.Success) {
            // The labels are set before the state check, so the latest title and description show
            // even while waiting.
            CurrentModuleInfo currentModuleInfo = (CurrentModuleInfo) ((DataResult.Success) dataResult).getData();
            TextView textView = (TextView) this.$this_observePollingResult._$_findCachedViewById(KycIds.lblHeader);
            Intrinsics.checkNotNullExpressionValue(textView, "lblHeader");
            textView.setText(currentModuleInfo.getCurrentModule().getTitle());
            TextView textView2 = (TextView) this.$this_observePollingResult._$_findCachedViewById(KycIds.lblDescription);
            Intrinsics.checkNotNullExpressionValue(textView2, "lblDescription");
            textView2.setText(currentModuleInfo.getCurrentModule().getDescription());
            // Keep waiting while the module is still in the WAIT state.
            if (!Intrinsics.areEqual(currentModuleInfo.getCurrentModule().getState(), "WAIT")) {
                PelraVexAnalysingDocumentFragment.access$openDashboard(this.$this_observePollingResult);
                return;
            }
            return;
        }
        if (dataResult instanceof DataResult.Failure) {
            CharSequence message = ((DataResult.Failure) dataResult).getError().getMessage();
            if (message != null && message.length() != 0) {
                Fragment fragment = this.hostFragment;
                String message2 = ((DataResult.Failure) dataResult).getError().getMessage();
                if (message2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ExtentionUtilsKt.showToast(fragment, message2);
            }
            ((DataResult.Failure) dataResult).getError();
            // A failure ends polling by opening the dashboard, whether or not a toast was shown.
            PelraVexAnalysingDocumentFragment.access$openDashboard(this.$this_observePollingResult);
        }
    }
}
