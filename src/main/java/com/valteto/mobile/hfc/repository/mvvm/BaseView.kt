/*
 * Lets callers toggle a loading indicator and show a nullable message.
 */
package com.valteto.mobile.hfc.repository.mvvm

interface BaseView {

    fun toggleLoading(shouldShow: Boolean)

    fun showMessage(message: String?)
}
