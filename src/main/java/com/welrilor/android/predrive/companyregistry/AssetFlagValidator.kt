/*
 * Checks whether the assets chosen for an inspection match the company's required assets, held as
 * a bit field in flag. The flag comes from the constructor or from loadFlagsFromDataLayer, which
 * reads a hex string from the company registry; isValid then tests bits for each asset choice
 * through CompanyRegistry.isFlagSet and, on rejection, leaves a reason in errorMessage.
 */
package com.welrilor.android.predrive.companyregistry

import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.inspection.AssetsInspected
import com.welrilor.android.provider.contract.CompanyRegistryContract

class AssetFlagValidator (private val assetsInspected: AssetsInspected, flag: Int = 0) {
    private val tag = "AssetFlagValidator"

    private val flagName = "predrive/inspection/haulage_asset"

    private var error: String = ""

    val errorMessage: String
        get() = error
    var flag = 0
    /**
     * Zero accepts every choice, NONE included. Bits 4 or 8 reject VEHICLE, 1 or 2 reject TRAILER,
     * and 2 or 8 reject VEHICLE_AND_TRAILER. Example: flag 0x5 rejects VEHICLE (bit 4) and TRAILER
     * (bit 1) but accepts VEHICLE_AND_TRAILER, since bits 2 and 8 are clear.
     */
    val isValid: Boolean
        get() {
            // if no flag
            if(flag == 0)
                return true

            when(assetsInspected) {
                AssetsInspected.VEHICLE -> {
                    return when {
                        CompanyRegistry.isFlagSet(4, flag) -> { // VEHICLE AND TRAILER
                            error = "Your company requires a Trailer too"
                            false
                        }
                        CompanyRegistry.isFlagSet(8, flag) -> { // TRAILER ONLY
                            error = "Your company requires ONLY a Trailer"
                            false
                        }
                        else -> true
                    }
                }
                // Any nonzero flag rejects NONE, and errorMessage keeps whatever it held before.
                AssetsInspected.NONE -> return false
                AssetsInspected.TRAILER -> {
                    return when {
                        CompanyRegistry.isFlagSet(1, flag) -> { // VEHICLE AND TRAILER
                            error = "Your company requires a Vehicle too"
                            false
                        }
                        CompanyRegistry.isFlagSet(2, flag) -> { // VEHICLE ONLY
                            error = "Your company requires ONLY a Vehicle"
                            false
                        }
                        else -> true
                    }
                }
                AssetsInspected.VEHICLE_AND_TRAILER -> {
                    return when {
                        CompanyRegistry.isFlagSet(2, flag) -> { // VEHICLE ONLY
                            error = "Your company requires ONLY a Vehicle"
                            false
                        }
                        CompanyRegistry.isFlagSet(8, flag) -> { // TRAILER ONLY
                            error = "Your company requires ONLY a Trailer"
                            false
                        }
                        else -> true
                    }
                }
            }
        }



    init {
        // Runs after the field initializer above, so the constructor argument replaces the default
        // 0.
        this.flag = flag
    }

    /**
     * This functions loads the company registry flags from the app's data layer
     */
    fun loadFlagsFromDataLayer() {
        try {
            // Parsed as hex, so "C" gives 12 (bits 4 and 8). A missing flag keeps the current
            // value; a non-hex string throws NumberFormatException, which is not caught here.
            flag = com.welrilor.android.util.company_registry.CompanyRegistry.getStringFlag(
                PreDriveApp.getInstance(),
                flagName,
                PreDriveApp.getInstance().compCode
            ).toInt(16)
        } catch (e: CompanyRegistryContract.CompanyRegistryFlagNotFoundException) {
            // do nothing
        }
    }

    override fun toString(): String {
        return ""
    }



}
