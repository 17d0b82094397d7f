/*
 * Listener contract for about-us results, adding success and failure callbacks to the inherited
 * apiFailed handler.
 */
package com.valteto.webservice.aboutUs;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface AboutUsResponseSvc extends APIFailureInterface {

    public void aboutUsSuccess(AboutUsResponseParser.Body  body);

    public void aboutUsFailure(String msg);
}
