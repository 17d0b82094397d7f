/*
 * View ids used by the video KYC screens; progressBar comes from the R class, and the others are
 * fixed integers.
 */
package in.pelravex.lending.videokyc;

import com.valteto.mobile.hfc.R;

public final class ViewIds {
    public static final int contentContainer = 2131363331;
    public static final int toolbar = 2131363833;
    public static final int progressBar = R.id.progressBar;
}
