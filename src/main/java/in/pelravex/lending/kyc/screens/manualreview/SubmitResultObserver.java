/*
 * Reacts to the outcome of a manual review submission. On success it marks the user's KYC as
 * processing and navigates to the document analysis screen with shouldPoll set to false. On
 * failure it shows the error message as a toast when there is one.
 */
package in.pelravex.lending.kyc.screens.manualreview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitResultObserver<T> implements Observer<DataResult<? extends T>> {
    final SubmitClickListener clickListener;
    final Fragment fragment;

    public SubmitResultObserver(final Fragment fragment, final SubmitClickListener clickListener) {
        this.fragment = fragment;
        this.clickListener = clickListener;
    }

    @Override
    public final void onChanged(DataResult<? extends T> dataResult) {
        boolean asBoolean;
        if (dataResult instanceof DataResult.Success) {
            Message message = (Message)((DataResult.Success)dataResult).getData();
            PelraVexManualReviewBottomSheetFragment.viewModelOf(clickListener.this$0).markUserKycProcessing();
            // Mask 1 makes the action use the default shouldPoll of false.
            FragmentKt.findNavController(clickListener.this$0).navigate(ManualReviewDirections.Companion.actionToAnalysingDocumentDefault(ManualReviewDirections.Companion, false, 1, null));
            return;
        }

        if (dataResult instanceof DataResult.Failure) {
            DataResult.Failure<? extends T> failure = (DataResult.Failure) dataResult;

            CharSequence message = (CharSequence)failure.getError().getMessage();
            // A null or empty message counts as blank and gets no toast; for example, the message
            // "" leaves asBoolean true.
            if (message != null && message.length() != 0) {
                asBoolean = false;
            } else {
                asBoolean = true;
            }
            if (!asBoolean) {
                Fragment toastFragment = fragment;
                String message2 = failure.getError().getMessage();
                // The message is read a second time here, and a null at this point throws.
                if (message2 != null) {
                    ExtentionUtilsKt.showToast(toastFragment, message2);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            failure.getError();
        }
    }
}
