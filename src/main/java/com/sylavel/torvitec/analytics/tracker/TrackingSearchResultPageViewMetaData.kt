/*
 * Pairs an optional TrackingMetaData with an optional SearchMetaData for parceling. Each one goes
 * into the Parcel as an int flag and then, if present, that object's own fields. Tracking comes
 * first and search second on both the write path and the read path.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingSearchResultPageViewMetaData(
    val trackingMetaData: TrackingMetaData? = null,
    val searchMetaData: SearchMetaData? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag must be written right before its object's fields; with both values null the
        // parcel holds just two zero ints.
        if (trackingMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackingMetaData.writeToParcel(parcel, flags)
        }
        if (searchMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchMetaData.writeToParcel(parcel, flags)
        }
    }

    class TrackingSearchResultPageViewMetaDataCreator : Parcelable.Creator<TrackingSearchResultPageViewMetaData> {
        override fun createFromParcel(parcel: Parcel): TrackingSearchResultPageViewMetaData {
            // Kotlin evaluates named arguments in source order, so trackingMetaData's flag and
            // fields are consumed before searchMetaData's. Swapping these lines would misread the
            // stream.
            return TrackingSearchResultPageViewMetaData(
                trackingMetaData = if (parcel.readInt() == 0) null else TrackingMetaData.CREATOR.createFromParcel(parcel),
                searchMetaData = if (parcel.readInt() == 0) null else SearchMetaData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TrackingSearchResultPageViewMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingSearchResultPageViewMetaData> = TrackingSearchResultPageViewMetaDataCreator()
    }
}
