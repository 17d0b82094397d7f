/*
 * Shows a searchable list of banks. Text typed in the search field becomes a query on a lazily
 * created SearchViewModel, and the paged lists it emits go to a BankListAdapter bound to the
 * recycler view. The view model is built from a factory that opens the bank database and wraps it
 * in a SearchRepository, and it is scoped to this fragment's own view model store. Views are found
 * through a per-fragment id cache that is cleared when the view is destroyed, and the shared
 * element enter transition waits for the root view's first pre-draw.
 */
package in.pelravex.bankconnect.screens.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionInflater;

import in.pelravex.bankconnect.LayoutIds;
import in.pelravex.bankconnect.ResourceIds;
import in.pelravex.bankconnect.adapter.BankListAdapter;
import in.pelravex.bankconnect.database.BankConnectDatabase;
import in.pelravex.bankconnect.base.viewmodel.factory.SearchViewModelFactory;
import in.pelravex.bankconnect.response.BankInfo;
import in.pelravex.bankconnect.screens.search.repository.SearchRepository;
import in.pelravex.bankconnect.screens.search.viewmodel.SearchViewModel;
import in.pelravex.bankconnect.utils.ExtensionsKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class SearchFragment extends Fragment {
    private static final boolean DEBUG;
    private static final String TAG;
    private HashMap viewCache;
    /**
     * Resolved on the first getValue, which needs the fragment attached because the factory calls
     * requireContext.
     */
    private final Lazy viewModelDelegate;
    private final BankListAdapter bankListAdapter;

    static {
        DEBUG = false;
        TAG = SearchFragment.class.getSimpleName();
    }

    public SearchFragment() {
        // Called when the lazy view model is first resolved; the factory it builds is used only if
        // the store holds no SearchViewModel yet.
        final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                BankConnectDatabase.Companion companion = BankConnectDatabase.Companion;
                Context context = SearchFragment.this.requireContext();
                BankConnectDatabase database = companion.getDatabase(context);
                SearchRepository repository = new SearchRepository(database);
                return new SearchViewModelFactory(repository);
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(ownerProducer), factoryProducer);
        // There is one adapter per fragment instance, and it is reattached to each new recycler
        // view.
        bankListAdapter = new BankListAdapter(LayoutIds.bankListItem);
    }

    private final void performSearch(String query) {
        getSearchViewModel().searchBank(query);
    }

    // Holds the shared element transition until the view is about to be drawn.
    private final void startTransitionWhenReady(View view) {
        postponeEnterTransition();
        // The listener runs once just before the first draw and then removes itself.
        OneShotPreDrawListener.add(view, new StartTransitionRunnable(view, this));
    }

    private final void submitBanks(PagedList<BankInfo> data) {
        bankListAdapter.submitList(data);
    }

    public static final void dispatchSearchResults(SearchFragment fragment, PagedList pagedList) {
        fragment.submitBanks(pagedList);
    }

    public static final void dispatchQueryChanged(SearchFragment fragment, String query) {
        fragment.onQueryChanged(query);
    }

    private final SearchViewModel getSearchViewModel() {
        return (SearchViewModel) viewModelDelegate.getValue();
    }

    private final void onQueryChanged(String query) {
        // Null, empty or whitespace-only text resets the search; anything else is searched as
        // typed, so "  abc " is sent with its spaces.
        if ((query != null && !StringsKt.isBlank(query) ? 0 : 1) != 0) {
            boolean debug = SearchFragment.DEBUG;
            resetSearch();
        } else {
            performSearch(query);
        }
    }

    private final void setupRecyclerView() {
        // This works only once the view exists; it is called from onViewCreated, when getView
        // already returns the root.
        RecyclerView view = (RecyclerView) findCachedViewById(ResourceIds.bankRecyclerView);
        view.setAdapter(bankListAdapter);
    }

    private final void setupSearchField() {
        TextView view = (EditText) findCachedViewById(ResourceIds.bankSearchEditText);
        // Fires after every edit, so each keystroke starts a new query.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                SearchFragment.dispatchQueryChanged(SearchFragment.this, editable != null ? editable.toString() : null);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added fresh for the next view, without duplicates.
        getSearchViewModel().getSearchLiveData().observe(getViewLifecycleOwner(), new Observer<PagedList<BankInfo>>() {
            @Override
            public final void onChanged(PagedList<BankInfo> pagedList) {
                SearchFragment fragment = SearchFragment.this;
                SearchFragment.dispatchSearchResults(fragment, pagedList);
            }
        });
    }

    private final void resetSearch() {
        // Sends the shared empty-string helper as the query, the same path that blank input takes.
        performSearch(ExtensionsKt.emptyString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentSearch, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them sends the next view's
        // lookups to its new root.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before any query. Then the transition is postponed, the
        // listeners are set up, and an initial empty query loads the first list.
        setupRecyclerView();
        startTransitionWhenReady(view);
        setupSearchField();
        resetSearch();
    }

    // Looks up a view by id once and caches it for later calls.
    public View findCachedViewById(int id) {
        // The map is created on first use and keyed by boxed ids.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // If there is no view, this returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but get returns null for it, so the lookup is repeated
            // next time.
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
