/*
 * Moves a live article's comment metadata across Android parcels by writing each field in a fixed
 * order and reading it back in that same order through CREATOR. Nullable strings go through as
 * they are, booleans travel as 1 or 0 ints, and the optional comment count travels as a presence
 * int that may be followed by its value.
 */
package com.sylavel.selritia.ui.uimodels

import android.os.Parcel
import android.os.Parcelable

data class LiveArticleCommentsMetaData (

        val byline: String? = "",
        val liveDate:String? = null,
        val articleId: String? = "",
        val paidStatus: String? ="",
        val headline: String? = "",
        val originalSource:String? = "",
        val route:String? = "",
        val contentType:String? = "",
        var isCommentAllowed: Boolean = false,
        val isCommentShown: Boolean = false,
        val cononicalUrl:String? = "",
        val commentCount:Int? = 0
):Parcelable {

    /**
     * The write order must match the read order in createFromParcel, so adding or moving a field
     * means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(byline)
        parcel.writeString(liveDate)
        parcel.writeString(articleId)
        parcel.writeString(paidStatus)
        parcel.writeString(headline)
        parcel.writeString(originalSource)
        parcel.writeString(route)
        parcel.writeString(contentType)
        parcel.writeInt(if (isCommentAllowed) 1 else 0)
        parcel.writeInt(if (isCommentShown) 1 else 0)
        parcel.writeString(cononicalUrl)
        // presence flag, followed by the value when present
        if (commentCount!= null) {
            parcel.writeInt(1)
        }
        else
            parcel.writeInt(0)
        // For example, a count of 5 writes 1 then 5, while null writes only 0, so the reader reads
        // one int and yields null.
        if (commentCount!=null)
            parcel.writeInt(commentCount)
    }

    /**
     * Zero declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveArticleCommentsMetaData> {
            override fun createFromParcel(parcel: Parcel): LiveArticleCommentsMetaData {
                // These arguments are positional, so the reads follow the constructor's parameter
                // order, which is the write order.
                return LiveArticleCommentsMetaData(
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
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LiveArticleCommentsMetaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
