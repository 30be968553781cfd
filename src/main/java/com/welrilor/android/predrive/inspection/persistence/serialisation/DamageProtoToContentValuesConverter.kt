/*
 * Builds ContentValues from a Damage protobuf. It adds the shared report fields, then location,
 * cause, time and comment.
 */
package com.welrilor.android.predrive.inspection.persistence.serialisation

import uk.co.welrilor.protobuf.predrive.Report.Damage

class DamageProtoToContentValuesConverter(private val damageReport: Damage) : ProtoToContentValuesConverter() {

    private fun setDamageLocation() {
        cv.put("damage_location", damageReport.damageLocation)
    }

    private fun setDamageCause() {
        cv.put("damage_cause", damageReport.damageCause)
    }

    private fun setDamageTime() {
        cv.put("damage_time", damageReport.damageTime)
    }

    private fun setComment() {
        cv.put("comment", damageReport.comment)
    }

    private fun addDamageSpecificValues() {
        setDamageLocation()
        setDamageCause()
        setDamageTime()
        setComment()
    }

    /**
     * The constructor fills cv completely, so obtain() can be called right after construction.
     */
    init {
        add(damageReport.reportCommon)
        addDamageSpecificValues()
    }
}
