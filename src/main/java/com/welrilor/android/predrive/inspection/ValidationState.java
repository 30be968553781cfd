/*
 * Outcome of validating an optional check; NOT_REQUIRED means the check was not demanded.
 */
package com.welrilor.android.predrive.inspection;

public enum ValidationState {
    VALID,
    INVALID,
    NOT_REQUIRED
}
