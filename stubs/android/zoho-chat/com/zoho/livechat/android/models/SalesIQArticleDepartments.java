// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android.models;

public class SalesIQArticleDepartments {
    private final String deptName;
    private final int count;

    public SalesIQArticleDepartments(String deptName, int count) {
        this.deptName = deptName;
        this.count = count;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getCount() {
        return count;
    }
}
