/*
 * Navigates away from the loan amount screen to the module that the current module info names. On
 * success, the module name string is converted with ModuleNames.of and passed to
 * handleModuleNavigation, together with the loan fragment reached through the owning LoanObserver.
 * On failure, a non-empty error message is shown as a toast instead.
 */
package in.pelravex.lending.dashboard.home.loanamount;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.ModuleNames;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleNavigationObserver<T> implements Observer<DataResult<? extends T>> {
    final Fragment fragment;
    /**
     * Used only to reach its loanFragment, which is the screen that performs the navigation.
     */
    final LoanObserver loanObserver;

    public ModuleNavigationObserver(Fragment fragment, LoanObserver loanObserver) {
        this.fragment = fragment;
        this.loanObserver = loanObserver;
    }

    @Override
    public final void onChanged(DataResult<? extends T> dataResult) {
        if (dataResult instanceof DataResult.Success) {
            // Success data is cast directly, so the observed source must carry a
            // CurrentModuleInfo.
            CurrentModuleInfo currentModuleInfo = (CurrentModuleInfo) ((DataResult.Success) dataResult).getData();
            ExtentionUtilsKt.handleModuleNavigation(
                    loanObserver.loanFragment,
                    ModuleNames.of(
                            currentModuleInfo.getCurrentModule().getModuleName()
                    )
            );
        } else if (dataResult instanceof DataResult.Failure) {
            DataResult.Failure failure = (DataResult.Failure) dataResult;
            CharSequence message = failure.getError().getMessage();
            // A null or empty message produces no toast.
            if (message != null && message.length() != 0) {
                String it = failure.getError().getMessage();
                if (it == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ExtentionUtilsKt.showToast(fragment, it);
            }

            failure.getError();
        }

    }
}
