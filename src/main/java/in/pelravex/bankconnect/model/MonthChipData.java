/*
 * Immutable value for one month chip, pairing a display name with its checked flag, with equals
 * and hashCode built from both fields.
 */
package in.pelravex.bankconnect.model;

import kotlin.jvm.internal.Intrinsics;

public final class MonthChipData {
    private final boolean checked;
    private final String name;

    public MonthChipData(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "MonthChipData(name=" + this.name + ", checked=" + this.checked + ")";
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MonthChipData) {
                MonthChipData other = (MonthChipData) o;
                // Two chips are equal only if both the name (null-safe through Kotlin's
                // Intrinsics) and the checked flag match.
                if (Intrinsics.areEqual(this.name, other.name) && this.checked == other.checked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.name != null ? this.name.hashCode() : 0;

        int checkedHash = this.checked ? 1 : 0;
        if (this.checked) {
            checkedHash = 1;
        }

        // The flag adds 1 or 0, so a chip with a null name hashes to 1 when checked and 0 when
        // unchecked.
        return result * 31 + checkedHash;
    }
}
