/*
 * Two int constants, each named after the literal value it holds.
 */
package lib.core.res.ids;

public final class AttrIds {
    public static final int attr_2130771992 = 2130771992;
    public static final int attr_2130772004 = 2130772004;
}
