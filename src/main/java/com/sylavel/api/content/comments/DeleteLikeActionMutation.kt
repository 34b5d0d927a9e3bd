/*
 * Builds and decodes a GraphQL mutation that deletes one action by id. The query text aliases
 * deleteAction to deleteLikeAction, so the payload arrives under that key. The constructor hands
 * the query text, the operation name, the variables and a mapper to CommentsOperation. Data.map
 * decodes the payload's UserError list, and Data.marshaller writes the same shape back. Callers
 * get an instance through builder(), which enforces the one required id.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.fragment.UserError

/** Takes a like back: comment_id carries the id of the like action, not of the comment. */
class DeleteLikeActionMutation(comment_id: String) :
    CommentsOperation<DeleteLikeActionMutation.Data>(
        "mutation DeleteLikeAction(\$comment_id: ID!) { deleteLikeAction: deleteAction(id: \$comment_id) " +
            "{ ${UserError.SELECTION} } }",
        "DeleteLikeAction",
        linkedMapOf("comment_id" to comment_id),
        { Data.map(it) }
    ), Mutation<DeleteLikeActionMutation.Data, DeleteLikeActionMutation.Data, Operation.Variables> {

    class Data(private val deleteLikeAction: DeleteLikeAction?) : Operation.Data {
        fun deleteLikeAction(): DeleteLikeAction? = deleteLikeAction

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(DELETE_LIKE_ACTION, deleteLikeAction?.let { d ->
                ResponseFieldMarshaller { UserError.writeErrors(it, d.errors()) }
            })
        }

        companion object {
            /**
             * A null deleteLikeAction object in the response yields Data with a null payload
             * rather than failing.
             */
            fun map(reader: ResponseReader) =
                Data(reader.readObject(DELETE_LIKE_ACTION) { DeleteLikeAction(UserError.readErrors(it)) })
        }
    }

    class DeleteLikeAction(private val errors: List<UserError>?) {
        fun errors(): List<UserError>? = errors
    }

    class Builder internal constructor() {
        private var comment_id: String? = null

        fun comment_id(comment_id: String) = apply { this.comment_id = comment_id }
        /**
         * Throws IllegalArgumentException with "comment_id == null" if comment_id() was never
         * called; the value sent is an action id such as SingleComment.CurrentUser.id().
         */
        fun build() = DeleteLikeActionMutation(requireNotNull(comment_id) { "comment_id == null" })
    }

    companion object {
        private val DELETE_LIKE_ACTION = obj("deleteLikeAction", "deleteAction")

        @JvmStatic
        fun builder() = Builder()
    }
}
