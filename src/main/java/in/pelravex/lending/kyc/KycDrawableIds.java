package in.pelravex.lending.kyc;

import com.valteto.mobile.hfc.R;

/**
 * Status icons of the KYC overview and the selfie placeholder.
 */
public final class KycDrawableIds {
    public static final int pending = R.drawable.kyc_pending;
    public static final int rejected = R.drawable.kyc_rejected;
    public static final int uploaded = R.drawable.kyc_uploaded;
    public static final int selfiePlaceholder = R.drawable.kyc_selfie_placeholder;
}
