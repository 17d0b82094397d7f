/*
 * Default two-argument click callback for DocumentAdapter; it does nothing beyond rejecting null
 * arguments and returning Unit.
 */
package in.pelravex.lending.kyc.screens.document.c;

import android.view.View;

import in.pelravex.lending.core.database.entities.DynamicKycDocData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpItemClick extends Lambda implements Function2 {
    public static final NoOpItemClick INSTANCE = new NoOpItemClick();

    @Override
    public Object invoke(Object p1, Object p2) {
        // Generic entry point that casts both arguments and delegates, so a wrong argument type
        // throws ClassCastException.
        this.invoke((View)p1, (DynamicKycDocData)p2);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, DynamicKycDocData docData) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(docData, "docData");
    }

    NoOpItemClick() {
        // Arity 2 matches the two parameters.
        super(2);
    }
}
