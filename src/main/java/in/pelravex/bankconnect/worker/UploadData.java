/*
 * Immutable holder for a bank name, a password and a content Uri, with equality, hashing and
 * string form over all three fields, each of which may be null.
 */
package in.pelravex.bankconnect.worker;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UploadData {
    private final String bankName;
    private final String password;
    private final Uri uri;

    public UploadData(String bankName, String password, Uri uri) {
        this.bankName = bankName;
        this.password = password;
        this.uri = uri;
    }

    public final String getBankName() {
        return bankName;
    }

    public final String getPassword() {
        return password;
    }

    public final Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UploadData) {
                UploadData other = (UploadData) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so null fields compare without throwing.
                if (Intrinsics.areEqual(bankName, other.bankName) && Intrinsics.areEqual(password, other.password) && Intrinsics.areEqual(uri, other.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String bankName = this.bankName;
        // A null field counts as 0, and each earlier field is multiplied by 31 once per later
        // field: bankName hash b alone gives 961 times b, and uri hash u alone gives u.
        int result = (bankName != null ? bankName.hashCode() : 0) * 31;
        String password = this.password;
        result = (result + (password != null ? password.hashCode() : 0)) * 31;
        Uri uri = this.uri;
        return result + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UploadData(bankName=" + bankName + ", password=" + password + ", uri=" + uri + ")";
    }
}
