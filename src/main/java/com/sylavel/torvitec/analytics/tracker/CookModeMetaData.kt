/*
 * Pairs an optional step number and total, both kept as strings, in a Parcelable so the pair can
 * be passed through a Parcel.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class CookModeMetaData(val stepNumber: String?=null, val totalNumber: String?=null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stepNumber)
        parcel.writeString(totalNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CookModeMetaData> {
        override fun createFromParcel(parcel: Parcel): CookModeMetaData {
            // Reads go in write order, stepNumber then totalNumber; swapping them would silently
            // swap the two values.
            return CookModeMetaData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CookModeMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
