/*
 * Parcels gallery tracking data in a fixed order: three strings, then a presence flag and optional
 * GalleryMetaData, then three more strings. createFromParcel mirrors writeToParcel step for step,
 * so both must change together.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingGalleryMetaData(
    val contentType: String,
    val route: String,
    val pageInfoContentType: String? = null,
    val galleryMetaData: GalleryMetaData? = null,
    val articleType: String? = null,
    val itemTitleName: String? = null,
    val keyword: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingGalleryMetaData> = GalleryMetaDataCreator()
    }

    class GalleryMetaDataCreator : Parcelable.Creator<TrackingGalleryMetaData> {
        /**
         * For example, with galleryMetaData null the parcel holds contentType, route,
         * pageInfoContentType, int 0, then articleType, itemTitleName and keyword. The int 0 makes
         * the reader skip GalleryMetaData.CREATOR. contentType and route use !!, so a null there
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): TrackingGalleryMetaData = TrackingGalleryMetaData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else GalleryMetaData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TrackingGalleryMetaData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(contentType)
        parcel.writeString(route)
        parcel.writeString(pageInfoContentType)

        // The flag lets a null galleryMetaData round-trip. Its payload follows only when the flag
        // is 1.
        if (galleryMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            galleryMetaData.writeToParcel(parcel, flags)
        }

        parcel.writeString(articleType)
        parcel.writeString(itemTitleName)
        parcel.writeString(keyword)
    }
}
