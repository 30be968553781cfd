/*
 * Validates odometer text when required. The text is VALID only if it is non-null, not blank and
 * does not start with "0", so "0", "012" and "   " are INVALID while "12" passes. When not
 * required, the result is NOT_REQUIRED.
 */
package com.welrilor.android.predrive.inspection;

import kotlin.text.StringsKt;

@lombok.AllArgsConstructor
public final class OdoValidator extends OptionalCheckValidatorBase {
    private final boolean isRequired;
    private final String text;

    @Override
    public ValidationState computeValidationState() {
        if (isRequired) {
            return (text != null && !text.startsWith("0") && !StringsKt.isBlank(text)) ? ValidationState.VALID : ValidationState.INVALID;
        }
        return ValidationState.NOT_REQUIRED;
    }

    @Override
    public String toString() {
        return "OdoValidator: isRequired: " + isRequired + " text: " + text + " validationState: " + getValidationState();
    }
}
