/*
 * Fetches a user token from the token service and reports the result to a Callback supplied by the
 * caller. UserTokenApi picks the identifier used to build the client and builds the client for the
 * base URL. It then runs the request on the IO scheduler and delivers the result on the Android
 * main thread through a BaseSingleObserver tied to the given BaseView.
 */
package com.valteto.mobile.hfc.finboxnetworkcall

import com.valteto.SupportClasses.ServerURLs
import com.valteto.mobile.hfc.app.IIFLPreferences
import com.valteto.mobile.hfc.models.request.UserTokenRequest
import com.valteto.mobile.hfc.models.response.PelravexUserTokenResponse
import com.valteto.mobile.hfc.repository.BaseSingleObserver
import com.valteto.mobile.hfc.repository.mvvm.BaseView
import com.valteto.mobile.hfc.repository.parsers.zohosave.Parameters
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PelravexApiCall {

    /**
     * Result sink for UserTokenApi, where a Single calls exactly one of these two methods per
     * request, on the main thread.
     */
    interface Callback<T> {
        fun onSuccess(response: T)
        fun onError(e: Throwable)
    }

    companion object {
        fun UserTokenApi(
            baseView: BaseView,
            userTokenRequest: UserTokenRequest,
            params: Parameters,
            callback: Callback<PelravexUserTokenResponse?>
        ) {

            // Logged-in users are identified by their ucid, others by the entered mobile number
            val moNumber: String = if (IIFLPreferences.getIIFLPreferences().isLoggedIn) {
                IIFLPreferences.getIIFLPreferences().ucid
            } else
                params.mobile

            val pelravexNetworkClient = PelravexNetworkServiceFactory.getClient(
                ServerURLs.getBaseUrlNew(true),
                moNumber
            )
            pelravexNetworkClient.fetchUserToken(userTokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BaseSingleObserver<PelravexUserTokenResponse?>(baseView) {

                    override fun onSuccess(response: PelravexUserTokenResponse) {

                        // The base observer's handling runs first and then the caller's callback,
                        // in the same order on both the success path and the error path.
                        super.onSuccess(response)
                        callback.onSuccess(response)
                    }

                    override fun onError(e: Throwable) {

                        super.onError(e)
                        callback.onError(e)
                    }
                })
        }
    }
}
