/*
 * Builds a page header view from a HeaderField: this vertical LinearLayout holds one inner
 * vertical column with a large title TextView followed by a smaller description TextView. Only the
 * constructor taking a HeaderField stores the data and calls init, which creates and adds the
 * views once. The attribute-set constructors leave dataItem unset and add no children. The
 * dataItem accessors throw if it is read before being set, and setting it later does not rebuild
 * views already added.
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
public final class PageHeaderComponent extends LinearLayout {
    /**
     * Header data the title and description are read from; stays null after the attribute-set
     * constructors until setDataItem assigns it.
     */
    public HeaderField dataItem;

    public PageHeaderComponent(Context context) {
        this(context, null, 0, 6, null);
    }

    public PageHeaderComponent(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PageHeaderComponent(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: bit 2 of the mask defaults attributeSet, bit 4 defaults defStyleAttr.
    public PageHeaderComponent(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 has both bits set, so this resolves to (context, null, 0); mask 4 keeps
        // the given attributeSet and only forces defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PageHeaderComponent(Context context, HeaderField headerField) {
        // Runs the plain view setup with no attributes (mask 6) first; dataItem must then be
        // assigned before init, because init reads it.
        this(context, null, 0, 6, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(headerField, "data");
        this.dataItem = headerField;
        init();
    }

    private final void init() {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayoutWithcontext = new LinearLayout(getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the inner column spans the width and
        // wraps its content height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, 0);
        linearLayoutWithcontext.setLayoutParams(layoutParams);
        linearLayoutWithcontext.setOrientation(LinearLayout.VERTICAL);
        TextView textViewWithcontext = new TextView(getContext());
        textViewWithcontext.setTextColor(textViewWithcontext.getResources().getColor(PreLoanColorIds.titleColor));
        // The single-argument setTextAppearance exists only from API 23; older devices take the
        // Context overload with the same style id.
        if (Build.VERSION.SDK_INT >= 23) {
            textViewWithcontext.setTextAppearance(PreLoanStringIds.titleStyle);
        } else {
            textViewWithcontext.setTextAppearance(textViewWithcontext.getContext(), PreLoanStringIds.titleStyle);
        }
        HeaderField headerField = this.dataItem;
        // Cannot be null when reached from the data constructor, which assigns dataItem first; the
        // check throws if init ever runs before assignment.
        if (headerField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataItem");
            throw null;
        }
        textViewWithcontext.setText(headerField.getTitle());
        // Unit 2 is scaled pixels; because it is set after the text appearance, 24sp wins over any
        // size the style supplies.
        textViewWithcontext.setTextSize(2, 24.0f);
        linearLayoutWithcontext.addView(textViewWithcontext);
        TextView textViewWithcontext2 = new TextView(getContext());
        // The description gets a top margin of getPx(10) to separate it from the title; the title
        // is added without explicit params, so addView gives it LinearLayout defaults.
        LayoutParams lLParamsWithcontext = new LayoutParams(-1, -2);
        ((MarginLayoutParams) lLParamsWithcontext).setMargins(0, ExtentionUtilsKt.getPx(10), 0, 0);
        textViewWithcontext2.setLayoutParams(lLParamsWithcontext);
        textViewWithcontext2.setTextColor(textViewWithcontext2.getResources().getColor(PreLoanColorIds.descColor));
        if (Build.VERSION.SDK_INT >= 23) {
            textViewWithcontext2.setTextAppearance(PreLoanStringIds.descStyle);
        } else {
            textViewWithcontext2.setTextAppearance(textViewWithcontext2.getContext(), PreLoanStringIds.descStyle);
        }
        HeaderField headerField2 = this.dataItem;
        if (headerField2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataItem");
            throw null;
        }
        textViewWithcontext2.setText(headerField2.getDesc());
        // 12sp description under the 24sp title, again overriding any size from the style.
        textViewWithcontext2.setTextSize(2, 12.0f);
        linearLayoutWithcontext.addView(textViewWithcontext2);
        // The inner column is attached last, after both text views are in it.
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
     * Rejects null and only replaces the stored data; the displayed text keeps the values init
     * read.
     */
    public final void setDataItem(HeaderField headerField) {
        Intrinsics.checkParameterIsNotNull(headerField, "<set-?>");
        this.dataItem = headerField;
    }
}
