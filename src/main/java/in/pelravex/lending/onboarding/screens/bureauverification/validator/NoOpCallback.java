/*
 * Default validation callback that accepts a Boolean result, does nothing and returns Unit;
 * DynamicValidator uses the shared INSTANCE until a real callback is set.
 */
package in.pelravex.lending.onboarding.screens.bureauverification.validator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function1 {

	public static final NoOpCallback INSTANCE;

	public final void onValidationResult(boolean isValid) {
	}

	@Override
	public Object invoke(Object value) {
		// The argument is unboxed, so passing null here throws NullPointerException.
		onValidationResult((Boolean)value);
		return Unit.INSTANCE;
	}

	static {
		INSTANCE = new NoOpCallback();
	}

	NoOpCallback() {
		super(1);
	}
}
