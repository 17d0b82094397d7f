/*
 * Builds the Cashfree payment page URL from injected preferences, using the environment's base URL
 * and the stored payment id. Its fields are filled through the DI component at construction, so
 * they must be set before buildPaymentUrl runs.
 */
package in.pelravex.lending.payment.screens.payment.viewmodel;

import androidx.lifecycle.ViewModel;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.payment.di.CashFreeComponentHolder;
import in.pelravex.lending.payment.data.PelraVexCashFreeRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModel extends ViewModel {
    public PelraVexCashFreeRepository repository;
    public LendingCorePref pref;

    public PaymentViewModel() {
        // Injection happens here, so any instance created this way has repository and pref
        // assigned by the component.
        CashFreeComponentHolder.INSTANCE.getComponent().inject(this);
    }

    /**
     * With base URL B and payment id P this returns
     * "B/v1/payment/webviewPaymentInitiate?loanPaymentID=P"; it throws
     * UninitializedPropertyAccessException if pref is unset, and a NullPointerException if no
     * payment id is stored.
     */
    public final String buildPaymentUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        LendingCorePref pref = this.pref;
        if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        stringBuilder.append(ExtentionUtilsKt.getBASE_URL(pref.getEnvironment()));
        stringBuilder.append("/v1/payment/webviewPaymentInitiate?loanPaymentID=");
        pref = this.pref;
        if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        String paymentID = pref.getPaymentID();
        if (paymentID != null) {
            stringBuilder.append(paymentID);
            return stringBuilder.toString();
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
