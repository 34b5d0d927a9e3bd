/*
 * Holds the optional details of a recipe tracking event and flattens them into an Android Parcel.
 * writeToParcel emits the fields in constructor order and puts an int flag before each nested
 * metadata object. EventMetaDataCreator reads them back in that same sequence, so the two must be
 * edited together.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingRecipeEventMetaData(
    val shoplist: String? = null,
    val trackingMetaData: TrackingMetaData? = null,
    val recipeMetaData: RecipeMetaData? = null,
    val keyword: String? = "",
    val lozenge: String? = null,
    val recipeTitle: String? = null,
    val position: String? = null,
    val relatedRecipesCarouselName: String? = null,
    val destinationRecipeTitle: String? = null,
    val ratingCount: String? = null

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shoplist)
        // A 0 flag on its own stands for a missing object, while a 1 flag is followed by the
        // object's own parcel data.
        if (trackingMetaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trackingMetaData.writeToParcel(out, flags)
        }

        if (recipeMetaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recipeMetaData.writeToParcel(out, flags)
        }

        // keyword defaults to an empty string, but an explicit null is still written and is read
        // back as null.
        out.writeString(keyword)
        out.writeString(lozenge)
        out.writeString(recipeTitle)
        out.writeString(position)
        out.writeString(relatedRecipesCarouselName)
        out.writeString(destinationRecipeTitle)
        out.writeString(ratingCount)
    }

    class EventMetaDataCreator : Parcelable.Creator<TrackingRecipeEventMetaData> {
        override fun createFromParcel(source: Parcel): TrackingRecipeEventMetaData {

            // Kotlin evaluates these arguments left to right, so each read consumes exactly what
            // writeToParcel wrote at that position.
            return TrackingRecipeEventMetaData(
                source.readString(),
                if (source.readInt() == 0) null else TrackingMetaData.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else RecipeMetaData.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingRecipeEventMetaData?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingRecipeEventMetaData> = EventMetaDataCreator()
    }
}
