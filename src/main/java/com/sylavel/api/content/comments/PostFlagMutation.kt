/*
 * Builds the createFlag mutation from a target id, an optional message, an optional reason and a
 * required item type, and decodes the created flag together with any UserError list. Both enums
 * are sent as raw strings, and reason is sent as null when absent. Decoding nests Data, CreateFlag
 * and Flag, and the flagging user is read through the User fragment appended to the query. The
 * marshallers write the same nesting back, using the companion's field constants in both
 * directions. The pattern matches LanneNiaMutation, except that this payload selects the errors
 * before the record and adds a reason.
 */
package com.sylavel.api.content.comments

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.sylavel.api.content.comments.CommentsOperation.Companion.custom
import com.sylavel.api.content.comments.CommentsOperation.Companion.id
import com.sylavel.api.content.comments.CommentsOperation.Companion.obj
import com.sylavel.api.content.comments.CommentsOperation.Companion.string
import com.sylavel.api.content.comments.fragment.User
import com.sylavel.api.content.comments.fragment.UserError
import com.sylavel.api.content.comments.type.ACTION_ITEM_TYPE
import com.sylavel.api.content.comments.type.CustomType
import com.sylavel.api.content.comments.type.FLAG_REASON

/** Reports a comment, or its author when itemType is USERS, for the reason given. */
class PostFlagMutation(commentID: String, message: String?, reason: FLAG_REASON?, itemType: ACTION_ITEM_TYPE) :
    CommentsOperation<PostFlagMutation.Data>(
        "mutation PostFlag(\$commentID: ID!, \$message: String, \$reason: FLAG_REASON, \$itemType: ACTION_ITEM_TYPE!) " +
            "{ createFlag(flag: {item_id: \$commentID, item_type: \$itemType, message: \$message, reason: \$reason}) " +
            "{ ${UserError.SELECTION} flag { id reason message created_at user { ...User } } } }\n" +
            User.FRAGMENT_DEFINITION,
        "PostFlag",
        linkedMapOf(
            "commentID" to commentID, "message" to message, "reason" to reason?.rawValue(),
            "itemType" to itemType.rawValue()
        ),
        { Data.map(it) }
    ), Mutation<PostFlagMutation.Data, PostFlagMutation.Data, Operation.Variables> {

    class Data(private val createFlag: CreateFlag?) : Operation.Data {
        fun createFlag(): CreateFlag? = createFlag

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(CREATE_FLAG, createFlag?.let { c ->
                ResponseFieldMarshaller {
                    // Errors are written before the flag because this query selects them first,
                    // the reverse of LanneNiaMutation's payload.
                    UserError.writeErrors(it, c.errors())
                    it.writeObject(FLAG, c.flag()?.marshaller())
                }
            })
        }

        companion object {
            /**
             * UserError.readErrors is passed the createFlag reader, so the errors come from the
             * payload level and not from inside flag.
             */
            fun map(reader: ResponseReader) = Data(reader.readObject(CREATE_FLAG) { createFlag ->
                CreateFlag(UserError.readErrors(createFlag), createFlag.readObject(FLAG) { flag ->
                    Flag(
                        flag.readCustomType<String>(ID)!!,
                        flag.readString(REASON),
                        flag.readString(MESSAGE),
                        flag.readCustomType<Any>(CREATED_AT),
                        flag.readObject(USER) { User.map(it) }
                    )
                })
            })
        }
    }

    class CreateFlag(private val errors: List<UserError>?, private val flag: Flag?) {
        fun errors(): List<UserError>? = errors
        fun flag(): Flag? = flag
    }

    class Flag(
        private val id: String,
        private val reason: String?,
        private val message: String?,
        private val created_at: Any?,
        private val user: User?
    ) {
        fun id(): String = id
        /**
         * reason is kept as the raw string from the response rather than as a FLAG_REASON, so any
         * string value the server returns is kept as read.
         */
        fun reason(): String? = reason
        fun message(): String? = message
        fun created_at(): Any? = created_at
        fun user(): User? = user

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeCustom(ID, id)
            writer.writeString(REASON, reason)
            writer.writeString(MESSAGE, message)
            writer.writeCustom(CREATED_AT, created_at)
            writer.writeObject(USER, user?.marshaller())
        }
    }

    class Builder internal constructor() {
        private var commentID: String? = null
        private var message: String? = null
        private var reason: FLAG_REASON? = null
        private var itemType: ACTION_ITEM_TYPE? = null

        fun commentID(commentID: String) = apply { this.commentID = commentID }
        fun message(message: String?) = apply { this.message = message }
        fun reason(reason: FLAG_REASON?) = apply { this.reason = reason }
        fun itemType(itemType: ACTION_ITEM_TYPE) = apply { this.itemType = itemType }
        /**
         * Only commentID and itemType are checked, in that order. message and reason pass through
         * as null when unset, and a null reason becomes a null variable.
         */
        fun build() = PostFlagMutation(
            requireNotNull(commentID) { "commentID == null" }, message, reason,
            requireNotNull(itemType) { "itemType == null" }
        )
    }

    companion object {
        private val CREATE_FLAG = obj("createFlag")
        private val FLAG = obj("flag")
        private val ID: ResponseField.CustomTypeField = id("id")
        private val REASON = string("reason")
        private val MESSAGE = string("message")
        /**
         * created_at is read and written as the DATE custom type, so its value is whatever that
         * type decodes to and is stored as Any?.
         */
        private val CREATED_AT = custom("created_at", CustomType.DATE)
        private val USER = obj("user")

        @JvmStatic
        fun builder() = Builder()
    }
}
