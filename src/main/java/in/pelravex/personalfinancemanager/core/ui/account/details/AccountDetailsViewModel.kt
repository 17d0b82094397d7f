/*
 * Holds no state. The account screens only request it from ViewModelProvider.
 */
package `in`.pelravex.personalfinancemanager.core.ui.account.details

import androidx.lifecycle.ViewModel

internal class AccountDetailsViewModel: ViewModel() {
}
