/*
 * Parcels an optional TrackingMetaData together with an optional TasteBudSearchMetaData. Each
 * value is written as an int flag and then, if present, its own fields, with tracking always
 * first. The creator reads the flags in the same order to rebuild the object.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingTasteBudSearchResultPageViewMetaData(
    val trackingMetaData: TrackingMetaData? = null,
    val tasteBudSearchMetaData: TasteBudSearchMetaData? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any flag value other than 0 is read back as present. Writing 1 before delegating means a
     * nested object gets parsed only when one was actually written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (trackingMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackingMetaData.writeToParcel(parcel, flags)
        }
        if (tasteBudSearchMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tasteBudSearchMetaData.writeToParcel(parcel, flags)
        }
    }

    class TrackingTasteBudSearchResultPageViewMetaDataCreator : Parcelable.Creator<TrackingTasteBudSearchResultPageViewMetaData> {
        override fun createFromParcel(parcel: Parcel): TrackingTasteBudSearchResultPageViewMetaData {
            // The arguments are evaluated top to bottom, matching the write order. When
            // trackingMetaData was null, the first readInt returns 0 and the next int read is
            // tasteBudSearchMetaData's flag.
            return TrackingTasteBudSearchResultPageViewMetaData(
                trackingMetaData = if (parcel.readInt() == 0) null else TrackingMetaData.CREATOR.createFromParcel(parcel),
                tasteBudSearchMetaData = if (parcel.readInt() == 0) null else TasteBudSearchMetaData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TrackingTasteBudSearchResultPageViewMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingTasteBudSearchResultPageViewMetaData> = TrackingTasteBudSearchResultPageViewMetaDataCreator()
    }
}
