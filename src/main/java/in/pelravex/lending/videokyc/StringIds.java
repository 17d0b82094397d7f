/*
 * String resource ids for the video KYC title and description text.
 */
package in.pelravex.lending.videokyc;

public final class StringIds {
    public static final int videoKycDescString = 2131951849;
    public static final int videoKycTitleString = 2131951850;
}
