/*
 * Checks one field value against a "regex" or "range" rule, whose params hold either the pattern
 * or the min and max as strings. A regex rule passes on a whole-value match. A range rule passes
 * when the value and both bounds parse as floats and the value lies between them. Other rule
 * types, and null values, pass unless the field is required.
 */
package in.pelravex.lending.preloan.screens.validator;

import androidx.annotation.Keep;

import in.pelravex.lending.preloan.payload.ValidationParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

@Keep
public final class CustomViewValidationHelper {
    public static final CustomViewValidationHelper INSTANCE;
    private static final String TAG;

    static {
        INSTANCE = new CustomViewValidationHelper();
        TAG = CustomViewValidationHelper.class.getSimpleName();
    }

    private CustomViewValidationHelper() {
    }

    public final boolean checkValidation(ValidationParams validationParams, String value) {
        Intrinsics.checkNotNullParameter(validationParams, "params");
        String type = validationParams.getType();
        // Hash codes are compared first and equals then confirms the name. An unknown type skips
        // both branches and only gets the required check.
        int hashCode = type.hashCode();
        // This is the result for every passing path. Only a null regex value of a required field
        // lowers it.
        boolean required = true;
        if (hashCode != 108280125) {
            if (hashCode == 108392519 && type.equals("regex")) {
                if (value != null) {
                    // matches needs the whole value to fit, so the pattern "\\d{6}" rejects
                    // "5600012".
                    String pattern = (String) validationParams.getParams().get(0);
                    return new Regex(pattern).matches(value);
                }
                if (!validationParams.getRequired()) {
                    required = true;
                } else {
                    required = false;
                }

            }
        } else if (type.equals("range")) {
            if (value != null) {
                // A value or bound that is not a number makes the rule fail, except an empty value
                // of a field that is not required.
                try {
                    float number = Float.parseFloat(value);
                    float min = Float.parseFloat((String) validationParams.getParams().get(0));
                    float max = Float.parseFloat((String) validationParams.getParams().get(1));
                    // Bounds are inclusive: with params "1000" and "50000", a value of "1000"
                    // passes and "999.5" fails.
                    if (number >= min && number <= max) {
                        return required;
                    }
                } catch (NumberFormatException e) {
                    return value.isEmpty() && !validationParams.getRequired();
                }
                return false;
            } else if (!validationParams.getRequired()) {
                return required;
            } else {
                return false;
            }
        }
        // A required field must not be left empty
        if (validationParams.getRequired() && (value == null || value.length() == 0)) {
            return false;
        }
        return required;
    }
}
