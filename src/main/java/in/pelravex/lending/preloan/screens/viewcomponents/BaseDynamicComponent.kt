package `in`.pelravex.lending.preloan.screens.viewcomponents

/**
 * A field of the dynamic pre-loan form that DynamicValidator checks: it validates its own value
 * and shows or hides its error text.
 */
interface BaseDynamicComponent {
    fun hideErrorView()

    fun showErrorView()

    fun performValidation(): Boolean
}
