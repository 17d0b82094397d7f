/*
 * The default click callback for GstItemAdapter: it checks that the item is not null, then returns
 * Unit without any other effect.
 */
package in.pelravex.lending.gst.screens.gstlist.adapter;

import in.pelravex.lending.gst.api.GstInData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpItemClick extends Lambda implements Function1 {
    public static final NoOpItemClick INSTANCE = new NoOpItemClick();

    NoOpItemClick() {
        // Arity 1 is passed to Lambda because invoke takes one argument.
        super(1);
    }

    public final void consume(GstInData data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public Object invoke(Object p1) {
        // The cast expects a GstInData; an argument of any other type throws ClassCastException.
        consume((GstInData) p1);
        return Unit.INSTANCE;
    }
}
