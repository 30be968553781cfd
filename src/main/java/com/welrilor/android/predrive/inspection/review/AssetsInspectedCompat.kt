/*
 * Converts a stored string to AssetsInspected: the two legacy names map to VEHICLE and TRAILER,
 * and any other value goes through valueOf.
 */
package com.welrilor.android.predrive.inspection.review

import com.welrilor.android.predrive.inspection.AssetsInspected

/**
 * Maps stored values, including the legacy `VEHICLE_ONLY` and `TRAILER_ONLY` ones, to [AssetsInspected].
 */
class AssetsInspectedCompat {
    companion object {
        fun getAssetsInspected(dbValue: String): AssetsInspected {
            // Blank input fails here with IllegalArgumentException before any mapping.
            require(dbValue.isNotBlank())

            if (dbValue == "VEHICLE_ONLY") {
                return AssetsInspected.VEHICLE
            } else if (dbValue == "TRAILER_ONLY") {
                return AssetsInspected.TRAILER
            } else {
                return AssetsInspected.valueOf(dbValue)
            }
        }
    }
}
