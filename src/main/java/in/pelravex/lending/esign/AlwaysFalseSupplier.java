package in.pelravex.lending.esign;

import kotlin.jvm.internal.Lambda;

/**
 * A shared instance whose invoke() always yields Boolean false, boxed from evaluate().
 */
public final class AlwaysFalseSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

    public AlwaysFalseSupplier() {
        super(0);
    }

    public final boolean evaluate() {
        return false;
    }

    @Override
    public Object invoke() {
        return evaluate();
    }
}
