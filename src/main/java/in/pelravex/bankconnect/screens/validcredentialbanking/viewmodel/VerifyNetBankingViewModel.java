/*
 * ViewModel with no state or methods, obtained by the verification fragment.
 */
package in.pelravex.bankconnect.screens.validcredentialbanking.viewmodel;

import androidx.lifecycle.ViewModel;

public final class VerifyNetBankingViewModel extends ViewModel {
}
