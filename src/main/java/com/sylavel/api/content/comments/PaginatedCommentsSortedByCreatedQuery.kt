/*
 * Builds a comments query fixed to sortBy CREATED_AT and decodes only each comment's SingleComment
 * fields, with no page cursors or replies. asset_id is required, while limit and cursor may be
 * null. Data.map reads the nodes list into Node(Fragments(SingleComment)) wrappers, and
 * Data.marshaller walks the same wrappers to write the list back.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.list
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.fragment.SingleComment

/** A flat page of an asset's comments by creation date, from the cursor on (the first page without one). */
class PaginatedCommentsSortedByCreatedQuery(asset_id: String, limit: Int?, cursor: String?) :
    CommentsOperation<PaginatedCommentsSortedByCreatedQuery.Data>(
        "query PaginatedCommentsSortedByCreated(\$asset_id: ID!, \$limit: Int, \$cursor: Cursor) " +
            "{ comments(query: {asset_id: \$asset_id, limit: \$limit, cursor: \$cursor, sortBy: CREATED_AT}) " +
            "{ nodes { ...SingleComment } } }\n" + SingleComment.FRAGMENT_DEFINITION,
        "PaginatedCommentsSortedByCreated",
        linkedMapOf("asset_id" to asset_id, "limit" to limit, "cursor" to cursor),
        { Data.map(it) }
    ), Query<PaginatedCommentsSortedByCreatedQuery.Data, PaginatedCommentsSortedByCreatedQuery.Data, Operation.Variables> {

    class Data(private val comments: Comments?) : Operation.Data {
        fun comments(): Comments? = comments

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(COMMENTS, comments?.let { c ->
                ResponseFieldMarshaller { w ->
                    w.writeList(NODES, c.nodes()) { values, items ->
                        values?.forEach { items.writeObject(it.fragments().singleComment().marshaller()) }
                    }
                }
            })
        }

        companion object {
            fun map(reader: ResponseReader) = Data(reader.readObject(COMMENTS) { comments ->
                Comments(comments.readList(NODES) { item -> item.readObject { Node(Fragments(SingleComment.map(it))) } }?.map { it!! })
            })
        }
    }

    class Comments(private val nodes: List<Node>?) {
        fun nodes(): List<Node>? = nodes
    }

    class Node(private val fragments: Fragments) {
        fun fragments(): Fragments = fragments
    }

    class Fragments(private val singleComment: SingleComment) {
        fun singleComment(): SingleComment = singleComment
    }

    class Builder internal constructor() {
        private var asset_id: String? = null
        private var limit: Int? = null
        private var cursor: String? = null

        fun asset_id(asset_id: String) = apply { this.asset_id = asset_id }
        /**
         * limit stays null unless set. cursor can be set back to null to ask for the first page
         * again.
         */
        fun limit(limit: Int) = apply { this.limit = limit }
        fun cursor(cursor: String?) = apply { this.cursor = cursor }
        /**
         * Throws IllegalArgumentException when asset_id was never set.
         */
        fun build() = PaginatedCommentsSortedByCreatedQuery(requireNotNull(asset_id) { "asset_id == null" }, limit, cursor)
    }

    companion object {
        private val COMMENTS = obj("comments")
        /**
         * Reading and writing share these constants, so both use the same response keys.
         */
        private val NODES = list("nodes")

        @JvmStatic
        fun builder() = Builder()
    }
}
