/*
 * Maps a stored rule string to a DataCaptureRule by exact, case-sensitive match; any unrecognised
 * value yields NO_RULE.
 */
package com.welrilor.android.predrive.inspection.checklist

class DataCaptureRuleFactory {

    fun getRule(dbValue: String) : DataCaptureRule {
        return when (dbValue) {
            "on_success" -> DataCaptureRule.ON_SUCCESS
            "on_failure" -> DataCaptureRule.ON_FAILURE
            "on_always" -> DataCaptureRule.ON_ALWAYS
            else -> DataCaptureRule.NO_RULE
        }
    }
}
