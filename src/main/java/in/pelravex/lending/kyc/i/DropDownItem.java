/*
 * Holds one option of a drop-down list as a value/text pair, which Gson maps to the JSON keys
 * "value" and "text". KycApi.getMasterItems returns a list of these, and equals, hashCode and
 * toString all cover both fields.
 */
package in.pelravex.lending.kyc.i;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownItem {
    @Expose
    @SerializedName("value")
    private final String value;
    @Expose
    @SerializedName("text")
    private final String text;

    public DropDownItem(String value, String text) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(text, "text");
        this.value = value;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DropDownItem) {
                DropDownItem item = (DropDownItem) obj;
                if (Intrinsics.areEqual(this.value, item.value) && Intrinsics.areEqual(this.text, item.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.value;
        int textHash = 0;
        // Combines the two field hashes as 31 * hash(value) + hash(text), with a null field
        // counting as 0. For value "a" (97) and text "b" (98) that gives 97 * 31 + 98 = 3105.
        int result = (value != null ? value.hashCode() : 0) * 31;
        String text = this.text;
        if (text != null) {
            textHash = text.hashCode();
        }
        return result + textHash;
    }

    @Override
    public String toString() {
        return "DropDownItem(value=" + this.value + ", text=" + this.text + ")";
    }
}
