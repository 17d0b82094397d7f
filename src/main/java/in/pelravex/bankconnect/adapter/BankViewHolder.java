/*
 * Holds one bank row and turns a tap on it into navigation away from the bank selection screen.
 * The constructor finds the logo and name views and registers the click listener. BankListAdapter
 * later sets the transition names and, through setBankInfo, the bank shown. On a tap, the logo and
 * the name become shared elements keyed by their transition names. The bank's net-banking flag
 * then chooses between the net banking screen and the bank statement upload screen; both receive
 * the bank and the two transition names.
 */
package in.pelravex.bankconnect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import in.pelravex.bankconnect.R;
import in.pelravex.bankconnect.response.BankInfo;
import in.pelravex.bankconnect.screens.selectbank.SelectBankFragmentDirections;
import in.pelravex.bankconnect.utils.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class BankViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivBankLogo;
    private final TextView txtBankName;
    public BankInfo bankInfo;

    public BankViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View view = itemView.findViewById(R.id.imgBankLogo);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.imgBankLogo");
        this.ivBankLogo = (ImageView) view;
        view = itemView.findViewById(R.id.textBankName);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.textBankName");
        // The name view must be a MaterialTextView in the layout, or this cast throws; it is kept
        // as a plain TextView.
        this.txtBankName = (MaterialTextView) view;
        // The listener reads bankInfo only when tapped, so the holder can be rebound to other
        // banks without registering a new listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BankViewHolder.this.bankItemClicked();
            }
        });
    }


    private final void bankItemClicked() {
        // Each pair ties a view to its transition name, so the destination can match its own views
        // by those names for the shared-element transition.
        Pair<View, String>[] sharedElements = new Pair[2];
        ImageView logo = this.ivBankLogo;
        sharedElements[0] = TuplesKt.to(logo, logo.getTransitionName());
        TextView bankName = this.txtBankName;
        sharedElements[1] = TuplesKt.to(bankName, bankName.getTransitionName());
        FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
        BankInfo info = this.bankInfo;
        // bankInfo must have been set during binding before a tap; otherwise this throws
        // UninitializedPropertyAccessException.
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankInfo");
        }

        if (info.getNetBankingAvailable()) {
            this.navigateToNetBankingFragment(extras);
        } else {
            this.navigateToUploadFragment(extras);
        }

    }

    private final void navigateToNetBankingFragment(FragmentNavigator.Extras extras) {
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // findNavController walks up from the row view to the nearest navigation host, so the row
        // must be attached inside one.
        NavController navController = Navigation.findNavController(itemView);
        SelectBankFragmentDirections.Companion factory = SelectBankFragmentDirections.Companion;
        BankInfo info = this.bankInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankInfo");
        }

        ExtensionsKt.safeNavigate(navController, factory.actionToNetBanking(info, this.ivBankLogo.getTransitionName(), this.txtBankName.getTransitionName()), extras);
    }

    private final void navigateToUploadFragment(FragmentNavigator.Extras extras) {
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        NavController navController = Navigation.findNavController(itemView);
        SelectBankFragmentDirections.Companion factory = SelectBankFragmentDirections.Companion;
        BankInfo info = this.bankInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankInfo");
        }

        ExtensionsKt.safeNavigate(navController, factory.actionToUploadBankStatement(info, this.ivBankLogo.getTransitionName(), this.txtBankName.getTransitionName()), extras);
    }

    /**
     * Throws instead of returning null when no bank has been bound yet.
     */
    public final BankInfo getBankInfo() {
        BankInfo info = this.bankInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankInfo");
        }

        return info;
    }

    public final ImageView getIvBankLogo() {
        return this.ivBankLogo;
    }

    public final TextView getTxtBankName() {
        return this.txtBankName;
    }

    public final void setBankInfo(BankInfo bankInfo) {
        // Null is rejected, so a bank set through this method is never null.
        Intrinsics.checkNotNullParameter(bankInfo, "<set-?>");
        this.bankInfo = bankInfo;
    }
}
