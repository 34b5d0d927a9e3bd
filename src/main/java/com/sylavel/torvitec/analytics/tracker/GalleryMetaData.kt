/*
 * Packs optional id, total and date strings into a Parcel and rebuilds them, keeping one fixed
 * field order on both sides.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class GalleryMetaData(val id: String?=null, val total: String?=null, val date: String?=null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(total)
        parcel.writeString(date)
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryMetaData> {
        override fun createFromParcel(parcel: Parcel): GalleryMetaData {
            return GalleryMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GalleryMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
