/*
 * Answers company-specific questions by reading flags for the current compCode from the shared
 * company registry utility. Bit flags go through testFlag, which parses the stored hex string and
 * checks one mask with isFlagSet; integer and string flags are read directly. Each reader catches
 * exceptions and falls back to a fixed answer.
 */
package com.welrilor.android.predrive.companyregistry

import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.inspection.HaulageAssetAutocompleteInfo

/**
 * Helper class to abstract access to relevant company-specific flags in the company registry.
 *
 * Flags are stored as HEX strings; individual bits are tested with flag specific methods
 * in this class.
 */
class CompanyRegistry {
    companion object {
        private const val tag = "CompanyRegistry"

        /**
         * Used below as the only orientation value treated as landscape.
         */
        const val INSPECTION_ORIENTATION_LANDSCAPE = 1
        /**
         * Bits of the "predrive/event/auto_signout" flag, one per inspection type. Example: a
         * stored "3" makes checklists and damage inspections sign out, but not roadside ones.
         */
        private const val FLAG_AUTO_SIGNOUT = 1
        private const val FLAG_AUTO_SIGNOUT_DAMAGE_INSPECTION = 2
        private const val FLAG_AUTO_SIGNOUT_ROADSIDE_INSPECTION = 4

        /**
         * There are multiple bitmasks that borrow from the same
         * flag: 'predrive/inspection/failure/mandatory_photos'
         *
         * Each bitmask refers to a single inspection from either
         * CheckList, Damage or Roadside
         *
         */
        private val BITMASK_ROADSIDE_FAILURES_REQUIRE_PHOTOS = 0x4
        private val BITMASK_DAMAGE_FAILURES_REQUIRE_PHOTOS = 0x2
        private val BITMASK_CHECKLIST_FAILURES_REQUIRE_PHOTOS = 0x1
        private val auto_signout_flag = "predrive/event/auto_signout"
        /**
         * Reads the named flag as hex and tests bit against it. Any failure, whether the flag is
         * missing or the text isn't hex, is logged via persistException and yields def. Example:
         * "5" under mandatory_photos gives true for checklist (0x1) and roadside (0x4), false for
         * damage (0x2).
         */
        private fun testFlag(name: String, bit: Int, def: Boolean): Boolean {
            try {
                val flag = com.welrilor.android.util.company_registry.CompanyRegistry.getStringFlag(
                    PreDriveApp.getInstance(),
                    name,
                    PreDriveApp.getInstance().compCode
                )
                return isFlagSet(bit, Integer.parseInt(flag, 16))
            } catch (e: Exception) {
                PreDriveApp.persistException(e)
                return def
            }
        }

        fun checkListFailuresRequirePhotos(): Boolean {
            return testFlag(
                "predrive/inspection/failure/mandatory_photos",
                BITMASK_CHECKLIST_FAILURES_REQUIRE_PHOTOS,
                false
            )
        }

        fun damageFailuresRequirePhotos(): Boolean {
            return testFlag(
                "predrive/inspection/failure/mandatory_photos",
                BITMASK_DAMAGE_FAILURES_REQUIRE_PHOTOS,
                false
            )
        }

        /**
         * Return the number of characters required to trigger autocomplete for haulage assets
         */
        fun haulageAssetAutocompleteCharLength(): HaulageAssetAutocompleteInfo {
            // Both flags must read successfully; if either throws, the result is a default
            // HaulageAssetAutocompleteInfo, and unlike testFlag nothing is logged.
            try {
                val vehicleChars = com.welrilor.android.util.company_registry.CompanyRegistry.getIntegerFlag(
                    PreDriveApp.getInstance(),
                    "predrive/inspection/min_autocomplete_chars_vehicle",
                    PreDriveApp.getInstance().compCode
                )

                val trailerChars = com.welrilor.android.util.company_registry.CompanyRegistry.getIntegerFlag(
                    PreDriveApp.getInstance(),
                    "predrive/inspection/min_autocomplete_chars_trailer",
                    PreDriveApp.getInstance().compCode
                )

               return HaulageAssetAutocompleteInfo(vehicleChars, trailerChars)
            } catch (e: Exception) {
                return HaulageAssetAutocompleteInfo()
            }
        }

        /**
         * @return True if orientation is landscape, false otherwise (also when the flag can't be read)
         */
        fun inspectionOrientationIsLandscape(): Boolean {
            try {
              // Values other than 1, such as 0 or 2, return false; read failures are swallowed
              // without being logged.
              val companyOrientation =   com.welrilor.android.util.company_registry.CompanyRegistry.getIntegerFlag(
                    PreDriveApp.getInstance(),
                    "predrive/inspection/orientation",
                    PreDriveApp.getInstance().compCode
                )
                if (companyOrientation == CompanyRegistry.INSPECTION_ORIENTATION_LANDSCAPE){
                    return true
                }


            } catch (e: Exception) {
            }

            return false
        }

        fun mdmIsBrowserAccessPermitted(): Boolean {
            return try {
                // Browser access is blocked only when the stored string is exactly "true"; "TRUE",
                // "1", a missing flag or any read error all permit it.
                val flag = com.welrilor.android.util.company_registry.CompanyRegistry.getStringFlag(
                    PreDriveApp.getInstance(),
                    "rtservices/mdm/block_browser",
                    PreDriveApp.getInstance().compCode
                )


                flag != "true"
            } catch (e: Exception) {
                true
            }
        }

        fun roadsideFailuresRequirePhotos(): Boolean {
            return testFlag(
                "predrive/inspection/failure/mandatory_photos",
                BITMASK_ROADSIDE_FAILURES_REQUIRE_PHOTOS,
                false
            )
        }

        fun shouldSignoutAfterChecklistCompleted(): Boolean {
            return testFlag(auto_signout_flag,
                FLAG_AUTO_SIGNOUT,
                false)
        }

        fun shouldSignoutAfterDamageInspectionCompleted(): Boolean {
            return testFlag(auto_signout_flag,
                FLAG_AUTO_SIGNOUT_DAMAGE_INSPECTION,
                false)

        }

        fun shouldSignoutAfterRoadsideInspectionCompleted(): Boolean {
            return testFlag(auto_signout_flag, FLAG_AUTO_SIGNOUT_ROADSIDE_INSPECTION, false)
        }

        fun isFlagSet(bitmask: Int, flags: Int): Boolean {
            // True only when every bit of bitmask is also set in flags, so a multi-bit mask needs
            // all its bits. Example: flags 6 with mask 2 gives 6 and 2 = 2, true; with mask 1
            // gives 0, false. A mask of 0 is always true.
            return flags and bitmask == bitmask
        }
    }

}
