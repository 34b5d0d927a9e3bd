/*
 * Builds the comments query that fetches one page through the Connection fragment, and decodes it
 * into Data. All six arguments go into the query's single query input object. assetId is required
 * and the other five are nullable, with the two enums sent as their raw values or as null. The
 * response's comments object is wrapped as Comments(Fragments(Connection)), and Data.marshaller
 * unwraps the same chain to write it back. Connection.FRAGMENT_DEFINITION, appended to the text,
 * also carries the SingleComment and User fragments it depends on.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.fragment.Connection
import com.sylavel.api.content.comments.type.SORT_COMMENTS_BY
import com.sylavel.api.content.comments.type.SORT_ORDER

/**
 * A page of an asset's comments, or of one comment's replies when parentId is set, from the
 * cursor on (the first page without one), in the order asked.
 */
class LoadMoreCommentsQuery(
    assetId: String,
    parentId: String?,
    limit: Int?,
    cursor: String?,
    sortOrder: SORT_ORDER?,
    sortedBy: SORT_COMMENTS_BY?
) : CommentsOperation<LoadMoreCommentsQuery.Data>(
    "query LoadMoreComments(\$assetId: ID!, \$parentId: ID, \$limit: Int, \$cursor: Cursor, " +
        "\$sortOrder: SORT_ORDER, \$sortedBy: SORT_COMMENTS_BY) { comments(query: {asset_id: \$assetId, " +
        "parent_id: \$parentId, limit: \$limit, cursor: \$cursor, sortOrder: \$sortOrder, sortBy: \$sortedBy}) " +
        "{ ...Connection } }\n" + Connection.FRAGMENT_DEFINITION,
    "LoadMoreComments",
    linkedMapOf(
        "assetId" to assetId, "parentId" to parentId, "limit" to limit, "cursor" to cursor,
        "sortOrder" to sortOrder?.rawValue(), "sortedBy" to sortedBy?.rawValue()
    ),
    { Data.map(it) }
), Query<LoadMoreCommentsQuery.Data, LoadMoreCommentsQuery.Data, Operation.Variables> {

    class Data(private val comments: Comments?) : Operation.Data {
        fun comments(): Comments? = comments

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(COMMENTS, comments?.fragments()?.connection()?.marshaller())
        }

        companion object {
            /**
             * A null comments object gives Data with null comments; Connection.map runs only when
             * the object is present.
             */
            fun map(reader: ResponseReader) = Data(reader.readObject(COMMENTS) { Comments(Fragments(Connection.map(it))) })
        }
    }

    class Comments(private val fragments: Fragments) {
        fun fragments(): Fragments = fragments
    }

    class Fragments(private val connection: Connection) {
        fun connection(): Connection = connection
    }

    class Builder internal constructor() {
        private var assetId: String? = null
        private var parentId: String? = null
        private var limit: Int? = null
        private var cursor: String? = null
        private var sortOrder: SORT_ORDER? = null
        private var sortedBy: SORT_COMMENTS_BY? = null

        fun assetId(assetId: String) = apply { this.assetId = assetId }
        fun parentId(parentId: String?) = apply { this.parentId = parentId }
        /**
         * limit takes a non-null Int, but leaving it unset sends null. For example,
         * builder().assetId("a").build() sends parentId, limit, cursor and both sort values as
         * null.
         */
        fun limit(limit: Int) = apply { this.limit = limit }
        fun cursor(cursor: String?) = apply { this.cursor = cursor }
        fun sortOrder(sortOrder: SORT_ORDER?) = apply { this.sortOrder = sortOrder }
        fun sortedBy(sortedBy: SORT_COMMENTS_BY?) = apply { this.sortedBy = sortedBy }
        /**
         * Only assetId is checked; build() throws IllegalArgumentException if it was never set.
         */
        fun build() = LoadMoreCommentsQuery(
            requireNotNull(assetId) { "assetId == null" }, parentId, limit, cursor, sortOrder, sortedBy
        )
    }

    companion object {
        private val COMMENTS = obj("comments")

        @JvmStatic
        fun builder() = Builder()
    }
}
