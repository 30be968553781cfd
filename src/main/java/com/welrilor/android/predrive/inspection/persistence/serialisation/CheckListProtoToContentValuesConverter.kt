/*
 * Flattens a CheckList protobuf into ContentValues. It puts the shared report fields first and
 * then adds the check-list fields: lines as serialized bytes, comment, electric range and trailer
 * fuel.
 */
package com.welrilor.android.predrive.inspection.persistence.serialisation

import uk.co.welrilor.protobuf.predrive.Report.CheckList

class CheckListProtoToContentValuesConverter(
    private val checkList: CheckList
) : ProtoToContentValuesConverter() {

    private fun setCheckListLines() {
        // Stored as the message's serialized bytes, not as readable text.
        cv.put("checklist_lines", checkList.checkListLines.toByteArray())
    }

    private fun setComment() {
        cv.put("comment", checkList.comment)
    }

    private fun setElectricRange() {
        cv.put("electric_range", checkList.electricRange)
    }

    private fun setTrailerFuel() {
        cv.put("trailer_fuel", checkList.trailerFuel)
    }

    private fun addCheckListSpecificValues() {
        setCheckListLines()
        setComment()
        setElectricRange()
        setTrailerFuel()
    }

    /**
     * Runs after the base class has created cv. No check-list key clashes with a common key, so
     * put order loses nothing.
     */
    init {
        add(checkList.reportCommon)
        addCheckListSpecificValues()
    }
}
