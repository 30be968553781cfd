package com.welrilor.android.predrive.inspection

/**
 * Names of the view flipper's child views, allowing view navigation by name.
 */
class ViewFlipperHelper {

    /**
     * A child view is found by its name, so each value must be unique. The inspectionSelection
     * value differs from its constant's name.
     */
    companion object ChildViews {
        const val checkList = "check_list"
        const val damageCapture = "damage_capture"
        const val signatureCapture = "signature_capture"
        const val optionalChecks = "optional_checks"
        const val damageCause = "damage_cause"
        const val inspectionSelection = "inspection_selector"
        const val vehicleSelection = "vehicle_selection"
        const val inspectionComment = "inspection_comment"
    }
}
