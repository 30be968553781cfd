/*
 * Holds one ContentValues that subclasses fill during construction. They call add with the shared
 * ReportCommon fields and then put their own keys. obtain hands that same instance to the
 * persisters, which insert it and later read title, template_id, inspection_start, inspection_end,
 * veh_rtid, trailer_rtid, mem_code and comp_code from it. Generated protobuf getters return
 * defaults for unset fields, so every common key is present after add.
 */
package com.welrilor.android.predrive.inspection.persistence.serialisation

import android.content.ContentValues
import uk.co.welrilor.protobuf.predrive.Report.ReportCommon

abstract class ProtoToContentValuesConverter {

    /**
     * Shared between add, the subclass setters and obtain. Later puts with the same key overwrite
     * earlier ones.
     */
    protected val cv = ContentValues()

    //region Top level member methods which aggregate all of the below set methods.

    fun add(reportCommon: ReportCommon): ProtoToContentValuesConverter {

        // 35 keys are written. No two setters here share a key, so the call order does not affect
        // the result.
        setTimeAdded(reportCommon)
        setCommandToPendingGeneration(reportCommon)
        setInspectionStart(reportCommon)
        setTemplateId(reportCommon)
        setMemberCode(reportCommon)
        setCompanyCode(reportCommon)
        setSiteNumber(reportCommon)
        setVehicleRtid(reportCommon)
        setVehicleCode(reportCommon)
        setTrailerCode(reportCommon)
        setTrailerRtid(reportCommon)
        setReportTitle(reportCommon)
        setDescription(reportCommon)
        setOdometer(reportCommon)
        setFuel(reportCommon)
        setOil(reportCommon)
        setAdBlue(reportCommon)
        setDamageMapId(reportCommon)
        setDamageBitmapWidth(reportCommon)
        setDamageBitmapHeight(reportCommon)
        setDamageLines(reportCommon)
        setSignature(reportCommon)
        setLatitude(reportCommon)
        setLongitude(reportCommon)
        setInspectionType(reportCommon)
        setDeclaration(reportCommon)
        setInspectionEnd(reportCommon)
        setLastVehicleMotDate(reportCommon)
        setLastTrailerMotDate(reportCommon)
        setNextTrailerSafetyInspectionDate(reportCommon)
        setNextTrailerSafetyInspectionWeek(reportCommon)
        setVehicleHeight(reportCommon)
        setCounterSignatories(reportCommon)
        setReportSourceVersion(reportCommon)
        setBatteryChargeLevel(reportCommon)

        // Returns this for chaining; the subclass init blocks ignore it.
        return this
    }

    /**
     * Returns the live instance rather than a copy, so puts made after this call are still visible
     * to the caller.
     */
    fun obtain(): ContentValues {
        return cv
    }

    //endregion

    //region Setter methods for each of the common report values
    private fun setReportTitle(reportCommon: ReportCommon){
        // Also URL-encoded into the media metadata as title.
        cv.put("title", reportCommon.reportTitle)
    }

    private fun setDescription(reportCommon: ReportCommon){
        // Column name is descript, not description.
        cv.put("descript", reportCommon.description)
    }

    private fun setMemberCode(reportCommon: ReportCommon){
        // Copied onto every media row update by ReportPersister.
        cv.put("mem_code", reportCommon.memberCode)
    }

    private fun setCompanyCode(reportCommon: ReportCommon){
        cv.put("comp_code", reportCommon.companyCode)
    }

    private fun setTemplateId(reportCommon: ReportCommon){
        // Read back for the template_id metadata entry.
        cv.put("template_id", reportCommon.templateId)
    }

    private fun setInspectionStart(reportCommon: ReportCommon){
        // Must be parseable by the UTC date formatter in generateMediaMetadata. Otherwise the
        // media rows get the error text instead of metadata.
        cv.put("inspection_start", reportCommon.inspectionStart)
    }

    private fun setInspectionEnd(reportCommon: ReportCommon){
        cv.put("inspection_end", reportCommon.inspectionEnd)
    }

    private fun setCommandToPendingGeneration(reportCommon: ReportCommon){
        // Stored under command; the setter name differs from the key.
        cv.put("command", reportCommon.command)
    }

    private fun setVehicleRtid(reportCommon: ReportCommon){
        // Encoded into the metadata as veh_rtid.
        cv.put("veh_rtid", reportCommon.vehicleRtId)
    }

