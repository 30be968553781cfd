/*
 * Turns a PhotoMedia2 into a four-cell TTable row that follows the TTABLE_COLUMNS order, with the
 * capture time wrapped in a Date.
 */
package com.welrilor.android.lib.mediacapture.client

import com.welrilor.android.lib.comms.TTable
import java.util.Date

fun PhotoMedia2.toTTableRow():TTable.TRow {
    val row = TTable.TRow(
            PhotoMedia2.TTABLE_COLUMNS)

    row.cell[0] = TTable.TCell(this.mediaHash)
    row.cell[1]= TTable.TCell(this.mimeType)
    row.cell[2]= TTable.TCell(Date(this.timeTaken))
    row.cell[3]= TTable.TCell(this.metaData)
    return row
}
