/*
 * Has no fields, so Gson reads nothing from the date_range object.
 */
package in.pelravex.bankconnect.response;

public final class DateRange {
}
