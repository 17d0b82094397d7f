package in.pelravex.lending.videokyc;

/**
 * Title resource applied to the action bar in PelraVexVideoKycMainActivity.onCreate.
 */
public final class VideoKycTitleRes {
    public static final int title = 2131231094;
}
