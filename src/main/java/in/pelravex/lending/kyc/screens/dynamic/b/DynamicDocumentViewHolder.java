/*
 * Binds one dynamic KYC document row and sets its look from per-document statuses stored in
 * LendingCorePref as a JSON object keyed by document type. updateStatusIcon, showRejectedReason
 * and isActionEnabled each read and parse that string afresh, look up the document's type and map
 * the value. PENDING, UPLOADED and REJECTED each choose an icon, UPLOADED disables the action, and
 * REJECTED shows the reason. An absent or empty status string counts as no status at all.
 */
package in.pelravex.lending.kyc.screens.dynamic.b;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.pelravex.lending.core.R;
import in.pelravex.lending.core.database.entities.DynamicKycDocument;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.kyc.KycIds;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicDocumentViewHolder extends RecyclerView.ViewHolder {
    private final TextView documentLabel;
    private final ConstraintLayout container;
    private final TextView descriptionText;
    private final TextView errorText;
    private final ImageView arrowIcon;
    private LendingCorePref pref;

    public final TextView getDocumentLabel() {
        return this.documentLabel;
    }

    public final ConstraintLayout getContainer() {
        return this.container;
    }

    public final TextView getDescriptionText() {
        return this.descriptionText;
    }

    public final void updateStatusIcon(DynamicKycDocument document) {
        Intrinsics.checkParameterIsNotNull(document, "document");
        CharSequence statusJson = pref.getDynamicDocumentStatus();
        boolean isEmpty;

        // Null and empty strings both count as no stored status, so parsing is skipped.
        if (statusJson == null || statusJson.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        int resourceId;
        if (!isEmpty) {
            // The stored string must be a JSON object: parse throws on malformed text, and
            // getAsJsonObject throws for arrays or primitives.
            JsonObject status = new JsonParser().parse(String.valueOf(pref.getDynamicDocumentStatus())).getAsJsonObject();

            String debug = "Preference !!! " + status;

            // A missing key gives null, which skips the switch. For example, {"A":"UPLOADED"} for
            // a document of type A yields the check icon.
            String documentStatus = status.has(document.getDocumentType()) ? status.get(document.getDocumentType()).getAsString() : null;

            if(documentStatus != null)
            {
                switch (documentStatus)
                {
                    case "PENDING":
                        resourceId = R.drawable.ic_arrow_right;
                        this.arrowIcon.setImageResource(resourceId);
                        break;

                    case "UPLOADED":
                        resourceId = R.drawable.ic_check_circle;
                        this.arrowIcon.setImageResource(resourceId);
                        break;

                    case "REJECTED":
                        resourceId = R.drawable.ic_warning;
                        this.arrowIcon.setImageResource(resourceId);
                        break;

                    // Any other status value, like a missing key, leaves the icon as it already
                    // was.
                    default:
                        break;
                }

            }

        }
        else {
            // With no stored status at all, the row shows the plain arrow.
            resourceId = R.drawable.ic_arrow_right;
            this.arrowIcon.setImageResource(resourceId);
        }

    }

    public final void showRejectedReason(DynamicKycDocument document) {
        Intrinsics.checkParameterIsNotNull(document, "document");
        CharSequence statusJson = pref.getDynamicDocumentStatus();
        boolean isEmpty;
        if (statusJson == null || statusJson.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (!isEmpty) {
            JsonObject status = (new JsonParser()).parse(String.valueOf(pref.getDynamicDocumentStatus())).getAsJsonObject();
            String documentStatus = status.has(document.getDocumentType()) ? status.get(document.getDocumentType()).getAsString() : null;

            // Comparing from the constant means a null documentStatus (missing key) simply counts
            // as not rejected.
            if("REJECTED".equals(documentStatus))
            {
                this.errorText.setVisibility(View.VISIBLE);
                this.errorText.setText(document.getRejectedReason());

            }
            else
            {
                // Hidden for every non-rejected state, so a reused holder does not keep a previous
                // row's reason.
                this.errorText.setVisibility(View.GONE);

            }

        }
        else {
            this.errorText.setVisibility(View.GONE);
        }


    }

    /**
     * Returns false only when the document's stored status is exactly UPLOADED; a missing key, any
     * other status or no stored string all enable the action. For example, {"A":"REJECTED"} for
     * type A gives true.
     */
    public final boolean isActionEnabled(DynamicKycDocument document) {
        Intrinsics.checkParameterIsNotNull(document, "document");
        CharSequence statusJson = pref.getDynamicDocumentStatus();
        boolean isEmpty;

        if (statusJson == null || statusJson.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (!isEmpty) {
            JsonObject status = new JsonParser().parse(String.valueOf(pref.getDynamicDocumentStatus())).getAsJsonObject();
            String documentStatus = status.has(document.getDocumentType()) ? status.get(document.getDocumentType()).getAsString() : null;
            return !"UPLOADED".equals(documentStatus);
        }
        else {
            return true;
        }

    }

    public DynamicDocumentViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // Each holder builds its own LendingCorePref, so all three status methods read whatever is
        // stored when they run.
        this.pref = new LendingCorePref(context);
        // Every view lookup is checked for null, so a layout missing any of these ids fails in the
        // constructor.
        View view = itemView.findViewById(KycIds.lblDocument);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.lblDocument");
        this.documentLabel = (TextView)view;
        view = itemView.findViewById(KycIds.clContainer);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.clContainer");
        this.container = (ConstraintLayout)view;
        view = itemView.findViewById(KycIds.txtDescPan);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.txtDescPan");
        this.descriptionText = (TextView)view;
        view = itemView.findViewById(KycIds.txtError);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.txtError");
        this.errorText = (TextView)view;
        view = itemView.findViewById(KycIds.ivArrowDocument);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.ivArrowDocument");
        this.arrowIcon = (ImageView)view;
    }
}
