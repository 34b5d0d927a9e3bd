/*
 * Holds the metadata for one article's comment screen as an immutable data class and carries it
 * between Android components through a Parcel. writeToParcel and the private Parcel constructor
 * must stay mirror images, since the data is read back by position and not by name. The CREATOR in
 * the companion object calls that constructor, so rebuilding an object goes through the same
 * sequence of reads.
 */
package com.sylavel.comments.manager

import android.os.Parcel
import android.os.Parcelable
import app.comments.report.SortOrderCode as CommentSortOrder

/**
 * Only `from` is a var, so it is the one field that can be reassigned after construction. sortedBy
 * defaults to the integer code of CommentSortOrder.NEWEST, not to the enum itself.
 */
data class CommentTrackingMetaData(
    val byline: String?,
    val liveDate: String?,
    val articleId: String?,
    val paidStatus: String?,
    val headline: String?,
    val originalSource: String?,
    val route: String?,
    val contentType: String?,
    val hasVideo: Boolean,
    val hasEdTool: Boolean,
    val isCommentEnabled: Boolean,
    val isCommentsShown: Boolean = false,
    val link: String?,
    val authors: MutableList<String>?,
    val cononicalUrl: String = "",
    var from:String = "",
    val giftingEnable:Boolean,
    val giftingConsumed: Boolean,
    val commentCount:String="",
    val termsConditionUrl : String="",
    val commentGuidelinesUrl : String="",
    val sortedBy:Int = CommentSortOrder.NEWEST.code,
    val isMediaCommenting: Boolean =false,
    val isCommentsFromPuzzles:Boolean = false
) : Parcelable {

    /**
     * Reads each field in exactly the order writeToParcel writes it. Moving or adding one field on
     * only one side shifts every later value. A boolean comes back true for any nonzero int. The
     * `!!` reads rely on those String fields having non-null types, so the writer never writes
     * null for them.
     */
    private constructor(parcel: Parcel) : this(
        byline = parcel.readString(),
        liveDate = parcel.readString(),
        articleId = parcel.readString(),
        paidStatus = parcel.readString(),
        headline = parcel.readString(),
        originalSource = parcel.readString(),
        route = parcel.readString(),
        contentType = parcel.readString(),
        hasVideo = parcel.readInt() != 0,
        hasEdTool = parcel.readInt() != 0,
        isCommentEnabled = parcel.readInt() != 0,
        isCommentsShown = parcel.readInt() != 0,
        link = parcel.readString(),
        authors = parcel.createStringArrayList(),
        cononicalUrl = parcel.readString()!!,
        from = parcel.readString()!!,
        giftingEnable = parcel.readInt() != 0,
        giftingConsumed = parcel.readInt() != 0,
        commentCount = parcel.readString()!!,
        termsConditionUrl = parcel.readString()!!,
        commentGuidelinesUrl = parcel.readString()!!,
        sortedBy = parcel.readInt(),
        isMediaCommenting = parcel.readInt() != 0,
        isCommentsFromPuzzles = parcel.readInt() != 0,
    )

    /**
     * Zero means the contents hold no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 because Parcel has no plain boolean write used here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.byline)
        parcel.writeString(this.liveDate)
        parcel.writeString(this.articleId)
        parcel.writeString(this.paidStatus)
        parcel.writeString(this.headline)
        parcel.writeString(this.originalSource)
        parcel.writeString(this.route)
        parcel.writeString(this.contentType)
        parcel.writeInt((if (this.hasVideo) 1 else 0))
        parcel.writeInt((if (this.hasEdTool) 1 else 0))
        parcel.writeInt((if (this.isCommentEnabled) 1 else 0))
        parcel.writeInt((if (this.isCommentsShown) 1 else 0))
        parcel.writeString(this.link)
        // A null authors list is written as a null marker, so createStringArrayList returns null
        // on the read side rather than an empty list.
        parcel.writeStringList(this.authors)
        parcel.writeString(this.cononicalUrl)
        parcel.writeString(this.from)
        parcel.writeInt((if (this.giftingEnable) 1 else 0))
        parcel.writeInt((if (this.giftingConsumed) 1 else 0))
        parcel.writeString(this.commentCount)
        parcel.writeString(this.termsConditionUrl)
        parcel.writeString(this.commentGuidelinesUrl)
        // Writes the raw sort code with no range check, so any int survives the round trip.
        parcel.writeInt(this.sortedBy)
        parcel.writeInt((if(this.isMediaCommenting) 1 else 0))
        parcel.writeInt((if (this.isCommentsFromPuzzles) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentTrackingMetaData> = object : Parcelable.Creator<CommentTrackingMetaData> {
            override fun createFromParcel(`in`: Parcel): CommentTrackingMetaData {
                return CommentTrackingMetaData(
                    `in`
                )
            }

            // The array starts filled with nulls, and the caller fills its slots.
            override fun newArray(size: Int): Array<CommentTrackingMetaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
