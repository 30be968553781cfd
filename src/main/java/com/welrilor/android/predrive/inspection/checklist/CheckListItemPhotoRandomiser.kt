/*
 * Randomly picks a percentage of the non-header checklist items, rounded down, to always need
 * vehicle and trailer photos, and clears the photo rules of the rest. Headers and order are kept,
 * and zero leaves the list untouched.
 */
package com.welrilor.android.predrive.inspection.checklist

class CheckListItemPhotoRandomiser(private val checklistItemsList : List<ChecklistItem>, private val randomisationPercentage: Int) {

    companion object {
        private const val TAG = "CheckListItemPhotoRandomiser"
    }

    private fun logItems(percentageRequired: Int, checklistItemsList : List<ChecklistItem>) {

        val logItems = mutableListOf<String>()

        checklistItemsList.forEachIndexed { index, item ->
            if (item.isHeader) {
                logItems.add("[$index] section header [${item.descript}]")
            } else {
                logItems.add("[$index] item: [${item.descript}], id=[${item.lineId}], vehPhotoRule=${item.vehiclePhotoRule}, trlPhotoRule=${item.trailerPhotoRule}")
            }
        }
    }

    fun randomise(): List<ChecklistItem> {
        if (randomisationPercentage == 0) {
            logItems(0, checklistItemsList)
            return checklistItemsList
        }

        // The Int product is computed before the division and then floored: 7 items at 50% give
        // 350 / 100.0 = 3.5, so 3 are picked.
        val pick = Math.floor(checklistItemsList.filter { !it.isHeader}.size * randomisationPercentage / 100.00).toInt()

        // take caps at the item count, so over 100% picks every item; a negative percentage gives
        // a negative count, which take rejects by throwing.
        val checklistItemsMutated = checklistItemsList.filter { !it.isHeader}.shuffled().take(pick).toSet()

        // Randomly picked items always need photos, all other non-header items need none
        val returnList = checklistItemsList.map { if (!it.isHeader) if (checklistItemsMutated.contains(it)) it.copyWithPhotoRules(DataCaptureRule.ON_ALWAYS, DataCaptureRule.ON_ALWAYS) else it.copyWithPhotoRules(DataCaptureRule.NO_RULE, DataCaptureRule.NO_RULE) else it}
        logItems(pick, returnList)

        return returnList
    }

}
