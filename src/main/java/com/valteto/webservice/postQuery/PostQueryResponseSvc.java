/*
 * Listener for post-query outcomes; for each response, PostQueryCallback calls one of these three
 * or the inherited apiFailed.
 */
package com.valteto.webservice.postQuery;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface PostQueryResponseSvc extends APIFailureInterface {
    void postQueryFailure(String message);
    void postQuerySessionExpired();
    void postQuerySuccess(PostQueryResponseParser.Body body);
}
