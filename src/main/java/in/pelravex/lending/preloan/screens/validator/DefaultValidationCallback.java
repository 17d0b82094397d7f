/*
 * Shared no-op validation callback used by DynamicValidator until a real one is set. invoke
 * unboxes the result and passes it to handleResult, which ignores it.
 */
package in.pelravex.lending.preloan.screens.validator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultValidationCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final DefaultValidationCallback instance = new DefaultValidationCallback();

    DefaultValidationCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean bool) {
        handleResult(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void handleResult(boolean valid) {
    }
}
