/*
 * Shared do-nothing click callback used as the adapter's default. invoke unboxes the position and
 * delegates to handleClick, which only checks that the view is non-null.
 */
package in.pelravex.lending.preloan.screens.addresslist.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpViewClickHandler extends Lambda<Unit> implements Function2<View, Integer, Unit> {
    public static final NoOpViewClickHandler instance = new NoOpViewClickHandler();

    NoOpViewClickHandler() {
        super(2);
    }

    @Override
    public Unit invoke(View view, Integer num) {
        // Unboxing throws if the position argument is null.
        handleClick(view, num.intValue());
        return Unit.INSTANCE;
    }

    public final void handleClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
