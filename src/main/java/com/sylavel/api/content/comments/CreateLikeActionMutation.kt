/*
 * Sends CreateLikeAction with a single input-object variable, which CommentsOperation writes
 * through that input's own marshaller. It reads back the created like: its id, the liked item's id
 * and the liking user as a User fragment, plus any errors. map and the marshallers walk the same
 * field constants in the same order, so data read from a reply can be written back unchanged.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.id
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.fragment.User
import com.sylavel.api.content.comments.fragment.UserError
import com.sylavel.api.content.comments.type.CreateLikeActionInput

/** Likes a comment; the like's id is what unliking it later sends. */
class CreateLikeActionMutation(input: CreateLikeActionInput) :
    CommentsOperation<CreateLikeActionMutation.Data>(
        "mutation CreateLikeAction(\$input: CreateLikeActionInput!) { createLikeAction(like: \$input) " +
            "{ like { id item_id user { ...User } } ${UserError.SELECTION} } }\n" + User.FRAGMENT_DEFINITION,
        "CreateLikeAction",
        linkedMapOf("input" to input),
        { Data.map(it) }
    ), Mutation<CreateLikeActionMutation.Data, CreateLikeActionMutation.Data, Operation.Variables> {

    class Data(private val createLikeAction: CreateLikeAction?) : Operation.Data {
        fun createLikeAction(): CreateLikeAction? = createLikeAction

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(CREATE_LIKE_ACTION, createLikeAction?.marshaller())
        }

        companion object {
            fun map(reader: ResponseReader) = Data(reader.readObject(CREATE_LIKE_ACTION) { CreateLikeAction.map(it) })
        }
    }

    class CreateLikeAction(private val like: Like?, private val errors: List<UserError>?) {
        fun like(): Like? = like
        fun errors(): List<UserError>? = errors

        /**
         * The like is written first, then the errors, as in the selection; a null like becomes a
         * null object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(LIKE, like?.marshaller())
            UserError.writeErrors(writer, errors)
        }

        companion object {
            /**
             * id and item_id are required ID fields and are read with !!, so a like object
             * returned without either throws NullPointerException. The user is optional and stays
             * null when absent.
             */
            fun map(reader: ResponseReader) = CreateLikeAction(
                reader.readObject(LIKE) { like ->
                    Like(
                        like.readCustomType<String>(ID)!!,
                        like.readCustomType<String>(ITEM_ID)!!,
                        like.readObject(USER) { User.map(it) }
                    )
                },
                UserError.readErrors(reader)
            )
        }
    }

    class Like(private val id: String, private val item_id: String, private val user: User?) {
        fun id(): String = id
        fun item_id(): String = item_id
        fun user(): User? = user

        /**
         * ID and ITEM_ID are CustomType.ID fields, so both are written through writeCustom rather
         * than as plain strings.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeCustom(ID, id)
            writer.writeCustom(ITEM_ID, item_id)
            writer.writeObject(USER, user?.marshaller())
        }
    }

    class Builder internal constructor() {
        private var input: CreateLikeActionInput? = null

        fun input(input: CreateLikeActionInput) = apply { this.input = input }
        /**
         * Throws IllegalArgumentException with "input == null" when no input was set.
         */
        fun build() = CreateLikeActionMutation(requireNotNull(input) { "input == null" })
    }

    companion object {
        private val CREATE_LIKE_ACTION = obj("createLikeAction")
        private val LIKE = obj("like")
        /**
         * id() makes the field required by default, which the !! reads in CreateLikeAction.map
         * rely on.
         */
        private val ID: ResponseField.CustomTypeField = id("id")
        private val ITEM_ID: ResponseField.CustomTypeField = id("item_id")
        private val USER = obj("user")

        @JvmStatic
        fun builder() = Builder()
    }
}
