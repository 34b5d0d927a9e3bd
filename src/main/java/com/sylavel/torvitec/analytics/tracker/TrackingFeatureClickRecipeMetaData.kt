/*
 * Parcels a feature click name together with optional tracking and recipe metadata. Each optional
 * nested object is written as an int flag, 0 for absent and 1 for present, followed by that
 * object's own parcel data. createFromParcel reads each flag to decide whether to call the nested
 * CREATOR.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingFeatureClickRecipeMetaData(
    val trackingMetaData: TrackingMetaData? = null,
    val recipeMetaData: RecipeMetaData? = null,
    val keyword: String? = "",
    val featureClickName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingFeatureClickRecipeMetaData> =
            FeatureClickRecipeMetaDataCreator()
    }

    class FeatureClickRecipeMetaDataCreator :
        Parcelable.Creator<TrackingFeatureClickRecipeMetaData> {
        /**
         * The nested CREATORs must consume exactly what the nested writeToParcel calls wrote, or
         * keyword and featureClickName are read from the wrong position. A null featureClickName
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TrackingFeatureClickRecipeMetaData =
            TrackingFeatureClickRecipeMetaData(
                if (parcel.readInt() == 0) null else TrackingMetaData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RecipeMetaData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TrackingFeatureClickRecipeMetaData?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The flag is written before the payload so the reader knows whether nested bytes follow;
        // without it a null could not round-trip.
        if (trackingMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trackingMetaData.writeToParcel(parcel, flags)
        }
        if (recipeMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recipeMetaData.writeToParcel(parcel, flags)
        }
        // A null keyword is written as null and read back as null, not as the empty-string
        // default.
        parcel.writeString(keyword)
        parcel.writeString(featureClickName)
    }
}
