/*
 * Listener that receives the full forced-update reply on success; errors arrive through the
 * inherited apiFailed.
 */
package com.valteto.webservice.forceupdate;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface ForcedUpdateResponseSvc extends APIFailureInterface {

    void forcedUpdateSuccess(ForcedUpdateResponseParser body);
}
