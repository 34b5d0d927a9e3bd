/*
 * Sends the CreateComment mutation with asset_id, parent_id and body in that order. It then reads
 * createComment's payload: the posted comment as a SingleComment fragment, and the errors selected
 * through UserError.SELECTION. Reading and writing use the same field constants, so map and the
 * marshallers mirror each other. UserError.readErrors and UserError.writeErrors handle the errors
 * list on both sides.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.fragment.SingleComment
import com.sylavel.api.content.comments.fragment.UserError

/** Posts a comment on an asset, or a reply when parent_id is set. */
class CreateCommentMutation(asset_id: String, parent_id: String?, body: String) :
    CommentsOperation<CreateCommentMutation.Data>(
        "mutation CreateComment(\$asset_id: ID!, \$parent_id: ID, \$body: String!) { createComment(input: " +
            "{asset_id: \$asset_id, parent_id: \$parent_id, body: \$body}) { comment { ...SingleComment } " +
            "${UserError.SELECTION} } }\n" + SingleComment.FRAGMENT_DEFINITION,
        "CreateComment",
        linkedMapOf("asset_id" to asset_id, "parent_id" to parent_id, "body" to body),
        { Data.map(it) }
    ), Mutation<CreateCommentMutation.Data, CreateCommentMutation.Data, Operation.Variables> {

    class Data(private val createComment: CreateComment?) : Operation.Data {
        fun createComment(): CreateComment? = createComment

        /**
         * A null payload is written as a null createComment object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(CREATE_COMMENT, createComment?.marshaller())
        }

        companion object {
            fun map(reader: ResponseReader) = Data(reader.readObject(CREATE_COMMENT) { CreateComment.map(it) })
        }
    }

    /** The payload: the comment as posted, or the errors that stopped it. */
    class CreateComment(private val comment: Comment?, private val errors: List<UserError>?) {
        fun comment(): Comment? = comment
        fun errors(): List<UserError>? = errors

        /**
         * The comment goes first, then the errors; a null comment, or one with no fragment, is
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(COMMENT, comment?.fragments()?.singleComment()?.marshaller())
            UserError.writeErrors(writer, errors)
        }

        companion object {
            /**
             * Both parts are read from the same payload object. The comment is null when the reply
             * carries none, and its fields are then parsed by SingleComment.map only when it is
             * present.
             */
            fun map(reader: ResponseReader) = CreateComment(
                reader.readObject(COMMENT) { Comment(Fragments(SingleComment.map(it))) },
                UserError.readErrors(reader)
            )
        }
    }

    class Comment(private val fragments: Fragments) {
        fun fragments(): Fragments = fragments
    }

    class Fragments(private val singleComment: SingleComment) {
        fun singleComment(): SingleComment = singleComment
    }

    class Builder internal constructor() {
        private var asset_id: String? = null
        /**
         * Left null for a top-level comment; it is then sent as a null variable.
         */
        private var parent_id: String? = null
        private var body: String? = null

        fun asset_id(asset_id: String) = apply { this.asset_id = asset_id }
        fun parent_id(parent_id: String?) = apply { this.parent_id = parent_id }
        fun body(body: String) = apply { this.body = body }
        /**
         * Throws IllegalArgumentException naming the missing field when asset_id or body is unset;
         * parent_id may stay null.
         */
        fun build() = CreateCommentMutation(
            requireNotNull(asset_id) { "asset_id == null" }, parent_id, requireNotNull(body) { "body == null" }
        )
    }

    companion object {
        /**
         * Both are optional object fields, so a missing payload or comment reads as null rather
         * than failing.
         */
        private val CREATE_COMMENT = obj("createComment")
        private val COMMENT = obj("comment")

        @JvmStatic
        fun builder() = Builder()
    }
}
