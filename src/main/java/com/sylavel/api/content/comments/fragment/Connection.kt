/*
 * Decodes and re-encodes one page of comments with nested reply pages, as selected by the fragment
 * string in the companion. map reads the top-level page, and readNodes reads each node's
 * SingleComment fields and its replies object. readReplies reads that replies object as another
 * page by calling readNodes again, so the depth of the recursion follows the response. writePage
 * serves both the top page and every replies page, and each Node.marshaller writes its replies
 * through it in turn. The top level keeps nullable fields as read, while reply pages substitute
 * defaults for missing values.
 */
package com.sylavel.api.content.comments.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.sylavel.api.content.comments.CommentsOperation.Companion.custom
import com.sylavel.api.content.comments.CommentsOperation.Companion.list
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.type.CustomType

/**
 * fragment Connection on CommentConnection: a page of comments with three levels of replies
 * under each, every level a page of its own with its cursors.
 */
class Connection(
    private val hasNextPage: Boolean?,
    private val startCursor: Any?,
    private val endCursor: Any?,
    private val nodes: List<Node>?
) {
    fun hasNextPage(): Boolean? = hasNextPage
    fun startCursor(): Any? = startCursor
    fun endCursor(): Any? = endCursor
    fun nodes(): List<Node>? = nodes

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writePage(it, hasNextPage, startCursor, endCursor, nodes) }

    /** One comment; replies is an empty page at the deepest level the document asks for. */
    class Node(private val fragments: Fragments, private val replies: Replies) {
        fun fragments(): Fragments = fragments
        fun replies(): Replies = replies

        /**
         * The SingleComment fields are written as a fragment onto the node object itself, and the
         * replies follow as a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(fragments.singleComment().marshaller())
            writer.writeObject(REPLIES, replies.marshaller())
        }
    }

    class Fragments(private val singleComment: SingleComment) {
        fun singleComment(): SingleComment = singleComment
    }

    class Replies(
        private val hasNextPage: Boolean,
        private val startCursor: Any?,
        private val endCursor: Any?,
        private val nodes: List<Node>
    ) {
        fun hasNextPage(): Boolean = hasNextPage
        fun startCursor(): Any? = startCursor
        fun endCursor(): Any? = endCursor
        fun nodes(): List<Node> = nodes

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writePage(it, hasNextPage, startCursor, endCursor, nodes) }
    }

    companion object {
        /**
         * PAGE is spliced into the definition at all four levels, so the cursor fields are changed
         * in one place.
         */
        private const val PAGE = "hasNextPage startCursor endCursor"

        /**
         * The definition carries SingleComment.FRAGMENT_DEFINITION, and through it the User
         * definition, so an operation using Connection appends only this string.
         */
        const val FRAGMENT_DEFINITION = "fragment Connection on CommentConnection { $PAGE nodes { ...SingleComment" +
            " replies { $PAGE nodes { ...SingleComment replies { $PAGE nodes { ...SingleComment" +
            " replies { $PAGE nodes { ...SingleComment } } } } } } } }\n" + SingleComment.FRAGMENT_DEFINITION

        private val HAS_NEXT_PAGE = ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null)
        private val START_CURSOR = custom("startCursor", CustomType.CURSOR)
        private val END_CURSOR = custom("endCursor", CustomType.CURSOR)
        private val NODES = list("nodes")
        private val REPLIES = obj("replies")

        private fun writePage(writer: ResponseWriter, hasNextPage: Boolean?, start: Any?, end: Any?, nodes: List<Node>?) {
            writer.writeBoolean(HAS_NEXT_PAGE, hasNextPage)
            writer.writeCustom(START_CURSOR, start)
            writer.writeCustom(END_CURSOR, end)
            writer.writeList(NODES, nodes) { values, items -> values?.forEach { items.writeObject(it.marshaller()) } }
        }

        /**
         * A null list item throws NullPointerException at it!!. A node without a replies object,
         * such as any node at the fourth level, which selects no replies, gets Replies(false,
         * null, null, emptyList()).
         */
        private fun readNodes(reader: ResponseReader): List<Node>? = reader.readList(NODES) { item ->
            item.readObject { node ->
                Node(
                    Fragments(SingleComment.map(node)),
                    node.readObject(REPLIES) { readReplies(it) } ?: Replies(false, null, null, emptyList())
                )
            }
        }?.map { it!! }

        /**
         * A missing hasNextPage reads as false and a missing nodes list as empty, so those Replies
         * fields never hold null; the cursors stay nullable.
         */
        private fun readReplies(reader: ResponseReader) = Replies(
            reader.readBoolean(HAS_NEXT_PAGE) ?: false,
            reader.readCustomType<Any>(START_CURSOR),
            reader.readCustomType<Any>(END_CURSOR),
            readNodes(reader) ?: emptyList()
        )

        /**
         * Unlike readReplies, the top page keeps a null hasNextPage or nodes list exactly as read.
         */
        fun map(reader: ResponseReader): Connection = Connection(
            reader.readBoolean(HAS_NEXT_PAGE),
            reader.readCustomType<Any>(START_CURSOR),
            reader.readCustomType<Any>(END_CURSOR),
            readNodes(reader)
        )
    }
}
