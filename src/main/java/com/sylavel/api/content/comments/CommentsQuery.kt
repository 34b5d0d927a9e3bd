/*
 * Builds the Comments query from assetId and limit and reads the reply down the path asset, then
 * comments, then the Connection fragment. Data.map and Data.marshaller walk that same path through
 * the ASSET and COMMENTS constants.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.fragment.Connection

/** The first page of an asset's comments, newest first, each with its replies. */
class CommentsQuery(assetId: String, limit: Int?) :
    CommentsOperation<CommentsQuery.Data>(
        "query Comments(\$assetId: ID!, \$limit: Int) { asset(id: \$assetId) { comments(query: {limit: \$limit}) " +
            "{ ...Connection } } }\n" + Connection.FRAGMENT_DEFINITION,
        "Comments",
        linkedMapOf("assetId" to assetId, "limit" to limit),
        { Data.map(it) }
    ), Query<CommentsQuery.Data, CommentsQuery.Data, Operation.Variables> {

    class Data(private val asset: Asset?) : Operation.Data {
        fun asset(): Asset? = asset

        /**
         * A null asset writes a null object, and an asset without comments writes a null comments
         * field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(ASSET, asset?.let { a -> ResponseFieldMarshaller { it.writeObject(COMMENTS, a.comments()?.fragments()?.connection()?.marshaller()) } })
        }

        companion object {
            /**
             * readObject runs its lambda only for a non-null object, so an absent asset leaves
             * asset() null; Connection.map is reached only when comments is present.
             */
            fun map(reader: ResponseReader) = Data(reader.readObject(ASSET) { asset ->
                Asset(asset.readObject(COMMENTS) { Comments(Fragments(Connection.map(it))) })
            })
        }
    }

    class Asset(private val comments: Comments?) {
        fun comments(): Comments? = comments
    }

    class Comments(private val fragments: Fragments) {
        fun fragments(): Fragments = fragments
    }

    class Fragments(private val connection: Connection) {
        fun connection(): Connection = connection
    }

    class Builder internal constructor() {
        private var assetId: String? = null
        /**
         * Left unset, limit stays null and is sent as a null variable.
         */
        private var limit: Int? = null

        fun assetId(assetId: String) = apply { this.assetId = assetId }
        fun limit(limit: Int) = apply { this.limit = limit }
        /**
         * Throws IllegalArgumentException with "assetId == null" when assetId was never set; limit
         * may stay null.
         */
        fun build() = CommentsQuery(requireNotNull(assetId) { "assetId == null" }, limit)
    }

    companion object {
        private val ASSET = obj("asset")
        private val COMMENTS = obj("comments")

        @JvmStatic
        fun builder() = Builder()
    }
}
