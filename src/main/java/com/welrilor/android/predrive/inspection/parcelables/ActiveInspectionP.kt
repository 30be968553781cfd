/*
 * Holds the state of one inspection in progress (start time, vehicle, trailer, inspection template
 * and optional checks) and moves it across Android parcels. writeToParcel writes each part in turn
 * into the same Parcel, and the companion CREATOR rebuilds the object by reading the parts back in
 * that same order.
 */
package com.welrilor.android.predrive.inspection.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.welrilor.android.predrive.inspection.AssetsInspected
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class ActiveInspectionP(
    var inspectionStart: Long = Date().time,
    var vehicle: VehicleP = VehicleP(),
    var trailer: TrailerP = TrailerP(),
    var inspection: InspectionP = InspectionP(),
    var optionalChecks: OptionalChecksP = OptionalChecksP.default_()
) : Parcelable {

    /**
     * Maps the two isValid results to one of four values: for example, a valid vehicle with an
     * invalid trailer returns VEHICLE, and neither valid returns NONE.
     */
    fun assetsInspected(): AssetsInspected {
        if(vehicle.isValid() && trailer.isValid()){
            return AssetsInspected.VEHICLE_AND_TRAILER
        }
        if(vehicle.isValid() && !trailer.isValid()){
            return AssetsInspected.VEHICLE
        }
        if(!vehicle.isValid() && trailer.isValid()){
            return AssetsInspected.TRAILER
        }
        return AssetsInspected.NONE
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go in back to back with no markers, so createFromParcel must read them in this
        // exact order.
        parcel.writeLong(inspectionStart)
        vehicle.writeToParcel(parcel, flags)
        trailer.writeToParcel(parcel, flags)
        inspection.writeToParcel(parcel, flags)
        optionalChecks.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ActiveInspectionP> {
        override fun createFromParcel(parcel: Parcel): ActiveInspectionP {
            // Reads in constructor-parameter order, matching the writes in writeToParcel.
            return ActiveInspectionP(
                parcel.readLong(),
                parcelableCreator<VehicleP>().createFromParcel(parcel),
                parcelableCreator<TrailerP>().createFromParcel(parcel),
                InspectionP.CREATOR.createFromParcel(parcel),
                parcelableCreator<OptionalChecksP>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ActiveInspectionP?> {
            return arrayOfNulls(size)
        }
    }
}
