package `in`.pelravex.bankconnect.base.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.pelravex.bankconnect.screens.netbanking.repository.NetBankingRepository
import `in`.pelravex.bankconnect.screens.netbanking.viewmodel.NetBankingViewModel
import `in`.pelravex.bankconnect.screens.search.repository.SearchRepository
import `in`.pelravex.bankconnect.screens.search.viewmodel.SearchViewModel
import `in`.pelravex.bankconnect.screens.selectbank.repository.SelectBankRepository
import `in`.pelravex.bankconnect.screens.selectbank.viewmodel.SelectBankViewModel
import `in`.pelravex.bankconnect.screens.uploadstatment.repository.UploadStatementRepository
import `in`.pelravex.bankconnect.screens.uploadstatment.viewmodel.UploadStatementViewModel

/**
 * Builds the view model that belongs to the repository it is given.
 */
class SearchViewModelFactory(private val repository: Any) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: ViewModel = when (repository) {
            is SearchRepository -> SearchViewModel(repository)
            is SelectBankRepository -> SelectBankViewModel(repository)
            is UploadStatementRepository -> UploadStatementViewModel(repository)
            is NetBankingRepository -> NetBankingViewModel(repository)
            else -> throw IllegalArgumentException("No view model for $repository")
        }
        return modelClass.cast(viewModel) as T
    }
}
