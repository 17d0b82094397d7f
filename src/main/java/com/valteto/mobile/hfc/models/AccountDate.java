package com.valteto.mobile.hfc.models;

/** One period of the account statement: its first and last day. */
public class AccountDate {
    private final String fromDate;
    private final String toDate;

    public AccountDate(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }
}
