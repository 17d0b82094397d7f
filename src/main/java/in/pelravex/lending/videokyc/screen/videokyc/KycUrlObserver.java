/*
 * Turns the result of the video KYC URL request into UI changes on PelraVexVideoKycFragment. On
 * success it hides the progress bar, then either shows a fixed error toast for a blank URL or
 * passes the URL to openVideoKyc, which launches the custom tab. On failure it shows the error's
 * message as a toast when that message is non-empty, then hides the progress bar. Any other result
 * does nothing, so the progress bar stays as it was.
 */
package in.pelravex.lending.videokyc.screen.videokyc;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.videokyc.ViewIds;
import in.pelravex.lending.videokyc.network.VideoKycUrlResponse;

import kotlin.text.StringsKt;

public final class KycUrlObserver<T> implements Observer<DataResult<? extends T>> {

    final Fragment fragment;
    final PelraVexVideoKycFragment kycFragment;

    public KycUrlObserver(Fragment $receiver, PelraVexVideoKycFragment kycFragment, PelraVexVideoKycFragment ownerFragment) {
        this.fragment = $receiver;
        this.kycFragment = kycFragment;
    }

    @Override
    public final void onChanged(DataResult<? extends T> dataResult) {
        if (dataResult instanceof DataResult.Success) {
            // The success payload is cast without a check, so this observer only works on a result
            // stream whose data is a VideoKycUrlResponse.
            VideoKycUrlResponse data = (VideoKycUrlResponse) ((DataResult.Success)dataResult).getData();
            ProgressBar progressBar = (ProgressBar) this.kycFragment._$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);
            // Blank covers empty and whitespace-only URLs; for example, "  " shows the toast
            // instead of opening a tab.
            if (StringsKt.isBlank(data.getVideoKycURL())) {
                ExtentionUtilsKt.showToast(this.kycFragment, "Could not start your video KYC session");
            } else {
                PelraVexVideoKycFragment.openVideoKyc(kycFragment, data.getVideoKycURL());
            }
        } else if (dataResult instanceof DataResult.Failure) {
            DataResult.Failure failed = (DataResult.Failure) dataResult;
            CharSequence message = failed.getError().getMessage();
            // An empty or null message shows no toast, but the progress bar below is still hidden.
            if (message != null && message.length() != 0) {
                Fragment fragment = this.fragment;
                String errorMessage = failed.getError().getMessage();
                ExtentionUtilsKt.showToast(fragment, errorMessage);
            }
            failed.getError();
            ProgressBar progressBar = (ProgressBar) this.kycFragment._$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);
        }
    }
}
