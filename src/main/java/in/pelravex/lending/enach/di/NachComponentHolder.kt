package `in`.pelravex.lending.enach.di

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.enach.h.NachComponent
import `in`.pelravex.lending.enach.h.NachComponentImpl

/**
 * Holds an instance of the [NachComponent] for dependency injection.
 *
 * This object is responsible for creating and providing a singleton instance of [NachComponent].
 * The component is built with the necessary dependencies and can be accessed globally.
 */
object NachComponentHolder {

    private var nachComponent: NachComponent? = null

    /**
     * Returns the [NachComponent], building it on first use.
     */
    fun getNachComponent(): NachComponent {
        if (nachComponent == null) {
            // CoreApp.coreComponent is read only on this first build; later calls reuse that
            // component.
            nachComponent = NachComponentImpl.builder()
                                               .setCoreComponent(CoreApp.coreComponent)
                                               .build()
        }
        // Non-null here, since the branch above assigns it.
        return nachComponent as NachComponent
    }
}
