package in.pelravex.bankpennydrop.screens.banklist.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Default item click callback that does nothing.
 */
final class NoOpItemClick extends Lambda implements Function2 {
    public static final NoOpItemClick NO_OP = new NoOpItemClick();

    NoOpItemClick() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    public final void onItemClick(View view, int position) {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The position arrives boxed, so it is unboxed through Number before reaching the no-op
        // handler.
        onItemClick((View)p1, ((Number)p2).intValue());
        // Function2 must return a value; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
