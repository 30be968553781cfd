/*
 * Carries the stopwatch's start and elapsed display strings inside an Intent extra. The fields are
 * written and read back by position, so both methods must keep the same order.
 */
package com.welrilor.android.predrive.inspection.checklist.ui.lifecycleobservers

import android.os.Parcel
import android.os.Parcelable

data class StopWatchSnapshot(var startTime : String, var elapsedTime: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startTime)
        dest.writeString(elapsedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StopWatchSnapshot> = object : Parcelable.Creator<StopWatchSnapshot> {

            override fun createFromParcel(input: Parcel): StopWatchSnapshot = StopWatchSnapshot(
                input.readString()!!,
                input.readString()!!
            )

            override fun newArray(size: Int): Array<StopWatchSnapshot?> {
                return arrayOfNulls(size)
            }
        }

    }
}
