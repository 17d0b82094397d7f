/*
 * Holds search state for the UI. It relays every paged list from the repository's results into its
 * own MediatorLiveData and exposes that as read-only LiveData, while searchBank passes queries on
 * to the repository. Mediators observe their sources only while they have active observers, so
 * lists flow only while the UI observes getSearchLiveData.
 */
package in.pelravex.bankconnect.screens.search.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import in.pelravex.bankconnect.response.BankInfo;
import in.pelravex.bankconnect.screens.search.repository.SearchRepository;

public final class SearchViewModel extends ViewModel {
    private final SearchRepository repository;
    private final MediatorLiveData<PagedList<BankInfo>> searchMediatorLiveData;
    private final LiveData<PagedList<BankInfo>> searchLiveData;

    public SearchViewModel(SearchRepository repository) {
        super();
        this.repository = repository;
        searchMediatorLiveData = new MediatorLiveData<>();
        // This is the same object as the mediator, typed as LiveData so callers cannot set values.
        searchLiveData = searchMediatorLiveData;
        ((MediatorLiveData<PagedList<BankInfo>>) searchLiveData).addSource(repository.getSearchResults(), new Observer<PagedList<BankInfo>>() {
            @Override
            public final void onChanged(PagedList<BankInfo> pagedList) {
                SearchViewModel.this.searchMediatorLiveData.setValue(pagedList);
            }
        });
    }

    public final LiveData<PagedList<BankInfo>> getSearchLiveData() {
        return searchLiveData;
    }

    public final void searchBank(String queryText) {
        repository.search(queryText);
    }
}
