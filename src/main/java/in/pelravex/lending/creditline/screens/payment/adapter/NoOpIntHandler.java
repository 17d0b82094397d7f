/*
 * A shared one-argument function that takes an integer, does nothing with it and returns Unit;
 * invoke first unboxes its argument as a Number.
 */
package in.pelravex.lending.creditline.screens.payment.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpIntHandler extends Lambda implements Function1 {
	public static final NoOpIntHandler INSTANCE = new NoOpIntHandler();

	NoOpIntHandler() {
		super(1);
	}

	public final void accept(int it) {
	}

	@Override
	public Object invoke(Object value) {
		accept(((Number) value).intValue());
		return Unit.INSTANCE;
	}
}
