package com.welrilor.android.predrive.inspection

/**
 * Base class for optional check validators. Stores the `validationState` field.
 */
abstract class OptionalCheckValidatorBase : OptionalCheckValidatable {
    /**
     * Stores the validation state.
     */
    protected var validationState = ValidationState.INVALID

    /**
     * Checks if the current validation state is invalid.
     *
     * @return A boolean indicating if the validation state is invalid.
     */
    override fun isInvalid(): Boolean {
        // Update the validation state
        validationState = computeValidationState()
        // The state is recomputed and stored on every call. It stays INVALID until isInvalid is
        // first called.
        return validationState == ValidationState.INVALID
    }
}
