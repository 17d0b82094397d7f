/*
 * Shows the screen for a bank whose credentials were rejected. It reads a BankInfo navigation
 * argument, shows the bank's full name and loads its logo with Glide. A back button navigates up
 * one step. The arguments are parsed lazily on the first getNavArgs call, which happens in
 * onViewCreated. View lookups go through a per-view cache that onDestroyView empties, so a rebuilt
 * view never receives stale references.
 */
package in.pelravex.bankconnect.screens.invalidcredentialbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import in.pelravex.bankconnect.LayoutIds;
import in.pelravex.bankconnect.ResourceIds;
import in.pelravex.bankconnect.screens.invalidcredentialbanking.viewmodel.InvalidCredentialViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

public final class InvalidCredentialFragment extends Fragment {
    private final NavArgsLazy navArgs;
    private HashMap viewCache;

    public InvalidCredentialFragment() {
        InvalidCredentialFragment$FragmentProvider fragmentProvider = new InvalidCredentialFragment$FragmentProvider(this);
        // NavArgsLazy defers parsing until first access, so a bundle missing its bankInfo entry
        // fails when the view is populated rather than in this constructor.
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(InvalidCredentialFragmentArgs.class), new InvalidCredentialFragment$ArgumentsProvider(this));
        // The view model store comes from the fragment itself: FragmentProvider yields the
        // fragment, and ViewModelStoreProvider asks it for its store.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InvalidCredentialViewModel.class), new InvalidCredentialFragment$ViewModelStoreProvider(fragmentProvider), null);
    }

    /**
     * A static bridge that lets the anonymous click listener reach the private navigateUp.
     */
    public static final void access$onBackClicked(InvalidCredentialFragment invalidCredentialFragment) {
        invalidCredentialFragment.navigateUp();
    }

    private final InvalidCredentialFragmentArgs getNavArgs() {
        return (InvalidCredentialFragmentArgs) this.navArgs.getValue();
    }

    /**
     * Does nothing once the view is gone, so a click arriving after teardown cannot fail on a
     * missing NavController.
     */
    private final void navigateUp() {
        View view = getView();
        if (view != null) {
            NavController navController = androidx.navigation.Navigation.findNavController(view);
            if (navController != null) {
                navController.navigateUp();
            }
        }
    }

    /**
     * This must run after the view exists, because findCachedView returns null before then and
     * setText would throw.
     */
    private final void populateBankInfo() {
        TextView textView = (MaterialTextView) findCachedView(ResourceIds.bankNameTextView);
        textView.setText(getNavArgs().getBankInfo().getFullName());
        Context context = getContext();
        // The logo load is skipped when the fragment is detached and has no context, but the name
        // is still set.
        if (context != null) {
            Glide.with(context).load(getNavArgs().getBankInfo().getLogoUrl()).into((ImageView) findCachedView(ResourceIds.bankLogoImageView));
        }
    }

    private final void setupListeners() {
        ((MaterialButton) findCachedView(ResourceIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InvalidCredentialFragment.access$onBackClicked(InvalidCredentialFragment.this);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(LayoutIds.fragmentInvalidCredential, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops findCachedView from returning views of the destroyed hierarchy
        // when the fragment's view is created again.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        populateBankInfo();
        setupListeners();
    }

    // Looks up a view by id and keeps it until the view is destroyed.
    public View findCachedView(int i2) {
        // The map is created on first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        // With no view yet, or after it is destroyed, the lookup returns null and nothing is
        // cached.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i2);
        // A null result from findViewById is also stored, but get then returns null, so that id is
        // searched again on the next call.
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
