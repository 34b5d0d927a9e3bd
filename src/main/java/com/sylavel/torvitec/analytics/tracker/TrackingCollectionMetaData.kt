/*
 * Carries collection tracking fields between Android components as a Parcelable. writeToParcel
 * writes all eight strings in constructor order. CollectionMetaDataCreator reads them back in that
 * same order to rebuild an equal instance.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingCollectionMetaData(
    val id: String?,
    val contentType: String,
    val route: String,
    val pageInfoContentType: String? = null,
    val articleType: String? = null,
    val itemTitleName: String? = null,
    val keyword: String? = null,
    val date: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingCollectionMetaData> = CollectionMetaDataCreator()
    }

    class CollectionMetaDataCreator : Parcelable.Creator<TrackingCollectionMetaData> {
        /**
         * Reads must follow writeToParcel's order exactly. contentType and route use !!, so a
         * parcel holding null in the second or third string throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TrackingCollectionMetaData = TrackingCollectionMetaData(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TrackingCollectionMetaData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Adding, removing or reordering a field here needs the same change in createFromParcel,
        // or later strings shift into the wrong properties.
        parcel.writeString(id)
        parcel.writeString(contentType)
        parcel.writeString(route)
        parcel.writeString(pageInfoContentType)
        parcel.writeString(articleType)
        parcel.writeString(itemTitleName)
        parcel.writeString(keyword)
        parcel.writeString(date)
    }
}
