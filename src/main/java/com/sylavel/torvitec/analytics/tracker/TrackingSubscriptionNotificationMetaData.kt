/*
 * Parcels a subscription notification tracking record made only of strings. They are written and
 * read one after another in the same order: contentType, route, pageInfoContentType,
 * noOfFreeRecipeLeft, itemName. There is no presence flag, because Parcel strings can be null
 * directly.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingSubscriptionNotificationMetaData(
    val contentType: String? = null,
    val route: String,
    val pageInfoContentType: String? = null,
    val noOfFreeRecipeLeft: String? = null,
    val itemName: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null for the optional fields, so every field takes exactly one string
     * slot and the reader needs no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeString(route)
        parcel.writeString(pageInfoContentType)
        parcel.writeString(noOfFreeRecipeLeft)
        parcel.writeString(itemName)
    }

    class TrackingSubscriptionNotificationMetaDataCreator : Parcelable.Creator<TrackingSubscriptionNotificationMetaData> {
        override fun createFromParcel(parcel: Parcel): TrackingSubscriptionNotificationMetaData {
            // route is the only non-null field, so it is the only read guarded by !!; a null read
            // there throws a NullPointerException.
            return TrackingSubscriptionNotificationMetaData(
                contentType = parcel.readString(),
                route = parcel.readString()!!,
                pageInfoContentType = parcel.readString(),
                noOfFreeRecipeLeft = parcel.readString(),
                itemName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingSubscriptionNotificationMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingSubscriptionNotificationMetaData> = TrackingSubscriptionNotificationMetaDataCreator()
    }
}
