/*
 * States when data capture applies to a check. ON_ALWAYS satisfies both helper tests, and NO_RULE
 * satisfies neither.
 */
package com.welrilor.android.predrive.inspection.checklist;

public enum DataCaptureRule {
    NO_RULE,
    ON_ALWAYS,
    ON_SUCCESS,
    ON_FAILURE;

    public boolean isOnAlwaysOrOnSuccess() {
        return this == ON_ALWAYS || this == ON_SUCCESS;
    }

    public boolean isOnAlwaysOrOnFailure() {
        return this == ON_ALWAYS || this == ON_FAILURE;
    }
}
