/*
 * Holds flags and optional messages for a comments upgrade or maintenance state and moves them
 * through an Android Parcel. Each Boolean is stored as an int, 1 or 0, and each nullable String is
 * written directly, in a fixed order that the creator reads back.
 */
package com.sylavel.comments.models

import android.os.Parcel
import android.os.Parcelable

data class CoralUpgradeData(
    val isCoralV9Enabled: Boolean = false,
    val isCoralMaintenanceEnabled: Boolean = false,
    val isUpdateMessageEnabled: Boolean = false,
    val maintenanceMessage: String? = null,
    val updateAppMessage: String? = null,
    val linkTextWord: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoralUpgradeData> = CoralUpgradeDataCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCoralV9Enabled) 1 else 0)
        parcel.writeInt(if (isCoralMaintenanceEnabled) 1 else 0)
        parcel.writeInt(if (isUpdateMessageEnabled) 1 else 0)
        parcel.writeString(maintenanceMessage)
        parcel.writeString(updateAppMessage)
        parcel.writeString(linkTextWord)
    }

    override fun describeContents(): Int = 0

    class CoralUpgradeDataCreator : Parcelable.Creator<CoralUpgradeData> {
        /**
         * Any non-zero int reads back as true; the three strings stay nullable, so null values
         * round-trip without a cast failure.
         */
        override fun createFromParcel(parcel: Parcel) = CoralUpgradeData(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CoralUpgradeData?>(size)

    }
}
