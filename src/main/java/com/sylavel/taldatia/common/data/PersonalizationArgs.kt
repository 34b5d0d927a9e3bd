/*
 * Holds personalization metadata for an article request and makes it Parcelable, so it can travel
 * nested inside ArticleArgs. Fields are written and read in one fixed order, with articleIds first
 * as a string list, so writeToParcel and the Parcel constructor must change together. Because it
 * is written inline, a mismatch also corrupts what ArticleArgs reads afterwards.
 */
package com.sylavel.taldatia.common.data

import android.os.Parcel
import android.os.Parcelable

data class PersonalizationArgs(
    val articleIds: List<String>? = null,
    val attributionToken: String? = null,
    val panelId: String? = null,
    val optiPersonalisationCacheTime: String? = null,
    val optiPersonalisedContent: String? = null,
    val optiPersonalisedPlacement: String? = null,
    val servingConfigId: String? = null,
    val placementModel: String? = null,
) : Parcelable {
    /**
     * createStringArrayList returns null when a null list was written, so articleIds stays null
     * through a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are needed here, since writeStringList and writeString encode null
        // themselves.
        parcel.writeStringList(articleIds)
        parcel.writeString(attributionToken)
        parcel.writeString(panelId)
        parcel.writeString(optiPersonalisationCacheTime)
        parcel.writeString(optiPersonalisedContent)
        parcel.writeString(optiPersonalisedPlacement)
        parcel.writeString(servingConfigId)
        parcel.writeString(placementModel)
    }

    /**
     * Nothing here writes file descriptors, so the contents mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalizationArgs> {
        override fun createFromParcel(parcel: Parcel): PersonalizationArgs {
            return PersonalizationArgs(parcel)
        }

        override fun newArray(size: Int): Array<PersonalizationArgs?> {
            return arrayOfNulls(size)
        }
    }
}
