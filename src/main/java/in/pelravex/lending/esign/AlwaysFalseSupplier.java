package in.pelravex.lending.esign;

import kotlin.d0.d.m_2;

/**
 * A shared instance whose b() always yields Boolean false, boxed from evaluate().
 */
public final class AlwaysFalseSupplier extends m_2 implements kotlin.d0.c.a {
    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

    public AlwaysFalseSupplier() {
        super(0);
    }

    public final boolean evaluate() {
        return false;
    }

    @Override
    public Object b() {
        return evaluate();
    }
}
