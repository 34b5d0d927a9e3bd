/*
 * Carries two optional strings, type and view, as analytics metadata that can travel inside a
 * Parcel; writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class BreachMetaData(val type: String?=null, val view: String?=null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, type then view, must match the reads in createFromParcel.
        parcel.writeString(type)
        parcel.writeString(view)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreachMetaData> {
        override fun createFromParcel(parcel: Parcel): BreachMetaData {
            return BreachMetaData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BreachMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
