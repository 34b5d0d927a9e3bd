/*
 * Carries an item's comment-related metadata through an Android Parcel. writeToParcel writes the
 * fields in declaration order, and CREATOR.createFromParcel reads them back by position in that
 * same order, so any added, removed or reordered field needs the same change in both.
 */
package com.sylavel.videos.ui.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Only isCommentAllowed is a var. The empty-string defaults apply only to construction in code,
 * because unparcelling passes on whatever readString returns, including null.
 */
data class CommentsMetaData(val byline: String? = "",
                            val liveDate: String? = "",
                            val articleId: String? = "",
                            val paidStatus: String? = "",
                            val headline: String? = "",
                            val originalSource: String? = "",
                            val route: String? = "",
                            val contentType: String? = "",
                            var isCommentAllowed: Boolean = false,
                            val isCommentShown: Boolean = false,
                            val cononicalUrl: String? = "",
                            val commentCount: Int? = 0) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommentsMetaData> {

        override fun createFromParcel(parcel: Parcel): CommentsMetaData {
            // The last argument reads the presence flag before the count, so a parcel ending 1, 42
            // gives 42, while a lone 0 gives null.
            return CommentsMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<CommentsMetaData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(byline)
        parcel.writeString(liveDate)
        parcel.writeString(articleId)
        parcel.writeString(paidStatus)
        parcel.writeString(headline)
        parcel.writeString(originalSource)
        parcel.writeString(route)
        parcel.writeString(contentType)
        // Booleans go out as 1 or 0 and are read back as true for any nonzero int.
        parcel.writeInt(if (isCommentAllowed) 1 else 0)
        parcel.writeInt(if (isCommentShown) 1 else 0)
        parcel.writeString(cononicalUrl)
        // A presence flag precedes the count; a null count writes only the flag.
        val count = commentCount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
