/*
 * Default click callback for StepperAdapter, exposed as a shared instance whose one-argument
 * invoke casts its argument to View, does nothing, and returns Unit.
 */
package in.pelravex.lending.dashboard.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultClickAction extends Lambda implements Function1 {
    public static final DefaultClickAction instance = new DefaultClickAction();

    DefaultClickAction() {
        super(1);
    }

    // No-op until a real click listener is set on the adapter
    public final void onViewClicked(View view) {
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails here with a ClassCastException.
        this.onViewClicked((View)o);
        return Unit.INSTANCE;
    }
}
