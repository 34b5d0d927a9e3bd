/*
 * Packs the arguments for the comments screen into an Android Parcel and rebuilds them from one.
 * writeToParcel and CommentsArgsCreator must handle the fields in the same order, because a Parcel
 * is read back strictly in the order it was written. Each nullable nested object is preceded by an
 * int flag that is 1 when present and 0 when absent.
 */
package com.sylavel.comments.models

import android.os.Parcel
import android.os.Parcelable
import com.sylavel.comments.manager.CommentTrackingMetaData
import events.CastEndCountEvent

data class CommentsArgs(
    var articleId: String? = null,
    var articleTrackingMetaData: CommentTrackingMetaData? = null,
    var termsAndConditionUrl: String,
    var guidelines: String,
    val darkModeSupported: Boolean = true,
    var coralUpgradeConfigData: CoralUpgradeData? = null,
    val isCommentsEnhancementEnabled: Boolean = false,
) : CastEndCountEvent,Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsArgs> = CommentsArgsCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleId)
        // Presence flag: the creator calls CommentTrackingMetaData.CREATOR only when it reads a
        // non-zero value here, so nothing is read for a 0.
        parcel.writeInt(articleTrackingMetaData?.let {
            1
        } ?: 0)
        articleTrackingMetaData?.writeToParcel(parcel, flags)
        parcel.writeString(termsAndConditionUrl)
        parcel.writeString(guidelines)
        parcel.writeInt(if (darkModeSupported) 1 else 0)
        parcel.writeInt(coralUpgradeConfigData?.let { 1 } ?: 0)
        coralUpgradeConfigData?.writeToParcel(parcel, flags)
        parcel.writeInt(if (isCommentsEnhancementEnabled) 1 else 0)

    }

    override fun describeContents(): Int = 0

    class CommentsArgsCreator : Parcelable.Creator<CommentsArgs> {
        /**
         * Arguments are positional and follow the write order; the two 'as String' casts throw if
         * the parcel holds a null at those positions.
         */
        override fun createFromParcel(parcel: Parcel) = CommentsArgs(
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else CommentTrackingMetaData.CREATOR.createFromParcel(parcel)
            },
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readInt() != 0,
            parcel.readInt().let {
                if (it != 0) CoralUpgradeData.CREATOR.createFromParcel(parcel) else null
            }, parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<CommentsArgs?>(size)

    }
}
