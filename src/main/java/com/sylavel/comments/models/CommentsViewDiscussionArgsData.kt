/*
 * Carries an article title and a comment id through an Android Parcel as two strings, written and
 * read back in the same order.
 */
package com.sylavel.comments.models

import android.os.Parcel
import android.os.Parcelable
import events.CastEndCountEvent

data class CommentsViewDiscussionArgsData(
    var articleTitle: String,
    var commentId: String
) : CastEndCountEvent, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsViewDiscussionArgsData> =
            CommentsViewDiscussionArgsDataCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleTitle)
        parcel.writeString(commentId)
    }

    override fun describeContents(): Int = 0

    class CommentsViewDiscussionArgsDataCreator : Parcelable.Creator<CommentsViewDiscussionArgsData> {
        /**
         * Both reads are cast to a non-null String, so a null at either position makes
         * reconstruction throw; the read order must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = CommentsViewDiscussionArgsData(
            parcel.readString() as String,
            parcel.readString() as String

        )

        override fun newArray(size: Int) = arrayOfNulls<CommentsViewDiscussionArgsData?>(size)

    }
}
