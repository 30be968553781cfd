/*
 * When isRequired is set, any progress above zero is VALID and zero or below is INVALID; otherwise
 * the result is NOT_REQUIRED. Lombok generates a constructor that takes both fields in declared
 * order.
 */
package com.welrilor.android.predrive.inspection;

@lombok.AllArgsConstructor
public final class NonZeroValidator extends OptionalCheckValidatorBase {
    private final boolean isRequired;
    private final int progress;

    @Override
    public ValidationState computeValidationState() {
        if (isRequired) {
            return progress > 0 ? ValidationState.VALID : ValidationState.INVALID;
        }
        return ValidationState.NOT_REQUIRED;
    }

    @Override
    public String toString() {
        return "NonZeroValidator: isRequired: " + isRequired + " progress: " + progress + " validationState: " + getValidationState();
    }
}
