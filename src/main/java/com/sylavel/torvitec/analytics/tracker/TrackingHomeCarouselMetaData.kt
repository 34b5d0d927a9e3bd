/*
 * Carries the home carousel tracking record through an Android Parcel: three optional nested
 * records come first, then three strings, and the record is rebuilt in that order. Each optional
 * record is preceded by an int marker, 0 for absent and 1 for present. Only when the marker is 1
 * do that record's own fields follow. Because the reader consumes the same sequence slot for slot,
 * any change to field order or markers has to be made in writeToParcel and createFromParcel
 * together.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingHomeCarouselMetaData(
    val trackingMetaData: TrackingMetaData? = null,
    val collectionMetaData: CollectionMetaData? = null,
    val galleryMetaData: GalleryMetaData? = null,
    val articleType: String? = null,
    val keyword: String? = null,
    val featureClickName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingHomeCarouselMetaData> =
            HomeCarouselMetaDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (trackingMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackingMetaData.writeToParcel(parcel, flags)
        }
        if (collectionMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collectionMetaData.writeToParcel(parcel, flags)
        }
        if (galleryMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            galleryMetaData.writeToParcel(parcel, flags)
        }
        parcel.writeString(articleType)
        parcel.writeString(keyword)
        // featureClickName is the one required value, and the reader restores it with !!, so a
        // null in this slot would throw on read.
        parcel.writeString(featureClickName)
    }

    class HomeCarouselMetaDataCreator : Parcelable.Creator<TrackingHomeCarouselMetaData> {

        override fun createFromParcel(parcel: Parcel): TrackingHomeCarouselMetaData {
            // Kotlin evaluates these arguments left to right, so each read lands on the slot
            // written in the same position; any nonzero marker counts as present.
            return TrackingHomeCarouselMetaData(
                parcel.readInt().takeIf { it != 0 }
                    ?.let { TrackingMetaData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { CollectionMetaData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { GalleryMetaData.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrackingHomeCarouselMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
