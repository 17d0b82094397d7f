/*
 * Shows a paged list of banks, each row with a name and a logo, in a layout chosen by the resource
 * id given to the constructor. That id is used to inflate rows, to pick the full or the short bank
 * name, and as a prefix of each row's transition names. Binding fills the view holder's views and
 * hands it the BankInfo for click handling. It also sets the transition names that BankViewHolder
 * later uses for shared-element navigation. The diff callback lets the paging library reuse rows
 * when a new paged list arrives.
 */
package in.pelravex.bankconnect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;

import androidx.paging.PagedListAdapter;

import in.pelravex.bankconnect.R;
import in.pelravex.bankconnect.response.BankInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BankListAdapter extends PagedListAdapter<BankInfo, BankViewHolder> {
    @Override
    public void onBindViewHolder(BankViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        BankInfo item = this.getItem(position);
        // getItem returns null for placeholders that are not yet loaded; such a row keeps whatever
        // its recycled views last showed.
        if (item != null) {
            Intrinsics.checkNotNullExpressionValue(item, "it");
            this.updateItem(viewHolder, item);
        }
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = LayoutInflater.from(p0.getContext()).inflate(this.resource, p0, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BankViewHolder(view);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public BankListAdapter(int resource) {
        super(DIFF_CALLBACK);
        this.resource = resource;
    }

    private final int resource;
    public static final Companion Companion;
    /**
     * Rows count as the same bank when their names match, and they need rebinding only when the
     * two BankInfo objects are unequal.
     */
    private static final DiffUtil.ItemCallback<BankInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<BankInfo>() {
        @Override
        public boolean areItemsTheSame(BankInfo oldItem, BankInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(BankInfo oldItem, BankInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    private final void loadBankLogo(ImageView imageView, String logoUrl) {
        Glide.with(imageView.getContext()).load(logoUrl).into(imageView);
    }

    private final void setTransitionNames(ImageView logoIv, TextView bankNameTv, BankInfo bankInfo) {
        // Each name joins the layout id, the view's content description or text (for the logo, the
        // bank name set just before) and a bank field. For example, resource 5, text "Abc" and
        // logo URL "u" give "5Abcu". The layout id keeps names from lists with different layouts
        // apart.
        logoIv.setTransitionName(new StringBuilder().append(this.resource).append(logoIv.getContentDescription())
                .append(bankInfo.getLogoUrl()).toString());
        bankNameTv.setTransitionName(new StringBuilder().append(this.resource).append(bankNameTv.getText())
                .append(bankInfo.getFullName()).toString());
    }

    private final void updateBankName(TextView txtBankName, BankInfo bankInfo) {
        // The bank selection layout shows the full name; any other layout shows the short name.
        txtBankName.setText(this.resource == R.layout.layout_bankconnect_select_bank_fragment ? bankInfo.getFullName() : bankInfo.getName());
    }

    /**
     * Order matters: the name text is set before it is copied into the logo's content description,
     * and both are set before setTransitionNames reads them.
     */
    private final void updateItem(BankViewHolder viewHolder, BankInfo bankInfo) {
        this.updateBankName(viewHolder.getTxtBankName(), bankInfo);
        this.loadBankLogo(viewHolder.getIvBankLogo(), bankInfo.getLogoUrl());
        viewHolder.setBankInfo(bankInfo);
        viewHolder.getIvBankLogo().setContentDescription(viewHolder.getTxtBankName().getText());
        this.setTransitionNames(viewHolder.getIvBankLogo(), viewHolder.getTxtBankName(), bankInfo);
    }

    static {
        Companion = new Companion(null);
    }
}
