package `in`.pelravex.lending.esign.h

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.esign.di.DaggerEsignComponent
import `in`.pelravex.lending.esign.di.EsignInjector

internal object SignComponentProvider {

    private var component: EsignInjector? = null

    fun getComponent(): EsignInjector {
        if (component == null) {
            // The component is built on the first call, and that same instance is returned on
            // every later call.
            component = DaggerEsignComponent.builder()
                .setCoreComponent(CoreApp.coreComponent)
                .build()
        }
        return component as EsignInjector
    }
}
