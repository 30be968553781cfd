/*
 * Keeps one ActiveInspectionP for an inspection flow, creating it or restoring it from a Bundle
 * and writing it back on save. Each optional-check query passes the parsed template type and the
 * inspected assets to the OptionalChecksP. viewFlipperMetadata uses those answers to build the
 * ordered list of pages. restore must run before any member that calls requireNotNull on
 * activeInspection. An inspection with a non-empty template type must be set before templateType()
 * or any check with non-null optionalChecks is called.
 */
package com.welrilor.android.predrive.inspection.checklist.ui.viewmodels

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.welrilor.android.predrive.R
import com.welrilor.android.predrive.inspection.AssetsInspected
import com.welrilor.android.predrive.inspection.TemplateType
import com.welrilor.android.predrive.inspection.ViewFlipperChildMeta
import com.welrilor.android.predrive.inspection.parcelables.ActiveInspectionP
import com.welrilor.android.predrive.inspection.parcelables.InspectionP
import com.welrilor.android.predrive.inspection.parcelables.OptionalChecksP
import com.welrilor.android.predrive.inspection.parcelables.TrailerP
import com.welrilor.android.predrive.inspection.parcelables.VehicleP

class InspectionViewModel : ViewModel() {

    private val logTag = "InspectionViewModel"
    /**
     * Null until restore runs. While null, members that go through requireNotNull throw
     * IllegalArgumentException, and the others fall back to NONE, false or an empty string.
     */
    var activeInspection     = null as ActiveInspectionP?

    private fun isAtLeastOneTrailerOptionalCheckRequired(): Boolean {
        log("isAtLeastOneTrailerOptionalCheckRequired: ${isLastTrailerMotDateRequired()} ${isNextTrailerSafetyInspectionDateRequired()} ${isVehicleHeightRequired()} ${isTrailerFuelLevelRequired()}")

        // Short-circuits on the first true check. Each check throws from TemplateType.valueOf if
        // optionalChecks is set while the template type string is empty.
        return isLastTrailerMotDateRequired()             ||
                isNextTrailerSafetyInspectionDateRequired() ||
                isVehicleHeightRequired()                   ||
                isTrailerFuelLevelRequired()
    }

    /**
     * Gives NONE when there is no active inspection, so the callers below never see null.
     */
    fun assetsInspected(): AssetsInspected = activeInspection?.assetsInspected() ?: AssetsInspected.NONE

    fun assetsInspectedIsNone(): Boolean = AssetsInspected.NONE == assetsInspected()

    /**
     * Throws while activeInspection is null. A value of -1 is what isInspectionSelected treats as
     * no template chosen.
     */
    val templateId get() = requireNotNull(activeInspection).inspection.templateId

    // Null when there is no active inspection or its template type is still empty
    private val templateTypeOrNull get()    = activeInspection?.inspection?.run { if(templateType.isEmpty()) null else TemplateType.valueOf(templateType) }

    /**
     * Throws when there is no inspection or its template type string is still empty.
     */
    val templateTypeOrThrow get()   = requireNotNull(templateTypeOrNull)

    val trailer get() = requireNotNull(activeInspection).trailer

    val vehicle                 get() = requireNotNull(activeInspection).vehicle

    fun inspectionDesc() = activeInspection?.inspection?.desc ?: ""

    fun inspectionTitle() = activeInspection?.inspection?.title ?: ""

    /**
     * All the is*Required checks share this shape. They give false when there is no inspection or
     * no optionalChecks. Otherwise templateType() is evaluated and throws on an empty or unknown
     * type string.
     */
    fun isAdBlueRequired()                          = activeInspection?.optionalChecks?.isAdBlueRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    fun isBatteryChargeLevelRequired()              = activeInspection?.optionalChecks?.isBatteryChargeLevelRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    fun isDamageCaptureRequired()                   = activeInspection?.optionalChecks?.isDamageCaptureRequired() ?: false

    /**
     * Gives false for an unknown type instead of throwing, unlike templateType().
     */
    fun isDamageTemplate() = templateTypeOrNull.run { this != null && this == TemplateType.DAMAGE }

    fun isDefectTemplate() = templateTypeOrNull.run { this != null && this == TemplateType.DEFECT }

    fun isElectricRangeRequired()                   = activeInspection?.optionalChecks?.isElectricRangeRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    fun isFuelRequired()                            = activeInspection?.optionalChecks?.isFuelRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    fun isInspectionSelected()                      = this.templateId != -1

    fun isLastTrailerMotDateRequired()              = activeInspection?.optionalChecks?.isTrailerMotRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    fun isLastVehicleMotDateRequired()              = activeInspection?.optionalChecks?.isVehicleMotDateRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    fun isNextTrailerSafetyInspectionDateRequired() = activeInspection?.optionalChecks?.isTrailerSafetyDateRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    fun isOilRequired()                         = activeInspection?.optionalChecks?.isOilRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    /**
     * A vehicle always brings in the optional checks page. A trailer brings it in only if at least
     * one trailer check applies. For example, a trailer alone with none of the four checks
     * required gives false, and the page is skipped.
     */
    fun isOptionalCheckScreenRequired(): Boolean {

        return assetsInspected().containsVehicle() ||
                (assetsInspected().containsTrailer() && isAtLeastOneTrailerOptionalCheckRequired())
    }

    fun isTemplateTypeKnown() = templateTypeOrNull != null

