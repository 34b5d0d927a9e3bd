/*
 * Holds tracking data for one article and carries it between Android components through a Parcel.
 * writeToParcel writes each field in a fixed order, and CREATOR.createFromParcel reads them back
 * positionally in that same order. Booleans travel as ints.
 */
package com.sylavel.taldatia.common.tracking

import android.os.Parcel
import android.os.Parcelable

/**
 * Tracking metadata of an article, written to and read from a [Parcel].
 */

data class ArticleTrackingMetaData(
    val byline: String?, val liveDate: String?, val articleId: String?,
    val paidStatus: String?, val headline: String?, val originalSource: String?,
    val route: String?, val contentType: String?, val hasVideo: Boolean,
    val hasEdTool: Boolean, val isCommentEnabled: Boolean, val link: String?,
    val authors: MutableList<String>?, val canonicalUrl: String = "",
    var from: String = "", val giftingEnable: Boolean,
    val giftingConsumed: Boolean,
    val commentCount: String = "",
    val isBeyondWord: Boolean = false,
    val termsConditionUrl: String = "",
    val commentGuidelinesUrl: String = "",
    val isCommentShown: Boolean = false,
    val isMediaCommenting: Boolean = false
) : Parcelable {

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format. A field added or moved here must be added or moved at the
     * same position in createFromParcel, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(byline)
        out.writeString(liveDate)
        out.writeString(articleId)
        out.writeString(paidStatus)
        out.writeString(headline)
        out.writeString(originalSource)
        out.writeString(route)
        out.writeString(contentType)
        // Each Boolean is written as 1 or 0. createFromParcel turns it back with readInt() != 0,
        // so true becomes 1 and comes back as true.
        out.writeInt(if (hasVideo) 1 else 0)
        out.writeInt(if (hasEdTool) 1 else 0)
        out.writeInt(if (isCommentEnabled) 1 else 0)
        out.writeString(link)
        // A null authors list is written as a null marker, and createStringArrayList returns null
        // for it.
        out.writeStringList(authors)
        // From here on, the defaulted String fields are non-null. Their matching reads use !! and
        // would throw if a null arrived at that position.
        out.writeString(canonicalUrl)
        out.writeString(from)
        out.writeInt(if (giftingEnable) 1 else 0)
        out.writeInt(if (giftingConsumed) 1 else 0)
        out.writeString(commentCount)
        out.writeInt(if (isBeyondWord) 1 else 0)
        out.writeString(termsConditionUrl)
        out.writeString(commentGuidelinesUrl)
        out.writeInt(if (isCommentShown) 1 else 0)
        out.writeInt(if (isMediaCommenting) 1 else 0)
    }

    /**
     * Android finds the creator through the static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<ArticleTrackingMetaData> {
        override fun createFromParcel(parcel: Parcel): ArticleTrackingMetaData = parcel.run {
            // Constructor arguments are positional reads that mirror the writeToParcel sequence
            // one-for-one.
            ArticleTrackingMetaData(
                readString(), readString(), readString(), readString(), readString(),
                readString(), readString(), readString(), readInt() != 0, readInt() != 0,
                readInt() != 0, readString(), createStringArrayList(), readString()!!, readString()!!,
                readInt() != 0, readInt()!= 0, readString()!!, readInt() != 0, readString()!!,
                readString()!!, readInt() != 0, readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<out ArticleTrackingMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
