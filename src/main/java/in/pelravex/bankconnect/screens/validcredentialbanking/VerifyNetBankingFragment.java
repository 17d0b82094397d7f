/*
 * Fragment that inflates the net-banking verification layout and, once its view exists, gets a
 * VerifyNetBankingViewModel scoped to itself. Its view cache map is cleared when the view is
 * destroyed.
 */
package in.pelravex.bankconnect.screens.validcredentialbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import in.pelravex.bankconnect.LayoutIds;
import in.pelravex.bankconnect.screens.validcredentialbanking.viewmodel.VerifyNetBankingViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyNetBankingFragment extends Fragment {
    private HashMap viewCache;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and passing the container still lets the root's layout params resolve.
        return layoutInflater.inflate(LayoutIds.fragmentVerifyNetBanking, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the super call drops any cached references into the view hierarchy that
        // was just destroyed.
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back across configuration changes until the fragment is destroyed for good.
        ViewModel viewModel = new ViewModelProvider(this).get(VerifyNetBankingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ingViewModel::class.java)");
        VerifyNetBankingViewModel verifyNetBankingViewModel = (VerifyNetBankingViewModel) viewModel;
    }

    public void clearViewCache() {
        // The null check makes clearing do nothing when no cache map has been created.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }
}
