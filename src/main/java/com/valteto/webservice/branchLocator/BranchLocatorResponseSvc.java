/*
 * Receives branch-locator outcomes: the branch list on success, the server's status description on
 * failure, and errors through inherited apiFailed.
 */
package com.valteto.webservice.branchLocator;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface BranchLocatorResponseSvc extends APIFailureInterface {
    void branchLocatorSuccess(List<BranchLocatorResponseParser.Body> body);
    void branchLocatorFailure(String msg);
}