    fun isTrailerFuelLevelRequired()                = activeInspection?.optionalChecks?.isTrailerFuelRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    fun isVehicleHeightRequired()                   = activeInspection?.optionalChecks?.isVehicleHeightRequired(templateType(), activeInspection?.assetsInspected() ?: AssetsInspected.NONE) ?: false

    override fun onCleared() {
        super.onCleared()

        log("onCleared")
    }

    /**
     * Replaces the trailer with a default-constructed TrailerP. Does nothing when there is no
     * active inspection.
     */
    fun resetTrailer() {
        activeInspection?.trailer = TrailerP()
    }

    fun resetVehicle() {
        activeInspection?.vehicle = VehicleP()
    }

    /**
     * An instance already held in memory wins over the Bundle. A fresh one is created only when
     * both the field and the Bundle are null.
     */
    fun restore(savedInstanceState: Bundle?) {
        if(activeInspection == null && savedInstanceState == null) {
            activeInspection = ActiveInspectionP()

            log("restore: everything's null so initialised activeInspection: $activeInspection")
        }
        else if(activeInspection == null && savedInstanceState != null) {
            // Throws if the Bundle lacks "active_inspection" or holds something other than
            // ActiveInspectionP. The typed getParcelable overload is used above API 33; older
            // levels cast the untyped result.
            activeInspection = requireNotNull(if(Build.VERSION.SDK_INT > 33) {
                savedInstanceState.getParcelable("active_inspection", ActiveInspectionP::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>("active_inspection") as? ActiveInspectionP
            })

            log("restore: restored activeInspection from state: $activeInspection")
        }
        else if(activeInspection != null) {
            log("restore: we've still got activeInspection: $activeInspection")
        }
    }

    /**
     * Writes nothing when there is no active inspection. "page_reached" is stored only once the
     * template type is known, because the page list depends on that type.
     */
    fun save(outState: Bundle, pageReached: Int) {
        log("save: $activeInspection -> outState: Bundle")

        activeInspection?.let {
            outState.putParcelable("active_inspection", it)

            if(isTemplateTypeKnown()) {
                outState.putInt("page_reached", pageReached)
            }
        }
    }

    fun setInspection(inspection: InspectionP) {
        // The setters below require restore to have created activeInspection first.
        requireNotNull(activeInspection).inspection = inspection
    }

    fun setOptionalChecks(optionalChecks: OptionalChecksP) {
        requireNotNull(activeInspection).optionalChecks = optionalChecks
    }

    fun setTrailer(t: TrailerP) {
        requireNotNull(activeInspection).trailer = t
    }

    fun setVehicle(v: VehicleP) {
        requireNotNull(activeInspection).vehicle = v
    }

    /**
     * Throws when there is no active inspection or the type string is empty or not a TemplateType
     * name.
     */
    fun templateType() = TemplateType.valueOf(requireNotNull(activeInspection).inspection.templateType)

    override fun toString(): String = activeInspection.toString()

    /**
     * Keys are flipper positions numbered from 0 with no gaps, so a skipped optional page shifts
     * every later page down by one. For example, a DEFECT inspection with a vehicle and damage
     * capture gives 0 vehicle_selection, 1 inspection_selector, 2 optional_checks, 3 check_list, 4
     * damage_capture, 5 inspection_comment, 6 signature_capture. Without the optional page,
     * check_list becomes 2.
     */
    fun viewFlipperMetadata(): Map<Int, ViewFlipperChildMeta> {

        if(activeInspection == null) {
            return mapOf()
        }

        val viewFlipperMetadata = mutableMapOf<Int, ViewFlipperChildMeta>()

        activeInspection?.let {

            // The parse mirrors templateTypeOrNull: an empty string becomes null, and a non-empty
            // unknown name throws.
            when(activeInspection!!.inspection.templateType.run { if(isEmpty()) null else TemplateType.valueOf(this) }) {
                TemplateType.DAMAGE -> {
                    var index = 0
                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.vehicle_selection,"vehicle_selection"))
                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.inspection_selection,"inspection_selector"))

                    // isOptionalCheckScreenRequired can throw here only if a trailer is inspected
                    // and optionalChecks is set; the type has already parsed at this point.
                    if(isOptionalCheckScreenRequired()) {
                        viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.optional_checks,"optional_checks"))
                    }

                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.damage_capture, "damage_capture"))
                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.damage_cause, "damage_cause"))
                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.signature_capture, "signature_capture"))
                }
                TemplateType.DEFECT -> {
                    var index = 0
                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.vehicle_selection,"vehicle_selection"))
                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.inspection_selection,"inspection_selector"))

                    if(isOptionalCheckScreenRequired()) {
                        viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.optional_checks,"optional_checks"))
                    }

                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.check_list, "check_list"))

                    // Damage capture is an optional extra page for DEFECT templates but is always
                    // present for DAMAGE.
                    if(isDamageCaptureRequired()) {
                        viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.damage_capture, "damage_capture"))
                    }

                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.inspection_comment, "inspection_comment"))
                    viewFlipperMetadata.put(index++, ViewFlipperChildMeta(R.id.signature_capture, "signature_capture"))
                }
                // With no template chosen yet, the map stays empty.
                null -> {}
            }
        }

        return viewFlipperMetadata
    }


    /**
     * Messages are discarded; every call returns 0.
     */
    fun log(msg: String): Int = 0
}
