/*
 * Holds recipe identity plus optional cook mode, tracking and recipe metadata, and serializes it
 * to an Android Parcel. writeToParcel writes two strings, two flagged nested objects, two more
 * strings and then a final flagged object. RecipeMetaDataCreator must read in that exact order, or
 * every later field shifts.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingRecipeMetaData(
    val recipeId: String? = null,
    val recipeTitle: String? = null,
    val cookMode: CookModeMetaData? = null,
    val trackingMetaData: TrackingMetaData? = null,
    val webPageName: String? = null,
    val keyword: String? = null,
    val recipeMetaData: RecipeMetaData? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recipeId)
        out.writeString(recipeTitle)
        // Flag 0 means no cook mode follows, and flag 1 means CookModeMetaData data comes next.
        if (cookMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cookMode.writeToParcel(out, flags)
        }

        if (trackingMetaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trackingMetaData.writeToParcel(out, flags)
        }
        out.writeString(webPageName)
        out.writeString(keyword)

        // The last nested object uses the same 0 or 1 flag, so for a null recipeMetaData the
        // parcel ends right after the flag.
        if (recipeMetaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recipeMetaData.writeToParcel(out, flags)
        }


    }

    class RecipeMetaDataCreator : Parcelable.Creator<TrackingRecipeMetaData> {
        override fun createFromParcel(parcel: Parcel): TrackingRecipeMetaData {
            // Each readInt picks up a flag, then the matching CREATOR consumes the nested bytes
            // before the next read.
            return TrackingRecipeMetaData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CookModeMetaData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TrackingMetaData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RecipeMetaData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TrackingRecipeMetaData?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingRecipeMetaData> = RecipeMetaDataCreator()
    }
}
