/*
 * Holds three strings for an encrypted payload: padding length, ciphertext and IV. Gson maps them
 * to and from the JSON keys padding_length, ciphertext and iv. @Expose only limits fields when
 * Gson is built with excludeFieldsWithoutExposeAnnotation, and all three fields here carry it.
 * equals and hashCode cover all three fields and accept null, so payloads holding equal strings
 * behave as the same map key.
 */
package lib.core.crypto.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptPayload {
    @SerializedName("padding_length")
    @Expose
    private final String paddingLength;
    @SerializedName("ciphertext")
    @Expose
    private final String ciphertext;
    @SerializedName("iv")
    @Expose
    private final String iv;

    public EncryptPayload(String paddingLength, String ciphertext, String iv) {
        this.paddingLength = paddingLength;
        this.ciphertext = ciphertext;
        this.iv = iv;
    }

    public final String getCiphertext() {
        return ciphertext;
    }

    public final String getIv() {
        return iv;
    }

    public final String getPaddingLength() {
        return this.paddingLength;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EncryptPayload) {
                EncryptPayload encryptPayload = (EncryptPayload) other;
                // Intrinsics.areEqual is Kotlin's null-safe equality: it returns true when both
                // values are null, or when the first equals the second.
                if (Intrinsics.areEqual(this.paddingLength, encryptPayload.paddingLength) && Intrinsics.areEqual(this.ciphertext, encryptPayload.ciphertext) && Intrinsics.areEqual(this.iv, encryptPayload.iv)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.paddingLength;
        // The hash is (h(paddingLength) * 31 + h(ciphertext)) * 31 + h(iv), with null counted as
        // 0. Example: all three null gives 0, and only iv set to "a" gives 97.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.ciphertext;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.iv;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        // paddingLength is printed under the label "length"; ciphertext and iv are printed in
        // full.
        return "EncryptPayload(length=" + this.paddingLength + ", ciphertext=" + this.ciphertext + ", iv=" + this.iv + ")";
    }
}
