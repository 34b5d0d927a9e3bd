/*
 * Holds search analytics as five optional strings and an optional Int count in a Parcelable.
 * Strings keep null through writeString, but the Int is written behind a marker that
 * createFromParcel checks before reading a second Int.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class SearchMetaData(val type: String?=null, val section: String?=null, val term: String?=null,
                          val submit: String?=null, val termtastebud: String?=null, val number: Int?=null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(section)
        parcel.writeString(term)
        parcel.writeString(submit)
        parcel.writeString(termtastebud)
        // A leading flag tells whether number is present
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchMetaData> {
        override fun createFromParcel(parcel: Parcel): SearchMetaData {
            return SearchMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
