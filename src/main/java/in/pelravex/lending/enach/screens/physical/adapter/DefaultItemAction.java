/*
 * Default item callback for TimelineAdapter: invoke casts its arguments to View and String, and
 * the parameter checks throw on null.
 */
package in.pelravex.lending.enach.screens.physical.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DefaultItemAction extends Lambda implements Function2 {
    public static final DefaultItemAction INSTANCE = new DefaultItemAction();

    DefaultItemAction() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        handleAction((View) obj, (String) obj2);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing beyond the null checks, so clicks before setOnItemAction are ignored.
     */
    public final void handleAction(View view, String str) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(str, "type");
    }
}
