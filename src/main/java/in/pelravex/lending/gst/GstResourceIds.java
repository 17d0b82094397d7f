/*
 * Holds a single integer constant, resourceId, in its own class.
 */
package in.pelravex.lending.gst;

public final class GstResourceIds {

    public static final int resourceId = 2130903061;
}
