package in.pelravex.bankconnect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.b;
import androidx.navigation.fragment.c;
import androidx.navigation.z;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import in.pelravex.bankconnect.R;
import in.pelravex.bankconnect.response.BankInfo;
import in.pelravex.bankconnect.screens.selectbank.SelectBankFragmentDirections;
import in.pelravex.bankconnect.utils.ExtensionsKt;

import kotlin.d0.d.l_2;
import kotlin.p_2;
import kotlin.v;

/**
 * Row for one bank; a click navigates with shared-element transitions for the logo and the name.
 */
public final class BankViewHolder extends RecyclerView.c0 {

    private final ImageView ivBankLogo;
    private final TextView txtBankName;
    public BankInfo bankInfo;

    /**
     * The row layout must contain both views; the name view must be a MaterialTextView or the cast
     * throws.
     */
    public BankViewHolder(View itemView) {
        super(itemView);
        l_2.e(itemView, "itemView");
        View view = itemView.findViewById(R.id.imgBankLogo);
        l_2.d(view, "itemView.imgBankLogo");
        this.ivBankLogo = (ImageView) view;
        view = itemView.findViewById(R.id.textBankName);
        l_2.d(view, "itemView.textBankName");
        this.txtBankName = (MaterialTextView) view;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BankViewHolder.this.bankItemClicked();
            }
        });
    }


    /**
     * Each view is paired with the transition name given during binding, so a click relies on the
     * row having been bound.
     */
    private final void bankItemClicked() {
        p_2[] sharedElements = new p_2[2];
        ImageView logo = this.ivBankLogo;
        sharedElements[0] = v.a(logo, logo.getTransitionName());
        TextView bankName = this.txtBankName;
        sharedElements[1] = v.a(bankName, bankName.getTransitionName());
        b.b_2 extras = c.a(sharedElements);
        BankInfo info = this.bankInfo;
        if (info == null) {
            l_2.u("bankInfo");
        }

        // Banks with net banking go to the net banking screen; all others go to statement upload.
        if (info.getNetBankingAvailable()) {
            this.navigateToNetBankingFragment(extras);
        } else {
            this.navigateToUploadFragment(extras);
        }

    }

    /**
     * Passes the bank together with both transition names to the next screen.
     */
    private final void navigateToNetBankingFragment(b.b_2 extras) {
        View itemView = this.itemView;
        l_2.d(itemView, "itemView");
        NavController navController = z.a(itemView);
        SelectBankFragmentDirections.ActionFactory factory = SelectBankFragmentDirections.factory;
        BankInfo info = this.bankInfo;
        if (info == null) {
            l_2.u("bankInfo");
        }

        ExtensionsKt.safeNavigate(navController, factory.actionToNetBanking(info, this.ivBankLogo.getTransitionName(), this.txtBankName.getTransitionName()), extras);
    }

    private final void navigateToUploadFragment(b.b_2 extras) {
        View itemView = this.itemView;
        l_2.d(itemView, "itemView");
        NavController navController = z.a(itemView);
        SelectBankFragmentDirections.ActionFactory factory = SelectBankFragmentDirections.factory;
        BankInfo info = this.bankInfo;
        if (info == null) {
            l_2.u("bankInfo");
        }

        ExtensionsKt.safeNavigate(navController, factory.actionToUploadBankStatement(info, this.ivBankLogo.getTransitionName(), this.txtBankName.getTransitionName()), extras);
    }

    /**
     * bankInfo is public and starts null; it is only set by setBankInfo during binding.
     */
    public final BankInfo getBankInfo() {
        BankInfo info = this.bankInfo;
        if (info == null) {
            l_2.u("bankInfo");
        }

        return info;
    }

    public final ImageView getIvBankLogo() {
        return this.ivBankLogo;
    }

    public final TextView getTxtBankName() {
        return this.txtBankName;
    }

    /**
     * Called from BankListAdapter on every bind, so a reused holder always carries its current
     * bank.
     */
    public final void setBankInfo(BankInfo bankInfo) {
        l_2.e(bankInfo, "<set-?>");
        this.bankInfo = bankInfo;
    }
}
