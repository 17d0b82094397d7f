/*
 * Extends BaseView with callbacks for a parsed response or a throwable, and keeps the response
 * status codes as strings.
 */
package com.valteto.mobile.hfc.repository.mvvm

import com.valteto.mobile.hfc.repository.parsers.commonParsers.CommonResponseParser

interface BaseViewObserver : BaseView {

    fun onSuccess(response: CommonResponseParser)

    fun onError(throwable: Throwable)

    companion object {
        val SUCCESS = "0"
        val FAILURE = "1"
        val SESSION_EXPIRE = "3"
    }
}
