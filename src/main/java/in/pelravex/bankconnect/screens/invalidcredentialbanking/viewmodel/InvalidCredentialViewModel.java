/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package in.pelravex.bankconnect.screens.invalidcredentialbanking.viewmodel;

import androidx.lifecycle.ViewModel;

public final class InvalidCredentialViewModel extends ViewModel {
}
