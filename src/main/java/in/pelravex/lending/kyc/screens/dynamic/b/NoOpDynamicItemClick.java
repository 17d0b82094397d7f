/*
 * Default three-argument click callback for DynamicDocumentAdapter; it ignores the tap and only
 * checks that the view and the document are non-null.
 */
package in.pelravex.lending.kyc.screens.dynamic.b;

import android.view.View;

import in.pelravex.lending.core.database.entities.DynamicKycDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpDynamicItemClick extends Lambda implements Function3 {
    public static final NoOpDynamicItemClick INSTANCE = new NoOpDynamicItemClick();

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts each argument and unboxes the Boolean, so a null third argument throws
        // NullPointerException before the typed method runs.
        this.invoke((View)p1, (DynamicKycDocument)p2, ((Boolean)p3).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(View view, DynamicKycDocument doc, boolean isChecked) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(doc, "doc");
    }

    NoOpDynamicItemClick() {
        super(3);
    }
}
