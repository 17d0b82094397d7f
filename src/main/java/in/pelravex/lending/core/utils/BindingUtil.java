/*
 * A final class with no members, only the implicit public constructor.
 */
package in.pelravex.lending.core.utils;

public final class BindingUtil {

}
