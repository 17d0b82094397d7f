/*
 * Builds the input view for one dynamic form field by choosing a component class from the field's
 * input type string and passing it the context and the field. Each call creates a new view. An
 * unknown type yields an empty plain View instead of failing.
 */
package in.pelravex.lending.preloan.screens.dynamic;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import in.pelravex.lending.preloan.payload.Field;
import in.pelravex.lending.preloan.screens.viewcomponents.ChipSetComponent;
import in.pelravex.lending.preloan.screens.viewcomponents.ContactPickerComponent;
import in.pelravex.lending.preloan.screens.viewcomponents.DateInputComponent;
import in.pelravex.lending.preloan.screens.viewcomponents.EditTextViewComponent;
import in.pelravex.lending.preloan.screens.viewcomponents.SliderViewComponent;
import in.pelravex.lending.preloan.screens.viewcomponents.SpinnerViewComponent;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ViewComponentFactory {
    private final Context context;
    private final Field dataItem;

    public ViewComponentFactory(Context context, Field field) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(field, "dataItem");
        this.context = context;
        this.dataItem = field;
    }

    public final View getViewComponent() {
        // Matching is exact and case-sensitive, so "Slider" falls to the default branch. A null
        // input type throws from the string switch.
        String inputType = this.dataItem.getInputType();
        switch (inputType) {
            case "slider":
                return new SliderViewComponent(this.context, this.dataItem);
            case "dropdown":
                return new SpinnerViewComponent(this.context, this.dataItem);
            case "date":
                return new DateInputComponent(this.context, this.dataItem);
            case "text":
                return new EditTextViewComponent(this.context, this.dataItem);
            case "radio":
                return new ChipSetComponent(this.context, this.dataItem);
            case "contactpicker":
                return new ContactPickerComponent(this.context, this.dataItem);
            default:
                break;
        }
        // Fallback for any other type is an empty View with no content.
        return new View(this.context);
    }
}
