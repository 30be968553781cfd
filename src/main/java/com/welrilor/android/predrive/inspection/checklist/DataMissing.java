/*
 * Kinds of data a check can be missing, recorded per asset by DataCollectionState.
 */
package com.welrilor.android.predrive.inspection.checklist;

public enum DataMissing {
    PHOTO,
    PASS_FAIL_STATUS,
    COMMENT
}
