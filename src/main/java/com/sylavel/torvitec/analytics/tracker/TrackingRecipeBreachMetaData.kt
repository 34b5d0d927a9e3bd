/*
 * Parcels the recipe and breach tracking record. Four strings come first, then two optional nested
 * records, each guarded by a 0 or 1 marker int. Reading mirrors writing slot for slot. The first
 * string, route, is required, so a null there makes createFromParcel throw.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingRecipeBreachMetaData(
    val route: String,
    val pageInfoContentType: String? = null,
    val articleType: String? = null,
    val keyword: String? = null,
    val breachMetaData: BreachMetaData? = null,
    val recipeMetaData: RecipeMetaData? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingRecipeBreachMetaData> =
            TrackingRecipeBreachMetaDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(route)
        parcel.writeString(pageInfoContentType)
        parcel.writeString(articleType)
        parcel.writeString(keyword)
        // When the marker is 1, the nested record's own fields follow at once, so the recipe
        // marker sits right after them.
        if (breachMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            breachMetaData.writeToParcel(parcel, flags)
        }
        if (recipeMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recipeMetaData.writeToParcel(parcel, flags)
        }
    }

    class TrackingRecipeBreachMetaDataCreator : Parcelable.Creator<TrackingRecipeBreachMetaData> {

        override fun createFromParcel(parcel: Parcel): TrackingRecipeBreachMetaData {
            // Positional arguments are read left to right, matching the write order: route, the
            // three optional strings, then the two markers.
            return TrackingRecipeBreachMetaData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Reads the breach fields from the current parcel position, which leaves the
                    // position at the recipe marker.
                    BreachMetaData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    RecipeMetaData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of nulls sized for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<TrackingRecipeBreachMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
