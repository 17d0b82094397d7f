/*
 * A view model with no members; SpendListFragment creates it but never reads it.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.category

import androidx.lifecycle.ViewModel

class SpendListViewModel : ViewModel() {

}
