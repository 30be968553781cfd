/*
 * Copies a ResultReceiver by writing it to a Parcel and reading it back through
 * ResultReceiver.CREATOR.
 */
package com.welrilor.android.base

import android.os.Parcel
import android.os.ResultReceiver

class ResultReceiverUtils {
    companion object {
        fun toCrossProcessCompatible(actualReceiver: ResultReceiver): ResultReceiver {
            val parcel = Parcel.obtain()
            actualReceiver.writeToParcel(parcel, 0)
            // Rewind to the start, or createFromParcel would read past the data just written.
            parcel.setDataPosition(0)
            val receiver = ResultReceiver.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            return receiver!!
        }
    }
}
