/*
 * Holds the flags for the optional readings and dates an inspection asks for, as a Parcelable that
 * can be passed between Android components. Each flag is private and is read only through its
 * is...Required method. Most of these methods combine the flag with a test on the given
 * TemplateType and on which assets are inspected, so a flag set to true can still give false. The
 * companion default_ builds an instance with all eleven flags off.
 */
package com.welrilor.android.predrive.inspection.parcelables

import android.os.Parcelable
import com.welrilor.android.predrive.inspection.AssetsInspected
import com.welrilor.android.predrive.inspection.TemplateType
import kotlinx.parcelize.Parcelize

/**
 * Optional checks parcelable
 * Describes whether certain checks are enabled or not
 */
@Parcelize
data class OptionalChecksP (
    /** whether fuel reading is needed */
    private val isFuelReq: Boolean,

    /** whether engine oil reading is needed */
    private val isOilReq: Boolean,

    /** whether ad blue reading is needed */
    private val isAdBlueReq: Boolean,

    /** whether damage should be captured */
    private val isDamageCaptureReq: Boolean,

    /** whether vehicle mot date is needed */
    private val isLastVehicleMotDateReq: Boolean,

    /** whether trailer mot date is needed */
    private val isLastTrailerMotDateReq: Boolean,

    /** whether next trailer safety inspection date is needed */
    private val isNextTrailerSafetyInspectionDateReq: Boolean,

    /** whether vehicle height is required */
    private val isVehicleHeightCmReq: Boolean,

    /** whether battery charge percentage reading is needed */
    private val isBatteryChargeReq: Boolean,

    /** whether electric range is required */
    private val isElectricRangeReq: Boolean,

    /** whether trailer liquid fuel reading is needed */
    private val isTrailerFuelReq: Boolean

) : Parcelable {

    companion object {
        /**
         * Builds an instance where every accessor below returns false for any template and assets,
         * because each one checks its stored flag first.
         */
        fun default_() = OptionalChecksP (
            isFuelReq = false,
            isOilReq = false,
            isAdBlueReq = false,
            isDamageCaptureReq = false,
            isLastVehicleMotDateReq = false,
            isLastTrailerMotDateReq = false,
            isNextTrailerSafetyInspectionDateReq = false,
            isVehicleHeightCmReq = false,
            isBatteryChargeReq = false,
            isElectricRangeReq = false,
            isTrailerFuelReq = false
        )
    }

    /**
     * The vehicle readings share this shape: the stored flag, then the template type's
     * isCheckListOrDamage test (the template passes itself as the argument), then whether the
     * inspected assets contain a vehicle. Because && stops at the first false, TemplateType and
     * AssetsInspected are not consulted when isFuelReq is false.
     */
    fun isFuelRequired (
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isFuelReq && templateType.isCheckListOrDamage (templateType) &&
                assetsInspected.containsVehicle()

    fun isOilRequired(
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isOilReq && templateType.isCheckListOrDamage (templateType) &&
                assetsInspected.containsVehicle()

    fun isAdBlueRequired(
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isAdBlueReq && templateType.isCheckListOrDamage (templateType) &&
                assetsInspected.containsVehicle()

    fun isBatteryChargeLevelRequired(
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isBatteryChargeReq && templateType.isCheckListOrDamage (templateType) &&
                assetsInspected.containsVehicle()

    /**
     * Unlike fuel, oil and battery charge, this uses isCheckList rather than isCheckListOrDamage.
     * A template accepted only by the broader test gives false here even when the flag is set.
     */
    fun isElectricRangeRequired(
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isElectricRangeReq && templateType.isCheckList (templateType) &&
                assetsInspected.containsVehicle()

    /**
     * The only accessor that ignores template and assets; it returns the stored flag unchanged.
     */
    fun isDamageCaptureRequired() = this.isDamageCaptureReq

    fun isVehicleMotDateRequired (
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isLastVehicleMotDateReq && templateType.isCheckListOrDamage (templateType) &&
                assetsInspected.containsVehicle()

    fun isVehicleHeightRequired (
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isVehicleHeightCmReq && templateType.isCheckListOrDamage (templateType) &&
                assetsInspected.containsVehicle()

    /**
     * The trailer methods test containsTrailer instead of containsVehicle. Trailer fuel, like
     * electric range, is limited to templates that pass isCheckList.
     */
    fun isTrailerFuelRequired (
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean=
        this.isTrailerFuelReq && templateType.isCheckList (templateType) &&
                assetsInspected.containsTrailer()

    fun isTrailerMotRequired (
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isLastTrailerMotDateReq && templateType.isCheckListOrDamage (templateType) &&
                assetsInspected.containsTrailer()

    fun isTrailerSafetyDateRequired (
        templateType: TemplateType,
        assetsInspected: AssetsInspected) : Boolean =
        this.isNextTrailerSafetyInspectionDateReq && templateType.isCheckListOrDamage (templateType) &&
                assetsInspected.containsTrailer()

}   // end class
