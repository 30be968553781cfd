/*
 * Parcelable trailer reference; isValid requires rtid changed from its -1 default and a non-empty
 * code.
 */
package com.welrilor.android.predrive.inspection.parcelables

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrailerP (
    var rtid: Int = -1,
    var code: String = ""

) : Parcelable {

    fun isValid () = rtid != -1 && code.isNotEmpty()

}
