/*
 * Adapts a Kotlin Function0 into a navigate-up fallback listener. onNavigateUp unboxes the
 * supplier's result, so the supplier must return a non-null Boolean.
 */
package in.pelravex.lending.esign;

public final class NavigateUpCallback implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
    private final kotlin.jvm.functions.Function0 supplier;

    public NavigateUpCallback(kotlin.jvm.functions.Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final boolean onNavigateUp() {
        return ((Boolean) this.supplier.invoke()).booleanValue();
    }
}
