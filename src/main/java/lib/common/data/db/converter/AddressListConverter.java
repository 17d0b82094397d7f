package lib.common.data.db.converter;

import java.util.Arrays;
import java.util.List;

/**
 * Room type converter: a list of strings kept in one TEXT column, joined by commas. Null stays
 * null.
 */
public final class AddressListConverter {
    public String fromList(String[] values) {
        return values == null ? null : String.join(",", values);
    }

    public String fromList(List<String> values) {
        return values == null ? null : String.join(",", values);
    }

    public String[] toList(String value) {
        return value == null ? null : (value.isEmpty() ? new String[0] : value.split(","));
    }

    public List<String> toStringList(String value) {
        return value == null ? null : Arrays.asList(toList(value));
    }
}
