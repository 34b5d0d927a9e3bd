/*
 * Holds optional id, name and date strings for analytics in a Parcelable; createFromParcel reads
 * them back in exactly the order writeToParcel writes them.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class CollectionMetaData(val id: String?=null, val name: String?=null, val date: String?=null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionMetaData> {
        override fun createFromParcel(parcel: Parcel): CollectionMetaData {
            // Arguments are positional, so the three reads fill id, name and date in turn, and a
            // null written earlier comes back as null.
            return CollectionMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CollectionMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
