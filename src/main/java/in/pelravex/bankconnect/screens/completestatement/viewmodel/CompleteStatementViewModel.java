/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package in.pelravex.bankconnect.screens.completestatement.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CompleteStatementViewModel extends ViewModel {
}
