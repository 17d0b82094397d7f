/*
 * Builds the web page address used to start a loan payment, from the base URL of the environment
 * stored in preferences and the payment ID.
 */
package in.pelravex.lending.creditline.screens.cashfree.viewmodel;

import androidx.lifecycle.ViewModel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.creditline.di.CreditLineComponentHolder;
import in.pelravex.lending.creditline.data.CreditLineRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CashfreePaymentViewModel extends ViewModel {
    public LendingCorePref pref;
    public CreditLineRepository repository;

    public CashfreePaymentViewModel() {
        // Injection is requested as soon as the view model is constructed; buildPaymentUrl depends
        // on pref having been set by then.
        CreditLineComponentHolder.INSTANCE.getComponent().injectCashfree(this);
    }

    public final String buildPaymentUrl(String loanPaymentID) {
        Intrinsics.checkParameterIsNotNull(loanPaymentID, "loanPaymentID");
        LendingCorePref lendingCorePref = this.pref;
        if (lendingCorePref == null) {
            // If pref was never set, this throws UninitializedPropertyAccessException, so the
            // throw that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        // Example: loanPaymentID "LP1" gives the environment's base URL, then
        // /v1/payment/webviewPaymentInitiate?loanPaymentID=LP1, with the ID appended exactly as
        // given.
        StringBuilder append = new StringBuilder().append(ExtentionUtilsKt.getBASE_URL(lendingCorePref.getEnvironment())).append("/v1/payment/webviewPaymentInitiate?loanPaymentID=");
        return append.append(loanPaymentID).toString();
    }
}
