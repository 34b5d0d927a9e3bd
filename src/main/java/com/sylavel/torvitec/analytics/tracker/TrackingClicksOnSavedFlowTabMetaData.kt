/*
 * Parcels an optional TrackingMetaData and a required click name for the saved-flow tab. A 0/1
 * presence int is written before the nested object and the name goes last; they are read back in
 * that same order.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingClicksOnSavedFlowTabMetaData(
        val trackingMetaData: TrackingMetaData? = null,
        val featureClickName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (trackingMetaData == null) dest.writeInt(0) else {
            dest.writeInt(1)
            trackingMetaData.writeToParcel(dest, flags)
        }
        dest.writeString(featureClickName)
    }

    companion object CREATOR : Parcelable.Creator<TrackingClicksOnSavedFlowTabMetaData> {
        override fun createFromParcel(parcel: Parcel): TrackingClicksOnSavedFlowTabMetaData {
            // A leading 0 leaves trackingMetaData null and moves straight to the name. Otherwise
            // TrackingMetaData's creator reads its own fields first. The !! throws if the string
            // read back is null.
            return TrackingClicksOnSavedFlowTabMetaData(
                    trackingMetaData = if(parcel.readInt() == 0) null else TrackingMetaData.CREATOR.createFromParcel(parcel),
                    featureClickName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrackingClicksOnSavedFlowTabMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
