/*
 * Layout resource ids; videoKycLayout is the main activity's content view.
 */
package in.pelravex.lending.videokyc;

public final class LayoutIds {
    public static final int videoKycInstructionsLayout = 2131558588;
    public static final int videoKycLayout = 2131558450;
}
