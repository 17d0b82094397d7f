/*
 * Saves a record through two chained network calls: a token request for the given object name,
 * then a save request that carries that token together with the supplied Parameters. Both calls
 * use a network service built for the Zoho base URL and a mobile number chosen once up front.
 * flatMap starts the save only after the token call succeeds, so a failure in either call ends the
 * chain with an error. The work runs on the io scheduler and results are delivered on the main
 * thread, where BaseSingleObserver's handling for baseView runs before the ZohoCallback is
 * notified.
 */
package com.valteto.mobile.hfc.utils

import com.valteto.mobile.hfc.app.IIFLPreferences
import com.valteto.mobile.hfc.repository.BaseSingleObserver
import com.valteto.mobile.hfc.repository.NetworkServiceFactory
import com.valteto.mobile.hfc.repository.Urls
import com.valteto.mobile.hfc.repository.mvvm.BaseView
import com.valteto.mobile.hfc.repository.parsers.zohosave.Parameters
import com.valteto.mobile.hfc.repository.parsers.zohosave.ZohoSaveRequestParser
import com.valteto.mobile.hfc.repository.parsers.zohosave.ZohoSaveResponseParser
import com.valteto.webservice.zohoToken.ZohoTokenRequestParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ZohoApiCall {

    companion object {
        public fun saveZohoLead(baseView:BaseView,zohoobject:String,params: Parameters,callback: ZohoCallback<ZohoSaveResponseParser>) {
            // A logged-in user is identified by the stored ucid, anyone else by params.mobile; the
            // same value is passed to both requests.
            var mobileNumberForService: String
            if (IIFLPreferences.getIIFLPreferences().isLoggedIn()) {
                mobileNumberForService = IIFLPreferences.getIIFLPreferences().ucid
            }else{
                mobileNumberForService=params.mobile
            }

            NetworkServiceFactory.getNetworkService(
                Urls.ZOHO_BASE_URL, mobileNumberForService)
                .zohoTokenSingleObserver(ZohoTokenRequestParser(zohoobject))
                .flatMap { t ->
                    val token = t.body.token
                    // The token from the first response is given to the save request both through
                    // the constructor and by setting its token property.
                    val zohoSaveRequestParser = ZohoSaveRequestParser(token, params)
                    zohoSaveRequestParser.token = t.body.token
                    // A separate service instance is built for the save call, using the same base
                    // URL and number as the token call.
                    NetworkServiceFactory.getNetworkService(
                        Urls.ZOHO_BASE_URL,
                        mobileNumberForService
                    ).zohoSave(zohoSaveRequestParser)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSingleObserver<ZohoSaveResponseParser>(baseView) {
                    // The base observer handles the result first, then the caller's callback
                    // receives the same response.
                    override fun onSuccess(zohoSaveResponseParser: ZohoSaveResponseParser) {
                        super.onSuccess(zohoSaveResponseParser)
                      callback.onSuccess(zohoSaveResponseParser)

                    }

                    // Errors from either the token call or the save call arrive here; the base
                    // handling runs before the callback is told.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                      callback.onError(e)
                    }
                })

        }
    }

    /**
     * Result listener for saveZohoLead; exactly one of the two methods is called for each request.
     */
    public interface ZohoCallback<T> {
        public fun onSuccess(data:T)

        public fun onError(e:Throwable)

    }
}
