/*
 * Bundles up to seven optional recipe strings for analytics in a Parcelable; writeToParcel writes
 * them in constructor order and createFromParcel passes seven reads positionally, so both lists
 * have to change together.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class RecipeMetaData(val id: String?=null, val name: String?=null, val source: String?=null,
                          val data: String?=null, val pubdate: String?=null, val rebrand: String?=null,
                          val author: String?=null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These are seven writeString calls in declaration order; adding a field means adding a
        // write here and a read at the matching position.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(source)
        parcel.writeString(data)
        parcel.writeString(pubdate)
        parcel.writeString(rebrand)
        parcel.writeString(author)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeMetaData> {
        override fun createFromParcel(parcel: Parcel): RecipeMetaData {
            // Each readString feeds the next constructor parameter, from id through author.
            return RecipeMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecipeMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