    private fun setTrailerRtid(reportCommon: ReportCommon){
        cv.put("trailer_rtid", reportCommon.trailerRtId)
    }

    private fun setTrailerCode(reportCommon: ReportCommon){
        // Trailer code goes under trailer, separate from the trailer_rtid key above.
        cv.put("trailer", reportCommon.trailerCode)
    }

    private fun setSiteNumber(reportCommon: ReportCommon){
        cv.put("site_no", reportCommon.siteNumber)
    }

    private fun setFuel(reportCommon: ReportCommon){
        cv.put("fuel", reportCommon.fuel)
    }

    private fun setOdometer(reportCommon: ReportCommon){
        // Column key is odo.
        cv.put("odo", reportCommon.odometer)
    }

    private fun setOil(reportCommon: ReportCommon){
        cv.put("oil", reportCommon.oil)
    }

    private fun setAdBlue(reportCommon: ReportCommon){
        cv.put("ad_blue", reportCommon.adBlue)
    }

    private fun setDamageMapId(reportCommon: ReportCommon){
        // Value comes from damageBitmapId but is stored under map_id.
        cv.put("map_id", reportCommon.damageBitmapId)
    }

    private fun setDamageBitmapWidth(reportCommon: ReportCommon){
        cv.put("map_width", reportCommon.damageBitmapWidth)
    }

    private fun setDamageBitmapHeight(reportCommon: ReportCommon){
        cv.put("map_height", reportCommon.damageBitmapHeight)
    }

    private fun setDamageLines(reportCommon: ReportCommon){
        // Serialized bytes. The key equals the damage_lines alias the persisters write to
        // cmd_cache_entity_column.
        cv.put("damage_lines", reportCommon.damageLines.toByteArray())
    }

    private fun setCounterSignatories(reportCommon: ReportCommon){
        // Serialized protobuf bytes, like signature and damage_lines.
        cv.put("counter_signatories", reportCommon.counterSignatories.toByteArray())
    }

    private fun setSignature(reportCommon: ReportCommon){
        cv.put("signature", reportCommon.signature.toByteArray())
    }

    private fun setLatitude(reportCommon: ReportCommon){
        cv.put("latitude", reportCommon.latitude)
    }

    private fun setLongitude(reportCommon: ReportCommon){
        cv.put("longitude", reportCommon.longitude)
    }

    private fun setInspectionType(reportCommon: ReportCommon){
        cv.put("inspection_type", reportCommon.inspectionType)
    }

    private fun setVehicleCode(reportCommon: ReportCommon){
        cv.put("veh_code", reportCommon.vehicleCode)
    }

    private fun setDeclaration(reportCommon: ReportCommon){
        cv.put("declaration", reportCommon.declaration)
    }

    private fun setLastVehicleMotDate(reportCommon: ReportCommon){
        cv.put("last_vehicle_mot_date", reportCommon.lastVehicleMotDate)
    }

    private fun setLastTrailerMotDate(reportCommon: ReportCommon){
        cv.put("last_trailer_mot_date", reportCommon.lastTrailerMotDate)
    }

    private fun setNextTrailerSafetyInspectionDate(reportCommon: ReportCommon){
        cv.put("next_trailer_safety_inspection_date", reportCommon.nextTrailerSafetyInspectionDate)
    }

    private fun setNextTrailerSafetyInspectionWeek(reportCommon: ReportCommon){
        // Key says iso_week; the value is stored exactly as the protobuf gives it.
        cv.put("next_trailer_safety_inspection_iso_week", reportCommon.nextTrailerSafetyInspectionWeek)
    }

    private fun setVehicleHeight(reportCommon: ReportCommon){
        // Stored under vehicle_height_cm with the protobuf value unchanged.
        cv.put("vehicle_height_cm", reportCommon.vehicleHeight)
    }

    private fun setReportSourceVersion(reportCommon: ReportCommon){
        cv.put("report_source_version", reportCommon.reportSourceVersion)
    }

    private fun setBatteryChargeLevel(reportCommon: ReportCommon){
        cv.put("battery_charge_level", reportCommon.batteryChargeLevel)
    }

    private fun setTimeAdded(reportCommon: ReportCommon){
        cv.put("time_added", reportCommon.timeAdded)
    }

    //endregion

}
