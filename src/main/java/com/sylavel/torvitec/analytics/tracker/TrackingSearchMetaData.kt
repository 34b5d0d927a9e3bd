/*
 * Holds search tracking fields and flattens them into an Android Parcel and rebuilds them from
 * one. Parcel stores no field names, so writeToParcel and
 * TrackingSearchMetaDataCreator.createFromParcel must keep the same field order. The nested
 * SearchMetaData is written last, behind an int presence flag.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingSearchMetaData(
    val contentType: String,
    val route: String,
    val pageInfoContentType: String? = null,
    val lozenge: String? = null,
    val header: String? = null,
    val lozengePosition: String? = null,
    val searchMetaData: SearchMetaData? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeString(route)
        parcel.writeString(pageInfoContentType)
        parcel.writeString(lozenge)
        parcel.writeString(header)
        parcel.writeString(lozengePosition)
        // Writes 1 followed by the nested object's own fields, or 0 alone, so the reader knows
        // whether fields follow; a null searchMetaData costs one int.
        if (searchMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchMetaData.writeToParcel(parcel, flags)
        }
    }

    class TrackingSearchMetaDataCreator : Parcelable.Creator<TrackingSearchMetaData> {
        override fun createFromParcel(parcel: Parcel): TrackingSearchMetaData {
            // Reads fields in the order they were written. If contentType or route comes back
            // null, !! throws here; the four optional strings accept null.
            return TrackingSearchMetaData(
                contentType = parcel.readString()!!,
                route = parcel.readString()!!,
                pageInfoContentType = parcel.readString(),
                lozenge = parcel.readString(),
                header = parcel.readString(),
                lozengePosition = parcel.readString(),
                searchMetaData = if (parcel.readInt() == 0) null else SearchMetaData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<TrackingSearchMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingSearchMetaData> = TrackingSearchMetaDataCreator()
    }
}
