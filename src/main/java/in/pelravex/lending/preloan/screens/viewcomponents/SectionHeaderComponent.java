/*
 * Builds a section header view from a HeaderField: this vertical LinearLayout holds an inner
 * column, pushed down by a getPx(16) top margin. The column contains a 16sp title and, only when
 * the description is non-empty, a 12sp description below it. Only the HeaderField constructor
 * stores the data and calls init. The attribute-set constructors leave dataItem unset and add no
 * children. Views are built once, so a later setDataItem does not change the shown text.
 */
package in.pelravex.lending.preloan.screens.viewcomponents;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.preloan.PreLoanColorIds;
import in.pelravex.lending.preloan.PreLoanStringIds;
import in.pelravex.lending.preloan.payload.HeaderField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SectionHeaderComponent extends LinearLayout {
    /**
     * Header data the title and optional description are read from; unset until the data
     * constructor or setDataItem assigns it.
     */
    public HeaderField dataItem;

    public SectionHeaderComponent(Context context) {
        this(context, null, 0, 6, null);
    }

    public SectionHeaderComponent(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SectionHeaderComponent(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: bit 2 of the mask defaults attributeSet, bit 4 defaults defStyleAttr.
    public SectionHeaderComponent(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 keeps attributeSet and forces defStyleAttr to 0; mask 6 also replaces
        // attributeSet with null.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SectionHeaderComponent(Context context, HeaderField headerField) {
        // Plain view setup runs first; the data is then stored before init reads it.
        this(context, null, 0, 6, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(headerField, "data");
        this.dataItem = headerField;
        init();
    }

    private final void init() {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayoutWithcontext = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // A top margin of getPx(16) on the whole header column separates it from whatever sits
        // above it in the parent.
        layoutParams.setMargins(0, ExtentionUtilsKt.getPx(16), 0, 0);
        linearLayoutWithcontext.setLayoutParams(layoutParams);
        linearLayoutWithcontext.setOrientation(LinearLayout.VERTICAL);
        TextView textViewWithcontext = new TextView(getContext());
        textViewWithcontext.setTextColor(textViewWithcontext.getResources().getColor(PreLoanColorIds.titleColor));
        // The single-argument setTextAppearance exists only from API 23; earlier versions use the
        // Context overload with the same style id.
        if (Build.VERSION.SDK_INT >= 23) {
            textViewWithcontext.setTextAppearance(PreLoanStringIds.titleStyle);
        } else {
            textViewWithcontext.setTextAppearance(textViewWithcontext.getContext(), PreLoanStringIds.titleStyle);
        }
        HeaderField headerField = this.dataItem;
        if (headerField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataItem");
            throw null;
        }
        textViewWithcontext.setText(headerField.getTitle());
        // Title at 16sp, set after the appearance so it overrides any size the style defines.
        textViewWithcontext.setTextSize(2, 16.0f);
        linearLayoutWithcontext.addView(textViewWithcontext);
        HeaderField headerField2 = this.dataItem;
        // dataItem is re-read and checked before each use; from the data constructor it is already
        // set, so none of these checks throw.
        if (headerField2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataItem");
            throw null;
        } else if (headerField2.getDesc().length() > 0) {
            // Reached only when desc has length above 0; for desc "" this block is skipped,
            // leaving the title alone with no description row or 10 spacing below it.
            TextView textViewWithcontext2 = new TextView(getContext());
            // getPx(10) top margin separates the description from the title.
            LayoutParams lLParamsWithcontext = new LayoutParams(-1, -2);
            ((MarginLayoutParams) lLParamsWithcontext).setMargins(0, ExtentionUtilsKt.getPx(10), 0, 0);
            textViewWithcontext2.setLayoutParams(lLParamsWithcontext);
            textViewWithcontext2.setTextColor(textViewWithcontext2.getResources().getColor(PreLoanColorIds.descColor));
            if (Build.VERSION.SDK_INT >= 23) {
                textViewWithcontext2.setTextAppearance(PreLoanStringIds.descStyle);
            } else {
                textViewWithcontext2.setTextAppearance(textViewWithcontext2.getContext(), PreLoanStringIds.descStyle);
            }
            HeaderField headerField3 = this.dataItem;
            if (headerField3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataItem");
                throw null;
            }
            textViewWithcontext2.setText(headerField3.getDesc());
            // 12sp description size, overriding any size from descStyle.
            textViewWithcontext2.setTextSize(2, 12.0f);
            linearLayoutWithcontext.addView(textViewWithcontext2);
        }
        // The inner column is attached whether or not a description was added.
        addView(linearLayoutWithcontext);
    }

    /**
     * Returns the header data, or throws UninitializedPropertyAccessException when none has been
     * set.
     */
    public final HeaderField getDataItem() {
        HeaderField headerField = this.dataItem;
        if (headerField != null) {
            return headerField;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataItem");
        throw null;
    }

    /**
     * Rejects null and only swaps the stored data; already-built text views are not updated.
     */
    public final void setDataItem(HeaderField headerField) {
        Intrinsics.checkParameterIsNotNull(headerField, "<set-?>");
        this.dataItem = headerField;
    }
}
