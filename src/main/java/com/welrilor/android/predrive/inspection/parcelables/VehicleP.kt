/*
 * Parcelable vehicle reference; isValid checks that rtid is not -1 and code is non-empty, and
 * ignores odoType.
 */
package com.welrilor.android.predrive.inspection.parcelables

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleP (
    var rtid: Int = -1,
    var code: String = "",
    var odoType: String = ""

) : Parcelable {

    fun isValid () = rtid != -1 && code.isNotEmpty()

}
