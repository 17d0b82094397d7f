package in.pelravex.lending.gst;

/**
 * Hard-coded style ids; they must match the packaged resources.
 */
public final class GstStyleIds {

    public static final int themeGst = 2132017424;

    public static final int themeGstAlt = 2132017426;
}
