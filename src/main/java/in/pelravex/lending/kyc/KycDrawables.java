package in.pelravex.lending.kyc;

import com.valteto.mobile.hfc.R;

/**
 * Drawables of the KYC screens.
 */
public final class KycDrawables {
    public static final int actionBarIcon = R.drawable.ic_arrow_back_black_24dp;
    public static final int analysingDocumentImage = R.drawable.kyc_analysing;
    public static final int icPdf = R.drawable.kyc_pdf;
    public static final int imagePlaceholder = R.drawable.kyc_image_placeholder;
}
