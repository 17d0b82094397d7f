/*
 * Lazily builds the GST Dagger component from the core component on first request, then returns
 * that same cached instance.
 */
package `in`.pelravex.lending.gst.di

import `in`.pelravex.lending.core.app.CoreApp

object GstComponentHolder {

    private var component: GstComponent? = null

    fun getComponent(): GstComponent {
        return component ?: DaggerGstComponent.builder().coreComponent(CoreApp.coreComponent)
            .build()
            .also {
                component = it
            }
    }
}
