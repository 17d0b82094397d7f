/*
 * Checks every validating input inside a container and reports the combined result through a
 * callback. toValidate uses DynamicViewTagHelper to find views tagged "validator" in the
 * container's tree. It runs performValidation on each one that is a BaseDynamicComponent. It
 * passes true to onValidationCheck only if all of them pass. Tagged views of any other type are
 * skipped and do not affect the result. The callback starts as NoOpCallback, so results are
 * dropped until setOnValidationCheck installs a real one.
 */
package in.pelravex.lending.onboarding.screens.bureauverification.validator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import in.pelravex.lending.onboarding.screens.bureauverification.viewcomponents.BaseDynamicComponent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class DynamicValidator {
	private final LinearLayout container;
	private Function1<? super Boolean, Unit> onValidationCheck;

	public DynamicValidator(LinearLayout container) {
		Intrinsics.checkParameterIsNotNull(container, "container");
		this.container = container;
		this.onValidationCheck = NoOpCallback.INSTANCE;
	}

	private final List<View> getViewsWithValidation() {
		return DynamicViewTagHelper.INSTANCE.getViewsByTag(this.container, "validator");
	}

	// Every component is validated, even after one has already failed
	private final boolean isAllViewValid(List<? extends View> viewWithTag) {
		boolean allValid = true;
		Iterator<? extends View> iterator = viewWithTag.iterator();

		while(iterator.hasNext()) {
			View view = iterator.next();
			if (view instanceof BaseDynamicComponent) {
				boolean isValid = ((BaseDynamicComponent)view).performValidation();
				// Once allValid is false it stays false, and a later passing view cannot reset it;
				// for example, results true, false, true return false.
				if (!allValid || !isValid) {
					allValid = false;
				}
			}
		}

		// With no tagged components the loop does nothing and the result is true.
		return allValid;
	}

	private final boolean validate() {
		return this.isAllViewValid(this.getViewsWithValidation());
	}

	public final Function1<Boolean, Unit> getOnValidationCheck() {
		return (Function1<Boolean, Unit>) this.onValidationCheck;
	}

	public final void setOnValidationCheck(Function1<? super Boolean, Unit> callback) {
		Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
		this.onValidationCheck = callback;
	}

	public final void toValidate() {
		if (this.validate()) {
			this.onValidationCheck.invoke(true);
		} else {
			this.onValidationCheck.invoke(false);
		}

	}
}
