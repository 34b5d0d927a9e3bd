/*
 * Flattens a page tracking record into a Parcel as a fixed sequence of strings and one optional
 * int, and reads it back in the same order. route is the only required value. The nullable
 * position is stored as a marker int, followed by the value itself only when it is present.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingMetaData(
    val contentType: String? = null,
    val route: String,
    val pageInfoContentType: String? = null,
    val args: String? = null,
    val currentPagePosition: Int? = null,
    val section: String? = null,
    val masthead: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingMetaData> =
            TrackingMetaDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeString(route)
        parcel.writeString(pageInfoContentType)
        parcel.writeString(args)
        // For example, position 5 writes 1 then 5, while null writes only 0, so the two cases use
        // different numbers of ints.
        if (currentPagePosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPagePosition)
        }
        parcel.writeString(section)
        parcel.writeString(masthead)
    }

    class TrackingMetaDataCreator : Parcelable.Creator<TrackingMetaData> {

        override fun createFromParcel(parcel: Parcel): TrackingMetaData {
            val contentType = parcel.readString()
            val route = parcel.readString()
            val pageInfoContentType = parcel.readString()
            val args = parcel.readString()
            // The marker decides whether a second int is read; reading it unconditionally would
            // shift section and masthead onto the wrong slots.
            val currentArticlePosition = parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt()
            }
            val section = parcel.readString()
            val masthead = parcel.readString()
            // route!! throws a NullPointerException if the route slot held null, since the
            // constructor requires a value.
            return TrackingMetaData(
                contentType,
                route!!,
                pageInfoContentType,
                args,
                currentArticlePosition,
                section,
                masthead
            )
        }

        override fun newArray(size: Int): Array<TrackingMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
