/*
 * Runs bank searches against the local database and exposes the results through one long-lived
 * MediatorLiveData. Each search swaps the mediator's single source for a new paged query, so
 * observers keep the same LiveData while the query changes.
 */
package in.pelravex.bankconnect.screens.search.repository;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListKt;
import androidx.paging.PagedList;

import in.pelravex.bankconnect.database.BankConnectDatabase;
import in.pelravex.bankconnect.response.BankInfo;

public final class SearchRepository {
    private final BankConnectDatabase database;
    private final MediatorLiveData<PagedList<BankInfo>> searchResults;
    private LiveData<PagedList<BankInfo>> currentSource;

    public SearchRepository(BankConnectDatabase database) {
        this.database = database;
        searchResults = new MediatorLiveData<>();
    }

    public final MediatorLiveData<PagedList<BankInfo>> getSearchResults() {
        return searchResults;
    }

    // Pages the matching banks 20 at a time and forwards each list to the search results.
    public final void search(String queryText) {
        // The previous query is detached first; otherwise lists from an older query could still
        // reach the results after a newer query.
        if (currentSource != null) {
            searchResults.removeSource(currentSource);
        }
        // No initial key or boundary callback is given, and pages load on the IO executor.
        currentSource = LivePagedListKt.toLiveData(database.bankInfoDao().searchBankInfo(queryText), 20, null, null, ArchTaskExecutor.getIOThreadExecutor());
        searchResults.addSource(currentSource, new Observer<PagedList<BankInfo>>() {
            @Override
            public final void onChanged(PagedList<BankInfo> pagedList) {
                SearchRepository.this.getSearchResults().setValue(pagedList);
            }
        });
    }
}
