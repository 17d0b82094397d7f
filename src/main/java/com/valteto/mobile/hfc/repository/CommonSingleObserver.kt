/*
 * Adapts a Single of CommonResponseParser to a BaseViewObserver: after the base cleanup, a result
 * with a body goes to onSuccess, any other outcome to onError.
 */
package com.valteto.mobile.hfc.repository

import com.valteto.mobile.hfc.repository.mvvm.BaseViewObserver
import com.valteto.mobile.hfc.repository.parsers.commonParsers.CommonResponseParser

class CommonSingleObserver : BaseSingleObserver<CommonResponseParser?> {

    private val errorMsg = "No response found"

    private var baseView: BaseViewObserver? = null

    constructor(baseView: BaseViewObserver) : this() {
        this.baseView = baseView;
    }

    constructor() : super() {

    }


    override fun onError(e: Throwable) {
        super.onError(e)
        // The failure becomes the cause of a new Throwable, whose message is then e.toString().
        baseView?.onError(Throwable(e))
    }

    override fun onSuccess(parser: CommonResponseParser) {
        super.onSuccess(parser)

        if (parser != null && parser.getBody() != null) {
            baseView?.onSuccess(parser)
        } else {
            baseView?.onError(Throwable(errorMsg))
        }
    }

}
