package in.pelravex.lending.esign;

public final class NavigateUpCallback implements androidx.navigation.b0.d.c {
    private final kotlin.d0.c.a supplier;

    public NavigateUpCallback(kotlin.d0.c.a supplier) {
        this.supplier = supplier;
    }

    /**
     * Unboxes the supplier's result, so the supplier must return a non-null Boolean.
     */
    @Override
    public final boolean a() {
        return ((Boolean) this.supplier.b()).booleanValue();
    }
}
