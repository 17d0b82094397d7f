/*
 * Holds one value/text pair from the master items endpoint, with both strings final and both used
 * for equality and hashing.
 */
package in.pelravex.lending.preloan.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownItem {
    @SerializedName("value")
    @Expose
    private final String value;

    @SerializedName("text")
    @Expose
    private final String text;

    /**
     * Throws if either argument is null, so items built through this constructor always carry both
     * strings.
     */
    public DropDownItem(String value, String text) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(text, "text");
        this.value = value;
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DropDownItem) {
                DropDownItem dropDownItem = (DropDownItem) obj;
                if (Intrinsics.areEqual(this.value, dropDownItem.value) && Intrinsics.areEqual(this.text, dropDownItem.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, matching equals, which treats two nulls as equal; for example,
        // value "a" with text null gives 97 * 31 + 0 = 3007.
        int valueHash;
        int textHash = 0;
        String valueString = this.value;
        if (valueString != null) {
            valueHash = valueString.hashCode();
        } else {
            valueHash = 0;
        }
        int result = valueHash * 31;
        String textString = this.text;
        if (textString != null) {
            textHash = textString.hashCode();
        }
        return result + textHash;
    }

    @Override
    public String toString() {
        return "DropDownItem(value=" + this.value + ", text=" + this.text + ")";
    }
}
