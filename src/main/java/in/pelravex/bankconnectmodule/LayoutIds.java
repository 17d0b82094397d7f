/*
 * Layout resource ids, assigned once in the static block when the class initializes; the activity
 * inflates activityLayout.
 */
package in.pelravex.bankconnectmodule;

public final class LayoutIds {

    static {
        activityLayout = 2131558498;
        homeLayout = 2131558525;
        feedbackLayout = 2131558526;
        pollLayout = 2131558574;
    }


    public static final int activityLayout;


    public static final int homeLayout;


    public static final int pollLayout;


    public static final int feedbackLayout;
}
