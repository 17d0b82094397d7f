package `in`.pelravex.lending.esign.h

import `in`.pelravex.lending.core.app.CoreApp

internal object SignComponentProvider {

    private var component: SignComponent? = null

    fun getComponent(): SignComponent {
        if (component == null) {
            // The component is built on the first call, and that same instance is returned on
            // every later call.
            component = DaggerSignComponent.builder()
                .setCoreComponent(CoreApp.coreComponent)
                .build()
        }
        return component as SignComponent
    }
}
