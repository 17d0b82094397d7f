/*
 * Provides an RxJava SingleObserver base that hides a BaseView's loading indicator when a Single
 * ends, with success or error. Subclasses such as CommonSingleObserver call super first and then
 * route the result.
 */
package com.valteto.mobile.hfc.repository

import com.valteto.mobile.hfc.repository.mvvm.BaseView
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseSingleObserver<T> : SingleObserver<T> {

    private var category: String? = null
    private var eventName: String? = null
    private var extraInfo: String? = null
    /**
     * Once disposed in onSuccess or onError, the composite disposes at once anything added to it
     * later.
     */
    private val disposables = CompositeDisposable()
    private var baseView: BaseView? = null

    constructor() {}


    constructor(baseView: BaseView) {
        this.baseView = baseView
    }

    override fun onError(e: Throwable) {
        if (baseView != null) {
            this.baseView!!.toggleLoading(false)
        }
        disposables.dispose()
    }

    override fun onSubscribe(d: Disposable) {
        // Every Disposable received here is passed to disposables through add.
        disposables.add(d)
    }

    override fun onSuccess(t: T & Any) {
        if (baseView != null) {
            this.baseView!!.toggleLoading(false)
        }
        disposables.dispose()
    }

}
