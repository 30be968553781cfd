/*
 * Carries a template id, title, description and template type through a Parcel as one int followed
 * by three strings, and the CREATOR reads them back in the same order.
 */
package com.welrilor.android.predrive.inspection.parcelables

import android.os.Parcel
import android.os.Parcelable

data class InspectionP(
    var templateId: Int = -1,
    var title: String = "",
    var desc: String = "",
    var templateType: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order here must match the reads in createFromParcel, because a Parcel keeps values only
        // by position.
        parcel.writeInt(templateId)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(templateType)
    }

    companion object CREATOR : Parcelable.Creator<InspectionP> {
        override fun createFromParcel(parcel: Parcel): InspectionP {
            // Each readString()!! throws if the Parcel holds a null string there, but
            // writeToParcel writes only non-null Strings.
            return InspectionP(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InspectionP?> {
            return arrayOfNulls(size)
        }
    }
}
