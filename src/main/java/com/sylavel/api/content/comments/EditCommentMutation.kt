/*
 * Sends the editComment mutation with the comment id, its asset id and the new content, and
 * decodes the reply into Data. The query text appends SingleComment.FRAGMENT_DEFINITION because
 * the payload's comment is selected through that fragment, so the two must change together.
 * Decoding goes from Data.map to EditComment.map, which wraps the comment as
 * Comment(Fragments(SingleComment)) and reads the UserError list. Each marshaller writes the same
 * nesting back out. Instances come from builder(), whose build() requires all three arguments.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.fragment.SingleComment
import com.sylavel.api.content.comments.fragment.UserError
import com.sylavel.api.content.comments.type.EditCommentInput

/** Replaces the body of the viewer's own comment while it is still editable. */
class EditCommentMutation(id: String, asset_id: String, edit: EditCommentInput) :
    CommentsOperation<EditCommentMutation.Data>(
        "mutation EditComment(\$id: ID!, \$asset_id: ID!, \$edit: EditCommentInput!) { editComment(id: \$id, " +
            "asset_id: \$asset_id, edit: \$edit) { comment { ...SingleComment } " +
            "${UserError.SELECTION} } }\n" + SingleComment.FRAGMENT_DEFINITION,
        "EditComment",
        linkedMapOf("id" to id, "asset_id" to asset_id, "edit" to edit),
        { Data.map(it) }
    ), Mutation<EditCommentMutation.Data, EditCommentMutation.Data, Operation.Variables> {

    class Data(private val editComment: EditComment?) : Operation.Data {
        fun editComment(): EditComment? = editComment

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(EDIT_COMMENT, editComment?.marshaller())
        }

        companion object {
            fun map(reader: ResponseReader) = Data(reader.readObject(EDIT_COMMENT) { EditComment.map(it) })
        }
    }

    /** The payload: the comment as edited, or the errors that stopped it. */
    class EditComment(private val comment: Comment?, private val errors: List<UserError>?) {
        fun comment(): Comment? = comment
        fun errors(): List<UserError>? = errors

        /**
         * Fields are written in the order the query selects them: the comment first, then the
         * errors.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(COMMENT, comment?.fragments()?.singleComment()?.marshaller())
            UserError.writeErrors(writer, errors)
        }

        companion object {
            /**
             * The comment is null when the response holds no comment object; the errors are read
             * alongside it from the same payload-level reader.
             */
            fun map(reader: ResponseReader) = EditComment(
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
        private var id: String? = null
        private var asset_id: String? = null
        private var edit: EditCommentInput? = null

        fun id(id: String) = apply { this.id = id }
        fun asset_id(asset_id: String) = apply { this.asset_id = asset_id }
        fun edit(edit: EditCommentInput) = apply { this.edit = edit }
        /**
         * Each missing argument fails with an IllegalArgumentException naming it. The checks run
         * in the order id, asset_id, edit, so only the first missing one is reported.
         */
        fun build() = EditCommentMutation(
            requireNotNull(id) { "id == null" }, requireNotNull(asset_id) { "asset_id == null" },
            requireNotNull(edit) { "edit == null" }
        )
    }

    companion object {
        private val EDIT_COMMENT = obj("editComment")
        private val COMMENT = obj("comment")

        @JvmStatic
        fun builder() = Builder()
    }
}
