/*
 * Carries one captured photo's details between components, either through a Bundle with fixed keys
 * or as a Parcelable, and turns lists of them into TTable binaries. MediaToTTable builds each row
 * with toTTableRow, whose cell order follows TTABLE_COLUMNS. baseColumnsId and mThumbNail travel
 * in parcels and bundles but never reach the table. writeToParcel and Creator.createFromParcel
 * must keep the same field order.
 */
package com.welrilor.android.lib.mediacapture.client

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.welrilor.android.lib.comms.TTable
import com.welrilor.android.lib.comms.TTableRowException

data class PhotoMedia2 (
        val timeTaken: Long,
        val baseColumnsId:Long,
        val mediaHash: String,
        val mimeType:String,
        val metaData:String,
        val mThumbNail: Uri
) : Parcelable {

    /**
     * Missing longs default to -1, while a missing string or thumbnail uri throws
     * NullPointerException through !!.
     */
    constructor(bundle: Bundle) : this(
            bundle.getLong("MEDIA_CAPTURED_AT", -1L),
            bundle.getLong("MEDIA_BASE_COLUMNS_ID", -1L),
            bundle.getString("MEDIA_HASH")!!,
            bundle.getString("MEDIA_MIME_TYPE")!!,
            bundle.getString("MEDIA_METADATA")!!,
            bundle.getParcelable("THUMB_URI")!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly: two longs, three strings, then the
     * Uri.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timeTaken)
        out.writeLong(baseColumnsId)
        out.writeString(mediaHash)
        out.writeString(mimeType)
        out.writeString(metaData)
        out.writeParcelable(mThumbNail, flags)
    }

    class Creator: Parcelable.Creator<PhotoMedia2> {
        override fun createFromParcel(parcel: Parcel): PhotoMedia2 {
            return PhotoMedia2(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable<Uri>(PhotoMedia2::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PhotoMedia2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val TAG = "PhotoMedia2"

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoMedia2> = Creator()

        // Column type codes: 115 ('s') for text, 116 ('t') for the capture time.
        val TTABLE_COLUMNS:Array<TTable.TMeta> = arrayOf(
                TTable.TMeta(115.toByte(),"media_hash"),
                TTable.TMeta(115.toByte(),"mime_type"),
                TTable.TMeta(116.toByte(),"t_taken"),
                TTable.TMeta(115.toByte(),"extra_detail"))

        /**
         * Rows that throw TTableRowException are dropped, so three photos with one bad row give a
         * two-row table. An empty list gets a table with the columns and no rows.
         */
        fun MediaToTTable(media:List<PhotoMedia2>) : ByteArray {
            if (media.isEmpty())
                return EmptyMediaTTable()
            val table = TTable(
                    TTABLE_COLUMNS)
            for (m in media) {
                try {
                    table.add(m.toTTableRow())
                } catch (ex: TTableRowException) {
                    // rows that cannot be added are skipped
                }
            }
            return table.binary
        }
        fun EmptyMediaTTable() : ByteArray {
            val table = TTable(
                    TTABLE_COLUMNS)
            return table.binary
        }
    }
}
