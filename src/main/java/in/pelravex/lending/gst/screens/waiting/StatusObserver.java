/*
 * Reacts to each status result delivered to the wait sheet. On success it finds the entry for the
 * sheet's GSTIN in the returned list; if that entry reports a final status, it hides the spinner,
 * shows a toast, navigates up and dismisses the sheet. On failure it shows the error message,
 * hides the spinner and brings back the loading image. Results of any other type, and successes
 * with no matching entry, change nothing.
 */
package in.pelravex.lending.gst.screens.waiting;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.gst.GstViewIds;
import in.pelravex.lending.gst.api.GstInData;
import in.pelravex.lending.gst.api.GstInListResponse;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class StatusObserver<T> implements Observer<DataResult<? extends T>> {
    final Fragment fragment;
    /**
     * The sheet whose views, arguments and navigation controller are used; PelraVexGstWaitFragment
     * passes itself as fragment too, which serves only the first failure toast.
     */
    final PelraVexGstWaitFragment this$0;

    public StatusObserver(Fragment receiver, PelraVexGstWaitFragment capturedFragment, PelraVexGstWaitFragment owner) {
        this.fragment = receiver;
        this.this$0 = capturedFragment;
    }

    public final void onChanged(DataResult<? extends T> dataResult) {
        Object obj;
        if (dataResult instanceof DataResult.Success) {
            // Looks up the entry of the GSTIN this sheet is waiting for.
            Iterator it = ((GstInListResponse) ((DataResult.Success) dataResult).getData()).getGstins().iterator();
            // A linear scan: the first entry whose gstin equals the argument wins, and obj stays
            // null when none matches, including on an empty list.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((GstInData) obj).getGstin(), PelraVexGstWaitFragment.access$getNavArgs$p(this.this$0).getGstin())) {
                    break;
                }
            }
            GstInData gstIn = (GstInData) obj;
            if (gstIn != null) {
                // Only a final status closes the sheet; any other keeps waiting.
                String status = gstIn.getStatus();
                int hashCode = status.hashCode();
                // Only the exact, case-sensitive texts "failed" and "completed" act, since each
                // branch also requires equals to match.
                if (hashCode != -1402931637) {
                    if (hashCode == -1281977283 && status.equals("failed")) {
                        ProgressBar progressBar = (ProgressBar) this.this$0._$_findCachedViewById(GstViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(8);
                        // The toast shows the entry's own failure reason, not a fixed text.
                        ExtentionUtilsKt.showToast(this.this$0, gstIn.getConnectFailReason());
                        androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).navigateUp();
                        this.this$0.dismiss();
                    }
                } else if (status.equals("completed")) {
                    ProgressBar progressBar2 = (ProgressBar) this.this$0._$_findCachedViewById(GstViewIds.progressBar);
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                    progressBar2.setVisibility(8);
                    ExtentionUtilsKt.showToast(this.this$0, "Successfully connect GST");
                    androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).navigateUp();
                    this.this$0.dismiss();
                }
            }
        } else if (dataResult instanceof DataResult.Failure) {
            CharSequence errorMessage = ((DataResult.Failure) dataResult).getError().getMessage();
            // The first toast appears only when the message is non-null and non-empty.
            if (!(errorMessage == null || errorMessage.length() == 0)) {
                Fragment fragment2 = this.fragment;
                String message = ((DataResult.Failure) dataResult).getError().getMessage();
                if (message != null) {
                    ExtentionUtilsKt.showToast(fragment2, message);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Throwable error = ((DataResult.Failure) dataResult).getError();
            ProgressBar progressBar3 = (ProgressBar) this.this$0._$_findCachedViewById(GstViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar");
            // The spinner is hidden and the loading image shown again, reversing what startWaiting
            // set.
            progressBar3.setVisibility(8);
            ImageView imageView = (ImageView) this.this$0._$_findCachedViewById(GstViewIds.ivLoading);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivLoading");
            imageView.setVisibility(0);
            String message2 = error.getMessage();
            if (message2 != null && !message2.contentEquals(errorMessage == null ? "" : errorMessage)) {
                ExtentionUtilsKt.showToast(this.this$0, message2);
            }
        }
    }
}
