package `in`.pelravex.bankconnectmodule.di

import `in`.pelravex.lending.core.app.CoreApp

internal object ComponentProvider {
    private var component: PelraVexBankConnectComponent? = null

    /**
     * The component is built on the first call from CoreApp's core component, and every later call
     * reuses it.
     */
    fun getComponent(): PelraVexBankConnectComponent {
        if (component == null) {
            component = DaggerPelraVexBankConnectComponent.builder()
                .coreComponent(CoreApp.getCoreComponent())
                .build()
        }
        return component as PelraVexBankConnectComponent
    }
}
