/*
 * Parcels a required recipe title with optional strings and three optional nested parcelable
 * objects. writeToParcel emits the fields in declaration order and puts a 0/1 presence int before
 * each nested object before handing off to that object's own writeToParcel. createFromParcel must
 * read the same sequence: title, content type, gallery, collection, article type, keyword, breach.
 */
package com.sylavel.torvitec.analytics.tracker

import android.os.Parcel
import android.os.Parcelable

data class TrackingBreachCollectionGalleryMetaData(
        val recipeTitle: String,
        val pageInfoContentType: String? = null,
        val galleryMetaData: GalleryMetaData? = null,
        val collectionMetaData: CollectionMetaData? = null,
        val articleType: String? = null,
        val keyword: String? = null,
        val breachMetaData: BreachMetaData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // recipeTitle is non-null here, and createFromParcel relies on that when it applies !! to
        // the first string it reads.
        dest.writeString(recipeTitle)
        dest.writeString(pageInfoContentType)
        // For a null nested object only the 0 is written, so the reader never calls that object's
        // creator. For example, a null gallery with a present collection writes 0, then 1 followed
        // by the collection's fields.
        if (galleryMetaData == null) dest.writeInt(0) else {
            dest.writeInt(1)
            galleryMetaData.writeToParcel(dest, flags)
        }
        if (collectionMetaData == null) dest.writeInt(0) else {
            dest.writeInt(1)
            collectionMetaData.writeToParcel(dest, flags)
        }
        dest.writeString(articleType)
        dest.writeString(keyword)
        if (breachMetaData == null) dest.writeInt(0) else {
            dest.writeInt(1)
            breachMetaData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackingBreachCollectionGalleryMetaData> {
        override fun createFromParcel(parcel: Parcel): TrackingBreachCollectionGalleryMetaData {
            // The arguments are read top to bottom in the same order the fields were written, so
            // moving any one of them would shift every later read.
            return TrackingBreachCollectionGalleryMetaData(
                    recipeTitle = parcel.readString()!!,
                    pageInfoContentType = parcel.readString(),
                    galleryMetaData = if (parcel.readInt() == 0) null else GalleryMetaData.CREATOR.createFromParcel(parcel),
                    collectionMetaData = if (parcel.readInt() == 0) null else CollectionMetaData.CREATOR.createFromParcel(parcel),
                    articleType = parcel.readString(),
                    keyword = parcel.readString(),
                    breachMetaData = if(parcel.readInt() == 0) null else BreachMetaData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TrackingBreachCollectionGalleryMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
