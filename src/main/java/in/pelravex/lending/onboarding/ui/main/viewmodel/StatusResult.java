/*
 * Immutable value pairing a success flag with an optional Integer error, with equality based on
 * both fields.
 */
package in.pelravex.lending.onboarding.ui.main.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class StatusResult {

    private final boolean success;

    /**
     * May be null; equals and hashCode both handle null.
     */
    private final Integer error;

    public StatusResult(boolean success, Integer error) {
        this.success = success;
        this.error = error;
    }

    public final Integer getError() {
        return this.error;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StatusResult) {
                StatusResult statusResult = (StatusResult) obj;
                if (this.success == statusResult.success && Intrinsics.areEqual(this.error, statusResult.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean success = this.success;
        // The hash is 31 for success and 0 otherwise, plus the error's hash; e.g. (true, 5) gives
        // 31 + 5 = 36, and (false, null) gives 0.
        int i = (success ? 1 : 0) * 31;
        Integer num = this.error;
        return i + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is PelraVexStatus rather than the class name.
        return "PelraVexStatus(success=" + this.success + ", error=" + this.error + ")";
    }
}
