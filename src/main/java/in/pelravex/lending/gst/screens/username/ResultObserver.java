/*
 * Handles each result that connectGstin delivers to the username sheet. On success it navigates up
 * from the sheet and then dismisses it. On failure it shows the error message as a toast, choosing
 * the fragment by whether the message is empty. Results that are neither Success nor Failure are
 * ignored.
 */
package in.pelravex.lending.gst.screens.username;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver<T> implements Observer<DataResult<? extends T>> {

    final Fragment fragment;

    final PelraVexGstUsernameSheetFragment sheetFragment;

    /**
     * Only the first two arguments are stored.
     */
    public ResultObserver(Fragment fragment, PelraVexGstUsernameSheetFragment sheetFragment, PelraVexGstUsernameSheetFragment belt) {
        this.fragment = fragment;
        this.sheetFragment = sheetFragment;
    }

    @Override
    public final void onChanged(DataResult<? extends T> result) {
        if (result instanceof DataResult.Success) {
            Message message = (Message) ((DataResult.Success) result).getData();
            // Navigating up comes before dismiss, so the back stack moves while the sheet's
            // controller is still reachable.
            androidx.navigation.fragment.NavHostFragment.findNavController(sheetFragment).navigateUp();
            sheetFragment.dismiss();
        } else if (result instanceof DataResult.Failure) {
            DataResult.Failure hyperFailure = (DataResult.Failure) result;
            CharSequence errorMessage = hyperFailure.getError().getMessage();
            // A null message and "" both count as empty.
            boolean isEmpty = errorMessage == null || errorMessage.length() == 0;
            // A non-empty message, for example "Invalid credentials", is shown through fragment.
            if(!isEmpty) {
                Fragment fragment100 = fragment;
                String message100 = hyperFailure.getError().getMessage();
                if (message100 != null) {
                    ExtentionUtilsKt.showToast(fragment100, message100);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            String message = hyperFailure.getError().getMessage();
            // Reached with a non-null message only when it is "", and that case goes through
            // sheetFragment; a null message shows no toast.
            if(message!=null && isEmpty){
                ExtentionUtilsKt.showToast(sheetFragment,message);
            }
        }
    }
}
