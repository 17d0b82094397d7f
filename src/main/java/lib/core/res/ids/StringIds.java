/*
 * Holds one int constant whose name repeats its own literal value.
 */
package lib.core.res.ids;

@SuppressWarnings("unused")
public final class StringIds {
    public static final int string_2132017522 = 2132017522;
}
