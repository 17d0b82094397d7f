package in.pelravex.lending.creditline.screens.payment.adapter;

import kotlin.Unit;
import kotlin.d0.c.l_2;
import kotlin.d0.d.m_2;

/**
 * Ignores every int it receives.
 */
final class NoOpIntHandler extends m_2 implements l_2 {
	public static final NoOpIntHandler INSTANCE = new NoOpIntHandler();

	NoOpIntHandler() {
		super(1);
	}

	public final void accept(int it) {
	}

	@Override
	public Object invoke(Object value) {
		// A non-Number argument throws ClassCastException, and null throws NullPointerException.
		accept(((Number) value).intValue());
		return Unit.INSTANCE;
	}
}
