/*
 * Validates a dynamic form held in a container layout. It collects every descendant tagged
 * "validator" and runs performValidation on those that are BaseDynamicComponent instances. It then
 * reports the combined result to a replaceable callback. toValidate is the entry point, and the
 * callback defaults to one that ignores the result.
 */
package in.pelravex.lending.preloan.screens.validator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import in.pelravex.lending.preloan.screens.viewcomponents.BaseDynamicComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class DynamicValidator {
    private final LinearLayout container;

    private Function1<? super Boolean, Unit> onValidationCheck;

    public DynamicValidator(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "container");
        this.container = linearLayout;
        this.onValidationCheck = DefaultValidationCallback.instance;
    }

    private final List<View> getViewsWithValidation() {
        // The lookup runs fresh on each validation, so views added after construction are
        // included.
        return DynamicViewTagHelper.INSTANCE.getViewsByTag(this.container, "validator");
    }

    /**
     * Calls performValidation on every component without stopping at the first failure. An empty
     * list, or one with no components, counts as valid.
     */
    private final boolean isAllViewValid(List<? extends View> list) {
        boolean allValid = true;
        for (View view : list) {
            if (view instanceof BaseDynamicComponent) {
                boolean performValidation = ((BaseDynamicComponent) view).performValidation();
                if (!allValid || !performValidation) {
                    allValid = false;
                }
            }
        }
        return allValid;
    }

    private final boolean validate() {
        return isAllViewValid(getViewsWithValidation());
    }

    public final Function1<Boolean, Unit> getOnValidationCheck() {
        return (Function1) this.onValidationCheck;
    }

    public final void setOnValidationCheck(Function1<? super Boolean, Unit> onValidationCheck) {
        Intrinsics.checkNotNullParameter(onValidationCheck, "<set-?>");
        this.onValidationCheck = onValidationCheck;
    }

    public final void toValidate() {
        // Invokes the callback exactly once per call, with either true or false.
        if (validate()) {
            this.onValidationCheck.invoke(Boolean.TRUE);
        } else {
            this.onValidationCheck.invoke(Boolean.FALSE);
        }
    }
}
