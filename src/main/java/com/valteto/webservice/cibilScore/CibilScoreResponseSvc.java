/*
 * Receives the credit score callback's outcome: the parsed reply when msgid is 0, otherwise the
 * server's message.
 */
package com.valteto.webservice.cibilScore;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface CibilScoreResponseSvc  extends APIFailureInterface {
    void cibilScoreSuccess(CibilScoreResponceParser cibilScoreResponceParser);

    void cibilScoreFailure(String msg);
}
