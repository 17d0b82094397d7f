package `in`.pelravex.lending.creditline.di

import `in`.pelravex.lending.core.app.CoreApp

object CreditLineComponentHolder {

    private var component: PelraVexCreditLineComponent? = null

    fun getComponent(): PelraVexCreditLineComponent {

        if (component == null) {
            component =
                DaggerPelraVexCreditLineComponent.builder().coreComponent(CoreApp.getCoreComponent()).build()
        }

        return component as PelraVexCreditLineComponent
    }
}
