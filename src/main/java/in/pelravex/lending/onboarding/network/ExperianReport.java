/*
 * Receives the bureau status result that the status endpoint returns inside its BaseResponse
 * wrapper. Gson fills status, error and questions from the JSON, and the class has no setters, so
 * callers only read them through the three getters. Any key absent from the JSON leaves its field
 * null, so each getter may return null.
 */
package in.pelravex.lending.onboarding.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExperianReport {
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * An empty JSON array gives an empty list, while a missing key leaves this null, so callers
     * must handle both cases.
     */
    @SerializedName("questions")
    @Expose
    private List<Question> questions;
    @SerializedName("status")
    @Expose
    private String status;

    public final String getError() {
        return this.error;
    }

    public final List<Question> getQuestions() {
        return this.questions;
    }

    public final String getStatus() {
        return this.status;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExperianReport) {
                ExperianReport experianReport = (ExperianReport) o;
                if (Intrinsics.areEqual(this.status, experianReport.status) && Intrinsics.areEqual(this.error, experianReport.error) && Intrinsics.areEqual(this.questions, experianReport.questions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Mixes status, error, then questions with multiplier 31, using 0 for each null; a report with
     * all three fields null hashes to 0.
     */
    public int hashCode() {
        String str = this.status;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.error;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        List<Question> list = this.questions;
        if (list != null) {
            i = list.hashCode();
        }
        return result2 + i;
    }

    public String toString() {
        return "ExperianReport(status=" + this.status + ", error=" + this.error + ", questions=" + this.questions + ")";
    }
}
