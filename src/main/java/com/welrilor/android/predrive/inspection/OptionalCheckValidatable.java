/*
 * Contract for an optional check that computes its validation state and reports whether it is
 * invalid.
 */
package com.welrilor.android.predrive.inspection;

public interface OptionalCheckValidatable {

    ValidationState computeValidationState();

    boolean isInvalid();
}
